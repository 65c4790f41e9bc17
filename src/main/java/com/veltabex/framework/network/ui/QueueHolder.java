package com.veltabex.framework.network.ui;

class QueueHolder {
    /**
     * Built when QueueHolder is first loaded, which the JVM does once.
     */
    static com.a.a.s queue = NetworkHelper.createQueue();
}
