/*
 * Activity that shows the request form, exposes its four text fields to the presenter through the
 * view contract and ties a banner ad to the activity lifecycle. initViews injects the presenter,
 * initData finds the widgets and initListeners wires the clicks and loads the ad. initListeners
 * uses widgets that initData looks up, so initData has to run first.
 */
package com.alralix.tvislam.mainscreen.request;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.alralix.tahubuleud.baseview.BaseActivity;
import com.alralix.tvislam.R;
import com.alralix.tvislam.component.helper.AdsManager;

/**
 * Screen where the user fills in a request form. Sending is left to the injected presenter, which
 * reads the fields back through RequestContract.View.
 */
public class Request extends BaseActivity implements RequestContract.View {

    /**
     * Package-private so RequestInjector can assign it; it must be set before the send button can
     * be clicked.
     */
    RequestPresenter presenter;

    private EditText nameInput,sloganInput,streamInput,commentInput;
    private Button sendButton;
    private ImageView backButton;
    private TextView titleText;
    private AdView adView;
    private LinearLayout bannerLayout;

    /**
     * Passes the clicked view on so the presenter can hide the keyboard before sending.
     */
    private void onSendClick(View v){
        presenter.submitRequest(v);
    }

    private void onBackClick(View view){
        closeScreen();
    }

    /**
     * Used by the header back arrow; it plays the same slide animation as the system back key in
     * onBackPressed.
     */
    private void closeScreen(){
        finish();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override protected int getLayoutId() {
        return R.layout.menu_request;
    }

    /**
     * Builds the presenter with this screen as its view.
     */
    @Override protected void initViews() {
        // Registers this activity as the contract view, so the presenter reads the getters below,
        // which return null until initData has found the widgets.
        DaggerRequestComponent.builder()
                .module(new RequestModule(context, this))
                .build()
                .inject(this);

    }

    @Override protected void initData() {
        backButton          =(ImageView) findViewById(R.id.header_btn_back);
        titleText           =(TextView) findViewById(R.id.header_txt_title);
        nameInput           =(EditText) findViewById(R.id.request_edt_tvname);
        sloganInput         =(EditText) findViewById(R.id.request_edt_slogan);
        streamInput         =(EditText) findViewById(R.id.request_edt_streamurl);
        commentInput        =(EditText) findViewById(R.id.request_edt_comment);
        sendButton          =(Button) findViewById(R.id.request_btn_send);
        bannerLayout        = findViewById(R.id.view_banner_lyt_adview);
    }

    @Override protected void initListeners() {

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(view -> onBackClick(view));
        titleText.setText(getString(R.string.btn_request));
        navigator.forceUppercase(nameInput);
        sendButton.setOnClickListener(view -> onSendClick(view));

        setupAds();
    }

    /**
     * Builds a new AdView and passes it, with the banner container, to the shared AdsManager; the
     * lifecycle overrides below pause, resume and destroy this same instance.
     */
    public void setupAds(){
        adView = new AdView(context);
        AdsManager.getInstance().loadBanner(context, adView, bannerLayout);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        // The null checks cover lifecycle calls that arrive before setupAds has created the ad
        // view.
        if (adView != null) { adView.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) { adView.pause(); }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed after the superclass resume, mirroring the pause, which runs before
        // the superclass pause.
        if (adView != null) { adView.resume(); }
    }

    /**
     * Each getter returns the widget found in initData; the presenter reads the form only through
     * these four getters.
     */
    @Override public EditText getNameInput() {
        return nameInput;
    }

    @Override public EditText getSloganInput() {
        return sloganInput;
    }

    @Override public EditText getStreamInput() {
        return streamInput;
    }

    @Override public EditText getCommentInput() {
        return commentInput;
    }

}
