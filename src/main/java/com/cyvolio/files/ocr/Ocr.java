package com.cyvolio.files.ocr;

import android.graphics.Rect;

/**
 * The implementations shown may return null from recognize and false from init.
 */
public interface Ocr {


    /**
     * 识别图像是否存在文字信息, 如果存在则进行文字识别
     * @return OcrResult
     */
    public OcrResult recognize(String path, Rect rect);

    /**
     * 初始化Tess OCR 
     */
    public boolean  init();

    /**
     * 销毁Tess OCR
     */
    public void destroy();
    
}
