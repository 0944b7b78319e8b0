/*
 * Base class for the row binders that FileGroupAdapter delegates to. Each subclass gets the
 * adapter's context, page, source name and the adapter itself, and fills one view holder from a
 * FileGroupItem in bind.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;

import com.cyvolio.files.scanner.FileGroupItem;

public abstract class GroupController {
	/**
	 * The adapter uses these ordinals both as RecyclerView view types and as controller keys.
	 */
	public enum GroupType {
		SinglePicture, MultiPicture, Other
	}

	protected GroupType type;
	protected LayoutInflater inflater;
	protected Context context;
	protected FileGroupAdapter adapter;
	protected FileGroupAdapter.Page page;
	protected String sourceName;
	
	public GroupController(Context context, GroupType type, FileGroupAdapter.Page page, String sourceName, FileGroupAdapter adapter) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.type = type;
		this.page = page;
		this.sourceName = sourceName;
		this.adapter = adapter;
	}
	
	public abstract void bind(RecyclerView.ViewHolder vh, int position, FileGroupItem groupItem);
}
