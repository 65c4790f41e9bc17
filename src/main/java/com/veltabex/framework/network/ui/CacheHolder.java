/*
 * Creates the shared disk cache through NetworkHelper the first time this class is used.
 */
package com.veltabex.framework.network.ui;

class CacheHolder {
    static com.android.volley.Cache cache = NetworkHelper.createCache();
}
