/*
 * Lists the widgets the About presenter reaches into: the pager's container layout, the pager
 * itself and its circle indicator.
 */
package com.alralix.tvislam.mainscreen.about;

import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import me.relex.circleindicator.CircleIndicator;

public interface AboutContract {

    interface AboutContractView {
        RelativeLayout getViewPagerLayout();

        ViewPager getViewPager();

        CircleIndicator getIndicator();
    }
}
