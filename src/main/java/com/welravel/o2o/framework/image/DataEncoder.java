package com.welravel.o2o.framework.image;

/** The hidden value that the mine tab asks for: none here (the least its caller needs). */
public class DataEncoder {
    public String getU() {
        return "";
    }
}
