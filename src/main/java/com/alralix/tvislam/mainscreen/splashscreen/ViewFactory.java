package com.alralix.tvislam.mainscreen.splashscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's View2 to the presenter.
 */
public final class ViewFactory implements Factory<SplashContract.View2> {
  private final SplashModule module;

  public ViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View2 get() {
    return provideView(module);
  }

  public static ViewFactory create(SplashModule module) {
    return new ViewFactory(module);
  }

  public static SplashContract.View2 provideView(SplashModule instance) {
    return provideViewChecked(instance);
  }

  /**
   * A null view from the module throws NullPointerException here with this message, instead of
   * reaching the presenter.
   */
  public static SplashContract.View2 provideViewChecked(SplashModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
