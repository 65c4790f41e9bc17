/*
 * Holds the code, message and result strings read from one server reply; isSuccess counts any of
 * three fixed code strings as success.
 */
package com.veltabex.framework.network.model;

public class ApiResponse {
	private String code;
	private String message;
	private String result;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * A null code matches none of the literals, so it counts as failure.
	 */
	public boolean isSuccess() {
		return "0".equals(code) || "P2P000000".equals(code)
				|| "000000".equals(code);
	}
}
