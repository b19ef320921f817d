/*
 * Starts the app under Robolectric against a local server loaded from stubs/server/config.json,
 * then prints the final activity's tabs and channel names. Each pass of the loop builds whatever
 * activity the previous pass started and then advances the main looper, the way the system would
 * walk the launch sequence. Printing happens only after all 100 passes.
 */
package com.alralix.tvislam;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import server.AppServer;

/**
 * Starts the app as Android does, against the server stand-in of stubs/server, and prints what the
 * screen shows. Run by the README's start command; its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. The resulting URL goes into the api.host
        // property before the first activity is built.
        AppServer server = new AppServer(new File("stubs/server/config.json"), 0).start();
        System.setProperty("api.host", server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Granted before the launcher activity is built, so permission checks made during
            // startup see them as held.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity top = null;
            // Android's part: start each activity that the app asks for, and let time run.
            for (int step = 0; step < 100; step++) {
                if (intent != null) {
                    // The activity class comes from the intent's component name. setup() takes it
                    // through create, start and resume before the looper is advanced.
                    top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class), intent).setup().get();
                }
                // The real sleep gives background threads time to post their results. idleFor then
                // runs main-looper tasks due within the next 100 ms, so over 100 passes the app
                // sees about ten seconds of looper time.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // This is null when nothing new was started, and then the current top activity is
                // kept for the next pass.
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("Activity: " + top.getClass().getSimpleName());
            TabLayout tabs = top.findViewById(R.id.tablayout_tabs);
            // The null checks skip screens whose layout has no tab bar or no channel list.
            for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
                System.out.println("Tab: " + Screen.texts(tabs.getTabAt(i).getCustomView()));
            }
            RecyclerView list = top.findViewById(R.id.listview_recyclerview);
            // Only rows the RecyclerView has laid out are read, not every item of its adapter.
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.listview_item_txt_name);
                System.out.println("Channel: " + name.getText());
            }
        } finally {
            // Stopping in finally frees the port even when launching or reading the screen throws.
            server.stop();
        }
    }
}
