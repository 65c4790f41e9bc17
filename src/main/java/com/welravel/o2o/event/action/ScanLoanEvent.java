package com.welravel.o2o.event.action;

import android.app.Activity;

/** Asks for the detail of a loan: its id and, when known, the code id, name and type. */
public class ScanLoanEvent extends com.welravel.o2o.event.page.Event {
    public final String loanId;
    public String codeId;
    public String loanName;
    public int loanType;

    public ScanLoanEvent(Activity activity, String loanId) {
        super(activity);
        this.loanId = loanId;
    }

    public ScanLoanEvent(Activity activity, String loanId, String codeId) {
        super(activity);
        this.loanId = loanId;
        this.codeId = codeId;
    }

    public ScanLoanEvent(Activity activity, String loanId, String loanName, int loanType) {
        super(activity);
        this.loanId = loanId;
        this.loanName = loanName;
        this.loanType = loanType;
    }
}
