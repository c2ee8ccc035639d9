/*
 * Stand-in for the AppsFlyer attribution SDK (an outside service): events are only written to
 * android.util.Log.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class f {
    private static final f instance = new f();

    public static f a() {
        return instance;
    }

    public void a(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", eventName + " " + eventValues);
    }
}
