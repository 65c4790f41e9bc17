/*
 * Single-method contract turning one string into another string.
 */
package com.veltabex.framework.request;

public interface StringMapper {

	String map(String string);
}
