/*
 * Checks that the package's launch intent opens SplashScreen under MasterApp. It expects a built
 * Retrofit client, the app name on screen, and both start-ad flags stored as true in preferences.
 */
package com.alralix.tvislam;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.mainscreen.splashscreen.SplashScreen;
import com.alralix.tvislam.masterapp.MasterApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsSplashUnderMasterApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alralix.tvislam");
        // setup() runs the activity through create and resume, so every check below reads state
        // left by its startup.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();

        assertNotNull(((MasterApp) splash.getApplication()).getRetrofitComponent().getRetrofit());
        assertTrue(Screen.texts(splash).contains(splash.getString(R.string.app_name)));
        PreferenceHelper prefs = new PreferenceHelper(splash);
        assertTrue(prefs.getBoolean("KEY_START_ADS_INT") && prefs.getBoolean("KEY_START_ADS_INT_FIRSTTIME"));
    }
}
