/*
 * Gives every caller the same private preferences file, so the page that writes the flag and the
 * tests that read it share one store.
 */
package com.belrivan.study;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtil {

    /**
     * The app's private preferences, the "launchertag" file that also holds UiNet's flag.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("launchertag", Context.MODE_PRIVATE);
    }
}
