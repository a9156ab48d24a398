// Stand-in for the task-wall SDK (com.mdad.sdk.mduisdk, not served by any registry): there is no task wall here,
// so init and each open call only log.
package com.mdad.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdManager {
    private static final String TAG = "mduisdk";
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void init(Activity activity, String userId) {
        Log.i(TAG, "stand-in task wall: init for user " + userId);
    }

    public void openWeChatTaskSetList(Activity activity) {
        Log.i(TAG, "stand-in task wall: openWeChatTaskSetList");
    }

    public void openNewsTaskList(Activity activity) {
        Log.i(TAG, "stand-in task wall: openNewsTaskList");
    }

    public void openNovelTask(Activity activity) {
        Log.i(TAG, "stand-in task wall: openNovelTask");
    }

    public void openCommonTaskList(Activity activity) {
        Log.i(TAG, "stand-in task wall: openCommonTaskList");
    }
}
