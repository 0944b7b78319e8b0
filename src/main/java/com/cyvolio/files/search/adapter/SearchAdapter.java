/*
 * Backs a list of search results with a list of items and a table of row binders, one per group
 * type. For each row, getView asks the subclass for the row's view type, looks up the controller
 * registered under that number and lets it build or refill the view. Every type a subclass can
 * return therefore needs a registered controller first.
 */
package com.cyvolio.files.search.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvolio.files.adapter.GroupController;

import java.util.List;

public abstract class SearchAdapter extends BaseAdapter {
	
	public enum Page {
		AllFile, FileSource, PictureFiles, SearchFiles, FileSourceCategory
	}
	
	/**
	 * Keyed by the ordinal of SearchGroupController.GroupType, so getItemViewType must return
	 * numbers from that same enum.
	 */
	private SparseArray<SearchGroupController> controllers;
	private List<?> items;
	
	public SearchAdapter(Context context, Page page, List<?> arrayList) {
		items = arrayList;
		controllers = new SparseArray<SearchGroupController>();
	}
	
	public void registerController(SearchGroupController.GroupType viewType,
		SearchGroupController resultController) {
		// Registering a second controller for the same type replaces the first.
		controllers.put(viewType.ordinal(), resultController);
	}
	
	@Override public int getCount() {
		// A null list counts as zero rows.
		return this.items != null ? this.items.size() : 0;
	}
	
	@Override public Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override public long getItemId(int position) {
		return position;
	}
	
	@Override public abstract int getItemViewType(int position);
	
	@SuppressWarnings("unchecked") @Override
	public View getView(int dataIndex, View itemView, ViewGroup viewGroup) {
		Object item = this.getItem(dataIndex);
		
		int viewType = this.getItemViewType(dataIndex);
		// SparseArray.get returns null for an unregistered type, and the next line then fails.
		SearchGroupController controller = this.controllers.get(viewType);
		return controller.bindView(dataIndex, itemView, item);
	}
	
	@Override public int getViewTypeCount() {
		return GroupController.GroupType.values().length;
	}
	
	/**
	 * SearchFiles and FileSourceCategory fall through every branch and get null.
	 */
	public static String getPageKey(Page page) {
		String pageKey = null;
		if (page == Page.AllFile) {
			pageKey = "homepage";
		} else if (page == Page.FileSource) {
			pageKey = "tagpage";
		} else if (page == Page.PictureFiles) {
			pageKey = "picture";
		}
		return pageKey;
	}
	
}
