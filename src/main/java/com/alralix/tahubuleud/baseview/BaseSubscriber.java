/*
 * Adapts an RxJava Subscriber so subclasses implement handleCompleted, handleNext and handleError.
 * Each Subscriber callback passes its argument unchanged to the matching method.
 */
package com.alralix.tahubuleud.baseview;

import rx.Subscriber;

public abstract class BaseSubscriber<Model> extends Subscriber<Model> {

    public abstract void handleCompleted();

    public abstract void handleNext(Model model);

    public abstract void handleError(Throwable e);

    @Override
    public void onCompleted() {
        handleCompleted();
    }

    @Override
    public void onError(Throwable e) {
        handleError(e);
    }

    @Override
    public void onNext(Model data) {
        handleNext(data);
    }
}
