/*
 * The reply that AgreementListRequest names, holding the loan's agreements as a list of
 * AgreementItem.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.AgreementItem;

import java.util.List;

/** The agreements of a loan. */
public class AgreementListResponse extends ApiResponse {
    private List<AgreementItem> agreements;

    /**
     * Returns the held list itself, not a copy.
     */
    public List<AgreementItem> getAgreements() {
        return agreements;
    }
}
