package com.naver.plug.core.api.request;

import com.naver.plug.core.api.PlugError;

/**
 * Receives the answer of a request on the main thread.
 */
public interface RequestListener<T> {

    /**
     * Exactly one of these two methods is called for each request.
     */
    void onSuccess(T response);

    void onFailure(PlugError error);
}
