/*
 * Main screen of the app: a toolbar with a drawer toggle, a navigation drawer menu, and a tab
 * strip over a six-page ViewPager of file-category lists. onCreate must set the layout and inject
 * views before the setup methods touch the drawer, pager or tabs. It also registers with EventBus
 * and RequestErrorHandler, and onDestroy undoes both. On resume after a cold or warm start it asks
 * FilelistManager to scan. Scan progress arrives back as EventBus events that show or hide a
 * loading dialog. Completion is then rebroadcast as a ScanFinishedEvent.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;
import com.cyvolio.files.R;
import com.cyvolio.files.adapter.BaseFragmentPagerAdapter;
import com.cyvolio.files.api.base.RequestErrorHandler;
import com.cyvolio.files.dialog.CommonDialog;
import com.cyvolio.files.dialog.LoadingDialog;
import com.cyvolio.files.dialog.ScoreDialog;
import com.cyvolio.files.event.ScanConfigEvent;
import com.cyvolio.files.event.ScanFileEvent;
import com.cyvolio.files.event.ScanFinishedEvent;
import com.cyvolio.files.fragment.ApklistFragment;
import com.cyvolio.files.fragment.DoclistFragment;
import com.cyvolio.files.fragment.FilelistFragment;
import com.cyvolio.files.fragment.MusiclistFragment;
import com.cyvolio.files.fragment.PicturelistFragment;
import com.cyvolio.files.fragment.VideolistFragmnet;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.XLStatistics;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * These four fields are package-visible so the generated injector can assign them. They stay
     * null until ButterKnife.inject runs in onCreate.
     */
    DrawerLayout drawerLayout;

    NavigationView navigationView;

    ViewPager viewPager;

    TabLayout tabLayout;

    private Fragment filesFragment;
    private Fragment pictureFragment;
    private Fragment docFragment;
    private Fragment apkFragment;
    private Fragment videoFragment;
    private Fragment musicFragment;
    /**
     * The list order becomes the page and tab order: files, pictures, documents, apks, videos,
     * music.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private BaseFragmentPagerAdapter pagerAdapter;

    /**
     * Needs viewPager and tabLayout already injected. It is called once from onCreate, so the
     * fragment list is filled only once per activity instance.
     */
    private void setupFragments() {
        filesFragment = new FilelistFragment();
        pictureFragment = new PicturelistFragment();
        docFragment = new DoclistFragment();
        apkFragment = new ApklistFragment();
        videoFragment = new VideolistFragmnet();
        musicFragment = new MusiclistFragment();
        fragmentList.add(filesFragment);
        fragmentList.add(pictureFragment);
        fragmentList.add(docFragment);
        fragmentList.add(apkFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(musicFragment);
        pagerAdapter = new BaseFragmentPagerAdapter(getApplicationContext(), getSupportFragmentManager(), fragmentList);
        // Keeps up to four pages on each side of the current one alive. From page 0 that retains
        // pages 0 to 4, and only page 5 can be destroyed.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page and keeps tab selection and pager position in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * NEW_TASK lets callers outside an activity, such as the application context, start this
     * screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * SINGLE_TOP reuses an instance already on top of the stack instead of stacking a second one.
     */
    public static void startSingleTop(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);
        // Only the search item is handled here; returning false for any other id leaves it to the
        // normal menu dispatch.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean retVal = true;

                switch (item.getItemId()) {
                    case R.id.main_action_search:
                        SearchActivity.start(MainActivity.this);
                        break;
                    default:
                        retVal = false;
                        break;
                }

                return retVal;
            }
        });
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The two string resources serve as accessibility descriptions for the open and closed
        // drawer states.
        ActionBarDrawerToggle actionBarDrawerToggle = new MyActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.activity_search);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the hamburger icon match whether the drawer is currently open or closed.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Drawer toggle that also records in SettingManager that the user has opened the drawer at
     * least once.
     */
    class MyActionBarDrawerToggle extends ActionBarDrawerToggle {

        public MyActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            SettingManager.setDrawerHasOpened(true);
        }
    }

    /**
     * Settings opens its screen and closes the drawer, while exit shows the rate dialog and leaves
     * the drawer open. Category only closes the drawer. Unknown items return false so the view
     * does not mark them as selected.
     */
    private void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                boolean retVal = true;

                switch(menuItem.getItemId()) {
                    case R.id.navi_setting:
                        SettingActivity.start(MainActivity.this);
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.navi_exit:
                        showExitDialog();
                        break;
                    case R.id.navi_category:
                        drawerLayout.closeDrawers();
                        break;
                    default:
                        retVal = false;
                        break;
                }

                return retVal;
            }
        });
    }

    /**
     * Creates the dialog lazily and reuses it. The isShowing check lets both the cold-start path
     * and the scan-started event call this without restarting a visible dialog.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.showState(R.string.settings_loading, 0);
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    LoadingDialog loadingDialog;
    private boolean scanFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, and inject must run before the setup calls below,
        // or the view fields would still be null.
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        UmengUpdateAgent.setUpdateListener(null);
        UmengUpdateAgent.update(this);
        MobclickAgent.updateOnlineConfig(getApplicationContext());
        AnalyticsConfig.enableEncrypt(true);
        final FeedbackAgent agent = new FeedbackAgent(getApplicationContext());
        agent.sync();
        RequestErrorHandler.getInstance().register(this);
        // From here ScanFileEvent and ScanConfigEvent reach the onEventMainThread methods below
        // until onDestroy unregisters.
        EventBus.getDefault().register(this);
        setupToolbar();
        setupNavigation();
        setupFragments();
        SettingManager.setFirstEnterCurrentVersion(false);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override protected void onResume() {
        super.onResume();

        // isColdStart and isWarmStart are inherited flags. Only a cold start shows the loading
        // dialog, but both kinds trigger a scan. The flags are cleared first, so later resumes do
        // not rescan unless they are set again.
        if (isColdStart || isWarmStart) {
            // 显示加载对话框
            if (isColdStart) {
                showLoading();
            }
            // 恢复冷/暖启动标志位
            isColdStart = false;
            isWarmStart = false;
            // 扫描全部文件列表
            FilesLog.d("testconfig","in mainactivity get all list");
            FilelistManager.getInstance(getApplicationContext()).startScan();
        }

        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The large view is started from this activity (request 4660); its result goes on to the files
     * tab, which scrolls back to the group or reloads after a delete.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is passed on to the files tab unchanged.
        filesFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate so neither singleton keeps delivering to a
        // destroyed activity.
        RequestErrorHandler.getInstance().unregister(this);
        XLStatistics.closeSession();
        EventBus.getDefault().unregister(this);
    }

    CommonDialog commonDialog;

    /**
     * Dismisses any dialog still showing before building a new one, so two never stack. The
     * positive button only dismisses; the negative button opens a ScoreDialog on top. Neither
     * button finishes the activity.
     */
    final void showExitDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        commonDialog = new CommonDialog.Builder(this)
                .setTitle(getString(R.string.rate))
                .setMessage(getString(R.string.feedback_want_to_goon))
                .setPositiveButton(getString(R.string.feedback_sure), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.feedback_score), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        ScoreDialog scoreDialog = new ScoreDialog(MainActivity.this);
                        scoreDialog.show();
                    }
                })
                .create();
        // Touches outside the dialog do not cancel it; the user must pick a button.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.show();
    }

    /**
     * Rebroadcasts completion so other EventBus subscribers learn the scan finished.
     */
    private void postScanFinished() {
        ScanFinishedEvent scanFinishedEvent = new ScanFinishedEvent();
        EventBus.getDefault().post(scanFinishedEvent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * EventBus calls this on the main thread, so the dialog can be touched directly. State 1 shows
     * loading only while no groups have arrived yet. State 3 records completion in the field and
     * in settings, hides loading and rebroadcasts. Other states are ignored.
     */
    public void onEventMainThread(ScanFileEvent scanFileEvent) {
        switch (scanFileEvent.state) {
            case 1: // scan started
                if (scanFileEvent.fileGroups == null || scanFileEvent.fileGroups.size() <= 0) {
                    showLoading();
                }
                break;
            case 3: // scan finished
                FilesLog.d("testconfig","in mainactivity get finished send event");
                scanFinished = true;
                SettingManager.setFirstScanFinished(true);
                hideLoading();
                postScanFinished();
                break;
            default:
                break;
        }
    }

    /**
     * A config change event starts a fresh scan, even when no cold or warm start is pending.
     */
    public void onEventMainThread(ScanConfigEvent scanConfigEvent) {
        FilesLog.d("testconfig","in mainactivity in event  get all list");
        FilelistManager.getInstance(getApplicationContext()).startScan();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the menu key stops the framework from opening an options menu with it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // 无菜单，对于菜单键也当作无操作来处理
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
