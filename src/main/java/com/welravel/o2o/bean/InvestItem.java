package com.welravel.o2o.bean;

/** An investment of the user: its loan and, when it was bought as a transfer, the transfer. */
public class InvestItem {
    public String loanId;
    public String transferId;
    public String investId;
    public String loanName;
    public double amount;
    public double rate;
    public String status;
}
