package com.welravel.o2o.model;

/** What an investment may be transferred as: copies at buyEachAmount, the days held (prescription) and the seller's fees. */
public class TransferInfo {
    public double buyEachAmount;
    public int copies;
    public int prescription;
    public double sellerFees;
    public long loanId;
    public long investId;
    public String title;
}
