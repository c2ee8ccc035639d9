/*
 * Stand-in for the game's logging library (not available here): hands out loggers that write
 * through android.util.Log under the class's simple name.
 */
package org.a;

import android.util.Log;

public class c_2 {
    public static b_2 a(Class<?> type) {
        final String tag = type.getSimpleName();
        return message -> Log.i(tag, message);
    }
}
