package com.quabelix.app.customlog;

import com.quabelix.app.YaokoApplication;

/**
 * TreasureData ログ
 * Created once by TreasureDataManager with the application. Events themselves are sent through
 * KtAnalyticsManager.
 */
public class TDLog {

    public TDLog(YaokoApplication app) {
    }
}
