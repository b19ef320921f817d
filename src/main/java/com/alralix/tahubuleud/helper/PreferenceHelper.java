/*
 * Wraps one private SharedPreferences file with typed save and get calls. Each save opens its own
 * editor and finishes with apply. apply updates memory at once and writes to disk in the
 * background, so a get right after a save already sees the new value.
 */
package com.alralix.tahubuleud.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    private SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("com.alralix.tahubuleud.tvislam", Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as 0 here and in getLong, as an empty string in getString and as false in
     * getBoolean. A stored default therefore cannot be told apart from an absent key.
     */
    public Integer getInt(String key) {
        return preferences.getInt(key,0);
    }

    public void saveBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void saveInt(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void saveLong(String key, Long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void saveString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public Boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public Long getLong(String key) {
        return preferences.getLong(key, 0);
    }
}
