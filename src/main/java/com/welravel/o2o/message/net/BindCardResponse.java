package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** A card bound by withholding. */
public class BindCardResponse extends ApiResponse {

}
