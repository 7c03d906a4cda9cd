package com.quabelix.app;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.quabelix.app.util.LruCacheUtil;
import com.quabelix.app.util.TreasureDataManager;

import java.util.ArrayList;

import jp.co.dratara.basefw.KtBaseApplication;

public class YaokoApplication extends KtBaseApplication {

    /** Google Analytics **/
    private Tracker tracker;
    /** singleton instance */
    private static YaokoApplication instance;

    /** Volley Request Queue */
    private RequestQueue requestQueue;
    /** Volley ImageLoader */
    private ImageLoader imageLoader;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * テロップの質問内容
     */
    public String telopQuestion = "";

    /**
     * テロップの答え
     */
    public ArrayList<String> sourceTelopAnswerList = new ArrayList<String>();

    /**
     * Flyer エラーURLリスト
     */
    public ArrayList<String> flyerErrorUrlList = new ArrayList<String>();


    /**
     * マルチデックスインストール
     * @param base
     */
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it must come after super. It runs before
        // onCreate, so classes in secondary dex files are loadable by the time onCreate touches
        // Firebase.
        super.attachBaseContext(base);
        // マルチデックス対応するのに必要
        MultiDex.install(this);
    }


    /**
     * 初期化
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // This method initializes the default FirebaseApp instance to be used by the other Firebase services.
        FirebaseApp.initializeApp(this);
        // FirebaseAnalytics のインスタンスを取得します。
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // singleton instance
        instance = this;

        /**
         * Android Oソース対応（通知チャンネル作成）
         */
        if (Build.VERSION.SDK_INT >= 26)
        {
            // 通知チャンネルを生成
            String id = "yaoko_notify_id";
            CharSequence name = getResources().getString(R.string.notification_channel_name);
            String description = getResources().getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

            // The id must stay the same across releases, because posted notifications are routed
            // by it. Re-creating an existing channel on every launch only refreshes its name and
            // description. The importance the user chose is kept.
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);

            manager.createNotificationChannel(channel);
        }

        // Picasso のメモリキャッシュを設定
        setPicassoMemoryCache();

        // TreasureData 初期化
        new TreasureDataManager();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Google Analytics のデフォルトトラッカーを取得（初回のみ生成）
     *
     * @return tracker
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            // Created once and then reused. The method is synchronized so concurrent first callers
            // share one tracker.
            tracker = GoogleAnalytics.getInstance(this).newTracker("UA-0000000-0");
        }
        return tracker;
    }

    /**
     * シングルトンなインスタンス取得
     *
     * @return instance
     */
    public static synchronized  YaokoApplication getInstance()
    {
        // Returns null until onCreate has assigned the instance.
        return instance;
    }

    /**
     * Returns the application Volley Request Queue
     * getInstance() でインスタンス取得後
     * @return
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built with the application context, so the shared queue holds no Activity.
            // システムプロパティ app.api.base（例 http://127.0.0.1:8080）があれば .../api/... の URL のスキームとホストを置き換える
            String base = System.getProperty("app.api.base");
            requestQueue = base == null ? Volley.newRequestQueue(getApplicationContext())
                    : Volley.newRequestQueue(getApplicationContext(), new HurlStack(url -> url.replaceFirst("^https?://[^/]+(?=/api/)", base)));
        }
        return requestQueue;
    }

    /**
     * Returns the application Volley Image Loader
     * getInstance() でインスタンス取得後
     * @return
     */
    public ImageLoader getImageLoader()
    {
        // Uses the same queue as getRequestQueue.
        if (imageLoader == null) {
            // ImageLoader 生成(内包のImageLoader#ImageCacheの返却Implクラスと実装Implクラスを同じに)
            imageLoader = new ImageLoader(getRequestQueue(), new LruCacheUtil(true));
        }
        return imageLoader;
    }

    /**
     * クリックイベント送信用のインスタンス
     * @return
     */
    public FirebaseAnalytics getFirebaseAnalyticsInstance()
    {
        return mFirebaseAnalytics;
    }

    /**
     * Picasso のメモリキャッシュサイズを設定
     */
    private void setPicassoMemoryCache() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        boolean largeHeap = (getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = manager.getMemoryClass();

        // The large memory class only applies when the manifest requests largeHeap.
        // getLargeMemoryClass exists only from API 11.
        if (largeHeap && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            memoryClass = manager.getLargeMemoryClass();
        }
        // Use 1/10th of the available cache size (instead of the typical 1/7)
        int cacheSize = 1024 * 1024 * memoryClass / 10;

        // Example: a memoryClass of 256 gives 1024 * 1024 * 256 / 10 = 26,843,545 bytes, about
        // 25.6 MB. Multiplying before dividing keeps the precision, and the int holds this for any
        // memoryClass up to 2047.
        Picasso picasso = new Picasso.Builder(this)
                .memoryCache(new LruCache(cacheSize))
                .build();

        // Picasso throws IllegalStateException if its singleton already exists, so this must run
        // here in onCreate, before any code first asks Picasso for an instance.
        Picasso.setSingletonInstance(picasso);
    }

}
