/*
 * Gives each RecyclerView item a fixed gap of bottomSpace pixels below it, the last item included,
 * with zero left and right insets.
 */
package com.cyvolio.files.adapter;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int bottomSpace;

	public VerticalSpaceItemDecoration(int bottomSpace) {
		super();
		this.bottomSpace = bottomSpace;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = 0;
		outRect.right = 0;
		outRect.bottom = bottomSpace;
	}

}
