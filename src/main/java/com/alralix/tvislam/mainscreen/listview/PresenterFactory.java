package com.alralix.tvislam.mainscreen.listview;

/**
 * Factory handing out the module's view; get() resolves to it through the same static path on
 * every call.
 */
public final class PresenterFactory implements dagger.internal.Factory<ListContract.ListContractView> {
    private final ListModule provider;

    public PresenterFactory(ListModule provider) {
        this.provider = provider;
    }

    public static ListContract.ListContractView provideView(ListModule module) {
        return proxyProvideView(module);
    }

    public static PresenterFactory create(ListModule provider) {
        return new PresenterFactory(provider);
    }

    public static ListContract.ListContractView proxyProvideView(ListModule instance) {
        // The message passed here is the text reported when the module has no view to give.
        return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ListContract.ListContractView get() {
        return provideView(provider);
    }
}
