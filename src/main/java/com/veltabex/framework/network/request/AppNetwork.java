package com.veltabex.framework.network.request;

import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;

/**
 * The network of the app's request queues, over its HTTP stack.
 */
public class AppNetwork extends BasicNetwork {

	public AppNetwork(BaseHttpStack stack) {
		super(stack);
	}
}
