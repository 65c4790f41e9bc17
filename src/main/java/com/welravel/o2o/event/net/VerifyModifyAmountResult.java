package com.welravel.o2o.event.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The micro-amount checked: the card is changed. */
public class VerifyModifyAmountResult extends ApiResponse {

}
