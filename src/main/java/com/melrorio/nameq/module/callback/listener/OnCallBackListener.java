/*
 * Has a single abstract method, so Java callers can pass a lambda.
 */
package com.melrorio.nameq.module.callback.listener;

/**
 * Tells the main screen whether a page wants the bottom menu shown.
 */
public interface OnCallBackListener {
    void onCallBack(boolean isDisplayMaintainMenu);
}
