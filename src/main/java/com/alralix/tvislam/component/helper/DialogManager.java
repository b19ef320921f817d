/*
 * Builds the app's custom dialogs from layout resources: alert, info, confirm, progress,
 * permission, update and rate prompts, each without a title and over a transparent window
 * background. Show methods store the new dialog and some of its buttons in public fields, so
 * callers can attach listeners after the call, as showUpdateDialog does with the confirm buttons.
 * The update flow reads the last stored update row. Its left button leads into checkRateDialog,
 * which counts launches in preferences and shows the rate prompt once enough launches and time
 * have passed.
 */
package com.alralix.tvislam.component.helper;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alralix.tahubuleud.exitapps.ExitApps;
import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tahubuleud.helper.RateLauncher;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableUpdateDialog;
import com.alralix.tvislam.component.database.dao.UpdateDialogDao;

import logging.util.AppLogger;

import java.util.List;
import java.util.Objects;

public class DialogManager {

    /**
     * Each field points at the most recently shown dialog of its kind; a new show call overwrites
     * it, and the earlier dialog is not dismissed here.
     */
    public TextView progressMessage;
    public Dialog progressDialog;

    public Button alertLeftButton, alertRightButton, alertCenterButton;
    public Dialog alertDialog;

    public Dialog permissionDialog;
    /**
     * No listener is set on this button here; the caller attaches the continue action after
     * showPermissionDialog returns.
     */
    public Button permissionContinueButton;

    /**
     * Setting KEY_RATE_DONTSHOWAGAIN makes checkRateDialog skip both counting and showing on every
     * later call.
     */
    private static void dismissRateNever(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        PreferenceHelper prefs = new PreferenceHelper(context);
        prefs.saveBoolean("KEY_RATE_DONTSHOWAGAIN", true);
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Closing the update prompt through its left button moves straight on to the rate check, so
     * the rate dialog may follow the update dialog.
     */
    private void onUpdateLaterClick(Context context, View view) {
        alertDialog.dismiss();
        checkRateDialog(context);
    }

    private void showAlertDialog(Context context, Boolean isShowCenterBtton, String messageText, String centerBtnText, String leftBtnText, String rightBtnText) {
        alertDialog = new Dialog(context);
        // FEATURE_NO_TITLE has to be requested before setContentView. The transparent
        // ColorDrawable lets the layout's own background show.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_alert);

        TextView message = alertDialog.findViewById(R.id.dialogalert_txt_message);
        LinearLayout oneButtonLayout = alertDialog.findViewById(R.id.dialogalert_lyt_onebtn);
        LinearLayout twoButtonLayout = alertDialog.findViewById(R.id.dialogalert_lyt_twobtn);

        alertCenterButton = alertDialog.findViewById(R.id.dialogalert_btn_center);
        alertLeftButton = alertDialog.findViewById(R.id.dialogalert_btn_left);
        alertRightButton = alertDialog.findViewById(R.id.dialogalert_btn_right);

        message.setText(messageText);
        alertCenterButton.setText(centerBtnText);
        alertLeftButton.setText(leftBtnText);
        alertRightButton.setText(rightBtnText);

        alertDialog.setCancelable(false);
        alertDialog.show();

        // true keeps only the single centre button, as info dialogs use; false keeps the left and
        // right pair, as confirm dialogs use.
        if (isShowCenterBtton) {
            twoButtonLayout.setVisibility(View.GONE);
        } else {
            oneButtonLayout.setVisibility(View.GONE);
        }
    }

    //==================== Update URL ===========================================
    private void onOpenUrlClick(Context context, String url, View view) {
        alertDialog.dismiss();
        // With no app for the URL (an empty one included) the dialog only closes.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(browser);
        } catch (ActivityNotFoundException e) {
            AppLogger.exception(e);
        }
    }

    //==================== Confirm Rate ===========================================
    private static void onRateNowClick(Dialog dialog, Context context, View view) {
        // Rating does not set the don't-show flag, so checkRateDialog can show the prompt again on
        // a later qualifying call.
        dialog.dismiss();
        RateLauncher rateLauncher = new RateLauncher();
        rateLauncher.openStoreListing(context);
    }

    //==================== Confirm Permission ===========================================
    private void onPermissionExitClick(Context context, View view) {
        permissionDialog.dismiss();
        ExitApps.exit(context);
    }

