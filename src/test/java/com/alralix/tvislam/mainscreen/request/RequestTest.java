/*
 * Checks the channel request form, which validates its fields, composes a mail and hands it to a
 * mail app. Each test starts a fresh form through Robolectric; fill sets the three required fields
 * and leaves the comment empty, and send clicks the send button. Validation runs before any intent
 * is built, so no activity starts while a required field is empty.
 */
package com.alralix.tvislam.mainscreen.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alralix.tvislam.AppTestBase;
import com.alralix.tvislam.R;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RequestTest extends AppTestBase {

    private Request form;

    @Before
    public void open() {
        form = Robolectric.buildActivity(Request.class).setup().get();
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    private void send() {
        form.findViewById(R.id.request_btn_send).performClick();
    }

    /**
     * Lower-case values here show that the composed text is upper-cased.
     */
    private void fill() {
        field(R.id.request_edt_tvname).setText("dakwah tv");
        field(R.id.request_edt_slogan).setText("Light");
        field(R.id.request_edt_streamurl).setText("http://stream.example/live");
    }

    @Test
    public void aFilledFormOpensAMailAppWithTheComposedText() {
        assertEquals(form.getString(R.string.btn_request),
                ((TextView) form.findViewById(R.id.header_txt_title)).getText().toString());
        assertTrue(((LinearLayout) form.findViewById(R.id.view_banner_lyt_adview)).getChildAt(0) instanceof AdView);
        fill();

        send();

        Intent mail = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:service@studio.example", mail.getDataString());
        assertEquals(form.getString(R.string.btn_request), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Every value appears upper-cased after its label, lines end with a comma, and the empty
        // comment leaves nothing after its label.
        assertEquals("TV name : DAKWAH TV,\nslogan : LIGHT,\nstream URL : HTTP://STREAM.EXAMPLE/LIVE,\ncomment : ",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachEmptyRequiredFieldIsToastedAndFocusedInOrder() {
        // Fields are checked in order, so with all three empty only the TV name is reported; each
        // following step fills one field to reach the next.
        send();
        assertEquals("Please input TV name", ShadowToast.getTextOfLatestToast());
        assertTrue(field(R.id.request_edt_tvname).hasFocus());

        field(R.id.request_edt_tvname).setText("x");
        send();
        assertEquals("Please input slogan", ShadowToast.getTextOfLatestToast());
        assertTrue(field(R.id.request_edt_slogan).hasFocus());

        field(R.id.request_edt_slogan).setText("x");
        send();
        assertEquals("Please input stream URL", ShadowToast.getTextOfLatestToast());
        assertTrue(field(R.id.request_edt_streamurl).hasFocus());
        // Three failed sends start no activity.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void withoutAMailAppItToasts() {
        // With checkActivities on, no installed activity resolves the mailto intent, so the form
        // must report the missing mail client instead of starting it.
        shadowOf(form.getApplication()).checkActivities(true);
        fill();

        send();

        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHeaderBackButtonClosesTheForm() {
        form.findViewById(R.id.header_btn_back).performClick();
        assertTrue(form.isFinishing());
    }
}
