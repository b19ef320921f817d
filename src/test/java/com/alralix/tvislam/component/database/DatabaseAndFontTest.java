/*
 * Exercises the database layer and the font widgets. Each test starts with AppTestBase's database
 * file deleted, so the first save must create it. Each DAO then saves, reads and deletes its own
 * table, and DAOs used one after another must not close the helper they share. The font widgets
 * take typefaces from assets, and a missing font leaves the old typeface and only logs.
 */
package com.alralix.tvislam.component.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.alralix.tahubuleud.widget.EditTextFont;
import com.alralix.tahubuleud.widget.TextViewFont;
import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.config.DatabaseManager;
import com.alralix.tvislam.component.database.dao.AdmobViewDao;
import com.alralix.tvislam.component.database.dao.DataMasterDao;
import com.alralix.tvislam.component.database.dao.OthersAppsDao;
import com.alralix.tvislam.component.database.dao.StreamingViewDao;
import com.alralix.tvislam.component.database.dao.UpdateDialogDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class DatabaseAndFontTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Saves one channel with the given code and status. Its name is "TV " plus the code, so code A
     * lists as "TV A"; the other fields are fixed filler.
     */
    private void saveChannel(String code, String status) {
        new DataMasterDao(app).save(new TableDataMaster(), code, "TV " + code, "url", "loc", "slogan", status, "icon", "false", "");
    }

    /**
     * Reads through a new DAO on every call, so results come from the stored table and not from
     * the object that did the saving.
     */
    private List<TableDataMaster> active() {
        return new DataMasterDao(app).findActive(app);
    }

    @Test
    public void aFreshInstallCopiesTheDatabaseAndFindsTheActiveChannels() {
        assertFalse(DATABASE.exists());
        saveChannel("A", "ON");
        saveChannel("B", "OFF");
        // A null status is saved next to ON and OFF. Only the ON row is expected back from
        // findActive.
        saveChannel("C", null);

        assertTrue(DATABASE.exists());
        List<TableDataMaster> found = active();
        assertEquals(1, found.size());
        assertEquals("TV A", found.get(0).getTvName());
    }

    @Test
    public void anExistingDatabaseIsKept() {
        saveChannel("A", "ON");
        // Closing the manager between the save and the read checks that the row is still there
        // when the database is opened again.
        new DatabaseManager(app).close();
        assertEquals(1, active().size());
    }

    @Test
    public void eachTableSavesFindsAndDeletesAll() {
        saveChannel("A", "ON");
        // Deleting the channels first shows that deleteAll empties the table findActive reads.
        new DataMasterDao(app).deleteAll(app);
        assertEquals(0, active().size());

        new AdmobViewDao(app).save(new TableMasterAdmobView(), "1", "2", "3", "4", "5");
        // The value passed last is the one read back through getShowBannernextTime.
        assertEquals("5", new AdmobViewDao(app).findAll(app).get(0).getShowBannernextTime());
        new AdmobViewDao(app).deleteAll(app);
        assertEquals(0, new AdmobViewDao(app).findAll(app).size());

        new UpdateDialogDao(app).save(new TableUpdateDialog(), "t", "m", "u", "l", "r");
        assertEquals("r", new UpdateDialogDao(app).findAll(app).get(0).getUpdateRightbutton());
        new UpdateDialogDao(app).deleteAll(app);
        assertEquals(0, new UpdateDialogDao(app).findAll(app).size());

        new OthersAppsDao(app).save(new TableOthersApps(), "n", "i", "u");
        assertEquals("u", new OthersAppsDao(app).findAll(app).get(0).getUrlApps());
        new OthersAppsDao(app).deleteAll(app);
        assertEquals(0, new OthersAppsDao(app).findAll(app).size());

        new StreamingViewDao(app).save(new TableStreamingView(), "A", "n", "u", "l", "s", "ON", "i");
        assertEquals("u", new StreamingViewDao(app).findAll(app).get(0).getTvUrl());
        new StreamingViewDao(app).deleteAll(app);
        assertEquals(0, new StreamingViewDao(app).findAll(app).size());
    }

    @Test
    public void aDaoThatReadOrDeletedBeforeSavingLeavesTheSharedHelperOpen() {
        DataMasterDao channels = new DataMasterDao(app);
        // deleteAll and findAll run here before any save on the same DAO. Both counts below must
        // still be 1, so neither DAO's earlier call closed the helper the other one uses.
        channels.deleteAll(app);
        channels.save(new TableDataMaster(), "A", "TV A", "url", "loc", "slogan", "ON", "icon", "false", "");
        AdmobViewDao ads = new AdmobViewDao(app);
        ads.findAll(app);
        ads.save(new TableMasterAdmobView(), "1", "2", "3", "4", "5");

        assertEquals(1, active().size());
        assertEquals(1, new AdmobViewDao(app).findAll(app).size());
    }

    @Test
    public void fontWidgetsTakeTheirFontFromTheAssetsAndTheEditTextUpperCases() {
        // Inflates the list layout with no parent, to get the widgets as the layout declares them.
        View row = LayoutInflater.from(app).inflate(R.layout.menu_listview, null);
        TextViewFont info = row.findViewById(R.id.listview_txt_info);
        EditTextFont search = row.findViewById(R.id.listview_edt_search);

        // A TextViewFont built in code has no font from the layout, so a different typeface on the
        // inflated one shows it loaded a font of its own.
        assertNotEquals(new TextViewFont(app).getTypeface(), info.getTypeface());
        search.getText().append("abc");
        // Text appended in lower case reads back upper-cased.
        assertEquals("ABC", search.getText().toString());
    }

    @Test
    public void aMissingFontIsOnlyLogged() {
        TextViewFont text = new TextViewFont(app);
        Typeface before = text.getTypeface();

        // The font file is not among the assets, so the call must neither throw nor change the
        // typeface.
        text.setCustomFont(app, "missing.ttf");

        assertSame(before, text.getTypeface());
        // The first log entry under the TextView tag must be the failure message.
        assertTrue(ShadowLog.getLogsForTag("TextView").get(0).msg.startsWith("Could not get typeface"));
    }
}
