/*
 * Lists what the main-menu presenter needs from its view: the pager, the tab layout and a pager
 * adapter.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

public interface MainMenuContract {

    interface View {
        ViewPager getPager();
        TabLayout getTabLayout();
        TabPagerAdapter getAdapter();
    }

}
