/*
 * Holds ad setup as a process-wide singleton that must be created with init() before getInstance()
 * is called. scheduleInterstitial starts a countdown whose length comes from the last stored
 * ad-view row. When it ends, it sets preference flags that allow interstitials and mark the first
 * run as over. Both banner methods initialize the Mobile Ads SDK with the app id, request a banner
 * for the configured unit, attach logging listeners and leave the AdView as the only child of the
 * given layout.
 */
package com.alralix.tvislam.component.helper;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tahubuleud.helper.StringUtils;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableMasterAdmobView;
import com.alralix.tvislam.component.database.dao.AdmobViewDao;

import logging.util.AppLogger;

import java.util.List;

public class AdsManager {

    /**
     * Created once by init(); getInstance throws until then.
     */
    private static AdsManager instance;

    /**
     * Calling init again keeps the existing instance.
     */
    public static void init() {
        if (instance == null) {
            instance = new AdsManager();
        }
    }

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("Please initialize on apps");
        }
        return instance;
    }

    public void scheduleInterstitial(Context context) {
        long firstTime, secondTime;
        List<TableMasterAdmobView> listData = new AdmobViewDao(context).findAll(context);
        if (listData == null || listData.size() <= 0) {
            // With no stored rows the waits default to 6000 ms (6 s) for the first run and 600000
            // ms (10 min) for later runs.
            firstTime = 6000L;
            secondTime = 600000L;
        } else {
            // Only the last row of the list is used when several are stored.
            TableMasterAdmobView itemData = listData.get(listData.size() - 1);
            // Text that is not a plain integer reads as 0 for both waits.
            firstTime = StringUtils.toLong(itemData.getShowIntTime());
            secondTime = StringUtils.toLong(itemData.getShowIntnextTime());
        }

        final PreferenceHelper prefs = new PreferenceHelper(context);
        Boolean showAds = prefs.getBoolean("KEY_START_ADS_INT_FIRSTTIME");

        // The first run waits the shorter delay before interstitials are allowed
        long finalTime = secondTime;
        // While KEY_START_ADS_INT_FIRSTTIME is true the timer uses firstTime; when any timer
        // finishes it is set false, so later calls use secondTime. Example with the defaults: the
        // first call waits 6 s, later calls wait 10 min.
        if (showAds) {
            finalTime = firstTime;
        }
        // The 50 ms tick does nothing; only onFinish matters. Each call starts its own timer, so
        // repeated calls run timers side by side, and each sets the same flags when it ends.
        CountDownTimer mCountDown = new CountDownTimer(finalTime, 50) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                prefs.saveBoolean("KEY_START_ADS_INT", true);
                prefs.saveBoolean("KEY_START_ADS_INT_FIRSTTIME", false);
            }
        };
        mCountDown.start();


    }

    /**
     * Size and ad unit id are set on the AdView before loadAd, since the request needs both.
     */
    public void loadBanner(Context context, AdView admob, LinearLayout content) {
        //Admob Banner
        MobileAds.initialize(context, context.getString(R.string.admob_id_app));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admob.setAdSize(AdSize.BANNER);
        admob.setAdUnitId(context.getString(R.string.admob_id_banner));
        admob.loadAd(adRequest);
        admob.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                AppLogger.debug("onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                AppLogger.debug("onAdLoaded");
            }

            @Override
            public void onAdLeftApplication() {
                AppLogger.debug("onAdLeftApplication");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLogger.debug("onAdFailedToLoad : " + errorCode);
            }

            @Override
            public void onAdClosed() {
                AppLogger.debug("onAdClosed");
            }
        });
        // Clearing the layout first leaves the AdView as its only child.
        content.removeAllViews();
        content.addView(admob);
    }

    public void loadBannerWithFallback(Context context, AdView admob, LinearLayout content, ImageView fallbackImage) {
        //Admob Banner
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        // density times 160 gives dots per inch; dividing the pixel sizes by it gives inches, and
        // the square root of the summed squares gives the diagonal. Example: 1080x1920 px at
        // density 3.0 is 480 dpi, 2.25 by 4 inches, a diagonal of about 4.59, so FULL_BANNER is
        // chosen.
        double dpi = metric.density * 160.0F;
        double widthInch = Math.pow(metric.widthPixels / dpi, 2);
        double heightInch = Math.pow(metric.heightPixels / dpi, 2);
        double screenInch = Math.sqrt(widthInch + heightInch);

        AdSize size = AdSize.BANNER;
        // Screens of 4.3 inches or less keep the standard BANNER size.
        if (screenInch > 4.3) {
            size = AdSize.FULL_BANNER;
        }

        MobileAds.initialize(context, context.getString(R.string.admob_id_app));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        admob.setAdSize(size);
        admob.setAdUnitId(context.getString(R.string.admob_id_banner));
        admob.loadAd(adRequest);
        admob.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                AppLogger.debug("onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                AppLogger.debug("onAdLoaded");
                fallbackImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                AppLogger.debug("onAdLeftApplication");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLogger.debug("onAdFailedToLoad : " + errorCode);
                // A failed load makes the fallback image visible, as a successful load does above.
                fallbackImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                AppLogger.debug("onAdClosed");
            }
        });
        content.removeAllViews();
        content.addView(admob);
    }
}
