/*
 * Holds the child views of one multi-picture row. They are looked up once when the row is inflated
 * and stored as its tag, so SearchDetailMultiController can rebind a recycled row without
 * searching again.
 */
package com.cyvolio.files.activity;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolio.files.R;

class SearchDetailMultiControllerViewHolder {
    final SearchDetailMultiController controller;

    ImageView appIcon;
    TextView titleView;
    View headerView;
    ImageView arrowView;
    TextView countView;
    View summaryContainer;
    TextView summaryView;
    GridLayout thumbnailGrid;
    View expandView;
    View ocrButton;
    View shareButton;
    ImageView extraIconView;
    ImageView extraView;
    TextView dateView;

    public SearchDetailMultiControllerViewHolder(final SearchDetailMultiController controller,
                                                 final View v) {
        this.controller = controller;
        appIcon = (ImageView) v.findViewById(R.id.app_icon);
        titleView = (TextView) v.findViewById(R.id.title_text);
        headerView = v.findViewById(R.id.header_layout);
        countView = (TextView) v.findViewById(R.id.count_text);
        arrowView = (ImageView) v.findViewById(R.id.arrow_image);
        // Set to GONE by bindView when the group has no summary.
        summaryContainer = v.findViewById(R.id.summary_layout);
        summaryView = (TextView) v.findViewById(R.id.summary_text);
        // Emptied and refilled by renderThumbnails on each bind.
        thumbnailGrid = (GridLayout) v.findViewById(R.id.thumbnail_grid);
        // Visible only while the group has more than six images and is not expanded.
        expandView = v.findViewById(R.id.expand_layout);
        ocrButton = v.findViewById(R.id.ocr_button);
        shareButton = v.findViewById(R.id.share_button);
        extraIconView = (ImageView) v.findViewById(R.id.extra_icon_view);
        extraView = (ImageView) v.findViewById(R.id.extra_view);
        dateView = (TextView) v.findViewById(R.id.date_view);
    }
}
