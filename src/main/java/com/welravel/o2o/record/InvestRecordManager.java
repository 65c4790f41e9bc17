package com.welravel.o2o.record;

import java.util.ArrayList;
import java.util.List;

/** The loans invested in during this run of the app. */
public class InvestRecordManager {
    private static final InvestRecordManager INSTANCE = new InvestRecordManager();
    private final List<String> loanIds = new ArrayList<String>();

    public static InvestRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void recordInvest(String loanId) {
        loanIds.add(loanId);
    }
}
