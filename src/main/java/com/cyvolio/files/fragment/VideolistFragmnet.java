/*
 * Video tab of the category list.
 */
package com.cyvolio.files.fragment;

import com.cyvolio.files.R;
import com.cyvolio.files.adapter.FileGroupAdapter;
import com.cyvolio.files.scanner.FileConstant;

/**
 * Shows the Video file groups.
 */
public class VideolistFragmnet extends CategoryListFragment {

    /**
     * Fixes the Video category, its page, layout, view ids and the empty view's icon and texts.
     */
    public VideolistFragmnet() {
        super(FileConstant.FileCategory.Video, FileGroupAdapter.Page.AllFile, R.layout.fragment_videolist, R.id.lv_videolist, R.id.video_cover,
                R.mipmap.ic_category_video, R.string.here_are_your_videos, R.string.there_is_no_video_yet);
    }
}
