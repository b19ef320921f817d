/*
 * Hands out the view stored in a RequestModule as a Factory. get, provideView and
 * provideViewChecked all end in one null check, so a module built with a null view throws
 * NullPointerException when the view is first requested.
 */
package com.alralix.tvislam.mainscreen.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's view to the presenter.
 */
public final class ViewFactory implements Factory<RequestContract.View> {
  private final RequestModule module;

  public ViewFactory(RequestModule module) {
    this.module = module;
  }

  @Override
  public RequestContract.View get() {
    return provideView(module);
  }

  public static ViewFactory create(RequestModule module) {
    return new ViewFactory(module);
  }

  public static RequestContract.View provideView(RequestModule instance) {
    return provideViewChecked(instance);
  }

  public static RequestContract.View provideViewChecked(RequestModule instance) {
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
