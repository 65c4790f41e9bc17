/*
 * Creates and starts the main request queue through NetworkHelper the first time this class is
 * used.
 */
package com.veltabex.framework.network.ui;

class QueueHolder {
    static com.android.volley.RequestQueue queue = NetworkHelper.createQueue();
}
