// Stand-in for the second ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.qq.e.comm.util;

/**
 * The stand-in never fails a load, so it makes no errors of its own.
 */
public class AdError {

    public int getErrorCode() {
        return 0;
    }

    public String getErrorMsg() {
        return "";
    }
}
