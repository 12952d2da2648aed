// Stand-in for XPopup's confirm listener: told when the user confirms a prompt.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
