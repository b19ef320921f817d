/*
 * Fetches the app's master configuration from the API and replaces the locally stored copy with it
 * while a progress dialog is shown. loadMasterData is a default method that implementers inherit.
 * It builds the API client from the given Retrofit and receives the response on the Android main
 * thread. When the response status is "true", it writes two values to preferences and rebuilds the
 * others-apps, update-dialog, ad-settings and TV-channel tables. A one-slot status array is shared
 * between the response handler and the two terminal handlers, which dismiss the dialog and report
 * through showError or showStatus.
 */
package com.alralix.tvislam.mainscreen.listview;

import android.content.Context;

import com.alralix.tahubuleud.baseview.BaseSubscriber;
import com.alralix.tahubuleud.helper.ApiUrls;
import com.alralix.tahubuleud.helper.PreferenceHelper;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.database.TableDataMaster;
import com.alralix.tvislam.component.database.TableMasterAdmobView;
import com.alralix.tvislam.component.database.TableOthersApps;
import com.alralix.tvislam.component.database.TableUpdateDialog;
import com.alralix.tvislam.component.database.dao.AdmobViewDao;
import com.alralix.tvislam.component.database.dao.DataMasterDao;
import com.alralix.tvislam.component.database.dao.OthersAppsDao;
import com.alralix.tvislam.component.database.dao.UpdateDialogDao;
import com.alralix.tvislam.component.helper.DialogManager;
import com.alralix.tvislam.retrofit.ApiInterface;
import com.alralix.tvislam.retrofit.StatusHandler;
import com.alralix.tvislam.retrofit.model.AdConfig;
import com.alralix.tvislam.retrofit.model.ApiResponse;
import com.alralix.tvislam.retrofit.model.AppConfig;
import com.alralix.tvislam.retrofit.model.OthersApps;
import com.alralix.tvislam.retrofit.model.TvChannel;
import com.alralix.tvislam.retrofit.model.UpdateDialog;

import java.util.List;

import retrofit2.Retrofit;

public interface DataMasterLoader extends StatusHandler {

