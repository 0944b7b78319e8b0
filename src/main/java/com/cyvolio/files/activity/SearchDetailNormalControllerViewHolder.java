/*
 * Holds the header views and file container of one normal row. They are found once at inflation
 * and kept as the row's tag for reuse by SearchDetailNormalController.
 */
package com.cyvolio.files.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolio.files.R;

class SearchDetailNormalControllerViewHolder {
    final SearchDetailNormalController controller;
    ImageView appIcon;
    TextView titleView;
    View headerView;
    ImageView arrowView;
    TextView countView;
    /**
     * Holds one NormalCategoryView per file, and bindView adds or removes children to match the
     * group size.
     */
    LinearLayout childContainer;
    TextView dateView;

    public SearchDetailNormalControllerViewHolder(final SearchDetailNormalController controller,
                                                  final View v) {
        this.controller = controller;
        appIcon = (ImageView) v.findViewById(R.id.app_icon);
        titleView = (TextView) v.findViewById(R.id.title_text);
        headerView = v.findViewById(R.id.header_layout);
        countView = (TextView) v.findViewById(R.id.count_text);
        arrowView = (ImageView) v.findViewById(R.id.arrow_image);
        childContainer = (LinearLayout) v.findViewById(R.id.normal_container);
        dateView = (TextView) v.findViewById(R.id.date_view);
    }
}
