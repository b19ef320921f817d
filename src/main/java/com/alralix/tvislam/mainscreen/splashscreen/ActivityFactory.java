/*
 * Hands out the Activity stored in a SplashModule as a Factory, so the splash component can wrap
 * it in a caching provider. Every path ends in provideActivityChecked.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final SplashModule module;

  public ActivityFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(SplashModule module) {
    return new ActivityFactory(module);
  }

  public static Activity provideActivity(SplashModule instance) {
    return provideActivityChecked(instance);
  }

  /**
   * Throws NullPointerException with this message when the module was built with a null activity,
   * so the failure shows up at injection.
   */
  public static Activity provideActivityChecked(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
