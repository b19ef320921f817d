/*
 * Reads the four form fields through the view contract and checks name, slogan and stream URL in
 * that order. If one is empty, it shows a toast naming the first empty field and focuses that
 * field. Otherwise it hides the keyboard, builds a labelled message and passes it to the shared
 * RateLauncher.
 */
package com.alralix.tvislam.mainscreen.request;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.alralix.tahubuleud.helper.InputMessages;
import com.alralix.tahubuleud.helper.RateLauncher;
import com.alralix.tvislam.R;

/**
 * Validates the request form and passes the composed text to RateLauncher.sendFeedbackEmail.
 */
public class RequestPresenter {

    private Context context;
    private RequestContract.View view;
    private RateLauncher mailer;

     RequestPresenter(Context context, RequestContract.View view) {
        this.context = context;
        this.view = view;
         // The RateLauncher singleton is fetched once here and used both to hide the keyboard and
         // to send the message.
         mailer = RateLauncher.getInstance();
    }

    public void submitRequest(View v){
        String name = view.getNameInput().getText().toString();
        String slogan = view.getSloganInput().getText().toString();
        String streamUrl = view.getStreamInput().getText().toString();
        String comment = view.getCommentInput().getText().toString();

        // Only the first empty field is reported. For example, with name filled in and slogan and
        // stream both empty, only the slogan toast appears and only the slogan field gets focus.
        // The comment field is never checked and may be empty.
        if (name.isEmpty()){
            showMessage(InputMessages.emptyInputMessage(context.getString(R.string.m_input_name)));
            view.getNameInput().requestFocus();
        }else if(slogan.isEmpty()){
            showMessage(InputMessages.emptyInputMessage(context.getString(R.string.m_input_slogan)));
            view.getSloganInput().requestFocus();
        }else if(streamUrl.isEmpty()){
            showMessage(InputMessages.emptyInputMessage(context.getString(R.string.m_input_stream)));
            view.getStreamInput().requestFocus();
        }else{
            mailer.hideKeyboard(context, v);
            // Each part is a label, " : ", and then the value, and every part but the last ends
            // with ",\n". For name A and comment empty, the text starts with the name label
            // followed by " : A," and ends with the comment label followed by " : ".
            String message = context.getString(R.string.m_input_name)+" : "+name+",\n"+context.getString(R.string.m_input_slogan)+" : "+slogan+",\n"+context.getString(R.string.m_input_stream)+" : "+streamUrl+",\n"+context.getString(R.string.m_input_comment)+" : "+comment;
            mailer.sendFeedbackEmail(context, context.getString(R.string.btn_request), message);
        }
    }

    public void showMessage(String message){
        // Uses the long toast duration so the empty-field message stays visible longer.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
