// Stand-in for the Treasure Data Android SDK (not served): records events per table, sends nothing.
package com.treasuredata.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TreasureData {

    public static String apiEndpoint;
    public static String encryptionKey;
    public static boolean loggingEnabled = true;
    public static boolean inSession;
    private static TreasureData sharedInstance;

    public final String apiKey;
    public String defaultDatabase;
    public boolean autoAppendUniqId;
    public boolean autoAppendModelInformation;
    public boolean autoAppendAppInformation;
    public boolean autoAppendLocaleInformation;
    /** Added events by table, each a copy of the map given (callers reuse their map). */
    public final Map<String, List<Map<String, Object>>> events = new LinkedHashMap<String, List<Map<String, Object>>>();
    public int uploadCount;

    /**
     * The context is not used in this stub.
     */
    public TreasureData(Context context, String apiKey) {
        this.apiKey = apiKey;
    }

    public static void initializeApiEndpoint(String endpoint) { apiEndpoint = endpoint; }
    public static void initializeEncryptionKey(String key) { encryptionKey = key; }
    public static void disableLogging() { loggingEnabled = false; }

    public static TreasureData initializeSharedInstance(Context context, String apiKey) {
        sharedInstance = new TreasureData(context, apiKey);
        return sharedInstance;
    }

    public static TreasureData sharedInstance() { return sharedInstance; }

    public static void startSession(Context context) { inSession = true; }
    public static void endSession(Context context) { inSession = false; }

    public void setDefaultDatabase(String database) { defaultDatabase = database; }
    public void enableAutoAppendUniqId() { autoAppendUniqId = true; }
    public void enableAutoAppendModelInformation() { autoAppendModelInformation = true; }
    public void enableAutoAppendAppInformation() { autoAppendAppInformation = true; }
    public void enableAutoAppendLocaleInformation() { autoAppendLocaleInformation = true; }

    public void addEvent(String table, Map<String, Object> record) {
        List<Map<String, Object>> list = events.get(table);
        if (list == null) {
            list = new ArrayList<Map<String, Object>>();
            events.put(table, list);
        }
        list.add(new HashMap<String, Object>(record));
    }

    /**
     * Only counts calls and keeps the recorded events; the SDK's uploadEvents sends its buffered
     * events to Treasure Data.
     */
    public void uploadEvents() { uploadCount++; }
}
