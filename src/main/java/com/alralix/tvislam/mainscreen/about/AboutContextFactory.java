/*
 * Supplies the Context held by an AboutModule as a Dagger Factory and rejects null. get and
 * provideContext both go through provideContextChecked, which reads module.getContext() and throws
 * NullPointerException with the message below when it is null.
 */
package com.alralix.tvislam.mainscreen.about;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutContextFactory implements Factory<Context> {
  private final AboutModule module;

  public AboutContextFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(AboutModule module) {
    return provideContextChecked(module);
  }

  public static AboutContextFactory create(AboutModule module) {
    return new AboutContextFactory(module);
  }

  public static Context provideContextChecked(AboutModule module) {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
