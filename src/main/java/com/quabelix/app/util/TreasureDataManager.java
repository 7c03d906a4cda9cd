/*
 * Sets the TreasureData SDK's endpoint, encryption key and logging, then creates its shared
 * instance with apilog as the default database. That instance and a TDLog are stored in public
 * static fields. The fields stay null until the first construction, and each later construction
 * repeats the setup and replaces them.
 */
package com.quabelix.app.util;

import com.treasuredata.android.TreasureData;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.customlog.TDLog;

public class TreasureDataManager {

    public static TreasureData td;
    public static TDLog tdLog;

    public TreasureDataManager(){
        // The SDK settings are applied before initializeSharedInstance, so the shared instance is
        // created with them.
        YaokoApplication yaokoApp = YaokoApplication.getInstance();

        // Initialize API endpoint
        TreasureData.initializeApiEndpoint("https://in.treasuredata.com");

        // Initialize encryption key
        TreasureData.initializeEncryptionKey("YOUR_TD_ENCRYPTION_KEY");

        // Disabling logging
        TreasureData.disableLogging();

        // Initialize TreasureData
        td = TreasureData.initializeSharedInstance(yaokoApp, "YOUR_TD_API_KEY");

        // Set default database for inserting logs
        td.setDefaultDatabase("apilog");

        tdLog = new TDLog(yaokoApp);
    }


}
