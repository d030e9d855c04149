/** Stand-in for XPopup's (com.lxj.xpopup, not served here) cancel callback. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
