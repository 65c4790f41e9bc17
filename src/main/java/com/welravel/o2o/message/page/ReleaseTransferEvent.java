/*
 * Immutable carrier of a release's values, set once in the constructor.
 * ConfirmTransferEventListener copies every field into the intent that opens the confirmation
 * screen.
 */
package com.welravel.o2o.message.page;

import android.app.Activity;

/** Asks for confirming a transfer release with its values. */
public class ReleaseTransferEvent extends com.welravel.o2o.event.page.Event {
    public final double buyEachAmount;
    /**
     * Put into the extras as transferCopiesValue, and transferPrice as transferPriceValue, not
     * under the field names.
     */
    public final int transferCopies;
    public final double transferPrice;
    public final int prescription;
    public final double sellerFees;
    public final long loanId;
    public final long investId;
    public final String title;

    public ReleaseTransferEvent(Activity activity, double buyEachAmount, int transferCopies, double transferPrice, int prescription, double sellerFees, long loanId, long investId, String title) {
        super(activity);
        this.buyEachAmount = buyEachAmount;
        this.transferCopies = transferCopies;
        this.transferPrice = transferPrice;
        this.prescription = prescription;
        this.sellerFees = sellerFees;
        this.loanId = loanId;
        this.investId = investId;
        this.title = title;
    }
}
