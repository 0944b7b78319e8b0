/*
 * Shows all file groups, across every category, in a vertical list and refreshes them from scanner
 * events on EventBus. Setup asks FilelistManager for every group once the first scan is done. The
 * GetAllFileGroupEvent for category All then hides the cover, toggles the empty view, refills the
 * list and scrolls to the remembered scrollPosition. That position is saved from the first visible
 * row when a scan finishes, or comes from an activity result, so a reload keeps the user's place.
 * Each view creation also reports a homepage statistic.
 */
package com.cyvolio.files.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;
import com.cyvolio.files.adapter.FileGroupAdapter;
import com.cyvolio.files.adapter.VerticalSpaceItemDecoration;
import com.cyvolio.files.event.GetAllFileGroupEvent;
import com.cyvolio.files.event.ScanFileEvent;
import com.cyvolio.files.event.ScanFinishedEvent;
import com.cyvolio.files.log.FilesLog;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.scanner.FilelistManager;
import com.cyvolio.files.setting.SettingManager;
import com.cyvolio.files.statistics.StatisticsUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FilelistFragment extends Fragment {
    /**
     * Injected from lv_filelist; updateFileList checks it for null before scrolling.
     */
    RecyclerView fileListView;

    View emptyView;

    private RecyclerView.LayoutManager layoutManager;

    private List<FileGroupItem> fileGroups = new ArrayList<>();
    private FileGroupAdapter adapter;

    /**
     * Shown while a reload started from onActivityResult runs; the All-category handler hides it.
     */
    View coverView;

    /**
     * Row to return to after the next reload, 0 meaning the top. It is written by onActivityResult
     * and the scan-finished handler and read by updateFileList.
     */
    private int scrollPosition = 0;



    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        fileListView.setLayoutManager(layoutManager);
        adapter = new FileGroupAdapter(getActivity(), FileGroupAdapter.Page.AllFile, fileGroups, "");
        fileListView.setAdapter(adapter);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.divider_height);
        fileListView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));


        // Before the first scan finishes nothing is loaded here; the scan event handlers trigger
        // the first load.
        if (SettingManager.isFirstScanFinished()) {
        FilelistManager.getInstance(getActivity().getApplicationContext()).loadAllGroups();
        }
        setupEmptyView();
    }




    /**
     * Refills the adapter's list, so null leaves it empty, redraws it, then tries to restore
     * scrollPosition.
     */
    private void updateFileList(final List<FileGroupItem> fileGroups) {
        this.fileGroups.clear();
        if (fileGroups != null) {
            this.fileGroups.addAll(fileGroups);
        }
        adapter.notifyDataSetChanged();

        // Skips the scroll when there is no view, no groups, or the saved row lies past the end.
        // For example, with 3 groups a scrollPosition of 2 scrolls to the last row, but 3 does not
        // scroll at all.
        if (fileListView == null  || this.fileGroups.size() <= 0 || !(this.fileGroups.size() > scrollPosition)) {
            return;
        }
        fileListView.scrollToPosition(scrollPosition);
    }

    private void setupEmptyView() {
        final ImageView imgView = (ImageView) emptyView.findViewById(R.id.img_view);
        final TextView titleView = (TextView) emptyView.findViewById(R.id.title);
        final TextView subTitleVew = (TextView) emptyView.findViewById(R.id.sub_title);
        imgView.setImageResource(R.mipmap.ic_category_all);
        titleView.setText(R.string.about_to_lose_your_beloved_file);
        subTitleVew.setText(R.string.there_is_no_file_yet);
    }


    /**
     * Two result paths. RESULT_OK with request code 4660 only scrolls to the returned group
     * position. Result code 2 reloads all groups and leaves the scroll to updateFileList once they
     * arrive.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4660) {
                if (data == null) {
                    return;
                }
                // A result without "group_pos" falls back to row 0.
                int position = data.getIntExtra("group_pos", 0);
                if (fileListView != null && (fileGroups.size() > 0 || fileGroups.size() > position)) {
                    fileListView.scrollToPosition(position);
                }
            }
        } else if (resultCode == 2) {
            // A code-2 result with no data changes nothing.
            if (data == null) return;
            // The reloaded groups arrive as a GetAllFileGroupEvent, whose handler scrolls to the
            // scrollPosition stored next.
            FilelistManager.getInstance(getActivity().getApplicationContext()).loadAllGroups();
            scrollPosition = data.getIntExtra("group_pos", 0);
            // Covers the list while the reload runs; the All-category handler hides it again.
            coverView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the root's layout parameters apply
        // and the fragment manager adds the view.
        View parent = inflater.inflate(R.layout.category_fragment, container, false);
        ButterKnife.inject(this, parent);

        // Subscribed before setupRecyclerView so the answer to its load request can be delivered
        // here.
        EventBus.getDefault().register(this);

        setupRecyclerView();

        //report statistics data
        StatisticsUtil.reportHomepage();

        FilesLog.log("uifragment", "filelistfragment oncreate");
        return parent;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription begun in onCreateView, so handlers stop touching views after
        // teardown.
        EventBus.getDefault().unregister(this);
        FilesLog.log("uifragment", "filelistfragment ondestroy");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread under EventBus and uses only category All; per-category results for
     * other lists are ignored. size() is read before updateFileList's null check, so the list must
     * be non-null.
     */
    public void onEventMainThread(GetAllFileGroupEvent event) {
        if (event.category == FileConstant.FileCategory.All) {
            coverView.setVisibility(View.GONE);
            emptyView.setVisibility(event.fileGroups.size() > 0 ? View.GONE : View.VISIBLE);
            updateFileList(event.fileGroups);
        }
    }

    public void onEventMainThread(ScanFileEvent event) {
        switch (event.state) {
            // State 4 alone triggers a reload; all other states are ignored.
            case 4:

                FilelistManager.getInstance(getActivity().getApplicationContext()).loadAllGroups();
                break;
        }
    }

    public void onEventMainThread(ScanFinishedEvent event) {
        // Saves the first visible row before reloading, so updateFileList can return to it. The
        // cast holds because setupRecyclerView installs a LinearLayoutManager.
        scrollPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        FilelistManager.getInstance(getActivity().getApplicationContext()).loadAllGroups();
    }

}
