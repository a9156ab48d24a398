// Stand-in for the first ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.bytedance.sdk.openadsdk;

/**
 * An empty image.
 */
public class TTImage {

    public int getHeight() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public String getImageUrl() {
        return "";
    }

    public boolean isValid() {
        return false;
    }
}
