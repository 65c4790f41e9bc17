package com.veltabex.framework.network.ui;

class CacheHolder {
    /**
     * Stored under the "data" subdirectory of the cache dirs.
     */
    static com.a.a.b_2 cache = NetworkHelper.createCache();
}
