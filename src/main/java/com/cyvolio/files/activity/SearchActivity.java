/*
 * Builds three tag sections (file categories, keywords, apps) into sections, which
 * SearchTagAdapater shows. The app section is filled from AppTagManager: first from the tags
 * loaded at creation, later from each TopAppTagEvent. Tag taps arrive through the static search,
 * which reaches the page through current and dispatches on SearchType. Keywords and typed text go
 * to doSearch, which stores the keyword and starts SearchManager. SearchManager calls onResults,
 * which stores the result in MiscUtils and opens SearchResultActivity.
 */
package com.cyvolio.files.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cyvolio.files.R;
import com.cyvolio.files.Utils.MiscUtils;
import com.cyvolio.files.adapter.SearchTagAdapater;
import com.cyvolio.files.adapter.SearchTagAdapater.SearchType;
import com.cyvolio.files.dao.AppTag;
import com.cyvolio.files.event.TopAppTagEvent;
import com.cyvolio.files.item.SearchListTag;
import com.cyvolio.files.item.SearchTag;
import com.cyvolio.files.search.AppTagManager;
import com.cyvolio.files.search.SearchManager;
import com.cyvolio.files.search.SearchManager.OnSearchResultListener;
import com.cyvolio.files.search.SearchResult;
import com.cyvolio.files.search.SearchResultContent;
import com.cyvolio.files.statistics.StatisticsUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page: the file category, keyword and app tags, and a field for a typed keyword. A
 * keyword is searched in the file groups (flags 1); the result goes to SearchResultActivity.
 */
public class SearchActivity extends BaseActivity implements OnSearchResultListener {

    /**
     * Passed with every search; SearchManager hands the same flags back in onResults, where they
     * are stored with the results.
     */
    private static final long SEARCH_FLAGS = 1L;

    /** The page shown, which the tag adapters' static calls reach. */
    private static SearchActivity current;

    private final List<SearchListTag> sections = new ArrayList<SearchListTag>();
    private SearchTagAdapater adapter;
    private EditText searchField;
    private String keyword;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * A file category tag opens that category's files, an app tag that app's files; a keyword is
     * searched.
     */
    public static void search(String keyword, SearchType searchType) {
        // current is read once, so the null check and every later use refer to the same page.
        SearchActivity activity = current;
        // When no search page exists, tag taps do nothing.
        if (activity == null) {
            return;
        }
        if (searchType == SearchType.FileCate) {
            // A category tag passes its text for four of the arguments, together with the ordinal
            // of the FileCate type.
            FileSourceActivity.startWithCategory(activity, keyword, keyword, searchType.ordinal(), keyword);
        } else if (searchType == SearchType.App) {
            // An app tag is matched by its label, and the first match opens that app's files. If
            // no loaded tag has that label, nothing happens.
            for (AppTag tag : AppTagManager.getInstance().getAppTags()) {
                if (keyword.equals(tag.getAppName())) {
                    FileSourceActivity.start(activity, tag.getAppName(), tag.getPackageName());
                    return;
                }
            }
        } else {
            // Keyword tags, and any type other than the two above, search the tag text itself.
            activity.doSearch(keyword);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Set before the sections are built, so that static search calls from the tag adapter
        // reach this page.
        current = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.actionbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchField = (EditText) findViewById(R.id.et_search);
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's search action and also any key event delivered here, such
                // as a hardware Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    // one search a press: a hardware Enter's key-up is taken without a second one
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String text = searchField.getText().toString().trim();
                        doSearch(text);
                        StatisticsUtil.reportDoSearch(text, "");
                    }
                    // Returning true consumes both the key-down and the key-up, so neither one
                    // reaches other handlers.
                    return true;
                }
                return false;
            }
        });
        // The call order fixes the indices: showAppTags writes into index 2, so the app section
        // must be added third.
        addSection(R.string.search_category, SearchType.FileCate, R.string.search_category_word, R.string.search_category_good,
                R.string.search_category_video, R.string.search_category_music, R.string.search_category_zip);
        addSection(R.string.search_keyword, SearchType.KeyWord, R.string.search_keyword_buy, R.string.search_keyword_game,
                R.string.search_keyword_im, R.string.search_keyword_messge, R.string.search_keyword_news, R.string.search_keyword_wallet);
        // Added with no tags; showAppTags fills it.
        addSection(R.string.search_app, SearchType.App);
        adapter = new SearchTagAdapater(this, sections);
        ((ListView) findViewById(R.id.lv_taglist)).setAdapter(adapter);
        SearchManager.getInstance().addListener(this);
        // Registration comes before refreshInBackground, so a TopAppTagEvent from the refresh
        // finds this page subscribed.
        EventBus.getDefault().register(this);
        AppTagManager.getInstance().loadTags(getApplicationContext());
        // Tags already loaded show at once; the background refresh replaces them later by event.
        showAppTags(AppTagManager.getInstance().getAppTags());
        AppTagManager.getInstance().refreshInBackground();
        StatisticsUtil.reportSearchPage();
    }

    private void addSection(int titleRes, SearchType type, int... tagRes) {
        SearchListTag section = new SearchListTag();
        section.title = getString(titleRes);
        section.searchType = type;
        for (int res : tagRes) {
            SearchTag tag = new SearchTag();
            tag.key = getString(res);
            section.tags.add(tag);
        }
        sections.add(section);
    }

    private void showAppTags(List<AppTag> appTags) {
        // Index 2 is the app section, and its tags are replaced in full. key holds the label the
        // user sees and value holds the package.
        List<SearchTag> tags = sections.get(2).tags;
        tags.clear();
        for (AppTag appTag : appTags) {
            SearchTag tag = new SearchTag();
            tag.key = appTag.getAppName();
            tag.value = appTag.getPackageName();
            tags.add(tag);
        }
    }

    /**
     * greenrobot EventBus calls onEventMainThread on the main thread. The adapter is notified so
     * the list redraws with the new tags.
     */
    public void onEventMainThread(TopAppTagEvent event) {
        showAppTags(event.tags);
        adapter.notifyDataSetChanged();
    }

    final void doSearch(String text) {
        // Empty text is ignored. The keyword is kept so the result screen can open with it when
        // onResults arrives.
        if (!TextUtils.isEmpty(text)) {
            keyword = text;
            SearchManager.getInstance().search(text, SEARCH_FLAGS);
        }
    }

    /**
     * On the search worker: keeps the result for the result screens, then opens them.
     */
    @Override
    public void onResults(List<SearchResult> results, long searchFlags) {
        // The result is stored before the result screen starts, so that screen can read it from
        // MiscUtils.
        MiscUtils.setSearchResultContent(new SearchResultContent(results, searchFlags));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starting an activity has to run on the UI thread, hence runOnUiThread.
                SearchResultActivity.start(SearchActivity.this, keyword);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops search results from reaching a destroyed page.
        SearchManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
        // A newer search page is created before an older one is destroyed, so current is cleared
        // only while it still points at this page.
        if (current == this) {
            current = null;
        }
    }
}
