package com.alralix.tahubuleud.helper;

public class ApiUrls {

    /**
     * The server's root URL: the system property "api.host" where it is set, else the app's own
     * server.
     */
    private static String host() {
        return System.getProperty("api.host", "http://www.studio.example/");
    }

    /**
     * Segments are joined as given with no escaping, so url must already be path-safe.
     */
    public static String imagesUrl(String url) {
        return host() + url + "/images/";
    }

    /**
     * For example, id "7" and url "news" give a URL ending in "/7/news/".
     */
    public static String resourceUrl(String id, String url) {
        return host() + id + "/" + url + "/";
    }

}
