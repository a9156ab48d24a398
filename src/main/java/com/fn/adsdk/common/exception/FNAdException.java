/*
 * Unchecked exception carrying only a message; NEW is a static factory that does the same as the
 * constructor.
 */
package com.fn.adsdk.common.exception;

/**
 * 广告库异常
 */
public class FNAdException extends RuntimeException {

    public FNAdException(String message) {
        super(message);
    }

    public static FNAdException NEW(String message) {
        return new FNAdException(message);
    }
}
