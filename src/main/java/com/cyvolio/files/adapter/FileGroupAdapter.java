/*
 * Shows file groups in a RecyclerView by handing each row to one of three GroupControllers chosen
 * by view type. getItemViewType sorts a group into multi-picture, single-picture or other.
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder passes the holder,
 * position and group to the controller registered under the same ordinal.
 */
package com.cyvolio.files.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvolio.files.R;
import com.cyvolio.files.scanner.FileConstant;
import com.cyvolio.files.scanner.FileGroupItem;

import java.util.List;

public class FileGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public enum Page {
		AllFile, FileSource, PictureFiles, FileSourceCategory
	}
	
	/**
	 * AllFile and PictureFiles both map to "homepage" and FileSource maps to "tagpage".
	 * FileSourceCategory returns null.
	 */
	public static String getPageKey(Page page) {
		String key = null;
		if (page == Page.AllFile) {
			key = "homepage";
		} else if (page == Page.FileSource) {
			key = "tagpage";
		} 
		else if (page == Page.PictureFiles) {
			key = "homepage";
		} 
		return key;
	}

	private List<FileGroupItem> items;
	/**
	 * Keyed by GroupType ordinal, which is the same value getItemViewType returns, so bind always
	 * finds a controller for the types created here.
	 */
	private SparseArray<GroupController> controllers;

	public FileGroupAdapter(Context context, Page page, List<FileGroupItem> items, String sourceName) {
		this.items = items;
		controllers = new SparseArray<GroupController>();
		SinglePictureGroupController spgc = new SinglePictureGroupController(context, page, sourceName, this);
		MultiPictureGroupController mpgc = new MultiPictureGroupController(context, page, sourceName, this);
		NormalGroupController ngc = new NormalGroupController(context, page, sourceName, this);
		controllers.put(GroupController.GroupType.SinglePicture.ordinal(), spgc);
		controllers.put(GroupController.GroupType.MultiPicture.ordinal(), mpgc);
		controllers.put(GroupController.GroupType.Other.ordinal(), ngc);
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		FileGroupItem item = items.get(position);
		// A picture group with three files becomes MultiPicture. One with a single file, an empty
		// list or a null list becomes SinglePicture. Every other category becomes Other.
		if (item.groupFileType == FileConstant.FileCategory.Picture.ordinal()) {
			if (item.fileItemList != null && item.fileItemList.size() > 1)
				return GroupController.GroupType.MultiPicture.ordinal();
			else
				return GroupController.GroupType.SinglePicture.ordinal();
		} else {
			return GroupController.GroupType.Other.ordinal();
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		// Takes the type stored on the holder instead of recomputing it, so the controller always
		// matches the layout that was inflated.
		int type = vh.getItemViewType();
		controllers.get(type).bind(vh, position, items.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder vh = null;
		if (viewType == GroupController.GroupType.MultiPicture.ordinal()) {
			// Inflating with a null parent means the root's layout parameters from XML are not
			// applied.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_multi_groupitem, null);
			vh = new MultiPictureGroupController.MultiPictureGroupViewHolder(view);
		} else if (viewType == GroupController.GroupType.SinglePicture.ordinal()) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_single_groupitem, null);
			vh = new SinglePictureGroupController.SinglePictureGroupViewholder(view);
		} else if (viewType == GroupController.GroupType.Other.ordinal()){
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_groupitem, null);
			vh = new NormalGroupController.NomalGroupViewHolder(view);
		}
		return vh;
	}
}
