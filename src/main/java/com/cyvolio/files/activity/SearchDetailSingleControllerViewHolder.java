/*
 * Holds the child views of one single-picture row. They are found once when the row is inflated
 * and stored as its tag, so SearchDetailSingleController can rebind a recycled row directly.
 */
package com.cyvolio.files.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvolio.files.R;
import com.cyvolio.files.view.FixedImageView;

class SearchDetailSingleControllerViewHolder {
    final SearchDetailSingleController controller;

    ImageView appIcon;
    TextView titleView;
    View headerView;
    ImageView arrowView;
    TextView countView;
    View summaryContainer;
    TextView summaryView;
    /**
     * Cast to FixedImageView, so the layout's image_view must be that class for setImageAttr to
     * work.
     */
    FixedImageView imageView;
    View ocrButton;
    View shareButton;
    ImageView extraIconView;
    ImageView extraView;
    TextView dateView;

    public SearchDetailSingleControllerViewHolder(final SearchDetailSingleController controller,
                                                  final View v) {
        this.controller = controller;
        appIcon = (ImageView) v.findViewById(R.id.app_icon);
        titleView = (TextView) v.findViewById(R.id.title_text);
        headerView = v.findViewById(R.id.header_layout);
        countView = (TextView) v.findViewById(R.id.count_text);
        arrowView = (ImageView) v.findViewById(R.id.arrow_image);
        summaryContainer = v.findViewById(R.id.summary_layout);
        summaryView = (TextView) v.findViewById(R.id.summary_text);
        imageView = (FixedImageView) v.findViewById(R.id.image_view);
        ocrButton = v.findViewById(R.id.ocr_button);
        shareButton = v.findViewById(R.id.share_button);
        extraIconView = (ImageView) v.findViewById(R.id.extra_icon_view);
        extraView = (ImageView) v.findViewById(R.id.extra_view);
        dateView = (TextView) v.findViewById(R.id.date_view);
    }
}
