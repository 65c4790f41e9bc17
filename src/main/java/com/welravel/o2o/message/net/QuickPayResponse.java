package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;

/** The quick pay of the binding amount. */
public class QuickPayResponse extends ApiResponse {

}
