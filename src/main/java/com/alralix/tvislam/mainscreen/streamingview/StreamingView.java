/*
 * Full-screen activity that plays a stream with a banner ad and an optional interstitial shown
 * before playback. initViews injects the presenter, initData binds the widgets, and initListeners
 * loads the banner, then either runs a six-second countdown ending in the interstitial or checks
 * connectivity and starts the stream at once. When the interstitial closes or fails to load, its
 * callbacks update two preference flags, reschedule the next interstitial and start the stream a
 * second later. Closing the banner can queue a reload on bannerHandler after a stored delay;
 * onDestroy clears that handler along with the countdown.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.alralix.tahubuleud.baseview.BaseActivity;
import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tahubuleud.helper.StringUtils;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableMasterAdmobView;
import com.alralix.tvislam.component.database.dao.AdmobViewDao;
import com.alralix.tvislam.component.helper.AdsManager;
import com.alralix.tvislam.component.helper.DialogManager;

import logging.util.AppLogger;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.List;

public class StreamingView extends BaseActivity
    implements StreamingPlayerContract.StreamingPlayerView {

  /**
   * Set through StreamingViewInjector in initViews and null before then; used by
   * checkConnectionAndStart and onAdLoaded.
   */
  StreamingPresenter presenter;

  private VideoView videoView;
  private MediaController mediaController;
  private TextView downloadRateText;
  private ProgressBar statusProgress;
  private TextView statusText;
  private ProgressBar adTimeProgress;
  private TextView adTimeText;
  private LinearLayout bannerLayout;
  private ImageView closeBannerButton;
  private View bannerLine;
  private LinearLayout adViewLayout;
  private AdView adView;
  private DialogManager dialogManager;
  private PreferenceHelper preferences;
  private InterstitialAd interstitialAd;
  private CountDownTimer adCountDown;
  /**
   * Holds banner reloads queued by the close button so that onDestroy can remove them all in one
   * call.
   */
  private final Handler bannerHandler = new Handler();

  private AdmobViewDao adRepository;
  /**
   * Stored ad settings; the last row's fields decide whether the banner comes back and whether the
   * interstitial runs.
   */
  private List<TableMasterAdmobView> adItems;

  /**
   * Hides and destroys the current banner, then reads the newest ad settings row; if its
   * next-banner field is non-empty, a new banner is loaded after the stored next-time value,
   * parsed to an integer and used by postDelayed as milliseconds.
   */
  private View.OnClickListener closeBannerClickListener =
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          bannerLayout.setVisibility(View.GONE);
          if (adView != null) adView.destroy();
          adRepository = new AdmobViewDao(context);
          adItems = adRepository.findAll(context);
          String bNext = "";
          String bNextTime = "";
          if (adItems != null && adItems.size() > 0) {
            TableMasterAdmobView item = adItems.get(adItems.size() - 1);

            bNext = item.getShowBannernext();
            bNextTime = item.getShowBannernextTime();
          }

          if (StringUtils.isNotEmpty(bNext)) {
            bannerHandler.postDelayed(() -> retryBannerAd(), StringUtils.toInteger(bNextTime));
          }
        }

        private void retryBannerAd() {
          loadBannerAd();
        }
      };

  @Override protected int getLayoutId() {
    return R.layout.menu_streamingview;
  }

  @Override protected void initViews() {
    // Builds the component with this activity as both context and player view, then injects the
    // presenter, which stays null until this runs.
    StreamingViewComponentImpl.builder()
        .setModule(new StreamingViewModule(context, this))
        .build()
        .inject(this);
  }

  @Override protected void initData() {
    // Hides the status bar so the video fills the screen.
    getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

    mediaController = new MediaController(this);
    dialogManager = new DialogManager();
    preferences = new PreferenceHelper(context);

    videoView = (VideoView) findViewById(R.id.streamingview_videoview);
    downloadRateText = (TextView) findViewById(R.id.streamingview_txt_downloadrate);
    statusProgress = (ProgressBar) findViewById(R.id.streamingview_prog_status);
    statusText = (TextView) findViewById(R.id.streamingview_txt_status);
    adTimeProgress = (ProgressBar) findViewById(R.id.streamingview_prog_timeads);
    adTimeText = (TextView) findViewById(R.id.streamingview_txt_timeads);
    bannerLayout = (LinearLayout) findViewById(R.id.streamingview_lyt_bannerview);
    closeBannerButton = (ImageView) findViewById(R.id.streamingview_btn_closebanner);
    bannerLine = findViewById(R.id.view_banner_line_adsview);
    adViewLayout = (LinearLayout) findViewById(R.id.view_banner_lyt_adview);
  }

  @Override protected void initListeners() {
    // Loading the banner, the countdown path and the close button all use widgets bound in
    // initData, so initData must have run first.
    bannerLine.setVisibility(View.GONE);
    loadBannerAd();
    startCountdownAds();

    closeBannerButton.setOnClickListener(closeBannerClickListener);
  }

  /**
   * Each call creates a new AdView and replaces the field, so only the latest banner is paused,
   * resumed or destroyed by the lifecycle methods; the close button starts hidden here and is
   * handed to AdsManager together with the layout.
   */
  public void loadBannerAd() {
    bannerLayout.setVisibility(View.VISIBLE);
    closeBannerButton.setVisibility(View.GONE);

    adView = new AdView(context);
    AdsManager.getInstance().loadBannerWithFallback(context, adView, adViewLayout, closeBannerButton);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }

  @Override public void onDestroy() {
    // The ad, a pending banner reload and the ad countdown are released before the activity tears
    // down.
    if (adView != null) adView.destroy();
    bannerHandler.removeCallbacksAndMessages(null);
    if (adCountDown != null) adCountDown.cancel();
    super.onDestroy();
  }

  @Override public void onPause() {
    // The ad is paused before the superclass call and resumed after it, mirroring the lifecycle
    // order.
    if (adView != null) adView.pause();
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    if (adView != null) adView.resume();
  }

  private void exitOnOffline(View v) {
    dialogManager.alertDialog.dismiss();
    finish();
  }

  /**
   * Starts the stream only when connected; otherwise it shows an offline dialog whose center
   * button closes the screen. It is reached directly when no interstitial is due, or one second
   * after the interstitial closes or fails to load.
   */
  private void checkConnectionAndStart() {
    if (networkChecker.isConnected(context)) {
      Vitamio.isInitialized(getApplicationContext());
      presenter.startStream();
    } else {
      dialogManager.showInfoDialog(context, getResources().getString(R.string.status_offline));
      dialogManager.alertCenterButton.setOnClickListener(v -> exitOnOffline(v));
    }
  }

  private void startCountdownAds() {
    adRepository = new AdmobViewDao(context);
    adItems = adRepository.findAll(context);

    boolean showInt = false;
    if (adItems != null && adItems.size() > 0) {
      TableMasterAdmobView item = adItems.get(adItems.size() - 1);

      showInt = StringUtils.isNotEmpty(item.getShowInt());
    }

    // The countdown runs only when the newest settings row has a non-empty show flag and
    // KEY_START_ADS_INT is true; both ad callbacks set that preference to false, so later visits
    // go straight to checkConnectionAndStart while it stays false.
    boolean showAds = showInt && preferences.getBoolean("KEY_START_ADS_INT");

    if (showAds) {
      // Six seconds in one-second ticks; the label shows the whole seconds left by integer
      // division, e.g. 4200 ms shows 4.
      adCountDown = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
          statusProgress.setVisibility(View.GONE);
          statusText.setVisibility(View.GONE);
          adTimeProgress.setVisibility(View.VISIBLE);
          adTimeText.setVisibility(View.VISIBLE);
          adTimeText.setText("START AD\n" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
          statusProgress.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_left));
          statusText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_left));
          statusProgress.setVisibility(View.VISIBLE);
          statusText.setVisibility(View.VISIBLE);
          adTimeProgress.setVisibility(View.GONE);
          adTimeText.setVisibility(View.GONE);
          showInterstitial();
        }
      }.start();
    } else {
      checkConnectionAndStart();
    }
  }

  /**
   * Creates and loads a fresh InterstitialAd on each call. isLoaded is checked straight after
   * loadAd, and because loading is asynchronous this branch usually only logs; the ad is normally
   * shown from onAdLoaded.
   */
  private void showInterstitial() {
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.admob_id_interstitial));

    AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);

    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      AppLogger.log("The interstitial wasn't loaded yet.");
    }

    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        AppLogger.log("onAdClosed");
        // Closed ad: both flags become false, the next interstitial is scheduled, and the stream
        // starts one second later.
        preferences.saveBoolean("KEY_START_ADS_INT", false);
        preferences.saveBoolean("KEY_START_ADS_INT_FIRSTTIME", false);
        AdsManager.getInstance().scheduleInterstitial(context);
        new Handler().postDelayed(() -> reloadAfterClose(), 1000);
      }

      private void reloadAfterClose() {
        checkConnectionAndStart();
      }

      @Override public void onAdFailedToLoad(int error) {
        AppLogger.log("onAdFailedToLoad : " + error);
        // Failed load: the same steps as onAdClosed, except that the first-time flag is set to
        // true.
        preferences.saveBoolean("KEY_START_ADS_INT", false);
        preferences.saveBoolean("KEY_START_ADS_INT_FIRSTTIME", true);
        AdsManager.getInstance().scheduleInterstitial(context);
        new Handler().postDelayed(() -> reloadAfterFailure(), 1000);
      }

      private void reloadAfterFailure() {
        checkConnectionAndStart();
      }

      @Override public void onAdLeftApplication() {
        AppLogger.log("onAdLeftApplication");
      }

      @Override public void onAdLoaded() {
        AppLogger.log("onAdLoaded");
        // Pauses the video before showing the ad; on this path the stream has not started yet,
        // because checkConnectionAndStart runs only after a close or failure. The zero delay runs
        // show on a later pass of the main looper instead of inside this callback.
        if (interstitialAd.isLoaded()) {
          presenter.pausePlayback();
          new Handler().postDelayed(interstitialAd::show, 0);
        }
      }

      @Override public void onAdOpened() {
        AppLogger.log("onAdOpened");
      }
    });
  }

  /**
   * These getters hand the widgets bound in initData to the presenter and return null before
   * initData runs.
   */
  @Override public MediaController getStreamMediaController() {
    return this.mediaController;
  }

  @Override public VideoView getVideoView() {
    return this.videoView;
  }

  @Override public TextView getDownloadRateView() {
    return this.downloadRateText;
  }

  @Override public ProgressBar getProgressBar() {
    return this.statusProgress;
  }

  @Override public TextView getStatusText() {
    return this.statusText;
  }
}
