package com.welravel.o2o.entity;

/** A loan's name and type. */
public class LoanInfo {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
