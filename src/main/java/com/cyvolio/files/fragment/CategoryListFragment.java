/*
 * Shows the file groups of one category in a RecyclerView, refilled from EventBus events. When the
 * view is built, the fragment asks FilelistManager to load the groups, but only once the first
 * scan has finished. The result arrives as a GetAllFileGroupEvent, which refills the list the
 * adapter shows and chooses between the list and the empty view. Scan events request another load.
 * The fragment is registered on the bus from onCreateView until onDestroyView.
 */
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
 * Shows the groups of one file category and refreshes itself from EventBus events while its view
 * exists. The picture and video tabs are this list with their own category, layout and words.
 */
public class CategoryListFragment extends Fragment {
    private final FileConstant.FileCategory category;
    private final FileGroupAdapter.Page page;
    /**
     * Resource ids supplied by the subclass: the layout, the list and cover view ids inside it,
     * and the empty view's icon and two strings.
     */
    private final int layout, listId, coverId, icon, title, subtitle;

    View emptyView;

    RecyclerView listView;

    /**
     * Protected and takes arguments; each subclass supplies the public no-argument constructor the
     * framework uses to recreate it.
     */
    protected CategoryListFragment(FileConstant.FileCategory category, FileGroupAdapter.Page page, int layout, int listId,
            int coverId, int icon, int title, int subtitle) {
        this.category = category;
        this.page = page;
        this.layout = layout;
        this.listId = listId;
        this.coverId = coverId;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }


    private RecyclerView.LayoutManager layoutManager;

    private List<FileGroupItem> fileGroups = new ArrayList<>();

    private FileGroupAdapter adapter;

    View coverView;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        listView.setLayoutManager(layoutManager);
        // The adapter holds this same list object. updateFileList changes its contents in place
        // rather than replacing it, so the adapter sees the new data.
        adapter = new FileGroupAdapter(getActivity(), page, fileGroups, "");
        listView.setAdapter(adapter);
        final int spacing = getResources().getDimensionPixelSize(R.dimen.divider_height);
        listView.addItemDecoration(new VerticalSpaceItemDecoration(spacing));

        // Before the first scan finishes, nothing is loaded here; the groups come later from the
        // reload on ScanFinishedEvent.
        if (SettingManager.isFirstScanFinished()) {
        FilelistManager.getInstance(getActivity().getApplicationContext()).loadGroupsByCategory(category);
        }
        setupEmptyView();

    }

    private void updateFileList(List<FileGroupItem> fileGroups) {
        this.fileGroups.clear();
        // A null list from the event leaves the list empty.
        if (fileGroups != null) {
            this.fileGroups.addAll(fileGroups);
        }
        adapter.notifyDataSetChanged();
    }

    private void setupEmptyView() {
        final ImageView imgView = (ImageView) emptyView.findViewById(R.id.img_view);
        final TextView titleView = (TextView) emptyView.findViewById(R.id.title);
        final TextView subTitleVew = (TextView) emptyView.findViewById(R.id.sub_title);
        imgView.setImageResource(icon);
        titleView.setText(title);
        subTitleVew.setText(subtitle);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not applied.
        View parent = inflater.inflate(layout, null);
        emptyView = parent.findViewById(R.id.rl_emptyview);
        listView = (RecyclerView) parent.findViewById(listId);
        coverView = parent.findViewById(coverId);

        // Registered before setupRecyclerView asks for a load, so the event that load posts can be
        // received. A recreated view registers again after onDestroyView has unregistered.
        EventBus.getDefault().register(this);

        setupRecyclerView();

        FilesLog.log("uifragment", getClass().getSimpleName().toLowerCase() + " oncreate");
        return parent;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        FilesLog.log("uifragment", getClass().getSimpleName().toLowerCase() + " ondestroy");
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEventMainThread(GetAllFileGroupEvent event) {
        // Other category fragments on the bus receive the same event, so only this category's
        // groups are applied.
        if (event.category == category) {
            // The cover is hidden by the first result and stays hidden.
            coverView.setVisibility(View.GONE);
            emptyView.setVisibility(event.fileGroups.size() > 0 ? View.GONE : View.VISIBLE);
            updateFileList(event.fileGroups);
        }
    }

    public void onEventMainThread(ScanFileEvent event) {
        // Only state 4 triggers a reload.
        switch (event.state) {
            case 4:

                FilelistManager.getInstance(getActivity().getApplicationContext()).loadGroupsByCategory(category);
                break;
        }
    }

    public void onEventMainThread(ScanFinishedEvent event) {
        FilelistManager.getInstance(getActivity().getApplicationContext()).loadGroupsByCategory(category);
    }
}
