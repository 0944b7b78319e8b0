/*
 * Serializable value holding recognized text, the rectangles where text was found, and a width and
 * height. It is either built empty and filled through setters or built whole, and nothing checks
 * the values. OcrService posts one inside each OcrEvent, where it may be null.
 */
package com.cyvolio.files.ocr;

import android.graphics.Rect;

import java.io.Serializable;
import java.util.List;

public class OcrResult implements Serializable {

    private String mText;
    private List<Rect> mRectList; //文字区域
    private int mWidth;
    private int mHeight;

    /**
     * Leaves the text and list null and both sizes zero until the setters run.
     */
    public OcrResult() {
        super();
    }

    public OcrResult(String text, List<Rect> rectList, int width, int height) {
        this.mText = text;
        this.mRectList = rectList;
        this.mWidth = width;
        this.mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    public List<Rect> getRectList() {
        return mRectList;
    }

    public String getText() {
        return mText;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public void setRectList(List<Rect> rectList) {
        this.mRectList = rectList;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    @Override
    public String toString() {
        return "OcrResult{" +
                "mText='" + mText + '\'' +
                ", mRectList=" + mRectList +
                ", mWidth=" + mWidth +
                ", mHeight=" + mHeight +
                '}';
    }
}
