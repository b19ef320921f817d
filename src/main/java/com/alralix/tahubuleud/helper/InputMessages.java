/*
 * Builds the prompt for an empty field, so emptyInputMessage("name") returns "Please input name".
 */
package com.alralix.tahubuleud.helper;

public class InputMessages {

    public static String emptyInputMessage(String for_what) {
        return "Please input " + for_what;
    }

}