    private void showRateDialog(Context context) {
        Dialog rateDialog = new Dialog(context);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(rateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.setContentView(R.layout.dialog_rate);

        TextView message = rateDialog.findViewById(R.id.dialograte_txt_message);

        Button rateButton = rateDialog.findViewById(R.id.dialograte_btn_rate);
        Button rateLaterButton = rateDialog.findViewById(R.id.dialograte_btn_remind);
        Button rateNeverButton = rateDialog.findViewById(R.id.dialograte_btn_no);

        message.setText("Please rate or review " + context.getString(R.string.app_name) + " on Google Play to give us valuable feedback!\n");

        // Unlike the alert, permission and progress dialogs, this one can be cancelled with the
        // back key, which only closes it and leaves preferences unchanged.
        rateDialog.setCancelable(true);
        rateDialog.show();

        rateButton.setOnClickListener(view -> onRateNowClick(rateDialog, context, view));
        // Remind later only dismisses; the launch count keeps growing, so the prompt returns on
        // the next qualifying check.
        rateLaterButton.setOnClickListener(view -> dismissDialog(rateDialog, view));
        rateNeverButton.setOnClickListener(view -> dismissRateNever(rateDialog, context, view));
    }

    public void showUpdateDialog(Context context) {
        String message = "", url = "", leftBtnText = "", rightBtnText = "";
        List<TableUpdateDialog> listData = new UpdateDialogDao(context).findAll(context);
        // With no stored row the message, both button labels and the URL stay empty.
        if (listData != null && listData.size() > 0) {
            TableUpdateDialog itemData = listData.get(listData.size() - 1);
            message = itemData.getUpdateMessage();
            url = itemData.getUpdateUrl();
            leftBtnText = itemData.getUpdateLeftbutton();
            rightBtnText = itemData.getUpdateRightbutton();
        }

        // The confirm dialog must be shown first, because that call sets alertLeftButton and
        // alertRightButton, which receive the listeners.
        showConfirmDialog(context, message, leftBtnText, rightBtnText);
        alertLeftButton.setOnClickListener(view -> onUpdateLaterClick(context, view));
        // url is reassigned above, so the lambda captures this effectively final copy instead.
        String finalUrl = url;
        alertRightButton.setOnClickListener(view -> onOpenUrlClick(context, finalUrl, view));
    }

    public void showPermissionDialog(Context context, int iconId, String message) {
        permissionDialog = new Dialog(context);
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(permissionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        permissionDialog.setContentView(R.layout.dialog_permissions);

        ImageView iconImage = permissionDialog.findViewById(R.id.dialogpermissions_img_icon);
        TextView permissionMsg = permissionDialog.findViewById(R.id.dialogpermissions_txt_message);

        Button permissionExitBtn = permissionDialog.findViewById(R.id.dialogpermissions_btn_keluar);
        permissionContinueButton = permissionDialog.findViewById(R.id.dialogpermissions_btn_lanjutkan);

        iconImage.setImageResource(iconId);
        permissionMsg.setText(message);

        permissionExitBtn.setOnClickListener(view -> onPermissionExitClick(context, view));
        // Not cancellable: the user has to tap exit, which closes the app, or the continue button
        // that the caller wires up.
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    public void showInfoDialog(Context context, String message) {
        showAlertDialog(context, true, message, "OK", "", "");
    }

    public void showConfirmDialog(Context context, String message, String leftBtnText, String rightBtnText) {
        showAlertDialog(context, false, message, "", leftBtnText, rightBtnText);
    }

    public void checkRateDialog(Context context) {
        PreferenceHelper prefs = new PreferenceHelper(context);

        Boolean notShowAgain = prefs.getBoolean("KEY_RATE_DONTSHOWAGAIN");
        // A stored first-launch time of 0 is taken as unset and replaced with the current time.
        Long firstLaunch = prefs.getLong("KEY_RATE_LAUNCH_FIRSTDATE");
        Long launchCount = prefs.getLong("KEY_RATE_LAUNCH_COUNT");

        if (!notShowAgain) {
            if (firstLaunch == 0) {
                firstLaunch = System.currentTimeMillis();
                prefs.saveLong("KEY_RATE_LAUNCH_FIRSTDATE", firstLaunch);
            }
            // Each call counts as one launch, and the count is saved before the checks, even when
            // no dialog shows.
            launchCount++;

            prefs.saveLong("KEY_RATE_LAUNCH_COUNT", launchCount);
            // Example: the first call at time T saves T and a count of 1; the fifth call makes the
            // count 5, and the prompt shows only if now is at least T plus 172800000 ms (48
            // hours). After that, every call qualifies until "never" is chosen.
            if (launchCount >= 5) {
                // Ask only once two days have passed since the first launch
                if (System.currentTimeMillis() >= firstLaunch + 172800000) {
                    showRateDialog(context);
                }
            }
        }
    }

    public void showProgressDialog(Context context, String message) {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        progressMessage = progressDialog.findViewById(R.id.dialogprogress_txt_loading);
        progressMessage.setText(message);

        // The user cannot cancel the progress dialog; callers close it through the public
        // progressDialog field.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
