/*
 * Holds one app-wide instance that reports whether the device has a network connection. init must
 * be called before getInstance, which throws otherwise. Repeated init calls keep the first
 * instance.
 */
package com.alralix.tahubuleud.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LibraryInitializer {

    private static LibraryInitializer instance;

    public static void init() {
        if (instance == null) {
            instance = new LibraryInitializer();
        }
    }

    public static synchronized LibraryInitializer getInstance() {
        if (instance == null) {
            throw new RuntimeException("Please initialize on apps");
        }

        return instance;
    }

    private boolean hasActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // A network that is still connecting counts as connected, and having no active network
        // counts as not connected.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    public boolean isConnected(Context context) {
        Boolean isConnected = false;
        try {
            // Any exception from the lookup is printed and reported as false.
            isConnected = hasActiveNetwork(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }
}
