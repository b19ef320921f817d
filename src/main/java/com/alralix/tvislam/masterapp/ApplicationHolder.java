/*
 * Wraps the Application so the component builder can take it as a required module; the constructor
 * and getter are package-private, so only code in this package can create or read one.
 */
package com.alralix.tvislam.masterapp;

import android.app.Application;

public class ApplicationHolder {

    private Application application;

    ApplicationHolder(Application app) {
        this.application = app;
    }

    Application getApplication(){
        return application;
    }
}
