package com.naver.plug.core.api;

/**
 * A failed request; its message says why.
 */
public class PlugError extends Exception {

    /**
     * The message is what the screens show in their failure toasts.
     */
    public PlugError(String message) {
        super(message);
    }
}
