/*
 * Builds a 180 dp container with a generated view id, adds it to a layout the caller passes in,
 * and attaches a Google Maps fragment to it that centers on one shop and marks it. The map is set
 * up through GoogleMapOptions and loads asynchronously; MyMapCallback then places the camera and a
 * titled marker once the map is ready. The constructor adds nothing to this FrameLayout itself,
 * and the map lives in the passed layout.
 */
package com.quabelix.app.shop;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapCustomLayout extends FrameLayout {

    /**
     * Shared by all instances and never reset. Each construction adds the shop's id, so ids build
     * up in construction order: starting at 10101010, shop 5 gives 10101015 and a following shop 3
     * gives 10101018.
     */
    public static int GENERATED_FRAME_LAYOUT_ID = 10101010;

    public MapCustomLayout(Context context, Shop shop, FragmentManager mFragmentManager, FrameLayout layout){
        super(context);

        GENERATED_FRAME_LAYOUT_ID = GENERATED_FRAME_LAYOUT_ID + shop.id;

        FrameLayout fragmentContainerLayout = new FrameLayout(context);
        fragmentContainerLayout.setId(GENERATED_FRAME_LAYOUT_ID);
        // 180 dp is converted to pixels for the screen density, for example 360 px at density 2.0.
        int fragmentContainerLayoutHeightInPixels = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                180,
                getResources().getDisplayMetrics());
        fragmentContainerLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                fragmentContainerLayoutHeightInPixels));
        layout.addView(fragmentContainerLayout);


        // Supportフラグメントを生成したレイアウトに追加
        GoogleMapOptions options = new GoogleMapOptions();

        // Lite Modeは、AndroidのOSバージョンのチェックを行い、4.1未満ではtrue、4.1以上ではfalseとする。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) //使用しているAndroidが4.1未満なら
            options.liteMode(true);  //lite modeを使う。
        else
            options.liteMode(false); //Lite Modeを使わない。

        // マップオプションを設定してフラグメントを取得
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance(options);
        // The callback is registered before the fragment is committed and runs later, once the map
        // is ready.
        supportMapFragment.getMapAsync(new MyMapCallback(shop.lat, shop.lng, shop.name));
        mFragmentManager.beginTransaction()
                .add(fragmentContainerLayout.getId(), supportMapFragment)
                .commit();
    }


    public class MyMapCallback implements OnMapReadyCallback {

        Double lat, lng;
        String name;

        MyMapCallback(Double lat, Double lng, String name){
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }

        // Location オプション
        // LatLng :緯度と経度を扱うためのクラス
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // lat and lng are unboxed here, so a null coordinate throws.
            LatLng location = new LatLng(lat, lng);

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));    // 地図の表示、位置の設定
            MarkerOptions options = new MarkerOptions();                            // マーカーオプション
            options.title(name);                                                    // タイトル設定
            options.position(location);                                             // 位置の設定
            googleMap.addMarker(options).showInfoWindow();
        }

    }

}
