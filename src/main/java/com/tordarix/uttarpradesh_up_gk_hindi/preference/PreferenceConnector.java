/*
 * Reads and writes integers in one private preferences file named after the app's package, so all
 * callers using a key share one value. The receiver's test uses it to seed and check the stored
 * notification id.
 */
package com.tordarix.uttarpradesh_up_gk_hindi.preference;

import android.content.Context;

public class PreferenceConnector {
    /**************************************************************************************
     Function     : readInteger
     Parameters   : Context context, String key, int defValue
     Description  : reads the integer stored under key in the app's preferences, or defValue
     ***************************************************************************************/
    public static int readInteger(Context context, String key, int defValue) {
        // A key that was never written yields defValue, so each caller picks its own starting
        // value.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**************************************************************************************
     Function     : writeInteger
     Parameters   : Context context, String key, int value
     Description  : stores the integer under key in the app's preferences
     ***************************************************************************************/
    public static void writeInteger(Context context, String key, int value) {
        // apply() updates the in-memory copy at once and saves to disk in the background, so a
        // readInteger straight after this call sees the new value.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
