/*
 * Wraps the Repro SDK behind one process-wide instance that forwards each user-profile setting to
 * the SDK and also records it. Records are grouped by the log level current at the time and keyed
 * by profile key, stored as JSON through a TextStorage, and replayed later. Every public static
 * method takes a single lock and calls the mImmediate ReproInterface first; profile setters then
 * add an Item to the per-level map. issue() replays the user ID and every recorded Item through
 * mLazy, level by level, and issueOnce() does so only while a flag shared by all
 * NeedsIssueOnceRepro instances is still set. beginBlock()/endBlock() bracket a batch in which
 * profile values are recorded and persisted but not sent to the SDK; endBlock then restores the
 * saved collaborators and writes the state back.
 */
package com.quabelix.app.repro;

import io.repro.android.Repro;
import io.repro.android.tracking.AddPaymentInfoProperties;
import io.repro.android.tracking.AddToCartProperties;
import io.repro.android.tracking.AddToWishlistProperties;
import io.repro.android.tracking.CompleteRegistrationProperties;
import io.repro.android.tracking.InitiateCheckoutProperties;
import io.repro.android.tracking.LeadProperties;
import io.repro.android.tracking.PurchaseProperties;
import io.repro.android.tracking.SearchProperties;
import io.repro.android.tracking.ShareProperties;
import io.repro.android.tracking.ViewContentProperties;
import io.repro.android.user.UserProfileGender;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.dratara.util.SharedPrefsUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK資料の保存を担う．
 */
public class ReproUtil {
    // クラス変数
    private static final String dateFormatPattern = "yyyy/MM/dd HH:mm:ss";
    /**
     * Guards every public entry point that reads or changes sharedInstance, so recording, block
     * switching, Push/Pop and issuing never interleave.
     */
    private static Object lock = new Object();
    /**
     * Serialises issueOnce's check-then-issue so two threads cannot both see the flag set and both
     * replay. issueOnce takes this lock first and lock second, so no other path may take them in
     * the reverse order.
     */
    private static Object onceLock = new Object();
    // always return only same Repro Util all time
    public static final ReproUtil sharedInstance = getInstance();



    // === Interfaces ===
    public interface ReproInterface {
        /**
         * Contract shared by the live SDK forwarder, the block-mode forwarder and any substitute
         * installed through setImmediate or setLazy. The flag pair lets issueOnce ask mLazy
         * whether a replay is still pending.
         */
        public abstract boolean isNeedsIssueOnce();
        // set need issue flag
        public abstract void setNeedsIssueOnce(boolean needs_);



        // property methods
        public abstract void setUserID(String user_id);
        public abstract void setLogLevel(int level);
        public abstract void setStringUserProfile(String key, String value);
        public abstract void setIntUserProfile(String key, int value);
        public abstract void setDoubleUserProfile(String key, double value);
        public abstract void setDateUserProfile(String key, Date value);
        public abstract void setUserGender(UserProfileGender gender);
        public abstract void setUserEmailAddress(String emailAddress);

