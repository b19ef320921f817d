/*
 * Fragment for the About screen: it finds its widgets, builds a DaggerAboutComponent that injects
 * an AboutPresenter, then starts the others-apps pager and wires four buttons to navigator
 * actions. It also acts as the presenter's contract view by returning its pager layout, pager and
 * indicator. loadData relies on bindViews having filled the widget fields and on initViews having
 * set presenter. navigator and context are not declared here and come from BaseFragment.
 */
package com.alralix.tvislam.mainscreen.about;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alralix.tahubuleud.baseview.BaseFragment;
import com.alralix.tvislam.R;
import com.alralix.tvislam.mainscreen.request.Request;

import me.relex.circleindicator.CircleIndicator;

public class AboutView extends BaseFragment
        implements AboutContract.AboutContractView {

    private RelativeLayout viewPagerLayout;
    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private TextView versionText;
    private Button requestButton;
    private Button shareButton;
    private Button rateButton;
    private Button moreAppsButton;

    /**
     * Package-visible so AboutPresenterInjector can assign it; it stays null until initViews runs.
     */
    AboutPresenter presenter;


    //Listener
    private void onMoreAppsClick(View view) {
        navigator.openDeveloperPage(context);
    }

    private void onRateClick(View view) {
        navigator.openStoreListing(context);
    }

    private void onShareClick(View view) {
        navigator.shareApp(context, context.getString(R.string.app_name), "Watch TV freely");
    }

    private void onRequestClick(View view) {
        navigator.navigateTo(context, Request.class);
    }

    @Override
    protected void initViews() {
        // Passes this fragment as the contract view, so the presenter later reads the widgets
        // found in bindViews.
        DaggerAboutComponent.builder()
                .module(new AboutModule(context, this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadData() {
        // Starts the pager and its timer first; the timer keeps ticking until onDestroyView
        // cancels it.
        presenter.setUpOthersApps();
        versionText.setText("v 1.2.5");
        requestButton.setOnClickListener(view -> onRequestClick(view));
        shareButton.setOnClickListener(view -> onShareClick(view));
        rateButton.setOnClickListener(view -> onRateClick(view));
        moreAppsButton.setOnClickListener(view -> onMoreAppsClick(view));
    }

    @Override
    public void onDestroyView() {
        // The auto-scroll holds the pager, so it stops with the view.
        presenter.cancelAutoScroll();
        super.onDestroyView();
    }

    @Override
    public RelativeLayout getViewPagerLayout() {
        return viewPagerLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CircleIndicator getIndicator() {
        return circleIndicator;
    }

    @Override
    protected void bindViews(View view) {
        // Each cast must match the widget type declared in R.layout.menu_about, or a
        // ClassCastException follows.
        viewPagerLayout = (RelativeLayout) view.findViewById(R.id.about_lyt_viewpager);
        viewPager = (ViewPager) view.findViewById(R.id.about_viewpager);
        circleIndicator = (CircleIndicator) view.findViewById(R.id.about_circleindicator);
        versionText = (TextView) view.findViewById(R.id.about_txt_version);
        requestButton = (Button) view.findViewById(R.id.about_btn_request);
        shareButton = (Button) view.findViewById(R.id.about_btn_share);
        rateButton = (Button) view.findViewById(R.id.about_btn_rate);
        moreAppsButton = (Button) view.findViewById(R.id.about_btn_moreapps);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.menu_about;
    }
}
