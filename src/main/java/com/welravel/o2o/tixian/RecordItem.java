package com.welravel.o2o.tixian;

/** A withdrawal of the record list. */
public class RecordItem {
    public String time;
    public String amount;
    public String status;
}
