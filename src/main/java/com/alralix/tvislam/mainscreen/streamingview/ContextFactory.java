/*
 * Supplies the Context held by a StreamingViewModule as a Dagger Factory. get, provideInstance and
 * proxyGetContext each delegate down to the module's getContext, and the result is checked for
 * null.
 */
package com.alralix.tvislam.mainscreen.streamingview;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
    private final StreamingViewModule module;

    public ContextFactory(StreamingViewModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return provideInstance(module);
    }

    public static Context provideInstance(StreamingViewModule module) {
        return proxyGetContext(module);
    }

    public static ContextFactory create(StreamingViewModule module) {
        return new ContextFactory(module);
    }

    /**
     * If the module holds a null Context, Preconditions.checkNotNull throws NullPointerException
     * with this message, so the failure surfaces when the value is provided rather than later when
     * it is used.
     */
    public static Context proxyGetContext(StreamingViewModule module) {
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
