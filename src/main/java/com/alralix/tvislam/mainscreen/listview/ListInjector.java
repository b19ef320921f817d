/*
 * Declares the single method that fills a ListFragment's injected presenter.
 */
package com.alralix.tvislam.mainscreen.listview;

public interface ListInjector {

    void inject(ListFragment listFragment);

}
