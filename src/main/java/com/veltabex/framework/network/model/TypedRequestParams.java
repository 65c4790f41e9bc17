/*
 * Request settings plus the target Type or Class that GsonRequest parses the result into.
 */
package com.veltabex.framework.network.model;

import java.lang.reflect.Type;

public class TypedRequestParams extends RequestParams{
	public Type dataType;
	public Class dataClass;
}
