/*
 * GridView that measures with an effectively unbounded AT_MOST height, so it reports the height of
 * all its rows instead of a limited height.
 */
package com.cyvolio.files.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestGridView extends GridView {

	public NestGridView(Context context) {
		super(context);
	}

	public NestGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NestGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// let the grid take the full height of all its rows
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        
       // MAX_VALUE is shifted right by 2 because MeasureSpec keeps the mode in the top two bits.
       super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        
	}
}
