/*
 * Settings screen that shows the app version and a switch stored through SettingManager, with rows
 * that open feedback, run an update check or clear stored share defaults. onCreate sets the layout
 * first and then calls ButterKnife.inject, which fills the view fields through
 * SettingActivity$$ViewInjector. Only after that can initToolbar and initVersionText use those
 * fields. Clicks on the bound views reach onViewClick, which dispatches by view id. The switch
 * listener writes the new state to SettingManager, and the update listener turns the check's
 * status code into a toast.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.cyvolio.files.R;
import com.cyvolio.files.Utils.ToastManager;
import com.cyvolio.files.Utils.UtilsRuntime;
import com.cyvolio.files.dialog.CommonDialog;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;
import com.cyvolio.files.view.SwitchView;

public class SettingActivity extends BaseActivity {


    /**
     * These fields are package-private so SettingActivity$$ViewInjector can assign them, and they
     * stay null until ButterKnife.inject runs in onCreate.
     */
    SwitchView switchView;
    View feedbackView;
    View updateView;
    TextView versionView;

    private void initVersionText() {
        getString(R.string.str_agora_ztb);
        String curVersionName = UtilsRuntime.getVersionName(this);
        // For a version name of 1.2.0 the text is old_version, then " V1.2.0", two spaces and
        // latest_version.
        String versionText = getString(R.string.old_version) + " V"+ curVersionName +"  "+getString(R.string.latest_version);
        versionView.setText(versionText);
        // initSwitch is reached only from here, so the switch is set up after the version text.
        initSwitch();
    }


    /**
     * Launches this screen from any activity without extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        toolbar.setTitle(R.string.service_agreement);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.action_bar_back_button);
    }

    // click target of the views bound in SettingActivity$$ViewInjector
    protected void onViewClick(View view) {
        // R.id.switchview is also bound to this method, but it has no case here and falls through
        // to default.
        switch (view.getId()) {
            case R.id.rl_feedback:
                openFeedback();
                break;
            case R.id.rl_update:
                checkUpdate();
                break;
            case R.id.rl_clear_default_share:
                clearDefaultShare();
                break;
            default:
                break;
        }
    }

    private void onPlaceholderClick() {
       //click no resp
    }

    private void initSwitch() {

        // The listener is attached only after setSwitch, so loading the stored state cannot reach
        // NotifySwitchListener.
        boolean on = SettingManager.isNotifySwitchOn();
        switchView.setSwitch(on);
        switchView.setOnCheckedChangeListener(new NotifySwitchListener(this));
    }

    private void openFeedback() {
        Intent intent = new Intent();
        intent.setClass(this, ConversationDetailActivity.class);

        FeedbackAgent agent = new FeedbackAgent(this);
        Conversation defaultConversation = agent.getDefaultConversation();

        // The id of the feedback agent's default conversation goes in the conversation_id extra.
        intent.putExtra("conversation_id", defaultConversation.getId());

        startActivity(intent);
    }

    /**
     * After the user confirms, forgets the apps that the share dialog's "always" stored, for every
     * type of file and for text.
     */
    private void clearDefaultShare() {
        new CommonDialog.Builder(this)
                .setTitle(R.string.clear_default_share_dialog_title)
                .setPositiveButton(R.string.clear_default_share_dialog_confirm, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // Both the package name and the class name become the empty string for
                        // each of these six MIME types, and any type not listed keeps its stored
                        // default.
                        for (String type : new String[]{"image/*", "video/*", "audio/*", "application/*", "text/plain", "*/*"}) {
                            SettingManager.setSharePackageName(type, "");
                            SettingManager.setShareClassName(type, "");
                        }
                        // The toast is shown only after every type has been cleared.
                        ToastManager.show(SettingActivity.this, R.string.clear_default_share_dialog_toast);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.clear_default_share_dialog_cancel, new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonDialog dialog, int which) {
                        // Cancel only dismisses the dialog and changes nothing stored.
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    private void checkUpdate() {
        UmengUpdateListener updateListener = new UpdateToastListener(this);

        // The style and the listener are set before forceUpdate starts the check, so its result
        // reaches the new UpdateToastListener.
        UmengUpdateAgent.setUpdateUIStyle(0);
        UmengUpdateAgent.setUpdateListener(updateListener);
        UmengUpdateAgent.forceUpdate(SettingActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: inject needs the inflated layout, and initToolbar and initVersionText
        // use the fields that inject fills, so moving either earlier would find those fields null.
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        initToolbar();
        initVersionText();
        // The page visit is reported once per creation, after the views are ready.
        StatisticsUtil.reportSettingPage();
    }

    /**
     * Listener for the switch set up in initSwitch, writing each new state to SettingManager.
     */
    static class NotifySwitchListener implements SwitchView.OnCheckedChangeListener {
        final SettingActivity activity;

        NotifySwitchListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCheckedChanged(boolean isChecked) {
            if (isChecked)
                SettingManager.setNotifySwitch(true);
            else
                SettingManager.setNotifySwitch(false);
            // The report reads the value back from SettingManager, so it sends "on" or "off" as
            // stored rather than taking isChecked directly.
            StatisticsUtil.reportScreenshotSwitch(SettingManager.isNotifySwitchOn() ? "on" : "off");
        }
    }

    /**
     * Shows a toast for the result of the update check that checkUpdate starts.
     */
    static class UpdateToastListener implements UmengUpdateListener {
        final SettingActivity activity;

        UpdateToastListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUpdateReturned(int status, UpdateResponse response) {
            // each status code of the update check shows its own toast
            switch (status) {
                case 1:
                    ToastManager.show(this.activity, R.string.setting_update_no);
                    break;
                case 2:
                    ToastManager.show(this.activity, R.string.setting_update_nowifi);
                    break;
                case 3:
                    ToastManager.show(this.activity, R.string.setting_update_fail);
                    break;
                // Status 0 or any value above 3 shows no toast.
                default:
                    break;
            }
        }
    }
}
