/*
 * Shows short messages through one Toast cached in a static field: getToast replaces the cache
 * whenever a context is given, show sets duration and text on it, and reset clears it.
 */
package com.fn.adsdk.common.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class FNToast {

    public static Toast toast;

    public static Toast getToast(Context context) {
        // Without a context the last cached toast is reused, which is null before any context was
        // seen or after reset.
        if (context == null) {
            return toast;
        }
        // A new toast is built on every call with a context, using the application context.
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void reset() {
        toast = null;
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * duration goes to setDuration unchanged. With no context and nothing cached, the message is
     * only logged.
     */
    public static void show(Context context, String msg, int duration) {
        Toast toast = getToast(context);
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(msg);
            toast.show();
        } else {
            Log.i("FNToast", "toast msg: " + msg);
        }
    }


}
