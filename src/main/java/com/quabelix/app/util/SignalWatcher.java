/*
 * Reports whether the device has a network connection by delegating to KtDeviceUtil with the
 * context given at construction.
 */
package com.quabelix.app.util;

import android.content.Context;

import jp.co.dratara.basefw.util.KtDeviceUtil;

/**
 * 電波（ネットワーク接続）状態の確認
 */
public class SignalWatcher {

    private Context context;

    public SignalWatcher(Context context) {
        this.context = context;
    }

    /**
     * 電波があるか
     * @return ネットワークに接続されていればtrue
     */
    public boolean isSignalOn() {
        return KtDeviceUtil.isNetworkConnected(context);
    }
}
