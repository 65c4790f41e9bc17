package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** A card bound (or changed) by quick pay. */
public class QuickPayBindBankResponse extends ApiResponse {

}
