/*
 * Checks the main menu's tab pager, its back-press exit and how its two pages load. The setup
 * opens the menu once per test with one channel in the answered data, so every test starts from a
 * populated menu.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.Screen;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class MainMenuTest extends AppTestBase {

    private MainMenu menu;

    @Before
    public void open() {
        // Queued before openMainMenu because opening the menu consumes this answer.
        answers.add(answer("true", data(channel("N1", "News One", "ON"))));
        menu = openMainMenu();
    }

    @Test
    public void twoLabelledTabsKeptInStepWithThePager() {
        TabLayout tabs = menu.findViewById(R.id.tablayout_tabs);
        ViewPager pager = menu.findViewById(R.id.tablayout_viewpager);
        assertEquals(2, tabs.getTabCount());
        assertEquals(Collections.singletonList("Home"), Screen.texts(tabs.getTabAt(0).getCustomView()));
        assertEquals(Collections.singletonList("About"), Screen.texts(tabs.getTabAt(1).getCustomView()));

        // Selecting a tab moves the pager and moving the pager selects the tab, so both directions
        // are checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(((LinearLayout) menu.findViewById(R.id.view_banner_lyt_adview)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsEndsTheApp() {
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.process_exit), ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press no longer counts, so the next press only shows the toast
        // again; the toast list is reset so the second assertion sees a new toast.
        idle(2000);
        ShadowToast.reset();
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.process_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        // 1000 ms later the third press lands inside the window opened by the second and finishes
        // the activity.
        idle(1000);
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theLazyListLoadsOnceAndThePlainAboutOnEachShowing() {
        List<Fragment> pages = menu.getSupportFragmentManager().getFragments();
        // loads is kept by the test base; becoming visible twice must load the list only once.
        pages.get(0).setUserVisibleHint(true);
        pages.get(0).setUserVisibleHint(true);
        assertEquals(1, loads.get());

        ViewPager appsPager = menu.findViewById(R.id.about_viewpager);
        pages.get(1).setUserVisibleHint(true);
        PagerAdapter first = appsPager.getAdapter();
        // The About page builds a new adapter for its inner pager each time it becomes visible, so
        // the two adapters differ.
        pages.get(1).setUserVisibleHint(true);
        assertNotSame(first, appsPager.getAdapter());
    }
}
