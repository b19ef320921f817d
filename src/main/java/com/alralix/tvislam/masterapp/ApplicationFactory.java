/*
 * Builds the Application binding for the generated component by reading it from an
 * ApplicationHolder. create wraps a holder in a factory, and each get() asks that holder again, so
 * the result is whatever the holder stores at call time.
 */
package com.alralix.tvislam.masterapp;

import dagger.internal.Preconditions;

import android.app.Application;

/**
 * Supplies the Application held by an ApplicationHolder. get() and provideApplicationInstance both
 * go through proxyProvideApplication.
 */
public final class ApplicationFactory implements dagger.internal.Factory<Application> {
    private final ApplicationHolder module;

    public ApplicationFactory(ApplicationHolder module) {
        this.module = module;
    }

    public static Application provideApplication(ApplicationHolder instance) {
        // Thin alias kept so the instance path and static callers share one null check.
        return proxyProvideApplication(instance);
    }

    public static ApplicationFactory create(ApplicationHolder module) {
        return new ApplicationFactory(module);
    }

    public static Application proxyProvideApplication(ApplicationHolder instance) {
        // If the holder stores null, checkNotNull throws a NullPointerException with this message,
        // so no provider downstream ever receives a null Application.
        return Preconditions.checkNotNull(instance.getApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public Application provideApplicationInstance() {
        return provideApplication(this.module);
    }

    @Override
    public Application get() {
        return provideApplicationInstance();
    }
}
