package com.veltabex.framework.network.ui;

import com.a.a.ab;

/**
 * Decides how a failed request is shown to the user; BaseTask calls it from onError.
 */
public interface ErrorHandler {
	void handle(ab error);
}
