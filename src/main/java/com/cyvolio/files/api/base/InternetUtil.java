package com.cyvolio.files.api.base;

import android.content.Context;

import com.michael.corelib.internet.core.BeanRequestFactory;
import com.michael.corelib.internet.core.NetWorkException;
import com.michael.corelib.internet.core.RequestBase;

public class InternetUtil {

    /**
     * Sends the request and returns its parsed answer; a network failure is also told to the
     * RequestErrorHandler.
     */
    public static <T> T sendRequest(Context context, RequestBase<T> request) throws NetWorkException {
        try {
            // The factory gets the application context, not the context that was passed in, even
            // when the caller passes an activity.
            return BeanRequestFactory.getInstance(context.getApplicationContext()).execute(request);
        } catch (NetWorkException e) {
            // The handler is told first, then the same exception is rethrown, so callers still see
            // the failure.
            RequestErrorHandler.getInstance().onNetworkError(e);
            throw e;
        }
    }
}
