/*
 * Runs when the loan detail request finishes. It first hides the presenter's loading indicator in
 * every case. On success it posts a ScanLoanEvent carrying the host's loanId and codeId for other
 * listeners to act on, and on failure it shows the server's message in a cancelable alert.
 */
package com.welravel.o2o.maintab;

import com.welravel.o2o.event.action.ScanLoanEvent;
import com.welravel.o2o.event.net.LoanDetailEvent;
import com.welravel.o2o.framework.bus.EventBus;
import com.welravel.o2o.framework.bus.EventListener;

/** Opens the scanned loan's detail once the server has it; else shows why not. */
class LoanResultListener extends EventListener<LoanDetailEvent> {
    private final MainTabActivity host;

    LoanResultListener(MainTabActivity host) {
        this.host = host;
    }

    @Override
    public void handleEvent(LoanDetailEvent event) {
        host.presenter.hideLoading();
        if (event.isSuccess()) {
            EventBus.getInstance().post(new ScanLoanEvent(host, host.loanId, host.codeId));
        } else {
            host.alertCancelableMsg(event.getMessage());
        }
    }
}
