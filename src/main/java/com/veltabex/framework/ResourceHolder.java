/*
 * Declares a final class with no fields, methods or constructors of its own, so it holds nothing.
 */
package com.veltabex.framework;

public final class ResourceHolder {
}
