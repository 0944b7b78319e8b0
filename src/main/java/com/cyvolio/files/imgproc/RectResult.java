package com.cyvolio.files.imgproc;

import android.graphics.Rect;

/**
 * A crop rectangle, compared with another one within a few pixels.
 */
public class RectResult {

    /**
     * Inclusive bound: edges 5 pixels apart still match, 6 pixels apart do not.
     */
    private static final int TOLERANCE = 5;

    private Rect rect;

    public RectResult(Rect rect) {
        this.rect = rect;
    }

    /**
     * True when both are missing, or when every edge lies within the tolerance of the other's.
     */
    public boolean isSimilar(RectResult other) {
        // other itself must not be null. A missing rect matches only another missing rect.
        if (rect == null || other.rect == null) {
            return rect == other.rect;
        }
        return Math.abs(rect.left - other.rect.left) <= TOLERANCE && Math.abs(rect.top - other.rect.top) <= TOLERANCE
                && Math.abs(rect.right - other.rect.right) <= TOLERANCE
                && Math.abs(rect.bottom - other.rect.bottom) <= TOLERANCE;
    }
}
