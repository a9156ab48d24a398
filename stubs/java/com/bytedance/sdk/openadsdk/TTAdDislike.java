// Stand-in for the first ad network's SDK (not rebuilt): called members only; answers on the main thread, no network.
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
    }

    public void showDislikeDialog() {
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);
        void onCancel();
        void onRefuse();
    }
}
