package com.welravel.o2o.event.data;

import com.welravel.o2o.framework.network.ApiResponse;

/** Whether the scanned loan can be invested in (success) or why not. */
public class LoanStateEvent extends ApiResponse {

}
