/*
 * Wraps the app's default SharedPreferences with typed getters and setters for four keys: date,
 * first-time, rate and download. One shared instance is handed out through getInstance. Every
 * setter commits at once, so a getter called afterwards sees the new value.
 */
package com.jalvitia.marathirecipe.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingStore {
    /**
     * Created on the first getInstance call using that call's context. Later calls return it and
     * ignore their context.
     */
    public static SettingStore store;
    // Pref variables
    private String PRE_Date = "date";
    private String PRE_FirstTime = "firsttime";
    private String PRE_Rate = "rate";
    private String PRE_Download = "download";
    private SharedPreferences pref;

    /**
     * Any instance built here reads and writes the same default preferences file as the shared
     * one.
     */
    public SettingStore(Context c) {
        pref = PreferenceManager.getDefaultSharedPreferences(c);
    }

    public static SettingStore getInstance(Context context) {
        if (store == null)
            store = new SettingStore(context);
        return store;
    }

    /**
     * Returns false until a value has been stored.
     */
    public boolean getPRE_FirstTime() {
        return pref.getBoolean(PRE_FirstTime, false);
    }

    public void setPRE_FirstTime(boolean firstTime) {
        // commit() writes synchronously and blocks until the value is saved.
        pref.edit().putBoolean(PRE_FirstTime, firstTime).commit();
    }

    public String getPRE_currDate() {
        // An empty string means no date has been stored.
        return pref.getString(PRE_Date, "");
    }

    /**
     * Stores the string as given; nothing checks its format.
     */
    public void setPRE_currDate(String currDate) {
        pref.edit().putString(PRE_Date, currDate).commit();
    }

    /**
     * Defaults to false when never set.
     */
    public boolean getPRE_Rate() {
        return pref.getBoolean(PRE_Rate, false);
    }

    public void setPRE_Rate(boolean rate) {
        pref.edit().putBoolean(PRE_Rate, rate).commit();
    }

    /**
     * Defaults to false when never set.
     */
    public boolean getPRE_Download() {
        return pref.getBoolean(PRE_Download, false);
    }

    /**
     * Written synchronously with commit(), like the other setters.
     */
    public void setPRE_Download(boolean download) {
        pref.edit().putBoolean(PRE_Download, download).commit();
    }
}
