/*
 * Shows the list of app tags held by AppTagManager. The Handler must be created in onCreate before
 * the first load, because loads are posted through it. Each load runs after the current lifecycle
 * callback returns. The tags load once from onCreate and again on every resume, so a first launch
 * queues two loads. The second load only refreshes the existing adapter.
 */
package com.cyvolio.files.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;
import com.cyvolio.files.adapter.AppTagAdapter;
import com.cyvolio.files.dao.AppTag;
import com.cyvolio.files.search.AppTagManager;

import java.util.ArrayList;
import java.util.List;

public class MoreAppTagActivity extends BaseActivity {

    ListView listView;
    List<AppTag> appTags = new ArrayList<>();
    AppTagAdapter adapter;

    private Handler handler;

    private void refreshTags() {
        loadAppTags();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MoreAppTagActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Refills appTags in place so the adapter keeps the same list. The first run creates and
     * attaches the adapter, and later runs only notify it. A null result from the manager leaves
     * the list empty.
     */
    private void loadAppTags() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                appTags.clear();
                List<AppTag> tempAppTags = AppTagManager.getInstance().getAppTags();
                if (tempAppTags != null) {
                    appTags.addAll(tempAppTags);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new AppTagAdapter(getApplicationContext(), appTags);
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_moreapptag);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreapptag);
        ButterKnife.inject(this);
        handler = new Handler();
        refreshTags();
        setupToolbar();
    }

    @Override protected void onResume() {
        super.onResume();
        loadAppTags();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
