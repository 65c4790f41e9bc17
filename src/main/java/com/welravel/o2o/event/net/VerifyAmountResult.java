package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The micro-amount checked: the card is bound. */
public class VerifyAmountResult extends ApiResponse {

}
