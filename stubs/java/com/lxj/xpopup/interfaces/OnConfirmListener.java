/** Stand-in for XPopup's (com.lxj.xpopup, not served here) confirm callback. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
