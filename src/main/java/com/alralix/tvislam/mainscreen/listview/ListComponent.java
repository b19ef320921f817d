/*
 * Injects a ListFragment with a new ResultView built from three inputs: the Retrofit instance from
 * a RetrofitComponent, and the context and contract view held by a ListModule. The builder demands
 * both the module and the RetrofitComponent before build. initialize stores the RetrofitComponent
 * and wraps the module's factories in DoubleCheck, so context and view are each computed once per
 * component.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.content.Context;

import com.alralix.tvislam.retrofit.RetrofitComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListComponent implements ListInjector {
  private Provider<ListContract.ListContractView> viewProvider;
  private RetrofitComponent apiComponent;
  private Provider<Context> contextProvider;

  private ListComponent(ListComponentBuilder builder) {
    initialize(builder);
  }

  public static ListComponentBuilder builder() {
    return new ListComponentBuilder();
  }


  private void initialize(final ListComponentBuilder builder) {
    this.apiComponent = builder.apiComponent;
    this.contextProvider = DoubleCheck.provider(ListContextFactory.create(builder.module));
    // The view comes from PresenterFactory over the same module; DoubleCheck caches its first
    // result.
    this.viewProvider = DoubleCheck.provider(PresenterFactory.create(builder.module));
  }

  @Override
  public void inject(ListFragment listFragment) {
    injectFragment(listFragment);
  }


  private ListFragment injectFragment(ListFragment listFragment) {
    PresenterInjector.injectPresenter(listFragment, createPresenter());
    return listFragment;
  }

  private ResultView createPresenter() {
    // getRetrofit is asked again on every injection, and a null result throws NullPointerException
    // with the message below.
    return new ResultView(
        Preconditions.checkNotNull(
            apiComponent.getRetrofit(),
            "Cannot return null from a non-@Nullable component method"),
        contextProvider.get(),
        viewProvider.get());
  }

  public static final class ListComponentBuilder {
    private RetrofitComponent apiComponent;
    private ListModule module;

    private ListComponentBuilder() {
    }

    public ListInjector build() {
      // module is checked before apiComponent, so when both are missing the module error is the
      // one raised.
      if (module == null) {
        throw new IllegalStateException(ListModule.class.getCanonicalName() + " must be set");
      }
      if (apiComponent == null) {
        throw new IllegalStateException(RetrofitComponent.class.getCanonicalName() + " must be set");
      }
      return new ListComponent(this);
    }

    public ListComponentBuilder module(ListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ListComponentBuilder apiComponent(RetrofitComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }

  }
}
