/*
 * Each call to putTdLogData records one tap event and uploads it through Treasure Data. The event
 * is built from the current time, identifiers read from shared preferences, device build fields,
 * an interface IP address and the joined screen and button names. The constructor sets the
 * library's static endpoint, encryption and logging options before it creates the shared instance,
 * so it must run before any putTdLogData call. The single map field is cleared and refilled on
 * each call, so no value carries over from one event to the next.
 */
package jp.co.dratara.basefw.analytics;

import android.app.Application;

import com.treasuredata.android.TreasureData;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.util.KtStringUtil;

/**
 * @class KtAnalyticsManager
 * @brief アナリティクス機能管理クラス
 * アプリのアナリティクスに関する制御を行うクラスです。
 */
public class KtAnalyticsManager {

    /** Applicationクラス */
    private Application mApp = null;
    /** アプリバージョン */
    private String mAppVersion = null;
    /** TreasureDataインスタンス（イベントログ用） */
    private TreasureData mTd = null;
    /** TreasureData送信用Map */
    private Map<String, Object> mParams;
    /** SharedPreferences管理クラス */
    private SharedPreferencesUtil mPrefUtil = null;

    /**
     * @fn KtAnalyticsManager(Application pApp, String pAppVersion)
     * @brief コンストラクタ
     * @param pApp Applicationクラス
     * @param pAppVersion アプリバージョン
     */
    public KtAnalyticsManager(Application pApp, String pAppVersion) {
        mApp = pApp;
        mAppVersion = pAppVersion;

        // Preference helper that every event reads for the cardNo, udid and appNo keys.
        mPrefUtil = new SharedPreferencesUtil(mApp.getApplicationContext());

        // endpoint setting
        TreasureData.initializeApiEndpoint("https://in.treasuredata.com");

        // setup encryption key
        TreasureData.initializeEncryptionKey("YOUR_TREASURE_DATA_ENCRYPTION_KEY");

        // disable logging
        TreasureData.disableLogging();

        // The static settings above are applied before this call creates the shared instance.
        // addEvent below names only a table, so its records go into this default database.
        mTd = TreasureData.initializeSharedInstance(mApp, "YOUR_TREASURE_DATA_WRITE_KEY");
        mTd.setDefaultDatabase("apilog");
        // These switches make the library add its own identifier, model, app and locale fields to
        // each event, on top of the keys that putTdLogData puts.
        TreasureData.sharedInstance().enableAutoAppendUniqId();
        TreasureData.sharedInstance().enableAutoAppendModelInformation();
        TreasureData.sharedInstance().enableAutoAppendAppInformation();
        TreasureData.sharedInstance().enableAutoAppendLocaleInformation();

        mParams = new HashMap<String, Object>();
    }

    public void putTdLogData(String screen, String screenDetail, String button, String buttonDetail){
        //TreasureData 送信処理
        mParams.clear();
        mParams.put("taptime", getTime());
        mParams.put("cardno", mPrefUtil.read("cardNo"));
        mParams.put("udid", mPrefUtil.read("udid"));
        mParams.put("appversion", mAppVersion);
        mParams.put("device", android.os.Build.MODEL);
        mParams.put("os", android.os.Build.VERSION.RELEASE);
        mParams.put("carrier", android.os.Build.BRAND);
        mParams.put("ipaddress", getIPAddress());
        mParams.put("appno", mPrefUtil.read("appNo"));
        StringBuilder sbUrl = new StringBuilder();
        // A detail is appended only after a non-blank base name. Screen "top" with detail "list"
        // gives "top-list", and "top" with a blank detail gives "top". A blank screen gives ""
        // whatever the detail is, and the button below follows the same rule.
        if(KtStringUtil.isNotBlank(screen)){
            sbUrl.append(screen);
            if(KtStringUtil.isNotBlank(screenDetail)){
                sbUrl.append("-");
                sbUrl.append(screenDetail);
            }
        }
        mParams.put("screen", sbUrl.toString());
        StringBuilder sbElm = new StringBuilder();
        if(KtStringUtil.isNotBlank(button)){
            sbElm.append(button);
            if(KtStringUtil.isNotBlank(buttonDetail)){
                sbElm.append("-");
                sbElm.append(buttonDetail);
            }
        }
        mParams.put("button", sbElm.toString());

        // Each event gets its own session, opened and closed around the one addEvent call.
        // uploadEvents then asks the library to send what it has buffered.
        TreasureData.startSession(KtBaseApplication.getInstance());
        mTd.addEvent("yaoko", mParams);
        TreasureData.endSession(KtBaseApplication.getInstance());

        mTd.uploadEvents();
    }

    private String getTime() {
        String date;
        String time;
        Calendar c = Calendar.getInstance();

        // Calendar.MONTH counts from 0, so 1 is added. The fields are not zero-padded here, and
        // both parts go through DateFormatUtil.changeFormat with the same pattern on each side
        // before they are joined with a space.
        date = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE);
        time = c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);

        date = DateFormatUtil.changeFormat(date, "yyyy/MM/dd", "yyyy/MM/dd");
        time = DateFormatUtil.changeFormat(time, "HH:mm:ss", "HH:mm:ss");

        return date + " " + time;
    }

    /**
     * Returns the host address of the first non-loopback address found across the interfaces,
     * which may be IPv4 or IPv6 depending on enumeration order. If only loopback addresses exist,
     * it returns the last one seen. If there are none, or after a SocketException, it returns the
     * empty string it started with.
     */
    private String getIPAddress() {
        String result = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface networkInterface = en.nextElement();
                Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses();
                while (enAddress.hasMoreElements()) {
                    InetAddress address = enAddress.nextElement();
                    result = address.getHostAddress();
                    // Loopback addresses of any form are skipped; one is returned only when no
                    // other address is found.
                    if (!address.isLoopbackAddress()) {
                        return result;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return result;
    }
}
