package com.example.admin.mirrorphoto;

public class Constant {

    /** Path of the last saved mirror photo. */
    public static String path;
}
