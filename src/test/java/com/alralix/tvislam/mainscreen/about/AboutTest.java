/*
 * Tests the About tab of the main menu. Each test serves one get_version answer, opens the menu
 * and switches to the second tab. It then inspects the version text, the pager of other apps and
 * its auto-advance, and the buttons that start other activities. The pager is shown only when
 * SHOW_OTHERS_APPS is true and the apps list has entries.
 */
package com.alralix.tvislam.mainscreen.about;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.Screen;
import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;
import com.alralix.tvislam.mainscreen.request.Request;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AboutTest extends AppTestBase {

    private MainMenu menu;

    /**
     * Null data means the shipped config. The answer is queued before the menu opens because the
     * menu loads on start. Tab 1 is the About page, and the idle lets it fill in.
     */
    private MainMenu about(String data) {
        answers.add(answer("true", data));
        menu = openMainMenu();
        ((TabLayout) menu.findViewById(R.id.tablayout_tabs)).getTabAt(1).select();
        idle(100);
        return menu;
    }

    private int pagerShown() {
        return menu.findViewById(R.id.about_lyt_viewpager).getVisibility();
    }

    /**
     * Returns the intent the click started, or null if none. getNextStartedActivity consumes it,
     * so each tap reads only its own intent.
     */
    private Intent tap(int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void theAboutPageShowsTheOtherAppsAndOpensTheRequestForm() {
        about(null);

        assertEquals("v 1.2.5", ((TextView) menu.findViewById(R.id.about_txt_version)).getText().toString());
        assertEquals(View.VISIBLE, pagerShown());
        ViewPager apps = menu.findViewById(R.id.about_viewpager);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < apps.getChildCount(); i++) {
            View page = apps.getChildAt(i);
            names.addAll(Screen.texts(page));
            // Page texts are read before any click. Only the page showing Quran Reader gets its
            // image clicked, and that must open the app's link.
            if (Screen.texts(page).contains("Quran Reader")) {
                page.findViewById(R.id.about_item_img_view).performClick();
            }
        }
        // Sorting keeps the check independent of the order in which the pager created its pages.
        names.sort(null);
        assertEquals(asList("Prayer Times", "Quran Reader"), names);
        assertEquals("https://apps.studio.example/quran", shadowOf(menu).getNextStartedActivity().getDataString());

        assertEquals(Request.class.getName(), tap(R.id.about_btn_request).getComponent().getClassName());
    }

    @Test
    public void thePagerHidesWhenNotAskedForOrEmpty() {
        // Only the flag is switched off while the shipped apps list stays, so the flag alone must
        // hide the pager.
        about(config().replace("\"SHOW_OTHERS_APPS\": \"true\"", "\"SHOW_OTHERS_APPS\": \"false\""));
        assertEquals(View.GONE, pagerShown());
    }

    @Test
    public void thePagerHidesWithNoOtherApps() {
        // Here the flag is true but OTHERS_APPS is the empty array from data(), so the empty list
        // alone must hide the pager.
        about(data().replace("\"SHOW_OTHERS_APPS\":\"false\"", "\"SHOW_OTHERS_APPS\":\"true\""));
        assertEquals(View.GONE, pagerShown());
    }

    @Test
    public void thePagerAdvancesByItselfAndWraps() throws InterruptedException {
        about(null);
        ViewPager apps = menu.findViewById(R.id.about_viewpager);
        List<Integer> pages = new ArrayList<>(asList(apps.getCurrentItem()));
        // Real time matters here. Each pass sleeps 50 ms, runs due tasks and records any page
        // change, until three pages are seen or ten seconds pass. The expected 0, 1, 0 means two
        // apps and a wrap back to the start.
        long end = System.currentTimeMillis() + 10000;
        while (pages.size() < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle(0);
            if (apps.getCurrentItem() != pages.get(pages.size() - 1)) {
                pages.add(apps.getCurrentItem());
            }
        }
        assertEquals(asList(0, 1, 0), pages);
    }

    @Test
    public void comingBackToTheAboutTabKeepsOneAutoAdvance() throws InterruptedException {
        about(null);
        TabLayout tabs = menu.findViewById(R.id.tablayout_tabs);
        tabs.getTabAt(0).select();
        idle(100);
        tabs.getTabAt(1).select();
        idle(100);

        // After leaving and returning to the tab, 3.5 seconds and one idle must leave page 0. If
        // returning had started a second auto-advance, its extra tick would leave the pager on
        // another page.
        Thread.sleep(3500);
        idle(0);
        assertEquals("one first tick shows the first page", 0, ((ViewPager) menu.findViewById(R.id.about_viewpager)).getCurrentItem());
    }

    @Test
    public void shareRateAndMoreAppsOpenTheirPages() {
        about(null);

        // The share button starts a chooser, so the share intent itself is read from EXTRA_INTENT.
        Intent share = tap(R.id.about_btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch TV freely with TV Islam app for android : \n\n"
                + "https://play.google.com/store/apps/details?id=com.alralix.tvislam", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=com.alralix.tvislam",
                tap(R.id.about_btn_rate).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio",
                tap(R.id.about_btn_moreapps).getDataString());
    }
}
