package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.TransferInfo;

/** An investment (its units), or why not: exit, wrong pay password (tries), too little balance, input to enter again; or an investment's transfer values. */
public class InvestResponse extends ApiResponse {
    private int investNumber;
    private boolean exit;
    private boolean payPasswordError;
    private int failedCount;
    private int maxCount;
    private boolean balanceNotEnough;
    private boolean resetInput;
    private TransferInfo transferInfo;

    public int getInvestNumber() {
        return investNumber;
    }

    public boolean isPayPasswordError() {
        return payPasswordError;
    }

    public int getFailedCount() {
        return failedCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isBalanceNotEnough() {
        return balanceNotEnough;
    }

    public TransferInfo getTransferInfo() {
        return transferInfo;
    }

    public boolean shouldExit() {
        return exit;
    }

    public boolean needResetInput() {
        return resetInput;
    }
}
