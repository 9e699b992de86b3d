/*
 * Passes info and warning messages straight to Android's log under the caller's tag.
 */
package b.a.a.a.d;

import android.util.Log;

public class AdLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void notice(String tag, String msg) {
        Log.w(tag, msg);
    }
}
