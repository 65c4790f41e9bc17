package com.welravel.o2o.framework.image;

/** The input's hidden part: none here (the least its caller needs). */
public class A {
    public static String getBb(String text) {
        return "";
    }
}
