package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The bound card changed. */
public class ModifyBindCardResponse extends ApiResponse {

}
