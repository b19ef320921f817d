package com.alralix.tahubuleud.exitapps;

import android.app.Activity;
import android.content.Context;

public class ExitApps {

    /**
     * Ends the app by finishing the task of the given activity, with every activity in it.
     */
    public static void exit(Context context) {
        ((Activity) context).finishAndRemoveTask();
    }
}
