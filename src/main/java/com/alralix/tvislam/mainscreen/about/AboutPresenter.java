/*
 * Fills the About screen's pager with the rows read from OthersAppsDao, moves it forward on a
 * timer and decides whether its container is visible. setUpOthersApps builds the adapter and
 * indicator, starts a Timer whose ticks post showNextPage to a Handler, then sets visibility.
 * cancelAutoScroll stops that Timer. pageIndex carries over from one tick to the next and is only
 * changed in showNextPage, which runs on the handler's thread.
 */
package com.alralix.tvislam.mainscreen.about;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tahubuleud.helper.StringUtils;
import com.alralix.tvislam.component.database.TableOthersApps;
import com.alralix.tvislam.component.database.dao.OthersAppsDao;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AboutPresenter {

    private Context context;
    private PreferenceHelper preferences;
    private AboutContract.AboutContractView view;

    /**
     * Index the next tick selects; it carries over between set-up calls.
     */
    private int pageIndex = 0;
    private Timer autoScroll;

    AboutPresenter(Context context, AboutContract.AboutContractView view) {
        this.context = context;
        this.view = view;
        preferences = new PreferenceHelper(context);
    }

    public void setUpOthersApps() {
        //Create Object
        OthersAppsDao dao = new OthersAppsDao(context);
        // The same list backs the adapter and showNextPage, so the wrap-around bound matches the
        // adapter's page count.
        final List<TableOthersApps> apps = dao.findAll(context);
        view.getViewPager().setAdapter(new OthersAppsAdapter(context, apps));
        view.getIndicator().setViewPager(view.getViewPager());

        //Auto-scroll the pager on the main thread
        final Handler handler = new Handler();
        final Runnable update = () -> showNextPage(apps);

        // The Timer thread only posts, and the page change runs on the thread that created the
        // handler. The first tick comes after 3000 ms, then one every 2500 ms. A new set-up replaces
        // the earlier timer.
        cancelAutoScroll();
        autoScroll = new Timer();
        autoScroll.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 3000L, 2500L);


        // The block is shown only when the preference string converts to true and at least one app
        // exists; in every other case GONE removes it from layout.
        if (StringUtils.toBoolean(preferences.getString("KEY_SHOW_OTHERS_APPS"))
                && apps != null && apps.size() > 0) {
            view.getViewPagerLayout().setVisibility(View.VISIBLE);
        } else {
            view.getViewPagerLayout().setVisibility(View.GONE);
        }
    }

    void cancelAutoScroll() {
        if (autoScroll != null) autoScroll.cancel();
    }

    private void showNextPage(List<TableOthersApps> apps) {
        // Wraps before use: with 3 apps the ticks select 0, 1 and 2, then pageIndex reaches 3,
        // resets to 0, and page 0 comes next, since setCurrentItem gets the value before the
        // post-increment.
        if (pageIndex == apps.size()) {
            pageIndex = 0;
        }
        view.getViewPager().setCurrentItem(pageIndex++, true);
    }
}
