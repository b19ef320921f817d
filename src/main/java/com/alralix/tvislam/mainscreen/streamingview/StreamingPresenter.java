/*
 * Plays the newest stored stream in the view's VideoView and reacts to player events. startStream
 * reads the stored stream rows, points the video view at the last row's URL and registers this
 * object as the info and buffering listener. onInfo then pauses or resumes playback around
 * buffering and swaps the controller and loading widgets, while onBufferingUpdate writes
 * percentages. When the stream completes, the presenter logs it and finishes the hosting activity;
 * when the player is prepared, speed is forced back to normal.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.alralix.tvislam.component.database.TableStreamingView;
import com.alralix.tvislam.component.database.dao.StreamingViewDao;
import com.alralix.tvislam.component.helper.AnalyticsManager;

import io.vov.vitamio.MediaPlayer;

import java.util.List;

public class StreamingPresenter
    implements
    MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnInfoListener {
  private Context context;
  private StreamingPlayerContract.StreamingPlayerView view;

  StreamingPresenter(Context context, StreamingPlayerContract.StreamingPlayerView view) {
    this.context = context;
    this.view = view;
  }

  private static void resetPlaybackSpeed(MediaPlayer mediaPlayer) {
    mediaPlayer.setPlaybackSpeed(1.0f);
  }

  /**
   * Completion is treated as the stream being unavailable: the code and name are logged, then the
   * context is cast to Activity and finished, so the context given to this presenter must be an
   * Activity or a ClassCastException follows.
   */
  private void showStreamError(String code, String name, MediaPlayer mp) {
    AnalyticsManager.getInstance().logSelectContent(context, "Stream Not Available", code + ", " + name);
    ((Activity) context).finish();
  }

  public void startStream() {
    StreamingViewDao repository = new StreamingViewDao(context);
    List<TableStreamingView> items = repository.findAll(context);

    String code = "";
    String name = "";
    String url = "";
    // With no rows, code, name and url keep their initial values; with several rows the last one
    // is used, e.g. three rows pick index 2.
    if (items != null && items.size() > 0) {
      TableStreamingView item = items.get(items.size() - 1);

      code = item.getTvCode();
      name = item.getTvName();
      url = item.getTvUrl();
    }
    Uri videoURL = Uri.parse(url);
    view.getVideoView().setVideoURI(videoURL);
    // No controller is attached at first; onInfo attaches one only when buffering ends, so the
    // on-screen controls stay off while loading.
    view.getVideoView().setMediaController(null);
    view.getVideoView().requestFocus();
    view.getVideoView().setOnInfoListener(this);
    view.getVideoView().setOnBufferingUpdateListener(this);
    // Effectively final copies for the completion lambda, since code and name are reassigned
    // above.
    String streamCode = code;
    String streamName = name;
    view.getVideoView()
        .setOnCompletionListener(
            mediaPlayer -> showStreamError(streamCode, streamName, mediaPlayer)
        );

    view.getVideoView()
        .setOnPreparedListener(mp -> resetPlaybackSpeed(mp));
  }

  public void pausePlayback() {
    view.getVideoView().pause();
  }

  @Override public boolean onInfo(MediaPlayer mp, int what, int extra) {
    switch (what) {
      // Acts only if playback is running: it removes the controller, pauses, and shows the rate,
      // spinner and status widgets with their text cleared.
      case MediaPlayer.MEDIA_INFO_BUFFERING_START:
        if (view.getVideoView().isPlaying()) {
          view.getVideoView().setMediaController(null);
          view.getVideoView().pause();
          view.getDownloadRateView().setText("");
          view.getDownloadRateView().setVisibility(View.VISIBLE);
          view.getProgressBar().setVisibility(View.VISIBLE);
          view.getStatusText().setText("");
          view.getStatusText().setVisibility(View.VISIBLE);
        }
        break;
      case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
        // The extra value is shown with a kb/s suffix, e.g. 250 becomes "250 kb/s".
        view.getDownloadRateView().setText(extra + " kb/s");
        break;
      // Undoes the buffering-start branch: restores the controller, resumes playback and hides the
      // loading widgets.
      case MediaPlayer.MEDIA_INFO_BUFFERING_END:
        view.getVideoView().setMediaController(view.getStreamMediaController());
        view.getVideoView().start();
        view.getDownloadRateView().setVisibility(View.GONE);
        view.getProgressBar().setVisibility(View.GONE);
        view.getStatusText().setVisibility(View.GONE);
        break;
    }
    // Returns true for every info code, including ones not handled above.
    return true;
  }

  @Override public void onBufferingUpdate(MediaPlayer mp, int percent) {
    // The percentage goes into the status text that is visible during buffering, e.g. 40 shows as
    // "40%".
    view.getStatusText().setText(percent + "%");
  }
}
