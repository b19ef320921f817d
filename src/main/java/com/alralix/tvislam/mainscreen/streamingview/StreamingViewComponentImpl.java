/*
 * Builds providers from a StreamingViewModule and uses them to inject a new StreamingPresenter
 * into a StreamingView. The builder requires the module. initialize wraps the context and view
 * factories in DoubleCheck, so each yields one cached instance per component. inject then creates
 * the presenter from those instances and hands it to StreamingViewInjector.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StreamingViewComponentImpl implements StreamingViewComponent {
  private Provider<Context> contextProvider;

  private Provider<StreamingPlayerContract.StreamingPlayerView> playerViewProvider;

  private StreamingViewComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first value it gets, so every presenter built by this component shares
    // the same context and view.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.streamingViewModule));

    this.playerViewProvider =
        DoubleCheck.provider(ViewFactory.create(builder.streamingViewModule));
  }

  @Override
  public void inject(StreamingView view) {
    injectStreamingView(view);
  }

  private StreamingView injectStreamingView(StreamingView instance) {
    StreamingViewInjector.setPresenter(instance, getStreamingPresenter());
    return instance;
  }

  /**
   * Builds a new presenter on every call; only its arguments are cached.
   */
  private StreamingPresenter getStreamingPresenter() {
    return new StreamingPresenter(contextProvider.get(), playerViewProvider.get());
  }

  public static final class Builder {
    private StreamingViewModule streamingViewModule;

    private Builder() {}

    public Builder setModule(StreamingViewModule module) {
      // A null module fails here with NullPointerException rather than in build.
      this.streamingViewModule = Preconditions.checkNotNull(module);
      return this;
    }

    public StreamingViewComponent build() {
      // Calling build without setModule throws and names the missing module class.
      if (streamingViewModule == null) {
        throw new IllegalStateException(
            StreamingViewModule.class.getCanonicalName() + " must be set");
      }
      return new StreamingViewComponentImpl(this);
    }
  }
}
