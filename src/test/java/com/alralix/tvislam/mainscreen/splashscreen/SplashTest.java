/*
 * Checks the splash screen, which asks for each missing permission through its own dialog and
 * opens the main menu once all are granted. start builds the activity and advances one second so
 * the first prompt is on screen; dialogShowing asserts the latest dialog is visible with the
 * expected message. The shared preference counter of past prompts decides whether continuing asks
 * the system again or sends the user to the app settings.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

public class SplashTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashScreen start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The first permission dialog only appears after this one-second wait.
        idle(1000);
        return splash;
    }

    private static Dialog dialogShowing(int messageId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(dialog.getContext().getString(messageId),
                ((TextView) dialog.findViewById(R.id.dialogpermissions_txt_message)).getText().toString());
        return dialog;
    }

    @Test
    public void eachMissingPermissionIsAskedForInTurn() {
        SplashScreen splash = start();

        // Continue asks the system for the phone-state permission only, not both at once.
        dialogShowing(R.string.access_readphonestate).findViewById(R.id.dialogpermissions_btn_lanjutkan).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The result is delivered by hand with request code 100 after granting, so the screen
        // moves on to the next permission.
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(1000);
        dialogShowing(R.string.access_writeexternalstorage);
    }

    @Test
    public void allGrantedOpensMainMenuAfterTwoSeconds() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();

        // At 1900 ms nothing has started; the main menu starts only at the 2000 ms mark.
        idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterTwoPromptsContinueOpensTheAppSettings() {
        // Two earlier prompts for this permission make continue open the app settings instead of
        // asking the system again.
        new PreferenceHelper(app).saveInt("KEY_COUNT_READ_PHONE_STATE", 2);
        SplashScreen splash = start();
        SecurityManager previous = System.getSecurityManager();
        // Continue then calls System.exit(0); this manager turns the exit into an exception
        // carrying the status, while its empty checkPermission lets every other check pass,
        // including restoring the previous manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialogShowing(R.string.access_readphonestate).findViewById(R.id.dialogpermissions_btn_lanjutkan).performClick();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }

        // The settings intent is read after the exit, so it must have been started before exit was
        // called.
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.alralix.tvislam", settings.getDataString());
    }

    @Test
    public void exitEndsTheApp() {
        SplashScreen splash = start();

        dialogShowing(R.string.access_readphonestate).findViewById(R.id.dialogpermissions_btn_keluar).performClick();

        assertTrue(splash.isFinishing());
    }
}
