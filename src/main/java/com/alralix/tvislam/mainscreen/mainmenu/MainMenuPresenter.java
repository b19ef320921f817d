/*
 * Builds the main menu's tab bar and binds it to the view pager. setupTabs adds a Home tab and an
 * About tab, each with a custom icon-and-label view, then calls setupPager. setupPager sets the
 * adapter and links the pager and the tabs in both directions.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alralix.tvislam.R;

public class MainMenuPresenter {

    private Context context;
    private MainMenuContract.View view;

    MainMenuPresenter(Context context, MainMenuContract.View view) {
        this.context = context;
        this.view = view;
    }

    public View createTabView(int iconid, String label) {

        // Casts the Context to Activity to reach a layout inflater, so the Context given to this
        // presenter must be an Activity; any other Context throws ClassCastException.
        View tabView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_tablayout, null);
        ImageView iconview = (ImageView) tabView.findViewById(R.id.tablayout_item_img_icon);
        TextView titleview = (TextView) tabView.findViewById(R.id.tablayout_item_txt_name);
        iconview.setBackgroundResource(iconid);
        titleview.setText(label);
        return tabView;
    }

    public void setupTabs() {
        //Initializing the TabLayout
        view.getTabLayout().addTab(view.getTabLayout().newTab().setCustomView(createTabView(R.mipmap.home, context.getString(R.string.menu_home))));
        view.getTabLayout().addTab(view.getTabLayout().newTab().setCustomView(createTabView(R.mipmap.about, context.getString(R.string.menu_about))));

        // Called after both addTab calls because getAdapter sizes the adapter from the tab
        // layout's tab count, so the two new tabs must already be there.
        setupPager();
    }

    public void setupPager() {
        // Keeps up to 8 pages on each side of the current one alive. That is more than the two
        // pages here, so neither fragment is torn down when switching tabs.
        final int OFFSCREEN_PAGE_LIMIT = 8;
        view.getPager().setAdapter(view.getAdapter());
        // keep the tabs in sync with the pager
        view.getPager().addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(view.getTabLayout()));
        view.getPager().setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        // Tab taps move the pager, while the listener added above moves the selected tab when the
        // pager is swiped.
        view.getTabLayout().setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view.getPager().setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }

}
