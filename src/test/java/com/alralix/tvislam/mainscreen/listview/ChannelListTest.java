/*
 * Tests the main menu's channel list against queued get_version answers. It covers which channels
 * are listed and what the info text says, the search box and its clear button, and
 * pull-to-refresh. It also checks the texts shown when offline, on timeouts, unknown hosts, server
 * errors and statuses other than true. A successful load must also fill the channel, other apps,
 * update dialog and ad tables and the preferences.
 */
package com.alralix.tvislam.mainscreen.listview;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableDataMaster;
import com.alralix.tvislam.component.database.dao.AdmobViewDao;
import com.alralix.tvislam.component.database.dao.DataMasterDao;
import com.alralix.tvislam.component.database.dao.OthersAppsDao;
import com.alralix.tvislam.component.database.dao.UpdateDialogDao;
import com.alralix.tvislam.mainscreen.mainmenu.MainMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

public class ChannelListTest extends AppTestBase {

    private MainMenu menu;

    private MainMenu open() {
        menu = openMainMenu();
        return menu;
    }

    /**
     * Idles once so pending UI updates land first. A hidden list reads as empty, and only laid-out
     * rows are read.
     */
    private List<String> listed() {
        idle(0);
        RecyclerView list = menu.findViewById(R.id.listview_recyclerview);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.listview_item_txt_name)).getText().toString());
        }
        return names;
    }

    private String info() {
        return ((TextView) menu.findViewById(R.id.listview_txt_info)).getText().toString();
    }

    private String text(int id) {
        return menu.getString(id);
    }

    private void refresh() {
        SwipeRefreshLayout layout = menu.findViewById(R.id.listview_swiperefresh);
        // Calls the stored refresh listener directly through its private mListener field,
        // triggering the same load a swipe would without simulating the gesture. The idle lets the
        // answer arrive.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        idle(100);
    }

    @Test
    public void listShowsTheActiveChannelsOfTheAnswerAndTheTablesHoldIt() throws Exception {
        answers.add(answer("true", null));
        open();

        assertEquals(asList("Dakwah TV", "Hikmah Channel"), listed());
        assertEquals(text(R.string.process_finish), info());
        // takeRequest gives the earliest recorded request, so the load must be the first thing
        // sent, as a POST to this path.
        assertEquals("POST /api-master/tv/tvislam/get_version HTTP/1.1", server.takeRequest().getRequestLine());

        List<TableDataMaster> stored = new DataMasterDao(menu).findActive(menu);
        // Stored icons are full server URLs. A channel's relative icon goes under
        // tv/tvislam/images/, while other apps' icons go under the shared images folder.
        assertEquals(server.url("/api-master/tv/tvislam/images/tv01.png").toString(), stored.get(0).getTvIcon());
        assertEquals(server.url("/api-master/images/app_quran.png").toString(),
                new OthersAppsDao(menu).findAll(menu).get(0).getIconApps());
        assertEquals("A new version is ready.", new UpdateDialogDao(menu).findAll(menu).get(0).getUpdateMessage());
        assertEquals("6000", new AdmobViewDao(menu).findAll(menu).get(0).getShowIntTime());
        PreferenceHelper prefs = new PreferenceHelper(menu);
        // Top-level DATA fields are also kept in preferences as strings.
        assertEquals("8", prefs.getString("KEY_VERSION_NEW"));
        assertEquals("true", prefs.getString("KEY_SHOW_OTHERS_APPS"));
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndOuterSpacesAndClearEmptiesIt() {
        answers.add(answer("true", null));
        open();
        EditText search = menu.findViewById(R.id.listview_edt_search);
        View clear = menu.findViewById(R.id.listview_btn_clearsearch);
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // Outer spaces and mixed case still match "Hikmah Channel", and any typed text makes the
        // clear button visible.
        search.setText("  hIkMaH ");
        assertEquals(asList("Hikmah Channel"), listed());
        assertEquals(View.VISIBLE, clear.getVisibility());

        // A name that matches nothing empties the list and switches the info text to not-found.
        search.setText("sunnah");
        assertEquals(asList(), listed());
        assertEquals(text(R.string.status_notfound), info());

        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());
        assertEquals(asList("Dakwah TV", "Hikmah Channel"), listed());
    }

    @Test
    public void pullToRefreshLoadsAgain() {
        answers.add(answer("true", null));
        // The first answer serves the opening load and the second serves the refresh. That makes
        // two loads, and the refreshed list holds only News One.
        answers.add(answer("true", data(channel("N1", "News One", "ON"))));
        open();

        refresh();

        assertEquals(2, loads.get());
        assertEquals(asList("News One"), listed());
    }

    @Test
    public void offlineToastsAndSendsNoRequest() {
        // With no active network, the app must toast offline without sending anything, so loads
        // stays 0 even though no answer is queued.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        open();

        assertEquals(text(R.string.status_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(0, loads.get());
    }

    @Test
    public void anotherStatusLeavesTheTablesAndShowsNotFound() {
        answers.add(answer("true", null));
        // A "false" status on refresh toasts not-found and leaves the two channels from the first
        // load in the table.
        answers.add(answer("false", data(channel("N1", "News One", "ON"))));
        open();

        refresh();

        assertEquals(text(R.string.status_notfound), ShadowToast.getTextOfLatestToast());
        assertEquals(2, new DataMasterDao(menu).findActive(menu).size());
    }

    @Test
    public void errorStatusAndServerFailureShowTheServerErrorText() {
        // An "error" status with empty DATA on opening, and HTTP 500 on refresh, must both toast
        // the server error text. The reset clears the first toast so the second check cannot pass
        // on it.
        answers.add(answer("error", "{}"));
        answers.add(new MockResponse().setResponseCode(500));
        open();
        assertEquals(text(R.string.status_errorserver), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        refresh();
        assertEquals(text(R.string.status_errorserver), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeoutAndUnknownHostShowTheirTexts() {
        answers.add(answer("true", data()));
        open();
        // Calling showError with constructed exceptions checks the text chosen for each exception
        // type without a real timeout or lookup failure.
        ResultView presenter = ((ListFragment) menu.getSupportFragmentManager().getFragments().get(0)).presenter;

        // SocketTimeoutException maps to the timeout text, and UnknownHostException maps to the
        // offline text.
        presenter.showError(new SocketTimeoutException(), menu, "error");
        assertEquals(text(R.string.status_timeout), ShadowToast.getTextOfLatestToast());
        presenter.showError(new UnknownHostException(), menu, "error");
        assertEquals(text(R.string.status_offline), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyListShowsTheNotFoundText() {
        // data() with no arguments gives an empty MASTER_TV array, so the list stays empty and the
        // info text reads not-found.
        answers.add(answer("true", data()));
        open();

        assertEquals(asList(), listed());
        assertEquals(text(R.string.status_notfound), info());
    }

    private static Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
