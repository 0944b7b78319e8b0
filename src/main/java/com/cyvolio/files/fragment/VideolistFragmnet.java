package com.cyvolio.files.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the Video file groups and refreshes itself from EventBus events while its view exists.
 */
public class VideolistFragmnet extends Fragment {
    View emptyView;

    RecyclerView videoListView;


    private RecyclerView.LayoutManager layoutManager;

    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private List<FileGroupItem> fileGroups = new ArrayList<>();

    private FileGroupAdapter adapter;

    View coverView;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        videoListView.setLayoutManager(layoutManager);
        adapter = new FileGroupAdapter(getActivity(), FileGroupAdapter.Page.AllFile, fileGroups, "");
        videoListView.setAdapter(adapter);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.divider_height);
        videoListView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));

        // Before the first scan completes there is nothing to load; the list is filled later by
        // the scan events.
        if (SettingManager.isFirstScanFinished()) {
        FilelistManager.getInstance(getActivity().getApplicationContext()).loadGroupsByCategory(FileConstant.FileCategory.Video);
        }
        setupEmptyView();

    }

    private void updateFileList(List<FileGroupItem> fileGroups) {
        // Clearing and refilling keeps the adapter's reference valid; a null input leaves the list
        // empty.
        this.fileGroups.clear();
        if (fileGroups != null) {
            this.fileGroups.addAll(fileGroups);
        }
        adapter.notifyDataSetChanged();
    }

    private void setupEmptyView() {
        final ImageView imgView = (ImageView) emptyView.findViewById(R.id.img_view);
        final TextView titleView = (TextView) emptyView.findViewById(R.id.title);
        final TextView subTitleVew = (TextView) emptyView.findViewById(R.id.sub_title);
        imgView.setImageResource(R.mipmap.ic_category_video);
        titleView.setText(R.string.here_are_your_videos);
        subTitleVew.setText(R.string.there_is_no_video_yet);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_videolist, null);
        emptyView = parent.findViewById(R.id.rl_emptyview);
        videoListView = (RecyclerView) parent.findViewById(R.id.lv_videolist);
        coverView = parent.findViewById(R.id.video_cover);

        // Registration must come after the view injection, since handlers touch coverView and
        // emptyView.
        EventBus.getDefault().register(this);

        setupRecyclerView();

        FilesLog.log("uifragment", "videolistfragmnet oncreate");
        return parent;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view prevents handlers from reaching views that no
        // longer exist.
        EventBus.getDefault().unregister(this);
        FilesLog.log("uifragment", "videolistfragmnet ondestroy");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEventMainThread(GetAllFileGroupEvent event) {
        // Events for other categories also arrive here and are ignored.
        if (event.category == FileConstant.FileCategory.Video) {
            coverView.setVisibility(View.GONE);
            // A null fileGroups throws here even though updateFileList tolerates null.
            emptyView.setVisibility(event.fileGroups.size() > 0 ? View.GONE : View.VISIBLE);
            updateFileList(event.fileGroups);
        }
    }

    public void onEventMainThread(ScanFileEvent event) {
        switch (event.state) {
            // Only state 4 triggers a reload.
            case 4:

                FilelistManager.getInstance(getActivity().getApplicationContext()).loadGroupsByCategory(FileConstant.FileCategory.Video);
                break;
        }
    }

    public void onEventMainThread(ScanFinishedEvent event) {
        FilelistManager.getInstance(getActivity().getApplicationContext()).loadGroupsByCategory(FileConstant.FileCategory.Video);
    }
}
