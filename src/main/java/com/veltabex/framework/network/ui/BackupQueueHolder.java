/*
 * Creates a second request queue through NetworkHelper the first time this class is used.
 */
package com.veltabex.framework.network.ui;

class BackupQueueHolder {
    static com.android.volley.RequestQueue backupQueue = NetworkHelper.createBackupQueue();
}
