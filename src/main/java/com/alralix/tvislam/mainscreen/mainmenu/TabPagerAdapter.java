/*
 * Pager adapter that maps position 0 to a new ListFragment and position 1 to a new AboutView, and
 * returns null for any other position. getCount returns the count given at construction.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alralix.tvislam.mainscreen.about.AboutView;
import com.alralix.tvislam.mainscreen.listview.ListFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private int tabCount;

    /**
     * tabCount is the number of pages reported by getCount().
     */
    TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new ListFragment();
            case 1: return new AboutView();
            default: return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }

}
