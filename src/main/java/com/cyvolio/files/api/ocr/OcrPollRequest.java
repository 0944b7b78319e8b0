/*
 * Sends the id given at construction as the single "id" parameter to the server path "ocr/poll",
 * and the answer parses into OcrPollResponse. The id cannot change afterwards, so another image
 * needs a new request object.
 */
package com.cyvolio.files.api.ocr;

import com.cyvolio.files.api.ShotsRequestBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks for the OCR state of an uploaded image.
 */
public class OcrPollRequest extends ShotsRequestBase<OcrPollResponse> {

    private String id;

    public OcrPollRequest(String id) {
        this.id = id;
    }

    @Override
    protected String getMethodName() {
        return "ocr/poll";
    }

    @Override
    public List<NameValuePair> getParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        return params;
    }
}
