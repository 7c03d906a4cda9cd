package jp.co.dratara.basefw;

import android.app.Application;

import jp.co.dratara.basefw.analytics.KtAnalyticsManager;
import jp.co.dratara.basefw.util.KtDeviceUtil;

/**
 * @class KtBaseApplication
 * @brief フレームワークのApplication基底クラス
 * シングルトンなインスタンスとアナリティクス機能管理クラスを保持します。
 */
public class KtBaseApplication extends Application {

    /** シングルトンインスタンス */
    private static KtBaseApplication sInstance = null;
    /** アナリティクス機能管理クラス */
    private KtAnalyticsManager mAnalyticsManager = null;

    /**
     * 初期化
     * The instance is set before the analytics manager is built, because the manager's events
     * open their TreasureData session through getInstance().
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // singleton instance
        sInstance = this;

        // アナリティクス機能管理クラスの生成
        mAnalyticsManager = new KtAnalyticsManager(this, KtDeviceUtil.getVersionName(this));
    }

    /**
     * シングルトンなインスタンス取得
     * @return instance (null until onCreate has run)
     */
    public static synchronized KtBaseApplication getInstance() {
        return sInstance;
    }

    /**
     * アナリティクス機能管理クラス取得
     * @return KtAnalyticsManager
     */
    public KtAnalyticsManager getAnalyticsManager() {
        return mAnalyticsManager;
    }
}
