/*
 * Supplies the Context held by a ListModule as a Dagger Factory and rejects null. get and
 * provideContext both go through provideContextChecked, which reads module.getContext() and throws
 * NullPointerException with the message below when it is null.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListContextFactory implements Factory<Context> {
  private final ListModule module;

  public ListContextFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static Context provideContext(ListModule module) {
    return provideContextChecked(module);
  }

  public static ListContextFactory create(ListModule module) {
    return new ListContextFactory(module);
  }

  public static Context provideContextChecked(ListModule module) {
    return Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
