/*
 * ViewPager that fades and shrinks the outgoing page while holding it in place, and that can be
 * locked so touches never page it.
 */
package com.cyvolio.files.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HackyViewPager extends ViewPager {

    private boolean locked;

    public HackyViewPager(Context context) {
        super(context);
        init();
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages at positions in [0, 1) cancel the slide with a translation of -width *
                // position, fade to 1 - position and shrink by at most 30%; e.g. 0.5 gives alpha
                // 0.5 and scale 0.85. Every other position is reset to identity, so reused pages
                // carry no leftover transform.
                if (position < 0 || position >= 1) {
                    page.setTranslationX(0);
                    page.setAlpha(1);
                    page.setScaleX(1);
                    page.setScaleY(1);
                } else {
                    page.setTranslationX(-page.getWidth() * position);
                    page.setAlpha(Math.max(0, 1 - position));
                    float scale = Math.max(0, 1 - 0.3f * position);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked, interception returns false so the pages keep their touches.
        if (locked) {
            return false;
        }
        // swallow IllegalArgumentException thrown by the superclass
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While locked this returns false without calling the superclass, so no drag reaches the
        // pager.
        return !locked && super.onTouchEvent(ev);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

}
