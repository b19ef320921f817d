/*
 * Declares the widgets a streaming screen exposes, so the presenter can drive playback, buffering
 * progress and status text without depending on the activity class.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import android.widget.ProgressBar;
import android.widget.TextView;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public interface StreamingPlayerContract {

  interface StreamingPlayerView {
    MediaController getStreamMediaController();
    VideoView getVideoView();
    TextView getDownloadRateView();
    ProgressBar getProgressBar();
    TextView getStatusText();
  }
}