    default void loadMasterData(Context context, Retrofit retrofit) {
        // Held in a one-element array so the anonymous subscriber can overwrite it. It stays
        // "error" if no response arrives, and that value is what handleError or handleCompleted
        // then pass on.
        String [] status = { "error"};
        // Created outside the subscriber because both terminal handlers dismiss the same
        // progressDialog that it opens next.
        final DialogManager dialogManager = new DialogManager();
        dialogManager.showProgressDialog(context, context.getString(R.string.process_loading));
        ApiInterface api = retrofit.create(ApiInterface.class);
        // Only the thread that receives results is chosen here, so the handlers that touch the
        // dialog run on the Android main thread; where the request itself runs is left to
        // getDataMaster.
        api.getDataMaster().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ApiResponse<AppConfig>>() {
                    @Override
                    public void handleNext(ApiResponse<AppConfig> appConfigApiResponse) {

                        PreferenceHelper helper = new PreferenceHelper(context);

                        // Recorded before the check so that any status other than "true" still
                        // reaches the terminal handlers. In that case no preference or table is
                        // touched, and the data saved by an earlier load stays as it was.
                        status[0] = appConfigApiResponse.getStatus();
                        if ( status[0].equals("true")) {
                            //parsing appconfig data
                            AppConfig appConfig = appConfigApiResponse.getData();
                            String version = appConfig.getVersion();
                            String showOthersApps = appConfig.getShowOthersApps();

                            //save parsing data to preferences
                            helper.saveString("KEY_VERSION_NEW", version);
                            // Both values are stored as raw strings under fixed keys; nothing here
                            // parses them.
                            helper.saveString("KEY_SHOW_OTHERS_APPS", showOthersApps);
                            //deleting existing table and insert new data
                            new OthersAppsDao(context).deleteAll(context);
                            //preparing OthersApps
                            List<OthersApps> listApps = appConfig.getOthersApps();
                            // The table was cleared just above, so rows from an earlier load do
                            // not remain alongside the apps in this response.
                            int size = listApps.size();
                            for ( int i = 0; i<size; i++) {
                                OthersApps othersApps = listApps.get(i);
                                // The prefix is recomputed on each pass but is the same every
                                // time. The stored icon is this prefix followed by the server's
                                // file name, so an icon "logo.png" becomes the prefix plus
                                // "logo.png".
                                String prefixUrl = ApiUrls.imagesUrl("api-master");

                                String name = othersApps.getNameApps();
                                String icon = prefixUrl + othersApps.getIconApps();
                                String url = othersApps.getUrlApps();
                                //save to database
                                new OthersAppsDao(context).save(new TableOthersApps(), name, icon, url);
                            }
                            //deleting existing table and insert new data
                            //preparing UpdateDialog
                            UpdateDialog udialog = appConfig.getUpdateDialog();
                            String uTitle = udialog.getTitle();
                            String uMessage = udialog.getMessage();
                            String uUrl = udialog.getUrl();
                            String uLeft = udialog.getLeftButton();
                            String uRight = udialog.getRightButton();
                            //save to database
                            new UpdateDialogDao(context).deleteAll(context);
                            // Cleared first so that the record saved here replaces the one from an
                            // earlier load instead of being added to it.
                            new UpdateDialogDao(context).save(new TableUpdateDialog(), uTitle, uMessage, uUrl, uLeft, uRight);
                            //deleting existing table and insert new data
                            AdConfig adConfig = appConfig.getMasterAdmobView();

                            //preparing MasterAdmobView
                            String adShowInt = adConfig.getShowInt();
                            String adShowIntTime = adConfig.getShowIntTime();
                            String adShowIntNextTime = adConfig.getShowIntNextTime();
                            String adShowBannerNext = adConfig.getShowBannerNext();
                            String adShowBannerNextTime = adConfig.getShowBannerNextTime();
                            //save to database
                            new AdmobViewDao(context).deleteAll(context);
                            // The five ad values are saved as one record in this argument order,
                            // after the old record is cleared.
                            new AdmobViewDao(context).save(new TableMasterAdmobView(), adShowInt, adShowIntTime, adShowIntNextTime, adShowBannerNext, adShowBannerNextTime);
                            //deleting existing table and insert new data
                            new DataMasterDao(context).deleteAll(context);
                            //preparing TvChannel
                            List<TvChannel> tvChannel = appConfig.getMasterTv();
                            int sizeTv = tvChannel.size();
                            for ( int i = 0; i<sizeTv; i++) {
                                TvChannel tvapps = tvChannel.get(i);
                                // Channel icons are built as the resourceUrl result plus "images/"
                                // plus the icon name, so an icon "a.png" resolves to that images
                                // folder followed by "a.png".
                                String prefixUrl = ApiUrls.resourceUrl("api-master", "tv/tvislam")+"images/";

                                String tvCode = tvapps.getTvCode();
                                String tvName = tvapps.getTvName();
                                String tvUrl = tvapps.getTvUrl();
                                String tvLocation = tvapps.getTvLocation();
                                String tvSlogan = tvapps.getTvSlogan();
                                String tvStatus = tvapps.getTvStatus();
                                String tvIcon = prefixUrl + tvapps.getTvIcon();
                                String webview = tvapps.getWebview();
                                String webviewUrl = tvapps.getWebviewUrl();

                                //save to database
                                new DataMasterDao(context).save(new TableDataMaster(), tvCode, tvName, tvUrl, tvLocation, tvSlogan, tvStatus, tvIcon, webview, webviewUrl);

                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        // Dismisses the dialog on failure too, so it does not stay open. status[0]
                        // is "error" unless a response had already set it.
                        dialogManager.progressDialog.dismiss();
                        showError(e, context, status[0]);
                    }

                    @Override
                    public void handleCompleted() {
                        // On completion, the status from the response decides what showStatus
                        // reports, including a non-"true" status for which nothing was saved.
                        dialogManager.progressDialog.dismiss();
                        showStatus(context, status[0]);
                    }
                });
    }

}
