/*
 * Hands out the Context stored in a RequestModule as a Factory, so the request component can wrap
 * it in a caching provider. Every path ends in provideContextChecked.
 */
package com.alralix.tvislam.mainscreen.request;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final RequestModule module;

  public ContextFactory(RequestModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextFactory create(RequestModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(RequestModule instance) {
    return provideContextChecked(instance);
  }

  /**
   * Throws NullPointerException with this message when the module was built with a null context,
   * so the failure shows up at injection rather than later.
   */
  public static Context provideContextChecked(RequestModule instance) {
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
