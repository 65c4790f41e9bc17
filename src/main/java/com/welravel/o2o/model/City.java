/*
 * Holds a city's code and name as two mutable string properties, each read and written through a
 * plain getter and setter.
 */
package com.welravel.o2o.model;

/** A city of a bank. */
public class City {
    /**
     * Both fields start as null, and the setters store any value given, null included, without
     * checking it.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
