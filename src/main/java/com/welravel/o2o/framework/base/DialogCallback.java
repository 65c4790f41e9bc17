package com.welravel.o2o.framework.base;

/** Answers of the app's dialogs: onConfirm for a message's OK, onOKClicked for an alert's action button. */
public interface DialogCallback {
    void onConfirm(int dialogId);

    void onOKClicked(int dialogId);
}
