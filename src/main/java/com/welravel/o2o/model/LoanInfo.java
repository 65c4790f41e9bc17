package com.welravel.o2o.model;

/** A loan to invest in: units of unitAmount, at least minInvest of them; live while status is 1. */
public class LoanInfo {
    public String loanId;
    public String loanName;
    public int loanType;
    public int status;
    public int activityStatus;
    public int minInvest;
    public double unitAmount;
    public double rate;
    public int period;
    public double amount;
    public int progress;
    public String balance;

    public double getUnitAmount() {
        return unitAmount;
    }

    public boolean isLive() {
        return status == 1;
    }
}
