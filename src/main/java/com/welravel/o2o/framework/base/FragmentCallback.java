package com.welravel.o2o.framework.base;

/** Marks a screen part that hosts or is a page fragment. */
public interface FragmentCallback {
}
