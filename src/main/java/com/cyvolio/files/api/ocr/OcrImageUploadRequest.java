/*
 * Sends the JPEG bytes as the request body with content type image/jpeg, with size as the only
 * parameter and POST as the method. The answer parses into OcrImageUploadResponse.
 */
package com.cyvolio.files.api.ocr;

import com.cyvolio.files.api.ShotsRequestBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * Uploads a JPEG image for OCR.
 */
public class OcrImageUploadRequest extends ShotsRequestBase<OcrImageUploadResponse> {

    private int size;
    private byte[] jpeg;

    /**
     * size is sent as given, apart from the bytes; the array reference itself is what this object
     * stores.
     */
    public OcrImageUploadRequest(int size, byte[] jpeg) {
        this.size = size;
        this.jpeg = jpeg;
    }

    @Override
    protected String getMethodName() {
        return "ocr/upload";
    }

    @Override
    public String getHttpMethod() {
        return "POST";
    }

    @Override
    public List<NameValuePair> getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("size", String.valueOf(size)));
        return params;
    }

    @Override
    public HttpEntity getBody() {
        // A new entity wraps the bytes on each call, so the body can be built more than once for
        // the same request.
        ByteArrayEntity entity = new ByteArrayEntity(jpeg);
        entity.setContentType("image/jpeg");
        return entity;
    }
}
