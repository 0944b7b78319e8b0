/*
 * Shows a grouped file list either for one source path or for one file category, picked by a
 * search type read from saved state or the launching intent. onCreate resolves these extras,
 * injects the views, registers on the event bus, then builds the list and toolbar. Loading is
 * asynchronous: loadFiles asks FilelistManager for data tagged "file_source_activity", and the
 * result returns as an AppFileEvent that hides the cover, toggles the empty view and refills the
 * shared items list behind the adapter. A scan event with state 4 reloads, and onSaveInstanceState
 * writes the extras back so a recreated activity rebuilds the same list.
 */
package com.cyvolio.files.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;
import com.cyvolio.files.adapter.FileGroupAdapter;
import com.cyvolio.files.adapter.FileGroupAdapter.Page;
import com.cyvolio.files.adapter.SearchTagAdapater.SearchType;
import com.cyvolio.files.adapter.VerticalSpaceItemDecoration;
import com.cyvolio.files.app.ShotsApplication;
import com.cyvolio.files.event.AppFileEvent;
import com.cyvolio.files.event.ScanFileEvent;
import com.cyvolio.files.scanner.FileConstant.FileCategory;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.statistics.StatisticsUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FileSourceActivity extends BaseActivity {

    private String title;
    private String from;
    private SearchType searchType;
    private String category;

    /**
     * Package-visible so the generated injector can assign it inside ButterKnife.inject.
     */
    RecyclerView mFileListView;

    View mEmptyView;

    View mCoverView;

    private FileGroupAdapter adapter;
    private LayoutManager layoutManager;
    /**
     * First visible row captured before each refresh and restored after it.
     */
    private int scrollPosition = 0;
    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    private List<FileGroupItem> items = new ArrayList<FileGroupItem>();

    /**
     * Matches the label's ending against localized strings, and the first match in this order
     * wins; a label ending with the file_music string yields Music, and an empty or unmatched
     * label yields All.
     */
    private FileCategory toFileCategory(String category) {
        if (TextUtils.isEmpty(category)) {
            return FileCategory.All;
        }

        if (category.endsWith(getString(R.string.file_apk))) {
            return FileCategory.Apk;
        } else if (category.endsWith(getString(R.string.file_music))) {
            return FileCategory.Music;
        } else if (category.endsWith(getString(R.string.file_picture))) {
            return FileCategory.Picture;
        } else if (category.endsWith(getString(R.string.file_doc))) {
            return FileCategory.Doc;
        } else if (category.endsWith(getString(R.string.file_video))) {
            return FileCategory.Video;
        }
        return FileCategory.All;
    }

    /**
     * The adapter and layout manager must exist before any AppFileEvent reaches updateItems, which
     * uses both.
     */
    private void setupList() {
        layoutManager = new LinearLayoutManager(getApplicationContext());
        mFileListView.setLayoutManager(layoutManager);
        switch (searchType) {
            case FileCate:
                adapter = new FileGroupAdapter(FileSourceActivity.this, Page.FileSourceCategory, items, "");
                break;
            default:
                adapter = new FileGroupAdapter(FileSourceActivity.this, Page.FileSource, items, "");
                break;
        }
        mFileListView.setAdapter(adapter);
        int groupHeight = getResources().getDimensionPixelSize(R.dimen.file_group_header_height);
        mFileListView.addItemDecoration(new VerticalSpaceItemDecoration(groupHeight));
        loadFiles();
        initEmptyView();
    }

    /**
     * Always uses the App search type, so onCreate needs a non-empty path here. NEW_TASK allows
     * starting from a non-activity context.
     */
    public static void start(Context context, String title, String from) {
        Intent intent = new Intent(context, FileSourceActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag_type", SearchType.App.ordinal());
        context.startActivity(intent);
    }

    /**
     * searchType travels as an ordinal that onCreate uses to index SearchType.values(), so it must
     * be a valid ordinal.
     */
    public static void startWithCategory(Context context, String title, String from, int searchType,
            String category) {
        Intent intent = new Intent(context, FileSourceActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag_type", searchType);
        intent.putExtra("category", category);
        context.startActivity(intent);
    }

    /**
     * Restores the old position only if it is still inside the new list: from row 7, a 10-row
     * result scrolls back to 7, while a 5-row result stays at the top.
     */
    private void updateItems(List<FileGroupItem> items) {
        scrollPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        adapter.notifyDataSetChanged();
        if (mFileListView != null && this.items.size() > 0 && this.items.size() > scrollPosition) {
            mFileListView.scrollToPosition(scrollPosition);
        }
    }

    /**
     * Returns nothing directly; the tag is echoed back in AppFileEvent.path, where
     * onEventMainThread filters on it.
     */
    private void loadFiles() {
        switch (searchType) {
            case FileCate:
                FilelistManager.getInstance(ShotsApplication.getInstance()).loadCategoryFiles(
                        toFileCategory(category), "file_source_activity");
                break;
            default:
                FilelistManager.getInstance(ShotsApplication.getInstance()).loadGroupItemsByPath(from,
                        "file_source_activity");
                break;
        }
    }

    /**
     * Sets only the placeholder content; its visibility is switched per result in the AppFileEvent
     * handler.
     */
    private void initEmptyView() {
        ImageView iconView = (ImageView) mEmptyView.findViewById(R.id.list_empty_icon);
        TextView viewTitle = (TextView) mEmptyView.findViewById(R.id.list_empty_title_1);
        TextView viewSummary = (TextView) mEmptyView.findViewById(R.id.list_empty_summary);
        iconView.setImageResource(R.drawable.ic_file_source_empty);
        viewTitle.setText(R.string.file_source_empty_title);
        viewSummary.setText(R.string.file_source_empty_summary);
    }

    /**
     * Category mode shows the category label as its title; the other modes show the title extra.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.search_toolbar);
        switch (searchType) {
            case FileCate:
                toolbar.setTitle(category);
                break;
            default:
                toolbar.setTitle(title);
                break;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // When the returned intent has no group_pos, the list scrolls to group 0.
            if (requestCode == 4660 && data != null) {
                int groupPosition = data.getIntExtra("group_pos", 0);
                if (mFileListView != null
                        && (items.size() > 0 || (items.size() > groupPosition))) {
                    mFileListView.scrollToPosition(groupPosition);
                }
            }
        } else if (resultCode == 2 && data != null) {
            loadFiles();
            scrollPosition = data.getIntExtra("group_pos", 0) + 1;
            mCoverView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_source_activity);

        // Saved state takes priority over the intent, so a recreated activity keeps its own
        // values.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("name");
            from = savedInstanceState.getString("from");
            // If tag_type was never saved, getInt returns 0 and the first SearchType is used.
            searchType = SearchType.values()[savedInstanceState.getInt("tag_type")];
            category = savedInstanceState.getString("category");
        } else if (getIntent() != null) {
            title = getIntent().getStringExtra("name");
            from = getIntent().getStringExtra("from");
            // An intent without tag_type falls back to App mode.
            searchType = SearchType.values()[getIntent().getIntExtra("tag_type", SearchType.App.ordinal())];
            category = getIntent().getStringExtra("category");
        }

        // App mode with no path cannot load anything, so the activity closes before injecting
        // views or registering.
        if (TextUtils.isEmpty(from) && (searchType == SearchType.App)) {
            this.finish();
        } else {
            ButterKnife.inject(this);
            // Registering before setupList makes sure the result of the load started inside it is
            // delivered here.
            EventBus.getDefault().register(this);
            setupList();
            initToolbar();

            StatisticsUtil.reportTagPage(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AppFileEvent event) {
        // Other screens may load through the same manager with their own tags, so only results
        // tagged for this screen are applied.
        if ("file_source_activity".equals(event.path)) {
            mCoverView.setVisibility(View.GONE);
            mEmptyView.setVisibility(event.fileGroups.size() > 0 ? View.GONE : View.VISIBLE);

            updateItems(event.fileGroups);
        }
    }

    public void onEventMainThread(ScanFileEvent event) {
        // Scan events in any other state are ignored.
        if (event.state == 4) {
            loadFiles();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keep the extras that onCreate reads back from the saved state
        outState.putString("name", title);
        outState.putString("from", from);
        // searchType stays null when neither saved state nor an intent supplied it, so the ordinal
        // is written only when it is set.
        if (searchType != null) {
            outState.putInt("tag_type", searchType.ordinal());
        }
        outState.putString("category", category);
    }
}
