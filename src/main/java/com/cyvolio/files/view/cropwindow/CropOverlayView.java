/*
 * Holds a crop rectangle in view pixels and edits it by touch. A press picks what to drag: a
 * corner within touchRadius, or else the inside. Each move then shifts the whole rectangle, kept
 * inside the view, or moves that corner's two edges while keeping at least minSize per side. Every
 * change redraws the view and reports the rounded edges to the listener. setExternalRect sets the
 * rectangle from outside, and refresh redraws it.
 */
package com.cyvolio.files.view.cropwindow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyvolio.files.R;

/**
 * The crop rectangle over the picture, in view pixels: the user drags it from inside to move it,
 * or by a corner to resize it. Outside it the picture is dimmed.
 */
public class CropOverlayView extends View {

    public interface OnRectChangedListener {
        void onRectChanged(int left, int top, int right, int bottom);
    }

    private final RectF crop = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final float touchRadius;
    private final float minSize;
    private OnRectChangedListener listener;
    /** The corner being dragged (0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left), 4 for the whole rect, -1 none. */
    private int dragged = -1;
    private float lastX, lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the corner hit radius is 48 px, and no side can shrink below 96 px.
        touchRadius = 24 * density;
        minSize = 2 * touchRadius;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(getResources().getColor(R.color.line_ocr_stroke));
        dimPaint.setColor(getResources().getColor(R.color.bg_ocr_rect));
    }

    public void setOnRectChangedListener(OnRectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw; call refresh afterwards.
     */
    public void setExternalRect(Rect rect) {
        crop.set(rect);
    }

    public void refresh() {
        invalidate();
    }

    public float getCropLeft() {
        return crop.left;
    }

    public float getCropTop() {
        return crop.top;
    }

    public float getCropWidth() {
        return crop.width();
    }

    public float getCropHeight() {
        return crop.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four bands around the crop, so the dimming never covers the crop area itself.
        canvas.drawRect(0, 0, getWidth(), crop.top, dimPaint);
        canvas.drawRect(0, crop.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, getWidth(), crop.bottom, dimPaint);
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top}, {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                // A press inside selects the whole rectangle. A press near a corner overrides
                // that, even just outside the rectangle, and when corner areas overlap the later
                // corner in the loop wins.
                dragged = crop.contains(x, y) ? 4 : -1;
                for (int i = 0; i < corners.length; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= touchRadius) {
                        dragged = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, because lastX and lastY are
                // updated after every event, the press included.
                float dx = x - lastX, dy = y - lastY;
                if (dragged == 4) {
                    // Keeps the rectangle inside the view: with left at 10, a dx of -30 becomes
                    // -10.
                    dx = Math.max(-crop.left, Math.min(getWidth() - crop.right, dx));
                    dy = Math.max(-crop.top, Math.min(getHeight() - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else if (dragged >= 0) {
                    // Example: with right at 300 and minSize 96, dragging to x 250 stops the left
                    // edge at 204.
                    if (dragged == 0 || dragged == 3) crop.left = Math.max(0, Math.min(crop.right - minSize, x));
                    if (dragged == 1 || dragged == 2) crop.right = Math.min(getWidth(), Math.max(crop.left + minSize, x));
                    if (dragged == 0 || dragged == 1) crop.top = Math.max(0, Math.min(crop.bottom - minSize, y));
                    if (dragged == 2 || dragged == 3) crop.bottom = Math.min(getHeight(), Math.max(crop.top + minSize, y));
                }
                if (dragged >= 0) {
                    invalidate();
                    if (listener != null) {
                        listener.onRectChanged(Math.round(crop.left), Math.round(crop.top), Math.round(crop.right), Math.round(crop.bottom));
                    }
                }
                break;
            // Release or cancel ends the drag.
            default:
                dragged = -1;
                break;
        }
        lastX = x;
        lastY = y;
        // A press that drags something is claimed here. For a press elsewhere, View decides, and
        // if it returns false the rest of that gesture is not sent to this view.
        return dragged >= 0 || super.onTouchEvent(event);
    }
}
