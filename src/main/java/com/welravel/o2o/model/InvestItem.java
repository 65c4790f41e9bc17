package com.welravel.o2o.model;

/** A loan of the invest list. */
public class InvestItem {
    public String loanId;
    public String loanName;
    public double rate;
    public int period;
    public double amount;
    public int progress;
}