        // tracking methods
        public abstract void track(String event);
        public abstract void track(String event, Map<String, Object> properties);
        public abstract void trackViewContent(String contentId, ViewContentProperties properties);
        public abstract void trackSearch(SearchProperties properties);
        public abstract void trackAddToWishlist(AddToWishlistProperties properties);
        public abstract void trackAddToCart(String contentId, AddToCartProperties properties);
        public abstract void trackInitiateCheckout(InitiateCheckoutProperties properties);
        public abstract void trackAddPaymentInfo(AddPaymentInfoProperties properties);
        public abstract void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties);
        public abstract void trackShare(ShareProperties properties);
        public abstract void trackCompleteRegistration(CompleteRegistrationProperties properties);
        public abstract void trackLead(LeadProperties properties);
    }

    /**
     * Receives each public call first. Outside a block it forwards straight to the SDK; between
     * beginBlock and endBlock it is a ConcreteBlockRepro whose profile setters do nothing. The
     * constructor assigns a fresh ConcreteRepro again.
     */
    private ReproInterface mImmediate = new ConcreteRepro();
    /**
     * These three fields and savedItems form a single save slot, filled by push and read by pop. A
     * second push before pop overwrites it, so blocks and Push/Pop calls do not nest.
     */
    private ReproInterface savedImmediate;
    private ReproInterface savedLazy;
    private TextStorage savedStorage;

    /**
     * Push現状態
     */
    private void push() {
        // save curerent status
        this.savedImmediate = this.mImmediate;
        // mUserId and mLogLevel are not part of the saved state, so changes made to them inside a
        // block survive pop.
        this.savedLazy = this.mLazy;
        this.savedStorage = this.mTextStorage;
        // Only the reference is copied, so savedItems and mItems point at the same map. Items
        // added during a block through applyItem are still present after pop, unless clear()
        // swapped in a new map in the meantime.
        this.savedItems = this.mItems;
    }

    // === Blocks,StorageBlock Entry points ===

    // save current immediate / storage
    // set to use current
    private void primitiveBeginBlock() {
        // Cleared before push so that profile setters inside the block reach writeBackIfNeeds and
        // persist each change as it is made.
        this.mIsImmediate = false;
        push();

        // Replacing mImmediate after push keeps the real forwarder in savedImmediate. Inside the
        // block, profile setters only update mItems and storage, while track calls still reach the
        // SDK.
        this.mImmediate = new ConcreteBlockRepro();
    }

    /**
     * Pop過去状態
     */
    private void pop() {
        // restore saved status
        this.mImmediate = savedImmediate;
        // Restores whatever the last push saved. Called without any earlier push, it sets all four
        // fields to null, since the saved fields start unset.
        this.mLazy = savedLazy;
        this.mTextStorage = savedStorage;
        this.mItems = savedItems;
    }

    private void primitiveEndBlock() {
        // Pop runs before writeBack, so the state is written with the restored mItems through the
        // restored mTextStorage. mIsImmediate returns to true last.
        pop();
        writeBack();
        this.mIsImmediate = true;
    }


    /**
     * Prepare Block Methods
     * （In 1 time issue and 1 time save storage , result same）
     */
    class ConcreteBlockRepro extends NeedsIssueOnceRepro {


        /**
         * Every profile setter in this class is empty, so values set inside a block reach the SDK
         * only when issue() later replays mItems through mLazy.
         */
        @Override
        public void setUserID(String user_id) {

        }

        @Override
        public void setLogLevel(int level) {

        }

        @Override
        public void setStringUserProfile(String key, String value) {

        }

        @Override
        public void setIntUserProfile(String key, int value) {

        }

        @Override
        public void setDoubleUserProfile(String key, double value) {

        }

        @Override
        public void setDateUserProfile(String key, Date value) {

        }

        @Override
        public void setUserGender(UserProfileGender gender) {

        }

        @Override
        public void setUserEmailAddress(String emailAddress) {

        }

        @Override
        public void track(String event) {
            // Tracking is not buffered: events go straight to the SDK even inside a block, and no
            // tracking call is ever stored in mItems.
            Repro.track(event);
        }

        @Override
        public void track(String event, Map<String, Object> properties) {
            Repro.track(event, properties);
        }

        @Override
        public void trackViewContent(String contentId, ViewContentProperties properties) {
            Repro.trackViewContent(contentId, properties);
        }

        @Override
        public void trackSearch(SearchProperties properties) {
            Repro.trackSearch(properties);
        }

        @Override
        public void trackAddToWishlist(AddToWishlistProperties properties) {
            Repro.trackAddToWishlist(properties);

        }

        @Override
        public void trackAddToCart(String contentId, AddToCartProperties properties) {
            Repro.trackAddToCart(contentId, properties);
        }

        @Override
        public void trackInitiateCheckout(InitiateCheckoutProperties properties) {
            Repro.trackInitiateCheckout(properties);
        }

        @Override
        public void trackAddPaymentInfo(AddPaymentInfoProperties properties) {
            Repro.trackAddPaymentInfo(properties);
        }

        @Override
        public void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) {
            Repro.trackPurchase(contentId, value, currency, properties);
        }

        @Override
        public void trackShare(ShareProperties properties) {
            Repro.trackShare(properties);
        }

        @Override
        public void trackCompleteRegistration(CompleteRegistrationProperties properties) {
            Repro.trackCompleteRegistration(properties);
        }

        @Override
        public void trackLead(LeadProperties properties) {
            Repro.trackLead(properties);
        }
    }

    // === methods ===
    // common
    public static void issue() {
        // Holds lock for the whole replay so no setter can change mItems while primitiveIssue
        // iterates over it. The replay runs on every call, whatever the once-flag says.
        synchronized (lock) {
            sharedInstance.primitiveIssue();
        }
    }

    public static void issueOnce() {
        synchronized (onceLock) {
            // Checked under onceLock. primitiveIssue clears the flag through setIssued, so a
            // second caller finds it false. The flag is static in NeedsIssueOnceRepro and is true
            // again each time the class loads.
            if(ReproUtil.isNeedsIssueOnce()) {
                ReproUtil.issue();
            }
        }
    }

    public static void beginBlock() {
        synchronized (lock) {
            // Switches the shared instance into block mode; it must be paired with endBlock, which
            // restores the forwarder saved here.
            sharedInstance.primitiveBeginBlock();
        }
    }

    public static void endBlock() {
        synchronized (lock) {
            sharedInstance.primitiveEndBlock();
        }
    }

    // property methods
    public static void setUserID(String user_id) {
        // Each profile setter follows the same three steps. It forwards to mImmediate (the SDK
        // now, or nothing inside a block), records the value in memory, then persists only when
        // inside a block. The user ID is held in mUserId rather than as an Item.
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            instance.mImmediate.setUserID(user_id);
            instance.primitiveSetUserID(user_id);
            instance.writeBackIfNeeds();
        }
    }

    public static void setLogLevel(int level) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            // The level goes to the SDK at once and is also kept in mLogLevel, which chooses the
            // bucket for later profile values. A level outside 2–7 maps to UNKNOWN; items filed
            // there are neither written by toJSON nor replayed by primitiveIssue, because both
            // walk only the six named levels.
            instance.mImmediate.setLogLevel(level);
            // save log level
            instance.primitiveSetLogLevel(level);
            instance.writeBackIfNeeds();
        }
    }

    public static void setStringUserProfile(String key, String value) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            // Example: with mLogLevel 3, setStringUserProfile("plan", "gold") files a StringItem
            // under DEBUG with key "plan". A later call with the same key at the same level
            // replaces it, while one at another level adds a second entry.
            instance.mImmediate.setStringUserProfile(key, value);
            instance.primitiveSetStringUserProfile(key, value);
            instance.writeBackIfNeeds();
        }
    }

    public static void setIntUserProfile(String key, int value) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            instance.mImmediate.setIntUserProfile(key, value);
            instance.primitiveSetIntUserProfile(key, value);
            instance.writeBackIfNeeds();
        }
    }

    public static void setDoubleUserProfile(String key, double value) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            instance.mImmediate.setDoubleUserProfile(key, value);
            instance.primitiveSetDoubleUserProfile(key, value);
            instance.writeBackIfNeeds();
        }
    }

    public static void setDateUserProfile(String key, Date value) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            // The Date is kept as given in memory. When written out it is formatted to whole
            // seconds, so a value read back after a restart has lost its milliseconds.
            instance.mImmediate.setDateUserProfile(key, value);
            instance.primitiveSetDateUserProfile(key, value);
            instance.writeBackIfNeeds();
        }
    }

    public static void setUserGender(UserProfileGender gender) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            // Gender and email items use fixed keys, so each level holds at most one of each. A
            // new value replaces the old one only at the current level.
            instance.mImmediate.setUserGender(gender);
            instance.primitiveSetUserGender(gender);
            instance.writeBackIfNeeds();
        }
    }

    public static void setUserEmailAddress(String emailAddress) {
        synchronized (lock) {
            ReproUtil instance = sharedInstance;
            instance.mImmediate.setUserEmailAddress(emailAddress);
            instance.primitiveSetEmailAddress(emailAddress);
            instance.writeBackIfNeeds();
        }
    }

    // tracking methods
    public static void track(String event) {
        synchronized (lock) {
            // Tracking calls touch neither mItems nor storage; their effect depends only on the
            // current mImmediate.
            sharedInstance.mImmediate.track(event);
        }
    }

    public static void track(String event, Map<String, Object> properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.track(event, properties);
        }
    }

    public static void trackViewContent(String contentId, ViewContentProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackViewContent(contentId, properties);
        }
    }

    public static void trackSearch(SearchProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackSearch(properties);
        }
    }

    public static void trackAddToWishlist(AddToWishlistProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackAddToWishlist(properties);
        }
    }

    public static void trackAddToCart(String contentId, AddToCartProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackAddToCart(contentId, properties);
        }
    }

    public static void trackInitiateCheckout(InitiateCheckoutProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackInitiateCheckout(properties);
        }
    }

    public static void trackAddPaymentInfo(AddPaymentInfoProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackAddPaymentInfo(properties);
        }
    }

    public static void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackPurchase(contentId, value, currency, properties);
        }
    }

    public static void trackShare(ShareProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackShare(properties);
        }
    }

    public static void trackCompleteRegistration(CompleteRegistrationProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackCompleteRegistration(properties);
        }
    }

    public static void trackLead(LeadProperties properties) {
        synchronized (lock) {
            sharedInstance.mImmediate.trackLead(properties);
        }
    }

    /**
     * Uses the same single-slot save as beginBlock, but without switching mImmediate or
     * mIsImmediate. Mixed with a block, it shares and overwrites the same slot.
     */
    public static void Push() {
        synchronized (lock) {
            sharedInstance.push();
        }
    }

    public static void Pop() {
        synchronized (lock) {
            sharedInstance.pop();
        }
    }

    /**
     * Resets memory only: items are emptied, the level returns to 3 and the user ID to null.
     * Storage keeps its last written content until the next writeBack.
     */
    public static void Clear() {
        synchronized (lock) {
            sharedInstance.clear();
        }
    }

    /**
     * Replaces the forwarder used for direct calls. Inside a block, endBlock's pop later puts back
     * the one saved at beginBlock, discarding this value.
     */
    public static void setImmediate(ReproInterface repro) {
        synchronized (lock) {
            sharedInstance.mImmediate = repro;
        }
    }

    /**
     * mLazy is the target of issue(), and its isNeedsIssueOnce decides whether issueOnce does
     * anything.
     */
    public static void setLazy(ReproInterface repro) {
        synchronized (lock) {
            sharedInstance.mLazy = repro;
        }
    }

    /**
     * Affects later writeBack calls and primitiveIssue's fallback read of the user ID. State
     * already loaded at class initialisation is not read again.
     */
    public static void setTextStorage(TextStorage storage){
        synchronized (lock) {
            sharedInstance.mTextStorage = storage;
        }
    }

    private static boolean isNeedsIssueOnce() {
        // Reads mLazy without taking lock; its one caller holds onceLock while asking.
        return sharedInstance.mLazy.isNeedsIssueOnce();
    }

    // 発行済みフラグを設定する
    public void setIssued() {
        // Clears the shared once-flag through mLazy. Because the flag is static, every
        // NeedsIssueOnceRepro instance sees the change.
        mLazy.setNeedsIssueOnce(false);
    }

    // === ReproUtil's Member variables ===
    /**
     * level 毎に、全設定項目を保持する。
     */
    private Map<LogLevel, Map<String,Item>> mItems;
    private Map<LogLevel, Map<String, Item>> savedItems;

    /**
     * ログレベル、定義は，setLogLevelに従う。
     */
    private int mLogLevel;


    /**
     * immediateモードか否か。
     */
    private boolean mIsImmediate;

    /**
     * ReproSDK 一度のみに発行する、送信を担うRepro操作を管理する
     */
    public static abstract class NeedsIssueOnceRepro implements ReproInterface {
        /**
         * Static, so one flag is shared by every subclass instance, including mImmediate, mLazy
         * and any block forwarder. It is not persisted, so it starts true after each process
         * start.
         */
        private static boolean needsIssueOnce = true;

        public boolean isNeedsIssueOnce() {
            return needsIssueOnce;
        }

        public void setNeedsIssueOnce(boolean _needs) {
            needsIssueOnce = _needs;
        }
    }


    // MARK: Shared Instance
    private ReproUtil() {
        // Defaults are immediate mode, no user ID and level 3 (DEBUG). mTextStorage must be
        // assigned here because getInstance calls readFoward right after construction.
        mIsImmediate = true;
        mUserId = null;
        mLogLevel = 3;

        // create Immediate converter
        mImmediate = new ConcreteRepro();
        mLazy = new ConcreteRepro();

        // init Items
        mItems = new HashMap<LogLevel, Map<String, Item>>();

        mTextStorage = new ConcreteTextStorage();
    }

    private static ReproUtil getInstance() {
        ReproUtil instance = new ReproUtil();
        // Loads stored items and user ID at once, so the first use of the class reads storage. A
        // parse failure leaves the empty map created by the constructor.
        instance.readFoward();
        return instance;
    }

    // MARK: Memory Functions
    private void clear() {
        mItems = new HashMap<LogLevel, Map<String, Item>>();
        mLogLevel = 3;
        mUserId = null;
    }

    private int logLevelToInt(LogLevel level) {
        // Inverse of intToLogLevel for the six named levels. UNKNOWN falls to the default and
        // throws, but primitiveIssue only passes levels taken from getLogLevels.
        switch(level) {
            case VERBOSE:
                return 2;
            case DEBUG:
                return 3;
            case INFO:
                return 4;
            case WARN:
                return 5;
            case ERROR:
                return 6;
            case ASSERT:
                return 7;
            default:
                throw new IllegalStateException("存在しないログレベルを利用しています。");
        }
    }

    private LogLevel intToLogLevel(int i) {
        // Values outside 2–7 become UNKNOWN instead of failing, so an unexpected setLogLevel
        // argument does not throw here.
        switch (i) {
            case 2:
                return LogLevel.VERBOSE;
            case 3:
                return LogLevel.DEBUG;
            case 4:
                return LogLevel.INFO;
            case 5:
                return LogLevel.WARN;
            case 6:
                return LogLevel.ERROR;
            case 7:
                return LogLevel.ASSERT;
            default:
                return LogLevel.UNKNOWN;
        }
    }

    private static List<LogLevel> getLogLevels() {
        // The fixed order VERBOSE through ASSERT sets the replay order in primitiveIssue. UNKNOWN
        // is not included, so its bucket is skipped by both replay and serialisation.
        return Arrays.asList(LogLevel.VERBOSE, LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARN, LogLevel.ERROR, LogLevel.ASSERT);
    }

    private void writeBack() {
        // Writes the whole item tree as one JSON string, then the user ID as it stands, through
        // whichever mTextStorage is current.
        String rootContent = this.toJSON().toString();
        mTextStorage.writeRoot(rootContent);
        mTextStorage.writeUserID(mUserId);
    }

    /**
     * 保存内容の読み込み
     */
    private void readFoward() {
        String rootContent = mTextStorage.readRoot();
        try {
            // Stored text that is not a JSON object is ignored silently, keeping whatever mItems
            // already held.
            JSONObject rootJson = new JSONObject(rootContent);
            mItems = ReproUtil.toRootItems(rootJson);
        } catch (JSONException e) {}

        mUserId = mTextStorage.readUserID();
    }

    private void writeBackIfNeeds() {
        // Writes only in block mode (mIsImmediate false). Outside a block, changes stay in memory
        // until the next write from inside a block or at endBlock.
        if (! mIsImmediate) {
            writeBack();
        }
    }

    private void primitiveIssue() {
        // Falls back to the stored ID when none is held in memory. If both are missing, the SDK
        // user ID is left untouched.
        if (mUserId ==  null) {
            // read user id
            mUserId = mTextStorage.readUserID();
        }

        if (mUserId != null) {
            // issue use id to internal
            mLazy.setUserID(mUserId);
        }

        // The once-flag is cleared before the replay loop, so an exception thrown while replaying
        // still leaves issueOnce treating the replay as done.
        this.setIssued();


        // issue
        for(LogLevel i : getLogLevels()) {
            // no level item
            if (mItems.containsKey(i) == false) {
                continue;
            }

            // Sets the SDK level before each level's items, so every item is replayed under the
            // level that was current when it was recorded. Example: items under DEBUG and ERROR
            // give setLogLevel(3), the DEBUG items, setLogLevel(6), then the ERROR items. The SDK
            // is left at the last level present in mItems.
            mLazy.setLogLevel(logLevelToInt(i));
            Map<String, Item> levelItems = mItems.get(i);
            // Iteration follows HashMap order, so items within one level are replayed in no
            // defined order.
            for(Object j : levelItems.keySet()) {
                Item item = levelItems.get(j);
                item.issue();
            }
        }

    }



    private void primitiveSetUserID(String user_id) {
        mUserId = user_id;
    }

    private void primitiveSetLogLevel(int level) {
        mLogLevel = level;
    }

    public static Item readJson(JSONObject jsonObject) {
        JSONReader reader = null;
        try {
            // Dispatches on the ITEM_TYPE string to the matching nested reader. A missing
            // ITEM_TYPE leaves reader null and the method returns null, which toLevelItems treats
            // as an entry to skip.
            ItemType itemType = ItemType.valueOf(jsonObject.getString(JSONKey.ITEM_TYPE.name()));
            switch (itemType) {
                case STRING:
                    reader = new StringItem.JSONReader();
                    break;
                case INT:
                    reader = new IntItem.JSONReader();
                    break;
                case DOUBLE:
                    reader = new DoubleItem.JSONReader();
                    break;
                case DATE:
                    reader = new DateItem.JSONReader();
                    break;
                case USER_GENDER:
                    reader = new UserGenderItem.JSONReader();
                    break;
                case USER_EMAIL:
                    reader = new UserEmailAddressItem.JSONReader();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            ;
        }

        if (reader == null) {
            return null;
        }

        // Each reader returns null when its own fields are missing or malformed.
        return reader.read(jsonObject);
    }

    /**
     * Expects the layout written by toJSON: top-level keys are LogLevel names, each mapping to an
     * object of serialised items. A level whose value is not an object is skipped.
     */
    private static Map<LogLevel, Map<String, Item>> toRootItems(JSONObject jsonObject) {
        // key => loglevel
        // value => level items
        Iterator keys = jsonObject.keys();

        Map<LogLevel, Map<String, Item>> items = new HashMap<>();
        while(keys.hasNext()) {
            String logLevelStr = (String)keys.next();
            LogLevel logLevel = LogLevel.valueOf(logLevelStr);

            try {
                JSONObject levelObject = jsonObject.getJSONObject(logLevelStr);

                // convert level items ( key => Item identitify key value => Item )
                Map<String, Item> levelItems = ReproUtil.toLevelItems(levelObject);

                // assign items
                items.put(logLevel, levelItems);
            } catch (JSONException e) {
                ;
            }

        }

        return items;
    }

    private static Map<String, Item> toLevelItems(JSONObject jsonObject) {
        // key => identitify key
        // value => Item

        Iterator keys = jsonObject.keys();

        Map<String, Item> levelItems = new HashMap<>();

        while (keys.hasNext()) {
            String key = (String) keys.next();

            try {
                JSONObject obj = jsonObject.getJSONObject(key);
                Item item = ReproUtil.readJson(obj);
                if (item != null) {
                    // Items are filed under their own JSONKey, not the outer JSON key. The
                    // in-memory key therefore comes from ITEM_VAR_0, or from the fixed gender or
                    // email key.
                    levelItems.put(item.JSONKey(), item);
                }
            } catch (JSONException e) {
                ;
            }

        }

        return levelItems;
    }

    /**
     * Produces, for example,
     * {"DEBUG":{"plan":{"ITEM_TYPE":"STRING","ITEM_VAR_0":"plan","ITEM_VAR_1":"gold"}}}. Levels
     * absent from mItems are omitted, and a JSONException drops that whole level rather than a
     * single item.
     */
    public JSONObject toJSON() {
        JSONObject obj = new JSONObject();
        for (LogLevel l : getLogLevels()) {
            // saving判定をする。
            if (mItems.containsKey(l) == false) {
                continue;
            }

            Map<String, Item> levelItems = mItems.get(l);

            JSONObject levelObj = new JSONObject();
            Iterator itemKeys = levelItems.keySet().iterator();
            try {
                while (itemKeys.hasNext()) {
                    String itemKey = (String) itemKeys.next();
                    JSONObject item = levelItems.get(itemKey).toJSON();

                    levelObj.put(itemKey, item);
                }

                obj.put(l.name(), levelObj);
            } catch (JSONException e) {
                ;
            }

        }

        return obj;
    }

    /**
     * ITEM_TYPE と ITEM_VAR_0 を持つJSONを作る。
     * @param item
     * @return
     */
    private static JSONObject toJSON(Item item) {
        // Common header for every item kind. For gender and email, ITEM_VAR_0 holds the fixed key,
        // which their readers do not read back.
        JSONObject obj = new JSONObject();
        try {
            obj.put(JSONKey.ITEM_TYPE.name(), item.JSONItemTypeName());
            obj.put(JSONKey.ITEM_VAR_0.name(), item.JSONKey());
        } catch (JSONException e) {
            ;
        }

        return obj;
    }

    /**
     * ITEM_VAR_1 に値を加える。
     * @param item
     * @param strValue
     * @return
     */
    private static JSONObject toJSON(Item item, String strValue) {
        // The overloads differ only in the JSON type placed in ITEM_VAR_1. Each reader reads it
        // back with the matching getter: getString, getInt or getDouble.
        JSONObject obj = ReproUtil.toJSON(item);
        try {
            obj.put(JSONKey.ITEM_VAR_1.name(), strValue);
        } catch (JSONException e) {
            ;
        }

        return obj;
    }

    private static JSONObject toJSON(Item item, int intValue) {
        JSONObject obj = ReproUtil.toJSON(item);
        try {
            obj.put(JSONKey.ITEM_VAR_1.name(), intValue);
        } catch (JSONException e) {
            ;
        }

        return obj;
    }

    private static JSONObject toJSON(Item item, double doubleValue) {
        JSONObject obj = ReproUtil.toJSON(item);
        try {
            obj.put(JSONKey.ITEM_VAR_1.name(), doubleValue);
        } catch (JSONException e) {
            ;
        }

        return obj;
    }

    /**
     * _DATEタイプ用に利用する。
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat getSimpleDateFormat() {
        // A fresh formatter on each call, so no formatter state is shared between threads. The
        // pattern ends at seconds.
        return new SimpleDateFormat(dateFormatPattern);
    }

    public static boolean isEquiv(Date left, Date right) {
        // Compares at one-second resolution through the formatted text. For example, two instants
        // 100 and 900 milliseconds into the same second count as equal; both sides use the default
        // time zone.
        return toString(left).equals(toString(right));
    }

    /**
     * _DATEタイプ用に文字列を返す。
     * @param date
     * @return String
     */
    public static String toString(Date date) {
        return getSimpleDateFormat().format(date);
    }

    /**
     * _DATEタイプ用に文字列からDateをする。
     * @param str
     * @return
     */
    public static Date dateFromString(String str) {
        try {
            // Returns null when the text does not match the pattern.
            return getSimpleDateFormat().parse(str);
        } catch (ParseException e) {
            return null;
        }
    }



    private void applyItem(Item item) {
        // The bucket is chosen by mLogLevel at the time of the call. A put with an existing key
        // replaces the earlier Item in that bucket only.
        LogLevel l = intToLogLevel(mLogLevel);
        if (mItems.containsKey(l) == false) {
            // init items
            mItems.put(l, new HashMap<String, Item>());
        }

        Map<String, Item> levelItems = mItems.get(l);
        levelItems.put(item.JSONKey(), item);
    }

    private void primitiveSetStringUserProfile(String key, String value) {
        Item item = new StringItem(key, value);

        applyItem(item);
    }

    private void primitiveSetIntUserProfile(String key, int value) {
        Item item = new IntItem(key, value);

        applyItem(item);
    }

    private void primitiveSetDoubleUserProfile(String key, double value) {
        Item item = new DoubleItem(key, value);

        applyItem(item);
    }

    private void primitiveSetDateUserProfile(String key, Date value) {
        Item item = new DateItem(key, value);

        applyItem(item);
    }

    private void primitiveSetUserGender(UserProfileGender gender) {
        Item item = new UserGenderItem(gender);

        applyItem(item);
    }

    private void primitiveSetEmailAddress(String emailAddress) {
        Item item = new UserEmailAddressItem(emailAddress);

        applyItem(item);
    }




    // MARK: Nested TextStorage
    public static abstract class TextStorage {
        public abstract String readRoot();

        public abstract void writeRoot(String text);

        public abstract String readUserID();

        public abstract void writeUserID(String userID);
    }

    private static class ConcreteTextStorage extends TextStorage {
        @Override
        public String readRoot() {
            // A missing or blank preference becomes an empty JSON object, so a first launch parses
            // to no items instead of failing in readFoward.
            String json = SharedPrefsUtils.getPrefReproUtilJSONString();
            if (json == null || json.equals("")) {
                json = "{}";
            }
            return json;
        }

        @Override
        public void writeRoot(String text) {
            SharedPrefsUtils.setPrefReproUtilJSONString(text);
        }

        @Override
        public String readUserID() {
            return SharedPrefsUtils.getPrefReproUtilUserId();
        }

        @Override
        public void writeUserID(String userID) {
            SharedPrefsUtils.setPrefReproUtilUserId(userID);
        }
    }

    /**
     * indicate data
     */
    enum LogLevel {
        VERBOSE, // 2
        DEBUG, // 3
        INFO, // 4
        WARN, // 5
        ERROR, // 6
        ASSERT, // 7

        // self define
        UNKNOWN
    }

    /**
     * Names are written verbatim as ITEM_TYPE and parsed back with valueOf, so renaming a constant
     * leaves stored items of that kind unreadable.
     */
    enum ItemType {
        STRING,
        INT,
        DOUBLE,
        DATE,
        USER_GENDER,
        USER_EMAIL
    }

    /**
     * Constant names are the literal JSON field names in stored data.
     */
    enum JSONKey {
        ITEM_TYPE,
        ITEM_VAR_0,
        ITEM_VAR_1
    }

    /**
     * 属性保持を担う
     */
    public static abstract class Item {
        /**
         * Itemタイプ名称
         * @return
         */
        public abstract String JSONItemTypeName();

        /**
         * Serves both as the map key within a level and, for the key/value kinds, as the SDK
         * profile key. issue replays through sharedInstance.mLazy.
         */
        public abstract String JSONKey();

        public abstract void issue();

        public abstract JSONObject toJSON();

        public abstract boolean equals(Item other);

    }

    public static class DoubleItem extends Item {
        private String key;
        private double value;

        public DoubleItem(String key, double value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String JSONItemTypeName() {
            return ItemType.DOUBLE.name();
        }

        @Override
        public String JSONKey() {
            return key;
        }

        @Override
        public void issue() {
            ReproUtil reproUtil = ReproUtil.sharedInstance;
            ReproInterface lazy = reproUtil.mLazy;
            // Replays through the shared instance's mLazy, not mImmediate, so issue() reaches the
            // SDK even while mImmediate is a block forwarder or a substitute.
            lazy.setDoubleUserProfile(key, value);
        }

        @Override
        public JSONObject toJSON() {
            return ReproUtil.toJSON(this, value);
        }

        @Override
        public boolean equals(Item other) {
            if (other instanceof DoubleItem == false) {
                return false;
            }

            DoubleItem i = (DoubleItem) other;

            // Doubles compare with ==, so an item holding NaN never equals another here, not even
            // one holding NaN.
            return i.key.equals(key) && i.value == value;
        }

        public static class JSONReader extends ReproUtil.JSONReader {

            @Override
            public Item read(JSONObject jsonObject) {
                try {
                    String key = jsonObject.getString(JSONKey.ITEM_VAR_0.name());
                    double value = jsonObject.getDouble(JSONKey.ITEM_VAR_1.name());

                    return new DoubleItem(key, value);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }

    public static class IntItem extends Item {
        private String key;
        private int value;

        public IntItem(String key, int value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String JSONItemTypeName() {
            return ItemType.INT.name();
        }

        @Override
        public String JSONKey() {
            return key;
        }

        @Override
        public void issue() {
            ReproUtil reproUtil = ReproUtil.sharedInstance;
            ReproInterface interf = reproUtil.mLazy;
            interf.setIntUserProfile(key, value);
        }

        @Override
        public JSONObject toJSON() {
            return ReproUtil.toJSON(this, value);
        }

        @Override
        public boolean equals(Item other) {
            if (other instanceof IntItem == false) {
                return false;
            }

            IntItem i = (IntItem) other;

            return i.key.equals(key) && i.value == value;
        }

        public static class JSONReader extends ReproUtil.JSONReader {

            @Override
            public Item read(JSONObject jsonObject) {
                try {
                    String key = jsonObject.getString(JSONKey.ITEM_VAR_0.name());
                    int value = jsonObject.getInt(JSONKey.ITEM_VAR_1.name());

                    return new IntItem(key, value);
                } catch (JSONException e) {
                    return null;
                }

            }
        }
    }

    public static class DateItem extends Item {
        private String key;
        private Date date;


        public DateItem(String key, Date date) {
            this.key = key;
            this.date = date;
        }

        @Override
        public String JSONItemTypeName() {
            return ItemType.DATE.name();
        }

        @Override
        public String JSONKey() {
            return key;
        }

        @Override
        public void issue() {
            ReproUtil reproUtil = ReproUtil.sharedInstance;
            ReproInterface interf = reproUtil.mLazy;
            interf.setDateUserProfile(key, date);
        }

        @Override
        public JSONObject toJSON() {
            // Uses the same pattern as getSimpleDateFormat, so the stored text loses milliseconds.
            SimpleDateFormat df = new SimpleDateFormat(dateFormatPattern);
            return ReproUtil.toJSON(this, df.format(date));
        }

        @Override
        public boolean equals(Item other) {
            if (other instanceof DateItem == false) {
                return false;
            }

            DateItem i = (DateItem)other;

            // Compares the exact Date, milliseconds included, unlike isEquiv.
            return i.key.equals(key) && i.date.equals(date);
        }

        public static class JSONReader extends ReproUtil.JSONReader {

            @Override
            public Item read(JSONObject jsonObject) {
                try {
                    String key = jsonObject.getString(JSONKey.ITEM_VAR_0.name());
                    String strValue = jsonObject.getString(JSONKey.ITEM_VAR_1.name());

                    // convert to value
                    SimpleDateFormat df = new SimpleDateFormat(dateFormatPattern);
                    // Parsing uses the default time zone, as formatting did, so a round trip on
                    // one device returns the same second.
                    Date value = df.parse(strValue);

                    return new DateItem(key, value);
                } catch (ParseException | JSONException e) {
                    return null;
                }
            }
        }
    }

    public static class StringItem extends Item {
        private String key;
        private String value;

        public StringItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String JSONItemTypeName() {
            return ItemType.STRING.name();
        }

        @Override
        public String JSONKey() {
            return key;
        }

        @Override
        public void issue() {
            ReproUtil reproUtil = ReproUtil.sharedInstance;
            ReproInterface lazy = reproUtil.mLazy;
            lazy.setStringUserProfile(key, value);
        }

        @Override
        public JSONObject toJSON() {
            return ReproUtil.toJSON(this, value);
        }

        @Override
        public boolean equals(Item other) {
            if (other instanceof StringItem == false) {
                return false;
            }

            StringItem i = (StringItem) other;

            return i.key.equals(key) && i.value.equals(value);
        }

        public static class JSONReader extends ReproUtil.JSONReader {

            @Override
            public Item read(JSONObject jsonObject) {
                try {
                    String key = jsonObject.getString(JSONKey.ITEM_VAR_0.name());
                    String value = jsonObject.getString(JSONKey.ITEM_VAR_1.name());

                    return new StringItem(key, value);
                } catch (JSONException e) {
                    return null;
                }
            }
        }

    }




    public static class UserGenderItem extends Item {
        private UserProfileGender gender;

        public UserGenderItem(UserProfileGender gender) {
            this.gender = gender;
        }

        @Override
        public String JSONItemTypeName() {
            return ItemType.USER_GENDER.name();
        }

        @Override
        public String JSONKey() {
            // A fixed key, so each level has one gender slot. A string profile set with the same
            // key text would share that slot and replace it.
            return "<USER_GENDER>";
        }

        @Override
        public void issue() {
            ReproUtil reproUtil = ReproUtil.sharedInstance;
            ReproInterface lazy = reproUtil.mLazy;
            lazy.setUserGender(gender);
        }

        @Override
        public JSONObject toJSON() {
            // Stored as the enum constant name and read back with UserProfileGender.valueOf.
            return ReproUtil.toJSON(this, gender.name());
        }

        @Override
        public boolean equals(Item other) {
            if (other instanceof UserGenderItem == false) {
                return false;
            }

            UserGenderItem i = (UserGenderItem) other;

            return i.gender == gender;
        }

        public static class JSONReader extends ReproUtil.JSONReader {

            @Override
            public Item read(JSONObject jsonObject) {
                try {
                    // extract
                    String genderValue = jsonObject.getString(JSONKey.ITEM_VAR_1.name());
                    UserProfileGender gender = UserProfileGender.valueOf(genderValue);

                    return new UserGenderItem(gender);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }

    public static class UserEmailAddressItem extends Item {
        private String emailAddress;

        // MARK: Initializable
        public UserEmailAddressItem(String emailAddress) {
            this.emailAddress = emailAddress;
        }

        @Override
        public String JSONItemTypeName() {
            return ItemType.USER_EMAIL.name();
        }

        @Override
        public String JSONKey() {
            // Fixed key, so each level holds one email slot, replaced by each new
            // setUserEmailAddress at that level.
            return "<USER_EMAIL>";
        }

        @Override
        public void issue() {
            ReproUtil reproUtil = ReproUtil.sharedInstance;
            ReproInterface lazy = reproUtil.mLazy;
            lazy.setUserEmailAddress(emailAddress);
        }

        @Override
        public JSONObject toJSON() {
            return ReproUtil.toJSON(this, emailAddress);
        }

        @Override
        public boolean equals(Item other) {
            if (other instanceof UserEmailAddressItem == false) {
                return false;
            }

            UserEmailAddressItem i = (UserEmailAddressItem) other;

            return i.emailAddress.equals(emailAddress);
        }

        public static class JSONReader extends ReproUtil.JSONReader {

            @Override
            public Item read(JSONObject jsonObject) {
                try {
                    String emailAddress = jsonObject.getString(JSONKey.ITEM_VAR_1.name());

                    return new UserEmailAddressItem(emailAddress);
                } catch (JSONException e) {
                    return null;
                }
            }
        }
    }

    /**
     * Each Item subclass nests its own reader, which readJson picks from ITEM_TYPE.
     */
    public static abstract class JSONReader {
        // returns null if not convertible
        public abstract Item read(JSONObject jsonObject);
    }




    /**
     * Defaults to ConcreteTextStorage; push and pop save and restore it together with the
     * forwarders and items.
     */
    private TextStorage mTextStorage;

    /**
     * Kept outside the item map and written separately by writeBack. It is not part of the
     * push/pop state.
     */
    private String mUserId;

    // replays the saved items to the Repro SDK on issue
    private ReproInterface mLazy = new ConcreteRepro();



    /**
     * 実題的なSDKへの送信を担うインスタンスを担う。
     */
    static private class ConcreteRepro extends NeedsIssueOnceRepro {

        @Override
        public void setUserID(String user_id) {
            // Each method forwards one-to-one to the static Repro call of the same name. This is
            // the one ReproInterface in this class whose profile setters reach the SDK.
            Repro.setUserID(user_id);
        }

        @Override
        public void setLogLevel(int level) {
            Repro.setLogLevel(level);
        }

        @Override
        public void setStringUserProfile(String key, String value) {
            Repro.setStringUserProfile(key, value);
        }

        @Override
        public void setIntUserProfile(String key, int value) {
            Repro.setIntUserProfile(key, value);
        }

        @Override
        public void setDoubleUserProfile(String key, double value) {
            Repro.setDoubleUserProfile(key, value);
        }

        @Override
        public void setDateUserProfile(String key, Date value) {
            Repro.setDateUserProfile(key, value);
        }

        @Override
        public void setUserGender(UserProfileGender gender) {
            Repro.setUserGender(gender);
        }

        @Override
        public void setUserEmailAddress(String emailAddress) {
            Repro.setUserEmailAddress(emailAddress);
        }

        @Override
        public void track(String event) {
            Repro.track(event);
        }

        @Override
        public void track(String event, Map<String, Object> properties) {
            Repro.track(event, properties);
        }

        @Override
        public void trackViewContent(String contentId, ViewContentProperties properties) {
            Repro.trackViewContent(contentId, properties);
        }

        @Override
        public void trackSearch(SearchProperties properties) {
            Repro.trackSearch(properties);
        }

        @Override
        public void trackAddToWishlist(AddToWishlistProperties properties) {
            Repro.trackAddToWishlist(properties);
        }

        @Override
        public void trackAddToCart(String contentId, AddToCartProperties properties) {
            Repro.trackAddToCart(contentId, properties);
        }

        @Override
        public void trackInitiateCheckout(InitiateCheckoutProperties properties) {
            Repro.trackInitiateCheckout(properties);
        }

        @Override
        public void trackAddPaymentInfo(AddPaymentInfoProperties properties) {
            Repro.trackAddPaymentInfo(properties);
        }

        @Override
        public void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) {
            Repro.trackPurchase(contentId, value, currency, properties);
        }

        @Override
        public void trackShare(ShareProperties properties) {
            Repro.trackShare(properties);
        }

        @Override
        public void trackCompleteRegistration(CompleteRegistrationProperties properties) {
            Repro.trackCompleteRegistration(properties);
        }

        @Override
        public void trackLead(LeadProperties properties) {
            Repro.trackLead(properties);
        }
    }

}
