/*
 * Writes the presenter directly into the package-private field of Request, which only works
 * because both share this package.
 */
package com.alralix.tvislam.mainscreen.request;

public final class RequestInjector {

  public static void setPresenter(Request instance, RequestPresenter presenter) {
    instance.presenter = presenter;
  }
}
