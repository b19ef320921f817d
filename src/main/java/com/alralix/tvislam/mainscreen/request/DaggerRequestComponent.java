/*
 * Connects a RequestModule to a Request screen. The builder requires a module, and initialize
 * wraps the module's context and view factories in DoubleCheck providers. inject then builds a
 * RequestPresenter from those providers and stores it on the screen. module must be called before
 * build, or build throws IllegalStateException.
 */
package com.alralix.tvislam.mainscreen.request;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRequestComponent implements RequestComponent {
  private Provider<Context> contextProvider;

  private Provider<RequestContract.View> viewProvider;

  private DaggerRequestComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck keeps the first value it gets, so later injections through this same component
    // reuse one context and one view.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.module));
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(builder.module));

  }

  @Override
  public void inject(Request request) {
    injectRequest(request);
  }

  private RequestPresenter getPresenter() {
    // A new presenter is built on each injection; only the context and view it receives are
    // cached.
    return new RequestPresenter(contextProvider.get(), viewProvider.get());
  }

  private Request injectRequest(Request instance) {
    RequestInjector.setPresenter(instance, getPresenter());
    return instance;
  }

  public static final class Builder {
    private RequestModule module;

    private Builder() {}

    public Builder module(RequestModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public RequestComponent build() {
      if (module == null) {
        throw new IllegalStateException(RequestModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRequestComponent(this);
    }
  }
}
