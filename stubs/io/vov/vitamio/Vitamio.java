// Stand-in for the Vitamio player library (a native renderer, not rebuilt here).
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
