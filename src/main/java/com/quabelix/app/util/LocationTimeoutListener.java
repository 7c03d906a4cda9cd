package com.quabelix.app.util;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * タイムアウト付きの位置情報リスナー
 * If no location arrives within the timeout, location updates are removed and the
 * TimeoutListener is told. The first location, or onStopGPS, stops the timer.
 */
public abstract class LocationTimeoutListener implements LocationListener {

    private LocationManager locationManager;
    private TimeoutListener timeoutListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    /** タイムアウト処理 */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            locationManager.removeUpdates(LocationTimeoutListener.this);
            timeoutListener.onTimeOut(LocationTimeoutListener.this);
        }
    };

    /**
     * @param locationManager 登録先のLocationManager
     * @param timeout タイムアウト(ms)
     * @param listener タイムアウト時のリスナー
     */
    public LocationTimeoutListener(LocationManager locationManager, long timeout, TimeoutListener listener) {
        this.locationManager = locationManager;
        this.timeoutListener = listener;
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * 位置情報を取得したらタイマーを止める
     */
    @Override
    public void onLocationChanged(Location location) {
        onStopGPS();
    }

    /**
     * タイマーを止める
     */
    public void onStopGPS() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * タイムアウト通知
     */
    public interface TimeoutListener {
        void onTimeOut(LocationListener listener);
    }
}
