/*
 * Holds a request for a loan's agreements: a fixed loan id and four mutable extras, which the
 * two-argument constructor leaves at false and null.
 */
package com.welravel.o2o.message.event;

import android.app.Activity;

/** Asks for the agreements of a loan, with the transfer entries to append. */
public class LoanDetailEvent extends com.welravel.o2o.event.page.Event {
    public final String loanId;
    public boolean appendTransferDeal;
    public String transferId;
    public String investId;
    public boolean appendTransferRule;

    public LoanDetailEvent(Activity activity, String loanId) {
        super(activity);
        this.loanId = loanId;
    }

    /**
     * Sets all four extras at once; use this constructor when the transfer deal or transfer rule
     * entries are wanted.
     */
    public LoanDetailEvent(Activity activity, String loanId, boolean appendTransferDeal, String transferId, String investId, boolean appendTransferRule) {
        super(activity);
        this.loanId = loanId;
        this.appendTransferDeal = appendTransferDeal;
        this.transferId = transferId;
        this.investId = investId;
        this.appendTransferRule = appendTransferRule;
    }
}
