package com.alralix.tahubuleud.exitapps;

import android.app.Activity;
import android.content.Context;

public class ExitApps {

    /**
     * Ends the app by finishing the given activity and those below it in its task.
     */
    public static void exit(Context context) {
        ((Activity) context).finishAffinity();
    }
}
