/*
 * List adapter for the search screen's tag sections, where each SearchListTag is one row with a
 * title, an optional more button and a nested grid of tags. getView sends FileCate sections to a
 * five-column layout backed by CategoryTagAdapter, and every other type to a four-column keyword
 * layout backed by TagAdapter. View types follow the enum ordinal, so a recycled convertView
 * always comes from a row of the same search type, and its stored ViewHolder matches the layout.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.activity.MoreAppTagActivity;
import com.cyvolio.files.dao.AppTag;
import com.cyvolio.files.item.SearchListTag;
import com.cyvolio.files.search.AppTagManager;
import com.cyvolio.files.statistics.StatisticsUtil;
import com.cyvolio.files.view.NestGridView;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapater extends BaseAdapter {

    /**
     * Holds the three enum values only so that getViewTypeCount returns 3, which covers every
     * ordinal getItemViewType can return.
     */
    private List<SearchType> searchTypes = new ArrayList<SearchType>();

    public enum SearchType {
        FileCate, KeyWord, App,
    }

    private LayoutInflater inflater;
    Context context;

    private List<SearchListTag> tags;

    public SearchTagAdapater(Context context, List<SearchListTag> tags) {
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        this.tags = tags;
        searchTypes.add(SearchType.FileCate);
        searchTypes.add(SearchType.KeyWord);
        searchTypes.add(SearchType.App);
    }

    /**
     * KeyWord and App both go to the keyword layout, yet they still count as separate view types.
     */
    private View getTagView(int position, View convertView, ViewGroup parent) {
        SearchListTag tag = tags.get(position);
        if (SearchType.FileCate.equals(tag.searchType)) {
            return getFileCateView(position, convertView, parent);
        }
        return getKeyWordView(position, convertView, parent);
    }

    private View getFileCateView(int position, View convertView,
                                 ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_item_searchtag, null);
            viewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.tag_title);
            viewHolder.moreButton = convertView
                    .findViewById(R.id.more_btn);
            viewHolder.gridView = (NestGridView) convertView.findViewById(R.id.com_gridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchListTag tag = tags.get(position);
        viewHolder.titleView.setText(tag.title);
        List<AppTag> appTags = AppTagManager.getInstance().getAppTags();
        // The more button appears only for the section titled with the search_app string, and only
        // when more than 8 app tags exist: 9 tags show it and 8 hide it. The button opens
        // MoreAppTagActivity.
        if (context.getResources().getString(R.string.search_app).equals(tag.title) && appTags.size() > 8) {
            viewHolder.moreButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreButton.setVisibility(View.GONE);
        }

        viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreAppTagActivity.start(context);
            }
        });
        // A new adapter is set on each bind. An empty or null tag list hides the grid, since a
        // recycled row may have shown it.
        if (tag.tags != null && tag.tags.size() > 0) {
            CategoryTagAdapter adapter = new CategoryTagAdapter(context, tag.tags, tag.searchType);
            viewHolder.gridView.setAdapter(adapter);
            viewHolder.gridView.setNumColumns(5);
            viewHolder.gridView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gridView.setVisibility(View.GONE);
        }

        // An empty click listener still makes the title clickable, so taps on it are taken by the
        // title and do nothing.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    private View getKeyWordView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_item_keytag, null);
            viewHolder.titleView = (TextView) convertView
                    .findViewById(R.id.tag_title);
            viewHolder.moreButton = convertView
                    .findViewById(R.id.more_btn);
            viewHolder.gridView = (NestGridView) convertView.findViewById(R.id.com_gridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SearchListTag tag = tags.get(position);
        viewHolder.titleView.setText(tag.title);
        // shown again, as a recycled view may have hidden it below
        viewHolder.titleView.setVisibility(View.VISIBLE);
        List<AppTag> appTags = AppTagManager.getInstance().getAppTags();
        if (context.getResources().getString(R.string.search_app).equals(tag.title) && appTags.size() > 8) {
            viewHolder.moreButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.moreButton.setVisibility(View.GONE);
            // Any section other than the case above hides its title when there are no app tags at
            // all, whatever its own tag list holds.
            if (appTags.isEmpty()){
                viewHolder.titleView.setVisibility(View.GONE);
            }
        }

        // Unlike the category layout, this button also reports the visit to the more-app list page
        // to statistics.
        viewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreAppTagActivity.start(context);
                StatisticsUtil.reportSearchMoreAppListPage();
            }
        });
        if (tag.tags != null && tag.tags.size() > 0) {
            TagAdapter adapter = new TagAdapter(context, tag.tags, tag.searchType);
            viewHolder.gridView.setAdapter(adapter);
            viewHolder.gridView.setNumColumns(4);
            viewHolder.gridView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.gridView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so the list asks for no positions from the methods below,
        // which index tags directly.
        return tags != null ? tags.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the row ID.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return tags.get(position).searchType.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getTagView(position, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return searchTypes.size();
    }

    static class ViewHolder {
        TextView titleView;
        NestGridView gridView;
        View moreButton;

    }

}
