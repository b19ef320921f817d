/*
 * Wraps Firebase Analytics behind a singleton that must be created by init() before getInstance()
 * is used, and sends select-content events.
 */
package com.alralix.tvislam.component.helper;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsManager {

    private static AnalyticsManager instance;

    public static void init() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
    }

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("Please initialize on apps");
        }
        return instance;
    }

    /**
     * The content type and id go into the standard CONTENT_TYPE and ITEM_ID parameters of one
     * SELECT_CONTENT event; the Firebase instance is fetched on each call.
     */
    public void logSelectContent(Context context, String contentType, String id) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle selectData = new Bundle();
        selectData.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        selectData.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, selectData);
    }
}
