// Stand-in for Vitamio's playback controls (a native renderer's widget, not rebuilt here).
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    public MediaController(Context context) {
        super(context);
    }
}
