package com.alralix.tahubuleud.helper;

public class ApiUrls {

    /**
     * Segments are joined as given with no escaping, so url must already be path-safe.
     */
    public static String imagesUrl(String url) {
        return "http://www.studio.example/" + url + "/images/";
    }

    /**
     * For example, id "7" and url "news" give a URL ending in "/7/news/".
     */
    public static String resourceUrl(String id, String url) {
        return "http://www.studio.example/" + id + "/" + url + "/";
    }

}
