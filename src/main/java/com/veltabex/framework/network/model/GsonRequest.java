/*
 * Request that turns the reply's result string into an object with Gson. It uses the Type from the
 * params when one is set, otherwise the Class. Any Gson failure is wrapped in ParseError.
 */
package com.veltabex.framework.network.model;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.veltabex.framework.request.RequestCallback;

import java.lang.reflect.Type;

/**
 * 网络请求, 请求返回自动解析为指定类型对象
 * 
 * @param <T>
 *            请求返回目标对象类型
 */
public class GsonRequest<T> extends BaseRequest<T> {
	private Gson gson = new Gson();
	private Class<T> dataClass;
	private Type dataType;

	public GsonRequest(int method, TypedRequestParams params,
			RequestCallback<T> listener) {
		super(method, params, listener);
		// The raw Class field of TypedRequestParams is assigned to Class<T> without a check.
		setDataClass(params.dataClass);
		setDataType(params.dataType);
	}

	public GsonRequest(TypedRequestParams params,
					   RequestCallback<T> listener) {
		// Method code 1 is Volley's POST.
		this(1, params, listener);
	}

	public void setDataClass(Class<T> dataClass) {
		this.dataClass = dataClass;
	}
	
	public void setDataType(Type dataType) {
		this.dataType = dataType;
	}

	@Override
	public T parseBody(String dataStr) throws VolleyError {

		T data;
		// A null result gives null data without consulting Gson.
		if (dataStr == null) {
			data = null;
		} else if (dataType != null) {

			try {
				data = gson.fromJson(dataStr, dataType);
			} catch (Exception e) {
				throw new ParseError(e);
			}
		} else if (dataClass != null) {
			try {
				data = gson.fromJson(dataStr, dataClass);
			} catch (Exception e) {
				throw new ParseError(e);
			}
		}  else {
			// Reached only when neither a type nor a class was given.
			throw new VolleyError("未设置 type 或class");
		}

		return data;
	}

}
