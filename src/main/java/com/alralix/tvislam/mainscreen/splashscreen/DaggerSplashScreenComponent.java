/*
 * Connects a SplashModule to a SplashScreen. The builder requires a module, and initialize wraps
 * the module's activity and view factories in DoubleCheck providers. inject then builds a
 * SplashPresenter from those providers and stores it on the screen. module must be called before
 * build, or build throws IllegalStateException.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSplashScreenComponent implements SplashScreenComponent {
  private Provider<Activity> activityProvider;

  private Provider<SplashContract.View> viewProvider;

  private DaggerSplashScreenComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value it gets, so later injections through this same component
    // reuse one activity and one view.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.module));
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.module));

  }

  @Override
  public void inject(SplashScreen splashScreen) {
    injectSplashScreen(splashScreen);
  }

  private SplashPresenter getPresenter() {
    // A new presenter is built on each injection; only its activity and view are cached.
    return new SplashPresenter(activityProvider.get(), viewProvider.get());
  }

  private SplashScreen injectSplashScreen(SplashScreen instance) {
    SplashInjector.setPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private SplashModule module;

    private Builder() {}

    public Builder module(SplashModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SplashScreenComponent build() {
      if (module == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashScreenComponent(this);
    }
  }
}
