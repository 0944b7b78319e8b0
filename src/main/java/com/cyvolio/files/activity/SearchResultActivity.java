/*
 * Shows search results for one keyword. The keyword comes from saved state or the launch intent
 * and titles the toolbar. initAdapter registers a row controller for single pictures, multiple
 * pictures and other files. It then fills rows from the shared search result content held by
 * MiscUtils. The cover view hides only once results of the expected kind are loaded. The ListView
 * shows the empty view whenever there are no rows.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.adapter.GroupController;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.search.SearchResult;
import com.cyvolio.files.search.SearchResultContent;
import com.cyvolio.files.search.adapter.SearchAdapter;
import com.cyvolio.files.search.adapter.SearchGroupController;
import com.cyvolio.files.search.adapter.SearchMultiController;
import com.cyvolio.files.search.adapter.SearchNormalController;
import com.cyvolio.files.search.adapter.SearchSingleController;
import com.cyvolio.files.statistics.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    ListView fileListView;
    View emptyView;
    View coverView;

    private String searchString;
    private List<SearchFileGroupItem> groups = new ArrayList<>();
    private SearchResultAdapter adapter;

    /**
     * The keyword travels under "search_string", the same key onSaveInstanceState and onCreate
     * use.
     */
    public static void start(Activity activity, String searchString) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("search_string", searchString);
        activity.startActivity(intent);
    }

    private void setupToolbar(String keyword) {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = (TextView) findViewById(R.id.searchresult_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        titleView.setText(keyword);
    }

    /**
     * Copies into the list the adapter already holds, so the adapter reference never changes; null
     * yields an empty list.
     */
    private void showGroups(List<SearchFileGroupItem> groups) {
        this.groups.clear();
        if (groups != null) {
            this.groups.addAll(groups);
        }
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // The adapter is built over the groups field itself, which is why showGroups fills that
        // list rather than replacing it.
        adapter = new SearchResultAdapter(this, SearchAdapter.Page.AllFile, groups);


        adapter.registerController(SearchGroupController.GroupType.SinglePicture, new SearchSingleController(this, SearchAdapter.Page.AllFile));
        adapter.registerController(SearchGroupController.GroupType.MultiPicture, new SearchMultiController(this, SearchAdapter.Page.AllFile));
        adapter.registerController(SearchGroupController.GroupType.Other, new SearchNormalController(this, SearchAdapter.Page.AllFile));

        fileListView.setAdapter(adapter);
        fileListView.setEmptyView(emptyView);

        // Loading must follow adapter creation because showGroups calls notifyDataSetChanged on
        // it.
        loadSearchResults();
    }

    /**
     * Only content searched with flags 1 is shown. Otherwise the cover view stays visible. Each
     * FileGroupItem result becomes one row that shows its first group. The row's total adds up the
     * sizes of all its groups. For example, groups of 3 and 5 files give totalCount 8 and
     * firstGroupSize 3.
     */
    public void loadSearchResults() {
        SearchResultContent content = MiscUtils.getSearchResultContent();
        if (content != null && content.getSearchFlags() == 1L) {
            List<SearchResultActivity.SearchFileGroupItem> searchFileGroupItems = new ArrayList<>();
            List<SearchResult> results = content.getResults();
            for (SearchResult result : results) {
                // Results of any other class are skipped and produce no row.
                if (result.getResultClass() == FileGroupItem.class) {
                    List items = result.getItems();
                    // Null or empty item lists produce no row, which also keeps get(0) below
                    // within range.
                    if (items != null && !items.isEmpty()) {
                        List<FileGroupItem> fileGroupItems = (List<FileGroupItem>) items;
                        int totalCount = 0;
                        for (FileGroupItem item : fileGroupItems) {
                            totalCount += item.fileItemList.size();
                        }
                        SearchResultActivity.SearchFileGroupItem searchFileGroupItem = new SearchResultActivity.SearchFileGroupItem();
                        searchFileGroupItem.fileGroup = fileGroupItems.get(0);
                        searchFileGroupItem.totalCount = totalCount;
                        searchFileGroupItem.firstGroupSize = fileGroupItems.get(0).fileItemList.size();
                        searchFileGroupItem.keyword = searchString;
                        // The row type is read from the result's extras under "type".
                        searchFileGroupItem.type = result.getExtras().getString("type");
                        searchFileGroupItems.add(searchFileGroupItem);
                    }
                }
            }
            showGroups(searchFileGroupItems);
            // INVISIBLE hides the cover but keeps its layout space.
            coverView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchresult);
        ButterKnife.inject(this);
        // On recreation the saved keyword wins over the intent extra.
        if (savedInstanceState != null) {
            searchString = savedInstanceState.getString("search_string");
        } else if (getIntent() != null) {
            searchString = getIntent().getStringExtra("search_string");
        }
        // A null or empty keyword gives a blank title.
        setupToolbar(TextUtils.isEmpty(searchString) ? "" : searchString);
        initAdapter();
        StatisticsUtil.reportSearchResultPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("search_string", searchString);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One result row: the first group shown, the keyword, the type from the result extras and the
     * counts worked out in loadSearchResults.
     */
    public class SearchFileGroupItem {
        public FileGroupItem fileGroup;
        public String keyword;
        public String type;
        public int totalCount;
        public int firstGroupSize;
    }

    class SearchResultAdapter extends SearchAdapter {
        public SearchResultAdapter(Context context, SearchAdapter.Page page, List groups) {
            super(context, page, groups);
        }

        /**
         * Chooses the row controller by group. A picture group with a null list or at most one
         * file is SinglePicture, a picture group of 3 files is MultiPicture, and any non-picture
         * group is Other.
         */
        @Override
        public int getItemViewType(int position) {
            SearchFileGroupItem item = (SearchFileGroupItem) getItem(position);

            FileGroupItem fileGroupItem = item.fileGroup;
            if (fileGroupItem.groupFileType == FileConstant.FileCategory.Picture.ordinal()) {
                if (fileGroupItem.fileItemList == null || fileGroupItem.fileItemList.size() <= 1) {
                    return GroupController.GroupType.SinglePicture.ordinal();
                } else {
                    return GroupController.GroupType.MultiPicture.ordinal();
                }
            } else {
                return GroupController.GroupType.Other.ordinal();
            }
        }
    }
}
