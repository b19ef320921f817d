/*
 * Fragment that lists the active TableDataMaster rows in a RecyclerView, with swipe-to-refresh and
 * live search. initViews injects a ResultView through ListComponent, and loadData wires refresh
 * and search and triggers the first refresh. showList and hideRefresh are the ListContractView
 * callbacks. showList and the search watcher both re-read rows from DataMasterDao, replace the
 * adapter and pass the list to presenter.showResult along with the info views. The application
 * object must be a MasterApp and the host context a MainMenu.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alralix.tahubuleud.baseview.BaseLazyFragment;
import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tahubuleud.helper.StringUtils;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableDataMaster;
import com.alralix.tvislam.component.database.dao.DataMasterDao;
import com.alralix.tvislam.component.helper.DialogManager;
import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;
import com.alralix.tvislam.masterapp.MasterApp;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseLazyFragment
        implements ListContract.ListContractView {

    private LinearLayout searchLayout;
    private EditText searchEdit;
    private ImageView clearButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ScrollView infoScroll;
    private TextView infoText;

    /**
     * Set through PresenterInjector during initViews and package-visible for that reason; null
     * before then.
     */
    ResultView presenter;

    /**
     * Replaced, never updated in place, whenever the list or the search text changes.
     */
    private ListAdapter adapter;
    /**
     * Created in bindViews; showList needs it for the update or rate dialog.
     */
    private DialogManager updateHelper;

    private void setUpSearch() {
        // Clearing the text before the watcher is added keeps this reset from starting a filter
        // pass.
        searchEdit.setText("");
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads from the field instead of s, lowercases and trims, so a typed " SUN "
                // becomes "sun".
                String searchText = searchEdit.getText().toString().toLowerCase().trim();
                if (searchText.isEmpty()) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                DataMasterDao dao = new DataMasterDao(context);
                // Re-reads the active rows on every keystroke, so results reflect the table as it
                // is while typing.
                List<TableDataMaster> original = dao.findActive(context);
                List<TableDataMaster> filterList = new ArrayList<>();

                if (searchText.length() > 0) {
                    filterList.clear();
                    for (int i = 0; i < original.size(); i++) {
                        // Case-insensitive substring test on the name: "sun" matches a name such
                        // as "Morning Sun" because both sides are lowercased.
                        if (original.get(i).getTvName().toLowerCase().contains(searchText)) {
                            filterList.add(original.get(i));
                        }
                    }

                    adapter = new ListAdapter(context, filterList);
                    recyclerView.setAdapter(adapter);
                    // The same list that backs the new adapter goes to showResult together with
                    // the info views.
                    presenter.showResult(filterList, recyclerView, infoScroll, infoText);
                } else {
                    // An empty or all-space query restores the full active list.
                    adapter = new ListAdapter(context, original);
                    recyclerView.setAdapter(adapter);
                    presenter.showResult(original, recyclerView, infoScroll, infoText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void closeMenu() {
        // The cast comes before the null check, so a host that is not a MainMenu throws
        // ClassCastException; only a null context is skipped.
        MainMenu activity = (MainMenu) context;
        if (activity != null) {
            activity.loadAds();
        }
    }

    //Listener
    private void onClearClick(View view) {
        searchEdit.setText("");
    }

    @Override
    protected void initViews() {
        // The fragment itself is the contract view stored in the module, and the RetrofitComponent
        // comes from the MasterApp application object.
        ListComponent.builder()
                .apiComponent(((MasterApp) context.getApplicationContext()).getRetrofitComponent())
                .module(new ListModule(context, this))
                .build()
                .inject(this);
    }

    @Override
    protected void loadData() {
        searchLayout.setVisibility(View.VISIBLE);
        // Input is forced to upper case, which the search does not mind since it compares in lower
        // case.
        navigator.forceUppercase(searchEdit);
        clearButton.setOnClickListener(view -> onClearClick(view));
        // Refresh wiring comes before the first refreshList, and the search watcher is added last.
        setUpRefresh();
        refreshList();
        setUpSearch();
    }

    public void setUpRefresh() {
        com.alralix.tahubuleud.widget.DividerDecoration divider =
                new com.alralix.tahubuleud.widget.DividerDecoration.Builder(context)
                .setColor(getResources().getColor(R.color.theme_first))
                .setSize((int) getResources().getDimension(R.dimen.dft_edt_square_width))
                .build();
        // The divider uses the theme colour and a dimension resource truncated to whole pixels.
        recyclerView.addItemDecoration(divider);

        refreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        refreshLayout.setEnabled(true);
        // A swipe runs the same connectivity check as the first load.
        refreshLayout.setOnRefreshListener(this::refreshList);
    }

    public void refreshList() {
        // Only a connected device asks the presenter to load; offline, the spinner is stopped and
        // a toast shown, and the current list stays as it was.
        if (networkChecker.isConnected(context)) {
            presenter.loadData();
        } else {
            if (refreshLayout.isShown()) {
                refreshLayout.setRefreshing(false);
            }
            Toast.makeText(context, getString(R.string.status_offline), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showList() {
        PreferenceHelper helper = new PreferenceHelper(context);
        int newVersion = StringUtils.toInteger(helper.getString("KEY_VERSION_NEW"));
        // A stored new-version value above 7 shows the update prompt; any other value runs the rate
        // check instead.
        if (newVersion > 7) {
            updateHelper.showUpdateDialog(context);
        } else {
            updateHelper.checkRateDialog(context);
        }

        DataMasterDao dao = new DataMasterDao(context);
        // Rows come from the database, not from an argument, so showList displays whatever the
        // table holds at the moment it is called.
        List<TableDataMaster> items = dao.findActive(context);

        adapter = new ListAdapter(context, items);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // The vertical layout manager is set only here, and the adapters swapped in by the search
        // watcher rely on it as well.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        presenter.showResult(items, recyclerView, infoScroll, infoText);
        // Once the list is shown, closeMenu asks the host activity to load ads.
        closeMenu();
    }

    @Override
    public void hideRefresh() {
        // Stops the spinner only while the layout is on screen.
        if (refreshLayout.isShown()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void bindViews(View view) {
        // Created alongside the views; showList uses it for the version check.
        updateHelper = new DialogManager();
        searchLayout = (LinearLayout) view.findViewById(R.id.listview_lyt_search);
        searchEdit = (EditText) view.findViewById(R.id.listview_edt_search);
        clearButton = (ImageView) view.findViewById(R.id.listview_btn_clearsearch);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.listview_swiperefresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.listview_recyclerview);
        infoScroll = (ScrollView) view.findViewById(R.id.listview_scrollview_info);
        infoText = (TextView) view.findViewById(R.id.listview_txt_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.menu_listview;
    }
}
