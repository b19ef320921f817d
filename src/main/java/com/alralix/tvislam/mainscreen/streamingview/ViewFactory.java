/*
 * Supplies the player view held by a StreamingViewModule as a Dagger Factory, in the same way
 * ContextFactory supplies the context: get, provideInstance and proxyGetView all end in the
 * module's getView.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<StreamingPlayerContract.StreamingPlayerView> {
    private final StreamingViewModule module;

    public ViewFactory(StreamingViewModule module) {
        this.module = module;
    }

    @Override public StreamingPlayerContract.StreamingPlayerView get() {
        return provideInstance(module);
    }

    public static StreamingPlayerContract.StreamingPlayerView provideInstance(StreamingViewModule module) {
        return proxyGetView(module);
    }

    public static ViewFactory create(StreamingViewModule module) {
        return new ViewFactory(module);
    }

    /**
     * A null view in the module throws NullPointerException with this message when provided;
     * StreamingView passes itself as the view, so on that screen the check passes.
     */
    public static StreamingPlayerContract.StreamingPlayerView proxyGetView(StreamingViewModule module) {
        return Preconditions.checkNotNull(module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
