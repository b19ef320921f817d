/*
 * Starts the app process. It installs MultiDex and runs the library, rating, ads and analytics
 * initializers as the base context is attached, then plants a debug logger and builds the Retrofit
 * component in onCreate. The component is stored for later retrieval through getRetrofitComponent.
 */
package com.alralix.tvislam.masterapp;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alralix.tahubuleud.helper.LibraryInitializer;
import com.alralix.tahubuleud.helper.RateLauncher;
import com.alralix.tvislam.BuildConfig;
import com.alralix.tvislam.component.helper.AdsManager;
import com.alralix.tvislam.component.helper.AnalyticsManager;
import com.alralix.tvislam.retrofit.DaggerRetrofitComponent;
import com.alralix.tvislam.retrofit.NetworkModule;
import com.alralix.tvislam.retrofit.RetrofitComponent;

public class MasterApp extends Application {

    private RetrofitComponent retrofitComponent;

    public RetrofitComponent getRetrofitComponent() {
        return retrofitComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed after super.attachBaseContext has attached the context, and
        // before the init calls below, which may load classes from secondary dex files.
        MultiDex.install(this);

        // These four init calls run before onCreate, so they run before any Timber tree is
        // planted.
        LibraryInitializer.init();

        RateLauncher.init();

        AdsManager.init();

        AnalyticsManager.init();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Enable Logger
        if (BuildConfig.DEBUG) {
            // Debug builds only: the overridden createStackElementTag appends " tag_tahubuleud " and the line
            // number to whatever the superclass returns.
            timber.log.Timber.plant(new timber.log.Timber.DebugTree() {

                @Override
                protected String createStackElementTag(StackTraceElement element) {
                    return super.createStackElementTag(element) + " tag_tahubuleud " + element.getLineNumber();
                }
            });
        }

        // The ApplicationHolder is required: the builder throws IllegalStateException without it.
        // Until onCreate finishes, getRetrofitComponent returns null.
        retrofitComponent = DaggerRetrofitComponent
                .builder()
                .setApplicationHolder(new ApplicationHolder(this))
                .setNetworkModule(new NetworkModule())
                .build();
    }
}
