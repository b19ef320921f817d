/*
 * Supplies the view held by a MainMenuModule. The get, provideView and proxyProvideView paths all
 * lead to one non-null check that throws NullPointerException if the module's view is null.
 */
package com.alralix.tvislam.mainscreen.mainmenu;

/**
 * Factory that gives out the module's view.
 */
public final class ViewFactory implements dagger.internal.Factory<MainMenuContract.View> {
  private final MainMenuModule module;

  public ViewFactory(MainMenuModule module) {
    this.module = module;
  }

  public static MainMenuContract.View provideView(MainMenuModule instance) {
    return proxyProvideView(instance);
  }

  public static ViewFactory create(MainMenuModule module) {
    return new ViewFactory(module);
  }

  public static MainMenuContract.View proxyProvideView(MainMenuModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public MainMenuContract.View get() {
    return provideView(module);
  }
}
