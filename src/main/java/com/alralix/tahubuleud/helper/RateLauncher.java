/*
 * Collects stateless UI actions behind one shared instance. These include opening store pages,
 * sharing an app link, hiding the keyboard, starting activities with a slide animation, forcing
 * uppercase input and composing an email. As with the network helper, init must run before
 * getInstance, which throws otherwise.
 */
package com.alralix.tahubuleud.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alralix.tahubuleud.R;

public class RateLauncher {

    private static RateLauncher instance;

    public static void init() {
        if (instance == null) {
            instance = new RateLauncher();
        }
    }

    public static synchronized RateLauncher getInstance() {
        if (instance == null) {
            throw new RuntimeException("Please initialize on apps");
        }

        return instance;
    }

    /**
     * The listing URL is built from the running app's package name.
     */
    public void openStoreListing(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", context.getPackageName()))));
    }

    public void hideKeyboard(Context context, View view) {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null service is skipped; view supplies the window token of the window it is attached
        // to.
        if (inputMgr != null)
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException after the new activity
     * has already been started.
     */
    public void navigateTo(Context context, Class<?> intentClass) {
        context.startActivity(new Intent(context, intentClass));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The text is shareMessage, then " with " and appName, then the listing link.
     * shareAppWithMessage does the same with forWhat inserted right after shareMessage, so "Watch"
     * + " now" gives "Watch now with ...". Both open a chooser titled Share.
     */
    public void shareApp(Context context, String appName, String shareMessage) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(shareMessage + " with " + appName + " app for android : \n\nhttps://play.google.com/store/apps/details?id=%s",
                context.getPackageName()));
        context.startActivity(Intent.createChooser(sendIntent, "Share"));

    }

    public void shareAppWithMessage(Context context, String appName, String shareMessage, String forWhat) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(shareMessage + forWhat + " with " + appName + " app for android : \n\nhttps://play.google.com/store/apps/details?id=%s",
                context.getPackageName()));
        context.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Any edit that leaves lowercase letters replaces the whole text with its uppercase form and
     * moves the cursor to the end, so "ab" becomes "AB" with the cursor at 2. The setText call
     * fires the watcher again, but the text is already uppercase by then, so the equality check
     * stops the recursion.
     */
    public void forceUppercase(final EditText etText) {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String source = s.toString();
                if (!source.equals(source.toUpperCase())) {
                    source = source.toUpperCase();
                    etText.setText(source);
                    etText.setSelection(etText.getText().length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    public void openDeveloperPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
    }

    /**
     * Starts the target, finishes the current activity and then sets the slide transition; the
     * same Activity cast rule as navigateTo applies.
     */
    public void navigateAndFinish(Context context, Class<?> intentClass) {
        context.startActivity(new Intent(context, intentClass));
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

    }

    public void sendFeedbackEmail(Context context, String title, String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:service@studio.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
