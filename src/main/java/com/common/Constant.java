/*
 * App-wide settings; BASE_URL keeps its trailing slash because request paths are appended to it
 * directly.
 */
package com.common;

public class Constant {

    /** Share dialog width as a part of the display width. */
    public static final float WIDTH = 0.8f;

    /** The server's base address; a setting, pointed at this machine by default. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
}
