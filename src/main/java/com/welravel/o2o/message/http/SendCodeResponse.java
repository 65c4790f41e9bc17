package com.welravel.o2o.message.http;

import com.welravel.o2o.framework.network.ApiResponse;

/** The charge's SMS code sent. */
public class SendCodeResponse extends ApiResponse {

}
