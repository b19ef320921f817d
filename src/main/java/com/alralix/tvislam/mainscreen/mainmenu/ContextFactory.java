/*
 * Supplies the Context held by a MainMenuModule. Both get and provideContext end in
 * proxyProvideContext, which throws a NullPointerException with a fixed message if the module
 * returns null.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.content.Context;

/**
 * Factory that gives out the module's context.
 */
public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final MainMenuModule module;

  public ContextFactory(MainMenuModule module) {
    this.module = module;
  }

  public static Context provideContext(MainMenuModule instance) {
    return proxyProvideContext(instance);
  }

  public static ContextFactory create(MainMenuModule module) {
    return new ContextFactory(module);
  }

  public static Context proxyProvideContext(MainMenuModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public Context get() {
    return provideContext(module);
  }
}
