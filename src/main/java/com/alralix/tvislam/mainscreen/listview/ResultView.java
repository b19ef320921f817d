/*
 * Presenter for the list screen. loadData hides the view's refresh indicator and starts the
 * inherited master-data load with the stored Retrofit and Context. showResult switches between the
 * list and a no-data panel, and onSuccess asks the view to show the list. All three collaborators
 * come in through the package-private constructor.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableDataMaster;

import java.util.List;

import retrofit2.Retrofit;

public class ResultView implements ListContract.ListContractPresenter {

    private Context context;
    private ListContract.ListContractView view;
    private Retrofit retrofit;

    ResultView(Retrofit retrofit, Context context, ListContract.ListContractView view) {
        this.retrofit = retrofit;
        this.context = context;
        this.view = view;
    }

    public void loadData() {
        view.hideRefresh();
        loadMasterData(context, retrofit);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showResult(List<TableDataMaster> listData, RecyclerView recyclerView, ScrollView viewNoData, TextView txt) {
        // A null or empty list counts as no data. The list is hidden, the empty panel is shown,
        // and the status text is set to the not-found string.
        if (listData == null || listData.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
            txt.setText(context.getString(R.string.status_notfound));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            txt.setText(context.getString(R.string.process_finish));
        }
    }

    @Override
    public void onSuccess() {
        view.showList();
    }

}
