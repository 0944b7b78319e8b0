/*
 * Adapter for the detail list: it maps each file group to one of three controller view types, and
 * passes the list and page through to SearchAdapter.
 */
package com.cyvolio.files.activity;

import android.content.Context;

import com.cyvolio.files.adapter.GroupController;
import com.cyvolio.files.scanner.FileConstant.FileCategory;
import com.cyvolio.files.scanner.FileGroupItem;
import com.cyvolio.files.search.adapter.SearchAdapter;
import com.cyvolio.files.search.adapter.SearchAdapter.Page;

import java.util.List;

class SearchDetailAdapter extends SearchAdapter {
    final SearchDetailActivity activity;

    public SearchDetailAdapter(final SearchDetailActivity activity, final Context context,
                               Page page, final List<FileGroupItem> items) {
        super(context, page, items);
        this.activity = activity;
    }

    /**
     * Picture groups with more than one file use the multi-picture row, and those with one file,
     * none, or a null list use the single-picture row. Any other category uses the generic row.
     * Example: a Picture group of 4 files returns MultiPicture.ordinal(). The value must match the
     * GroupType under which SearchDetailActivity registered the controller.
     */
    @Override
    public int getItemViewType(int position) {
        FileGroupItem item = (FileGroupItem) getItem(position);

        if (item.groupFileType == FileCategory.Picture.ordinal()) {
            return item.fileItemList != null && item.fileItemList.size() > 1
                    ? GroupController.GroupType.MultiPicture.ordinal()
                    : GroupController.GroupType.SinglePicture.ordinal();
        } else {
            return GroupController.GroupType.Other.ordinal();
        }
    }
}
