/*
 * Wires an AboutView to a new AboutPresenter built from the context and view stored in an
 * AboutModule. The builder must get a non-null module before build, which creates the component
 * and its two providers. inject asks those providers for the context and view, builds the
 * presenter and hands it to AboutPresenterInjector.
 */
package com.alralix.tvislam.mainscreen.about;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A new presenter is built on every inject call.
 */
public final class DaggerAboutComponent implements AboutComponent {
  private Provider<AboutContract.AboutContractView> viewProvider;
  private Provider<Context> contextProvider;

  private DaggerAboutComponent(AboutComponentBuilder builder) {
    initialize(builder);
  }

  public static AboutComponentBuilder builder() {
    return new AboutComponentBuilder();
  }


  private void initialize(final AboutComponentBuilder builder) {
    // DoubleCheck caches the first value, so every presenter this component builds gets the same
    // context and view.
    this.contextProvider = DoubleCheck.provider(AboutContextFactory.create(builder.module));
    this.viewProvider = DoubleCheck.provider(AboutViewFactory.create(builder.module));
  }

  @Override
  public void inject(AboutView aboutView) {
    injectAbout(aboutView);
  }


  private AboutView injectAbout(AboutView aboutView) {
    AboutPresenterInjector.injectPresenter(aboutView, createPresenter());
    return aboutView;
  }

  private AboutPresenter createPresenter() {
    return new AboutPresenter(contextProvider.get(), viewProvider.get());
  }

  public static final class AboutComponentBuilder {
    private AboutModule module;

    private AboutComponentBuilder() {
    }

    public AboutComponent build() {
      // Building without calling module first fails here instead of later at injection.
      if (module == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public AboutComponentBuilder module(AboutModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

  }
}
