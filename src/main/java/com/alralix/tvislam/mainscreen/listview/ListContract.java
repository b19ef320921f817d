/*
 * Pairs a presenter type that only extends DataMasterLoader with the two callbacks a list view
 * must offer.
 */
package com.alralix.tvislam.mainscreen.listview;

public interface ListContract {

    interface ListContractPresenter extends DataMasterLoader {

    }

    interface ListContractView {
        void showList();

        void hideRefresh();
    }
}
