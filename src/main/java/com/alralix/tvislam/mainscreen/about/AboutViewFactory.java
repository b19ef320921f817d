/*
 * Supplies the contract view held by an AboutModule as a Dagger Factory. get and provideView both
 * go through provideViewChecked, which throws NullPointerException with the message below when
 * module.getView() is null, so the presenter never receives a null view.
 */
package com.alralix.tvislam.mainscreen.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutViewFactory implements Factory<AboutContract.AboutContractView> {
  private final AboutModule module;

  public AboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutContract.AboutContractView get() {
    return provideView(module);
  }

  public static AboutContract.AboutContractView provideView(AboutModule module) {
    return provideViewChecked(module);
  }

  public static AboutViewFactory create(AboutModule module) {
    return new AboutViewFactory(module);
  }

  public static AboutContract.AboutContractView provideViewChecked(AboutModule module) {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
