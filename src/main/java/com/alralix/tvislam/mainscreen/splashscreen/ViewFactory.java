/*
 * Hands out the view stored in a SplashModule as a Factory. get, provideView and
 * provideViewChecked all end in one null check, so a module built with a null view throws
 * NullPointerException when the view is first requested.
 */
package com.alralix.tvislam.mainscreen.splashscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view to the presenter.
 */
public final class ViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public ViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return provideView(module);
  }

  public static ViewFactory create(SplashModule module) {
    return new ViewFactory(module);
  }

  public static SplashContract.View provideView(SplashModule instance) {
    return provideViewChecked(instance);
  }

  public static SplashContract.View provideViewChecked(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
