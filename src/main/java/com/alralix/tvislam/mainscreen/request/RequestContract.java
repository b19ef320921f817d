/*
 * Lets the presenter read the request form's four text fields without depending on the activity
 * class.
 */
package com.alralix.tvislam.mainscreen.request;

import android.widget.EditText;

public interface RequestContract {

    interface View {
        EditText getNameInput();
        EditText getSloganInput();
        EditText getStreamInput();
        EditText getCommentInput();
    }
}
