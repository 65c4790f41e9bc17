package com.veltabex.framework.network.ui;

import com.a.a.ab;
import com.a.a.m;

/**
 * Passes the response straight to the superclass constructor.
 */
public class NetworkErrorWrapper extends ab {

	public NetworkErrorWrapper(m response) {
		super(response);
	}
}
