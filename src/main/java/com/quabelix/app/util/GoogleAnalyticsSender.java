/*
 * Sends analytics hits through the application's shared Google Analytics tracker and Firebase
 * Analytics instance, printing each send to standard output first.
 */
package com.quabelix.app.util;

import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quabelix.app.YaokoApplication;

public class GoogleAnalyticsSender {

    //Googleアナリティクス送信
    public static void sendScreen(String screen){
        System.out.println("%%%%%%%% GA SEND : "+screen);
        Tracker t = YaokoApplication.getInstance().getDefaultTracker();
        // The screen name is set on the shared tracker, so it stays on later hits sent through
        // that tracker.
        t.setScreenName(screen);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    //FireBaseイベントデータ送信
    public static void sendFBEvent(String name,String id){
        System.out.println("%%%%%%%% FB SEND : "+ "NAME-> "+name+" ID-> "+id);
        Bundle fbParams = new Bundle();
        fbParams.putString(FirebaseAnalytics.Param.ITEM_ID,id );
        // Each call logs two events: one named by the caller that carries the item id, then a
        // SELECT_CONTENT event that carries the same name with content type screen.
        YaokoApplication.getInstance().getFirebaseAnalyticsInstance().logEvent(name,fbParams);
        Bundle params =  new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "screen");
        YaokoApplication.getInstance().getFirebaseAnalyticsInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
