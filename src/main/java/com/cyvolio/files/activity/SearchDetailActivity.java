/*
 * Screen listing the file groups of one category from the last cached search result. start() packs
 * the keyword, title and category row into an Intent, and onCreate takes them back from saved
 * state or from that Intent. onCreate then sets the toolbar and calls setupAdapter, which
 * registers one controller per group type on a SearchDetailAdapter and calls loadSearchResult.
 * loadSearchResult copies the matching groups into fileItems, the list the adapter renders, and
 * keeps the result's extras in extras, which the picture controllers pass on when an image is
 * opened. The normal controller's Picasso instance lives as long as the screen and is shut down in
 * onDestroy.
 */
package com.cyvolio.files.activity;

import android.app.Activity;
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
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.search.SearchResult;
import com.cyvolio.files.search.SearchResultContent;
import com.cyvolio.files.search.adapter.SearchAdapter;
import com.cyvolio.files.search.adapter.SearchGroupController;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailActivity extends BaseActivity {
    /**
     * Filled by SearchDetailActivity$$ViewInjector during onCreate. The list shows emptyView while
     * fileItems is empty, and coverView stays visible until a result loads.
     */
    ListView listView;
    View emptyView;
    View coverView;

    private String searchString;
    private int searchCategory;
    private String searchTitle;

    private SearchAdapter adapter;
    private SearchDetailNormalController normalController;
    /**
     * The adapter keeps this same list object, so updateItems edits it in place instead of
     * assigning a new one.
     */
    private List<FileGroupItem> fileItems = new ArrayList<FileGroupItem>();
    /**
     * Bundle of the chosen search result, null until loadSearchResult finds one. The single and
     * multi picture controllers read it when an image is tapped.
     */
    Bundle extras;

    /**
     * The extra keys here must match those read in onCreate and written in onSaveInstanceState.
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top of the stack is reused rather than
     * stacked again.
     */
    public static void start(final Activity activity, final String searchString, final int searchCategory, final String searchTitle) {
        Intent intent = new Intent(activity, SearchDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("search_string", searchString);
        intent.putExtra("search_title", searchTitle);
        intent.putExtra("search_category", searchCategory);
        activity.startActivity(intent);
    }

    private void setupToolbar(final String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titleView = (TextView) findViewById(R.id.title_text);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.btn_back);

        titleView.setText(title);
    }

    /**
     * Replaces the shown groups. Null leaves the list empty, which makes the list show emptyView.
     */
    private void updateItems(final List<FileGroupItem> items) {
        fileItems.clear();
        if (items != null) {
            fileItems.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }

    private void setupAdapter() {
        // Needs searchString already set, since each controller keeps the keyword it gets here for
        // highlighting. The adapter's view type, an ordinal of GroupType, selects which registered
        // controller binds a row.
        adapter = new SearchDetailAdapter(this, this, SearchAdapter.Page.AllFile, fileItems);
        adapter.registerController(SearchGroupController.GroupType.SinglePicture,
                new SearchDetailSingleController(this, this,
                        SearchAdapter.Page.AllFile, searchString));

        adapter.registerController(SearchGroupController.GroupType.MultiPicture,
                new SearchDetailMultiController(this, this,
                        SearchAdapter.Page.AllFile, searchString));

        // Kept in a field so onDestroy can shut down its Picasso instance.
        normalController = new SearchDetailNormalController(this, this,
                SearchAdapter.Page.AllFile, searchString);
        adapter.registerController(SearchGroupController.GroupType.Other, normalController);

        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);

        // Runs last, after the adapter and empty view are attached, because updateItems notifies
        // the adapter.
        loadSearchResult();
    }

    /**
     * Nothing changes unless the cached result exists and was searched with flags 1. In that case the
     * cover view stays visible.
     */
    public void loadSearchResult() {
        SearchResultContent result = MiscUtils.getSearchResultContent();

        if (result != null && result.getSearchFlags() == 1L) {
            // searchCategory is the row of the result screen, which lists only the categories with
            // groups: the same row is counted here over those. No such row gives null here and
            // fails on the next line.
            SearchResult groupItemList = null;
            // row only advances for results that pass the three earlier checks, because && stops
            // before row++ otherwise. Example with searchCategory 1 and results [a group list of 3
            // items, a non-group result, a group list of 0 items, a group list of 2 items]: the
            // first compares row 0 and moves row to 1, and the next two are skipped. The fourth
            // then compares 1 and is chosen.
            int row = 0;
            for (SearchResult each : result.getResults()) {
                if (each.getResultClass() == FileGroupItem.class && each.getItems() != null && !each.getItems().isEmpty()
                        && row++ == searchCategory) {
                    groupItemList = each;
                }
            }

            extras = groupItemList.getExtras();

            if (groupItemList.getResultClass() == FileGroupItem.class) {
                // Unchecked cast; the result class was tested as FileGroupItem just above.
                List<FileGroupItem> list = (List<FileGroupItem>) groupItemList.getItems();

                if (list != null) {
                    updateItems(list);
                    // The cover is hidden only once a non-null list has been shown.
                    coverView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_seach_result_detail);
        ButterKnife.inject(this);

        // Saved state is preferred, so the screen keeps its search after being recreated. A
        // missing category falls back to 0.
        if (savedInstanceState != null) {
            searchString = savedInstanceState.getString("search_string");
            searchCategory = savedInstanceState.getInt("search_category");
            searchTitle = savedInstanceState.getString("search_title");
        } else if (getIntent() != null) {
            Intent intent = getIntent();

            searchString = intent.getStringExtra("search_string");
            searchCategory = intent.getIntExtra("search_category", 0);
            searchTitle = intent.getStringExtra("search_title");
        }

        // A null or empty title shows as blank text.
        setupToolbar(TextUtils.isEmpty(searchTitle) ? "" : searchTitle);
        setupAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // normalController is set in onCreate through setupAdapter.
        normalController.picasso.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Same keys that onCreate reads, so a recreated screen reloads the same category row.
        outState.putString("search_string", searchString);
        outState.putString("search_title", searchTitle);
        outState.putInt("search_category", searchCategory);
    }
}
