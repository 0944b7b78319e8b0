/*
 * Picture tab of the category list.
 */
package com.cyvolio.files.fragment;

import com.cyvolio.files.R;
import com.cyvolio.files.adapter.FileGroupAdapter;
import com.cyvolio.files.scanner.FileConstant;

/**
 * Shows the Picture file groups.
 */
public class PicturelistFragment extends CategoryListFragment {

    /**
     * Fixes the Picture category, its page, layout, view ids and the empty view's icon and texts.
     */
    public PicturelistFragment() {
        super(FileConstant.FileCategory.Picture, FileGroupAdapter.Page.PictureFiles, R.layout.fragment_picturelist, R.id.lv_piclist, R.id.pl_cover,
                R.mipmap.ic_category_picture, R.string.here_are_your_pictures, R.string.there_is_no_picture_yet);
    }
}
