/*
 * Checks the prompts the main menu raises on opening and what tapping a channel row does. Each
 * test first opens the menu through open, which queues one answer for the menu's data request and
 * keeps the activity for the helpers. The update dialog, the rate check and the counter read by
 * launches are exercised together, because dismissing the update dialog runs the rate check. The
 * channel tests click the first two rows of the list and inspect the intents Robolectric records
 * as started.
 */
package com.alralix.tvislam.mainscreen.listview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableStreamingView;
import com.alralix.tvislam.component.database.dao.StreamingViewDao;
import com.alralix.tvislam.component.database.dao.UpdateDialogDao;
import com.alralix.tvislam.component.helper.DialogManager;
import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;
import com.alralix.tvislam.mainscreen.streamingview.StreamingView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class PromptsAndChannelTest extends AppTestBase {

    private MainMenu menu;

    /**
     * Queues the answer before the menu opens, since opening is what consumes it; passing null or
     * data() with channel rows changes which prompt the menu raises.
     */
    private MainMenu open(String data) {
        answers.add(answer("true", data));
        menu = openMainMenu();
        return menu;
    }

    /**
     * Counter the rate check keeps in preferences; it is read from the opened menu, so it is only
     * valid after open has run.
     */
    private long launches() {
        return new PreferenceHelper(menu).getLong("KEY_RATE_LAUNCH_COUNT");
    }

    /**
     * Null both when no dialog was ever created and when the latest one was dismissed, so tests
     * can assert that nothing is on screen with one call.
     */
    private static Dialog showing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogWhoseButtonsOpenTheUrlOrCheckRating() {
        open(null);

        Dialog update = showing();
        assertEquals("A new version is ready.", text(update, R.id.dialogalert_txt_message));
        assertEquals("Later", text(update, R.id.dialogalert_btn_left));
        assertEquals("Update", text(update, R.id.dialogalert_btn_right));
        // Zero here shows that showing the update dialog does not run the rate check by itself.
        assertEquals(0, launches());

        update.findViewById(R.id.dialogalert_btn_right).performClick();
        Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://apps.studio.example/tvislam", browser.getDataString());

        // Later dismisses the dialog and only then counts a launch, which takes the counter from 0
        // to 1.
        update.findViewById(R.id.dialogalert_btn_left).performClick();
        assertFalse(update.isShowing());
        assertEquals(1, launches());
    }

    @Test
    public void anUpdateWithNoUrlThatNoAppOpensJustCloses() {
        open(data());
        // With no stored update row the dialog has no link to open, and checkActivities(true)
        // makes Robolectric refuse to start an intent that nothing resolves; the right button must
        // still close the dialog.
        new UpdateDialogDao(menu).deleteAll(menu);
        shadowOf(menu.getApplication()).checkActivities(true);
        DialogManager dialogs = new DialogManager();
        dialogs.showUpdateDialog(menu);

        dialogs.alertRightButton.performClick();
        assertFalse(dialogs.alertDialog.isShowing());
    }

    @Test
    public void versionSevenRunsTheRateCheckInstead() {
        open(data(channel("N1", "News One", "ON")));

        assertNull(showing());
        // Here no dialog shows, yet the launch is counted once, so the rate check ran directly.
        assertEquals(1, launches());
    }

    @Test
    public void theRateDialogShowsFromTheFifthLaunchAfterTwoDaysUntilNever() {
        open(data());
        PreferenceHelper prefs = new PreferenceHelper(menu);
        DialogManager dialogs = new DialogManager();
        // 172800000 ms is 48 h × 3600 s × 1000 ms, two days, so the date condition holds and only
        // the launch count decides.
        long twoDaysAgo = System.currentTimeMillis() - 172800000L;
        prefs.saveLong("KEY_RATE_LAUNCH_FIRSTDATE", twoDaysAgo);
        dialogs.checkRateDialog(menu);
        dialogs.checkRateDialog(menu);
        dialogs.checkRateDialog(menu);
        // Opening counted one launch, so these three checks bring the counter to 4, which is still
        // below five.
        assertNull("not before the fifth launch", showing());

        // Fifth launch with the first date two days back: the dialog shows.
        dialogs.checkRateDialog(menu);
        showing().findViewById(R.id.dialograte_btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.alralix.tvislam",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // A first date one second ago fails the two-day condition even though the count (now 6) is
        // high enough.
        prefs.saveLong("KEY_RATE_LAUNCH_FIRSTDATE", System.currentTimeMillis() - 1000L);
        dialogs.checkRateDialog(menu);
        assertNull("not before two days", showing());

        prefs.saveLong("KEY_RATE_LAUNCH_FIRSTDATE", twoDaysAgo);
        dialogs.checkRateDialog(menu);
        // Remind only closes the dialog and the next check (count 8) shows it again.
        showing().findViewById(R.id.dialograte_btn_remind).performClick();
        assertNull(showing());
        dialogs.checkRateDialog(menu);
        showing().findViewById(R.id.dialograte_btn_no).performClick();
        dialogs.checkRateDialog(menu);
        assertNull(showing());
        // Nine launches were made, yet the counter stops at 8: after the no button the check
        // neither counts nor shows the dialog.
        assertEquals(8, launches());
    }

    @Test
    public void tappingAChannelPlaysItInTheAppOrOpensItsWebPage() {
        open(null);
        RecyclerView list = menu.findViewById(R.id.listview_recyclerview);

        // Row 0 is stored as the single streaming row before the player screen starts, so the
        // player reads its URL from the database.
        list.getChildAt(0).performClick();
        List<TableStreamingView> stored = new StreamingViewDao(menu).findAll(menu);
        assertEquals(1, stored.size());
        assertEquals("http://stream.studio.example/tv01/live.m3u8", stored.get(0).getTvUrl());
        assertEquals(StreamingView.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Row 1 leaves the app and opens its page in a browser instead.
        list.getChildAt(1).performClick();
        Intent web = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://tv.studio.example/hikmah", web.getDataString());
    }

    @Test
    public void theShareIconSharesTheChannelName() {
        open(null);
        RecyclerView list = menu.findViewById(R.id.listview_recyclerview);

        list.getChildAt(0).findViewById(R.id.listview_item_btn_share).performClick();

        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected text joins the fixed phrase directly to the channel name, so it checks the
        // exact concatenation the share button builds.
        assertEquals("Watch TV freelyDakwah TV with TV Islam app for android : \n\n"
                + "https://play.google.com/store/apps/details?id=com.alralix.tvislam", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
