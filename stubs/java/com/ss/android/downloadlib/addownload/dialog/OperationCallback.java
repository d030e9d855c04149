/** Stand-in for the ad downloader's dialog callback, used by the app's SelectOperationDialog (ad SDK not served). */
package com.ss.android.downloadlib.addownload.dialog;

public interface OperationCallback {
    void onConfirm();

    void onCancel();
}
