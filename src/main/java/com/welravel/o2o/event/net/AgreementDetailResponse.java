/*
 * The reply that AgreementDetailRequest names, holding one AgreementItem read through its only
 * getter.
 */
package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.AgreementItem;

/** One agreement. */
public class AgreementDetailResponse extends ApiResponse {
    private AgreementItem agreement;

    public AgreementItem getAgreement() {
        return agreement;
    }
}
