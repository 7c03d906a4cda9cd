/*
 * Wraps the system LocationManager to report GPS state and deliver one stream of position updates
 * to a caller-supplied myLocationListener. getLocation must run first, because it is what assigns
 * locationManager; getGPS and stopLocation both dereference that field. getGPS registers a
 * LocationTimeoutListener with a 30-second timeout. Each fix is forwarded as latitude and
 * longitude to updateLocation, and a timeout is reported through timeoutLocation. stopLocation
 * ends the session by notifying and unregistering that listener.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

// 緯度経度取得クラス
public class LocationUtility {
    private Location location;
    private LocationManager locationManager;
    private Context context;
    /**
     * Both callbacks call this without a null check, so it must be set before getGPS is called.
     */
    myLocationListener listener;


    public void setOnMyLocationListener(myLocationListener listener){
        this.listener = listener;
    }

    public LocationUtility(Context context) {

        this.context = context;
    }


    /*
        GPS状態取得
     */
    public boolean getLocation() {
        // Stores the manager in the field so that getGPS and stopLocation can use it later.
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        //GPSから現在地のチェック
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        return gpsEnabled;
    }

    /*
        タイマーと処理を止める
     */
    public void stopLocation(){

        // Stays null until getGPS has run, so calling stopLocation earlier does nothing.
        if (myTimeoutListener != null) {
            // リスナー削除
            myTimeoutListener.onStopGPS();
            locationManager.removeUpdates(myTimeoutListener);
        }
    }

    /*
        座標を取得
     */

    LocationTimeoutListener myTimeoutListener;

    public void getGPS() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // Picks the best provider among the enabled ones that matches coarse accuracy and low
        // power, rather than requiring GPS itself.
        String provider = locationManager.getBestProvider(criteria, true);

        // イベントリスナー生成
        LocationTimeoutListener.TimeoutListener listener = new timeoutListener();

        // リスナーを loction リクエストを登録する
        myTimeoutListener =
                new LocationTimeoutListener(locationManager, 30*1000L, listener) {
                    // super runs first so the LocationTimeoutListener base class handles the fix
                    // before it is passed on to the caller.
                    @Override
                    public void onLocationChanged(Location location) {
                        super.onLocationChanged(location);
                        //取得した座標をリスナーにおくる
                        LocationUtility.this.listener.updateLocation(location.getLatitude(),location.getLongitude());
                    }
                };

        // A minimum time of 0 and a minimum distance of 0 ask for every update the provider
        // produces.
        locationManager.requestLocationUpdates(provider, 0, 0, myTimeoutListener);
    }

    /**
     * タイムアウト時の処理
     *
     */
    class timeoutListener implements LocationTimeoutListener.TimeoutListener {
        /**
         * タイムアウトしたときの処理
         */
        @Override
        public void onTimeOut(LocationListener listener) {
            //TimeOut判定
           LocationUtility.this.listener.timeoutLocation();
        }
    }



    /**
     * Per the call in onLocationChanged, a receives the latitude and b the longitude.
     */
    public interface myLocationListener {
        public void timeoutLocation();
        public void updateLocation(double a,double b);
    }

}
