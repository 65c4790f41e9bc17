package com.welravel.o2o.model;

/** A record of the account flow. */
public class FlowItem {
    public long id;
    public String type;
    public String amount;
    public String balance;
    public String time;
    public String remark;
}
