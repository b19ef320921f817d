/*
 * Checks the streaming screen, which plays the stored channel's stream after any due interstitial
 * countdown, and the shared ad timer that decides when an interstitial is due. The setup stores
 * one channel row, and adRow stores the ad settings the screen and timer read: whether to show an
 * interstitial, the first and following waits, and the banner reload delay. The player's state is
 * read through playing, which reflects VideoView's private uri field, and through view
 * visibilities. The ad stub never fills, so every load ends in a failure callback later on the
 * main looper.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableMasterAdmobView;
import com.alralix.tvislam.component.database.TableStreamingView;
import com.alralix.tvislam.component.database.dao.AdmobViewDao;
import com.alralix.tvislam.component.database.dao.StreamingViewDao;
import com.alralix.tvislam.component.helper.AdsManager;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class StreamingTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceHelper prefs = new PreferenceHelper(app);
    private StreamingView screen;

    @Before
    public void storeChannel() {
        new StreamingViewDao(app).save(new TableStreamingView(), "TV01", "Dakwah TV",
                "http://stream.studio.example/tv01/live.m3u8", "Jakarta", "Light", "ON", "tv01.png");
    }

    /**
     * Arguments in order: show-interstitial flag, first wait in ms, following wait in ms,
     * banner-reload flag, banner delay in ms; all are stored as strings.
     */
    private static void adRow(String showInt, String intTime, String intNextTime, String bannerNext, String bannerNextTime) {
        new AdmobViewDao(RuntimeEnvironment.getApplication()).save(new TableMasterAdmobView(),
                showInt, intTime, intNextTime, bannerNext, bannerNextTime);
    }

    private StreamingView watch() {
        screen = Robolectric.buildActivity(StreamingView.class).setup().get();
        return screen;
    }

    /**
     * Null means no stream was ever set on the player.
     */
    private Uri playing() {
        return ReflectionHelpers.getField(screen.getVideoView(), "uri");
    }

    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void theStoredStreamStartsAtOnceFullScreenWhenNoAdIsDue() {
        watch();

        assertEquals(Uri.parse("http://stream.studio.example/tv01/live.m3u8"), playing());
        // Playback starting during setup proves no countdown ran, since no ad row exists.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void theBannerCloseButtonShowsAfterTheLoadEndsAndClosingReloadsAfterTheDelay() {
        adRow("", "", "", "1", "30000");
        watch();
        // The close button is visible once the stubbed banner load has failed and the screen
        // reacted to its end.
        assertEquals(View.VISIBLE, shown(R.id.streamingview_btn_closebanner));

        screen.findViewById(R.id.streamingview_btn_closebanner).performClick();
        assertEquals(View.GONE, shown(R.id.streamingview_lyt_bannerview));
        // 29000 ms is still inside the 30000 ms delay from the ad row; the banner returns exactly
        // at 30000 ms.
        idle(29000);
        assertEquals(View.GONE, shown(R.id.streamingview_lyt_bannerview));
        idle(1000);
        assertEquals(View.VISIBLE, shown(R.id.streamingview_lyt_bannerview));
    }

    @Test
    public void aDueAdCountsDownThenTheInterstitialThenTheStream() {
        adRow("1", "6000", "600000", "", "");
        prefs.saveBoolean("KEY_START_ADS_INT", true);
        watch();
        idle(1000);
        String countdown = ((TextView) screen.findViewById(R.id.streamingview_txt_timeads)).getText().toString();
        // The countdown starts from the 6000 ms wait; after one second it reads 5 or 4 depending
        // on where the tick lands, so both are accepted.
        assertTrue(countdown, countdown.matches("START AD\n[45]"));
        assertNull(playing());

        idle(5100);
        assertEquals(View.GONE, shown(R.id.streamingview_txt_timeads));
        // The countdown end clears the due flag, and the failed interstitial leaves the first-run
        // flag set, so the next wait is again the first one.
        assertFalse(prefs.getBoolean("KEY_START_ADS_INT"));
        assertTrue("a failed interstitial keeps the first-run wait", prefs.getBoolean("KEY_START_ADS_INT_FIRSTTIME"));
        assertNull(playing());
        // The stream starts one second after the countdown has ended.
        idle(1000);
        assertEquals(Uri.parse("http://stream.studio.example/tv01/live.m3u8"), playing());
    }

    @Test
    public void leavingDuringTheCountdownLoadsNoAdAndStartsNoStream() {
        adRow("1", "6000", "600000", "", "");
        prefs.saveBoolean("KEY_START_ADS_INT", true);
        ActivityController<StreamingView> controller = Robolectric.buildActivity(StreamingView.class).setup();
        screen = controller.get();
        idle(1000);
        // Destroyed one second into the countdown, so the countdown never reaches its end.
        controller.pause().stop().destroy();

        // 8000 ms passes the whole 6000 ms countdown; the due flag stays set and nothing plays, so
        // the destroyed screen neither loaded an ad nor started the stream.
        idle(8000);
        assertTrue("no interstitial was asked for", prefs.getBoolean("KEY_START_ADS_INT"));
        assertNull(playing());
    }

    @Test
    public void offlineShowsTheInfoDialogWhoseOkClosesTheScreen() {
        // No active network makes the screen report offline before playing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        watch();

        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.status_offline),
                ((TextView) info.findViewById(R.id.dialogalert_txt_message)).getText().toString());
        info.findViewById(R.id.dialogalert_btn_center).performClick();
        assertTrue(screen.isFinishing());
        assertNull(playing());
    }

    @Test
    public void playerEventsDriveTheBufferingOverlay() {
        watch();
        VideoView video = screen.getVideoView();
        video.start();

        // onInfo returns true for buffering start; playback pauses and the progress and rate views
        // appear.
        assertTrue(screen.presenter.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0));
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, shown(R.id.streamingview_prog_status));
        assertEquals(View.VISIBLE, shown(R.id.streamingview_txt_downloadrate));

        // The rate argument is shown as is followed by " kb/s", so 320 gives "320 kb/s".
        screen.presenter.onInfo(null, MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED, 320);
        assertEquals("320 kb/s", screen.getDownloadRateView().getText().toString());
        // The buffering percentage is shown with a percent sign: 45 gives "45%".
        screen.presenter.onBufferingUpdate(null, 45);
        assertEquals("45%", screen.getStatusText().getText().toString());

        screen.presenter.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertTrue(video.isPlaying());
        // Buffering end resumes playback with the screen's own media controller attached, and
        // hides the progress and status views.
        assertSame(screen.getStreamMediaController(), ReflectionHelpers.getField(video, "mediaController"));
        assertEquals(View.GONE, shown(R.id.streamingview_prog_status));
        assertEquals(View.GONE, shown(R.id.streamingview_txt_status));
    }

    @Test
    public void completionLogsTheUnavailableStreamAndCloses() {
        watch();

        // The completion listener is taken from the player's private field and called directly, as
        // the player would when the stream ends.
        ReflectionHelpers.<MediaPlayer.OnCompletionListener>getField(screen.getVideoView(), "onCompletionListener")
                .onCompletion(null);

        String logged = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(logged, logged.startsWith("select_content "));
        assertTrue(logged, logged.contains("content_type=Stream Not Available"));
        // The logged item id joins the channel id and name with ", ".
        assertTrue(logged, logged.contains("item_id=TV01, Dakwah TV"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theInterstitialTimerWaitsTheFirstTimeThenTheIntervalBeforeAllowingAnAd() {
        adRow("1", "3000", "9000", "", "");
        // The first-run flag selects the 3000 ms first wait: not due at 2900 ms, due at 3100 ms,
        // and the flag is then cleared.
        prefs.saveBoolean("KEY_START_ADS_INT_FIRSTTIME", true);
        AdsManager.getInstance().scheduleInterstitial(app);
        idle(2900);
        assertFalse(prefs.getBoolean("KEY_START_ADS_INT"));
        idle(200);
        assertTrue(prefs.getBoolean("KEY_START_ADS_INT"));
        assertFalse(prefs.getBoolean("KEY_START_ADS_INT_FIRSTTIME"));

        // With the flag cleared the following wait of 9000 ms applies, checked 100 ms either side.
        prefs.saveBoolean("KEY_START_ADS_INT", false);
        AdsManager.getInstance().scheduleInterstitial(app);
        idle(8900);
        assertFalse(prefs.getBoolean("KEY_START_ADS_INT"));
        idle(200);
        assertTrue(prefs.getBoolean("KEY_START_ADS_INT"));
    }

    @Test
    public void anIntervalThatIsNoNumberIsReadLeniently() {
        // A following wait that is not a number makes the interstitial due within 100 ms instead
        // of failing.
        adRow("1", "3000", "ten minutes", "", "");
        AdsManager.getInstance().scheduleInterstitial(app);
        idle(100);
        assertTrue(prefs.getBoolean("KEY_START_ADS_INT"));
    }

    @Test
    public void withoutAnAdRowTheFirstWaitIsSixSeconds() {
        // With no ad row stored the first wait falls back to 6000 ms, checked 100 ms either side.
        prefs.saveBoolean("KEY_START_ADS_INT_FIRSTTIME", true);
        AdsManager.getInstance().scheduleInterstitial(app);
        idle(5900);
        assertFalse(prefs.getBoolean("KEY_START_ADS_INT"));
        idle(200);
        assertTrue(prefs.getBoolean("KEY_START_ADS_INT"));
    }
}
