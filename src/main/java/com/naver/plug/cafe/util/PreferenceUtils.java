/*
 * Stores and reads longs in the app-private preferences file "com.naver.plug". Writes go through
 * apply, which saves in the background, and a missing key reads as 0.
 */
package com.naver.plug.cafe.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.naver.plug", Context.MODE_PRIVATE);
    }

    public static void putLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return preferences(context).getLong(key, 0L);
    }
}
