/*
 * Main screen activity that hosts a tab bar, a view pager and a banner ad. initViews injects the
 * presenter through the generated component, initData looks up the views, and initListeners has
 * the presenter build the tabs and pager before loading the banner. initListeners therefore needs
 * both the presenter and the views already set, because the presenter reads the pager and tab
 * layout back through the getters at the bottom.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.alralix.tahubuleud.baseview.BaseActivity;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.helper.AdsManager;

public class MainMenu extends BaseActivity implements MainMenuContract.View {

    MainMenuPresenter presenter;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AdView adView;
    private LinearLayout adContainer;
    private View bannerLine;

    @Override
    protected int getLayoutId() {
        return R.layout.mainmenu;
    }

    @Override
    protected void initViews() {
        MainMenuComponent component = DaggerMainMenuComponent.builder()
            .module(new MainMenuModule(context, this))
            .build();
        component.inject(this);
    }

    @Override
    protected void initData() {
        //Initializing ViewPager and TabLayout Layout
        viewPager = (ViewPager) findViewById(R.id.tablayout_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_tabs);
        bannerLine = findViewById(R.id.view_banner_line_adsview);
        adContainer = (LinearLayout) findViewById(R.id.view_banner_lyt_adview);
    }

    @Override
    protected void initListeners() {
        presenter.setupTabs();
        bannerLine.setVisibility(View.GONE);
        loadAds();
    }

    public void loadAds() {
        // A new AdView is made on each call and kept in the field so that onPause, onResume and
        // onDestroy can act on it. Those methods check for null because the field is unset until
        // loadAds runs.
        adView = new AdView(context);
        AdsManager.getInstance().loadBanner(context, adView, adContainer);
    }

    @Override
    public void onBackPressed() {
        String message = getString(R.string.process_exit);
        handleBackPress(message);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public ViewPager getPager() {
        return viewPager;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public TabPagerAdapter getAdapter() {
        // Builds a new adapter on each call, sized by the current tab count. It must therefore be
        // requested after the tabs are added: with the two tabs from setupTabs the pager reports
        // two pages, and with none it reports zero.
        return new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
    }

}
