/*
 * Base for the row binders that SearchAdapter calls. Each subclass turns one item of type T into a
 * row view, using the shared context, an inflater built from it, its group type, the page it
 * serves and a search keyword.
 */
package com.cyvolio.files.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class SearchGroupController<T> {
	
	public enum GroupType {
		SinglePicture, MultiPicture, Other
	}

	protected LayoutInflater inflater;
	protected GroupType groupType;
	public SearchAdapter.Page page;
	public Context context;
	protected String keyword;
	
	public SearchGroupController(Context context, GroupType groupType, SearchAdapter.Page page) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.groupType = groupType;
		this.page = page;
		// Without a keyword argument the field starts empty rather than null.
		this.keyword = "";
	}

	public SearchGroupController(Context context, GroupType groupType, SearchAdapter.Page page, String keyword) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.groupType = groupType;
		this.page = page;
		this.keyword = keyword;
	}
	
	public abstract View bindView(int dataIndex, View itemView, T item);
	
}
