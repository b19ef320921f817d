/*
 * Wires a MainMenu activity to its presenter from one MainMenuModule. The Builder must be given
 * the module before build, which otherwise throws IllegalStateException. initialize wraps the
 * context and view factories in DoubleCheck providers, so each yields one cached value per
 * component. inject builds a new MainMenuPresenter from those two values on every call and assigns
 * it to the activity.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

import android.content.Context;

public final class DaggerMainMenuComponent implements MainMenuComponent {
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<MainMenuContract.View> viewProvider;

  private DaggerMainMenuComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.mainMenuModule));
    this.viewProvider = dagger.internal.DoubleCheck.provider(ViewFactory.create(builder.mainMenuModule));
  }

  private MainMenu injectMembers(MainMenu instance) {
    MainMenuInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  private MainMenuPresenter createPresenter() {
    return new MainMenuPresenter(contextProvider.get(), viewProvider.get());
  }

  @Override
  public void inject(MainMenu mainMenu) {
    injectMembers(mainMenu);
  }

  public static final class Builder {
    private MainMenuModule mainMenuModule;

    private Builder() {}

    public MainMenuComponent build() {
      if (mainMenuModule == null) {
        throw new IllegalStateException(MainMenuModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainMenuComponent(this);
    }

    public Builder module(MainMenuModule mainMenuModule) {
      // Rejects a null module right away, before the check in build.
      this.mainMenuModule = dagger.internal.Preconditions.checkNotNull(mainMenuModule);
      return this;
    }
  }
}
