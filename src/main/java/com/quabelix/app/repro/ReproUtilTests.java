/*
 * Self-checking tests for ReproUtil that replace its Repro targets and text storage with recording
 * mocks, then compare what arrives against expected values, throwing IllegalStateException at the
 * first mismatch. unitTests runs four suites in a fixed order. Each suite's begin calls
 * ReproUtil.Push, installs the mocks (RootTest installs only the storage mock) and clears state,
 * and end clears again and calls Pop. InterfaceMoc keeps only the last call it received, so each
 * check must come right after the call it verifies and before another call overwrites the record.
 * The runtimeTests methods instead drive ReproUtil with whatever targets it holds at the time and
 * assert nothing.
 */
package com.quabelix.app.repro;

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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReproUtilTests {
    // 基本 Object List
    static double doubleValue = 0.75;
    /**
     * Passed to setUserID in IntefaceTest and checked by reference against what the immediate mock
     * recorded.
     */
    static String dummyID = "DUMMY_ID";
    /**
     * Forwarded unchanged to the immediate mock in IntefaceTest; in the JSON layouts below, level
     * 4 files items under the INFO key.
     */
    static int logLevel = 4;
    /**
     * 0xffff is 65535. It is forwarded as an int and compared with ==, so any conversion on the
     * way would fail doIntCheck.
     */
    static int intValue = 0xffff;
    /**
     * The mock checks compare these strings with ==, so ReproUtil must hand on these same
     * instances. key also becomes the entry name "VAR0" and value the stored "VAR1" in the
     * IssueTest JSON.
     */
    static String key = "VAR0", value = "VAR1", value3 = "VAR3";
    /**
     * Created once when the class loads; the date checks compare this instance by reference, not
     * its time value.
     */
    static Date date = new Date();
    /**
     * Used both for the UserGenderItem in ItemsTest and for the direct setUserGender call in
     * IntefaceTest.
     */
    static UserProfileGender genger = UserProfileGender.FEMALE;
    static String email = "dummy@dummy.asia";
    /**
     * An empty map passed as the track parameters; only its identity is checked, never its
     * contents.
     */
    static HashMap<String, Object> hash = new HashMap<>();
    /**
     * The property objects here are default-constructed and never filled, because the tests only
     * check that the same instance reaches the mock.
     */
    static AddPaymentInfoProperties apip = new AddPaymentInfoProperties();
    static AddToCartProperties atcp = new AddToCartProperties();
    static AddToWishlistProperties atwp = new AddToWishlistProperties();
    static CompleteRegistrationProperties crp = new CompleteRegistrationProperties();
    static InitiateCheckoutProperties icp = new InitiateCheckoutProperties();
    static LeadProperties lp = new LeadProperties();
    static PurchaseProperties pp = new PurchaseProperties();
    static ShareProperties sp = new ShareProperties();

// 基本ユーティリティ

    static boolean myAssert(boolean b) {
        if (!b) {
            throw new IllegalStateException();
        } else {
            return b;
        }
    }


    /**
     * Order of suites: item serialization and issue, root JSON layout, direct forwarding to the
     * immediate target, then replay through issue. Each suite wraps its ReproUtil work in begin
     * and end, but ItemsTest runs its pure JSON tests before its begin.
     */
    public static void unitTests() {
        // EXPORT STATIC ENTRY

        // RUN
        (new ItemsTest()).run();            // 個別設定
        (new RootTest()).run();             // 集合体TEST
        (new IntefaceTest()).run();         // 個別設定のリポーシトリ送信のみすべて    (リポジトリのみ送信テスト)
        (new IssueTest()).run();            // 集合体の送信
    }

    /**
     * Sets one string profile inside a begin/end block on the live targets; nothing is verified
     * here.
     */
    public static void runtimeTestsV2() {
        ReproUtil.beginBlock();
        ReproUtil.setStringUserProfile("[TEST\u9805\u76ee]\u521d\u56de\u30c7\u30fc\u30bf\u6c38\u7d9a\u78ba\u8a8d", "OK");
        ReproUtil.endBlock();
    }

    /**
     * Runs a fixed sequence against the live targets so the results can be inspected on the
     * service side; no assertions are made.
     */
    public static void runtimeTestsV1() {
        // ブロック内で設定して強制送信
        ReproUtil.beginBlock();
        ReproUtil.setStringUserProfile("ReproUtilTests:\u30d6\u30ed\u30c3\u30af\u5185\u306e\u6587\u5b57\u5217\u9001\u4fe1\u3068\u5f37\u5236\u767a\u884c",
                "OK");
        ReproUtil.endBlock();
        // Only this first block is followed by an explicit issue, so the two blocks differ only in
        // that call.
        ReproUtil.issue();

        // Same pattern as the first block but with no issue afterwards.
        ReproUtil.beginBlock();
        ReproUtil.setStringUserProfile("ReproUtilTests:\u30d6\u30ed\u30c3\u30af\u5185\u306e\u6587\u5b57\u5217\u9001\u4fe1\u3068\u518d\u51e6\u7406\u306e\u78ba\u8a8d",
                "OK");
        ReproUtil.endBlock();

        // ブロック外での設定
        ReproUtil.setStringUserProfile("ReproUtilTests:\u30d6\u30ed\u30c3\u30af\u5916\u306e\u6587\u5b57\u5217\u9001\u4fe1",
                "OK");
        // These setters run outside any block; the values 400 and 10.125 are fixed so they can be
        // recognised after sending.
        ReproUtil.setIntUserProfile("ReproUtilTests:\u30d6\u30ed\u30c3\u30af\u5916\u306e\u6574\u6570\u9001\u4fe1", 400);
        ReproUtil.setDoubleUserProfile("ReproUtilTests:\u30d6\u30ed\u30c3\u30af\u5916\u306e\u5c0f\u6570\u9001\u4fe1",
                10.125);
        // The date text is parsed by ReproUtil.dateFromString, so it must match the format that
        // method expects.
        ReproUtil.setDateUserProfile("ReproUtilTests:\u30d6\u30ed\u30c3\u30af\u5916\u306e\u65e5\u6642\u9001\u4fe1",
                ReproUtil.dateFromString("1970/01/02 03:04:05"));
        ReproUtil.setUserGender(UserProfileGender.OTHER);
        ReproUtil.setUserEmailAddress("ReproUtilTests.runtimeTests@test-mail.example");
    }

    public static void runtimeTests() {}


    // REPROテストモック

    static class InterfaceMoc extends ReproUtil.NeedsIssueOnceRepro {
        /**
         * Name of the last overridden method called, or null after resetCheck. Both track
         * overloads record "track", so they are told apart only through valueCheck.
         */
        String methodCheck;
        /**
         * First argument of the last call. For the single-argument track methods it holds the
         * properties object, and setUserID and setUserEmailAddress also store their string here.
         */
        Object keyCheck;
        Object valueCheck;
        /**
         * value3Check and value4Check are written only by trackPurchase, for the currency and the
         * properties.
         */
        Object value3Check;
        Object value4Check;
        /**
         * intCheck and doubleCheck hold -1 after resetCheck. doubleCheck is written by both
         * setDoubleUserProfile and trackPurchase.
         */
        int intCheck;
        double doubleCheck;
        UserProfileGender genderCheck;
        /**
         * -1 after resetCheck; IssueTest reads this sentinel to show that the lazy target has not
         * yet received a log level.
         */
        int logLevelCheck;

        @Override
        public void setUserID(String userID) {
            methodCheck = "setUserID";
            keyCheck = userID;
        }

        @Override
        public void setLogLevel(int level) {
            methodCheck = "setLogLevel";
            logLevelCheck = level;
        }

        @Override
        public void setStringUserProfile(String name, String text) {
            methodCheck = "setStringUserProfile";
            keyCheck = name;
            valueCheck = text;
        }

        @Override
        public void setIntUserProfile(String name, int number) {
            methodCheck = "setIntUserProfile";
            keyCheck = name;
            intCheck = number;

        }

        @Override
        public void setDoubleUserProfile(String name, double number) {
            methodCheck = "setDoubleUserProfile";
            keyCheck = name;
            doubleCheck = number;
        }

        @Override
        public void setDateUserProfile(String name, Date dateValue) {
            methodCheck = "setDateUserProfile";
            keyCheck = name;
            valueCheck = dateValue;
        }

        @Override
        public void setUserGender(UserProfileGender gender) {
            methodCheck = "setUserGender";
            genderCheck = gender;
        }

        @Override
        public void setUserEmailAddress(String email) {
            methodCheck = "setUserEmailAddress";
            keyCheck = email;
        }

        @Override
        public void track(String eventName) {
            methodCheck = "track";
            keyCheck = eventName;
        }

        /**
         * Records the same method name as the one-argument overload and also stores params in
         * valueCheck, so doValueCheck separates the two.
         */
        @Override
        public void track(String eventName, Map<String, Object> params) {
            methodCheck = "track";
            keyCheck = eventName;
            valueCheck = params;
        }

        @Override
        public void trackViewContent(String contentID, ViewContentProperties properties) {
            methodCheck = "trackViewContent";
            keyCheck = contentID;
            valueCheck = properties;
        }

        @Override
        public void trackSearch(SearchProperties properties) {
            methodCheck = "trackSearch";
            keyCheck = properties;
        }

        @Override
        public void trackAddToWishlist(AddToWishlistProperties properties) {
            methodCheck = "trackAddToWishlist";
            keyCheck = properties;
        }

        @Override
        public void trackAddToCart(String contentID, AddToCartProperties properties) {
            methodCheck = "trackAddToCart";
            keyCheck = contentID;
            valueCheck = properties;
        }

        @Override
        public void trackInitiateCheckout(InitiateCheckoutProperties properties) {
            methodCheck = "trackInitiateCheckout";
            keyCheck = properties;
        }

        @Override
        public void trackAddPaymentInfo(AddPaymentInfoProperties properties) {
            methodCheck = "trackAddPaymentInfo";
            keyCheck = properties;
        }

        /**
         * Spreads its four arguments across four fields: keyCheck, doubleCheck, value3Check and
         * value4Check.
         */
        @Override
        public void trackPurchase(String orderID, double currencyValue, String currency, PurchaseProperties properties) {
            methodCheck = "trackPurchase";
            keyCheck = orderID;
            doubleCheck = currencyValue;
            value3Check = currency;
            value4Check = properties;
        }

        @Override
        public void trackShare(ShareProperties properties) {
            methodCheck = "trackShare";
            keyCheck = properties;
        }

        @Override
        public void trackCompleteRegistration(CompleteRegistrationProperties properties) {
            methodCheck = "trackCompleteRegistration";
            keyCheck = properties;
        }

        @Override
        public void trackLead(LeadProperties properties) {
            methodCheck = "trackLead";
            keyCheck = properties;
        }


        /**
         * Clears the record between calls so that a check cannot be satisfied by an earlier call.
         * It also sets the inherited needs-issue-once flag back to true.
         */
        void resetCheck() {
            methodCheck = null;
            keyCheck = null;
            valueCheck = null;
            intCheck = -1;
            doubleCheck = -1.0;
            logLevelCheck = -1;
            setNeedsIssueOnce(true);
        }

        /**
         * When either name is null it returns whether nothing has been recorded and does not
         * assert. After resetCheck, doMethodCheck(null) gives true; with "track" recorded it gives
         * false without throwing. Otherwise a mismatch throws through myAssert.
         */
        boolean doMethodCheck(String methodName) {
            if (methodName == null || methodCheck == null) {
                return methodCheck == null;
            } else {
                return myAssert(methodName.equals(methodCheck));
            }
        }

        /**
         * Compares by reference. expected must be the very object handed to ReproUtil, which is
         * why the tests pass the shared static fixtures.
         */
        boolean doKeyCheck(Object expected) {
            return myAssert(expected == keyCheck);
        }

        boolean doValueCheck(Object expected) {
            return myAssert(expected == valueCheck);
        }
        boolean doValue3Check(Object expected) {
            return myAssert(expected == value3Check);
        }
        boolean doValue4Check(Object expected) {
            return myAssert(expected == value4Check);
        }

        boolean doIntCheck(int expected) {
            return myAssert(intCheck == expected);
        }

        /**
         * Uses exact double equality. This works because the value is forwarded untouched; 0.75,
         * for example, passes only if no arithmetic is applied on the way.
         */
        boolean doDoubleCheck(double expected) {
            return myAssert(doubleCheck == expected);
        }

        boolean doGenderCheck(UserProfileGender expected) {
            return myAssert(genderCheck == expected);
        }

        boolean doLogLevelCheck(int expected) {
            return myAssert(logLevelCheck == expected);
        }
    }

    static class StorageMoc extends ReproUtil.TextStorage {
        @Override
        public String readRoot() {
            return "{}";
        }
        @Override
        public String readUserID() {
            return "-";
        }

        @Override
        public void writeUserID(String text) {}
        @Override
        public void writeRoot(String text) {}
    }

    /**
     * Each suite builds its own pair of recording mocks. In the tests below, direct ReproUtil
     * calls reach immediateMoc, while item issue and ReproUtil.issue reach lazyMoc.
     */
    static class TestBase {
        InterfaceMoc immediateMoc;
        InterfaceMoc lazyMoc;
        StorageMoc storageMoc;
        TestBase() {
            immediateMoc = new InterfaceMoc();
            lazyMoc = new InterfaceMoc();
            storageMoc = new StorageMoc();
        }
        /**
         * Resets only the mock records and leaves ReproUtil's stored items in place, which
         * IssueTest needs before it calls issue.
         */
        void resetMoc() {
            immediateMoc.resetCheck();
            lazyMoc.resetCheck();
        }
        /**
         * Also calls ReproUtil.Clear, so the next test starts with no stored items as well as
         * blank mock records.
         */
        void resetEnv() {
            immediateMoc.resetCheck();
            lazyMoc.resetCheck();
            ReproUtil.Clear();
        }
        /**
         * Push comes first so that the mocks are installed on top of the saved setup. resetEnv
         * comes last so that Clear acts with the mocks already in place.
         */
        void begin() {
            ReproUtil.Push();
            ReproUtil.setImmediate(immediateMoc);
            ReproUtil.setLazy(lazyMoc);
            ReproUtil.setTextStorage(storageMoc);
            resetEnv();
        }
        /**
         * Clears before Pop so that test items do not remain in the state that Pop brings back.
         */
        void end() {
            resetEnv();
            ReproUtil.Pop();
        }
    }

    // Item TEST
    static class ItemsTest extends TestBase {

        InterfaceMoc interfaceMoc = new InterfaceMoc();

        /**
         * Checks three things: the item serializes to the same text as the expected JSON, parsing
         * the expected JSON gives an equal item, and re-serializing the parsed item gives the same
         * text again. A JSONException ends the checks early, and the method still returns true, so
         * failures show only as exceptions.
         */
        boolean itemCheck(ReproUtil.Item item, String that) {
            try {
            JSONObject thatJSON = new JSONObject(that);
            JSONObject itemJSON = item.toJSON();
            ReproUtil.Item readItem = ReproUtil.readJson(thatJSON);
            myAssert(thatJSON.toString().equals(itemJSON.toString()));
            myAssert(item.equals(readItem));
            JSONObject thatJSON3 = readItem.toJSON();
            ReproUtil.Item thatItem3 = ReproUtil.readJson(thatJSON);
            myAssert(thatJSON.toString().equals(thatJSON3.toString()));
            myAssert(item.equals(thatItem3));
            } catch (JSONException e) {
            }
            return true;
        }
        boolean test1() {
            ReproUtil.Item item = new ReproUtil.StringItem("stringTest", "stringValue");
            // Every item serializes to three keys: ITEM_TYPE for the kind, ITEM_VAR_0 for the
            // profile name and ITEM_VAR_1 for the value.
            String that = "{ \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"stringTest\", \"ITEM_VAR_1\" : \"stringValue\"}";
            return itemCheck(item, that);
        }
        boolean test2() {
            ReproUtil.Item item = new ReproUtil.IntItem("intTest", 10);
            String that = "{ \"ITEM_TYPE\" : \"INT\", \"ITEM_VAR_0\" : \"intTest\", \"ITEM_VAR_1\" : 10 }";
            return itemCheck(item, that);
        }
        boolean test3() {
            ReproUtil.Item item = new ReproUtil.DoubleItem("doubleTest", 12.75);
            String that = "{ \"ITEM_TYPE\" : \"DOUBLE\", \"ITEM_VAR_0\" : \"doubleTest\", \"ITEM_VAR_1\" : 12.75 }";
            return itemCheck(item, that);
        }
        boolean test4() {
            // Parsing with ReproUtil's own formatter makes the expected text and the DateItem
            // output share one format. A ParseException leaves d null.
            SimpleDateFormat sdf = ReproUtil.getSimpleDateFormat();
            final String csttime = "2020/02/07 16:53:30";
            Date d = null;
            try {
                d = sdf.parse(csttime);
            } catch (ParseException e) {
            }
            ReproUtil.Item item = new ReproUtil.DateItem("dateTest", d);
            String that = "{ \"ITEM_TYPE\" : \"DATE\", \"ITEM_VAR_0\" : \"dateTest\", \"ITEM_VAR_1\" : \"" + csttime + "\" }";

            return itemCheck(item,that);
        }
        boolean test5() {
            // Gender and email items carry a fixed placeholder name in ITEM_VAR_0 instead of a
            // caller-chosen name; the gender value is stored as its enum name.
            ReproUtil.Item item = new ReproUtil.UserGenderItem(UserProfileGender.FEMALE);
            String that = "{ \"ITEM_TYPE\" : \"USER_GENDER\", \"ITEM_VAR_0\" : \"<USER_GENDER>\", \"ITEM_VAR_1\" : \"FEMALE\" }";
            return itemCheck(item,that);
        }

        boolean test6() {
            ReproUtil.Item item = new ReproUtil.UserEmailAddressItem("dummy@dummy.co.jp");
            String that = "{ \"ITEM_TYPE\" : \"USER_EMAIL\", \"ITEM_VAR_0\" : \"<USER_EMAIL>\", \"ITEM_VAR_1\" : \"dummy@dummy.co.jp\" }";
            return itemCheck(item,that);
        }

       // Tests of Method

        boolean test7() {
            // An item's issue forwards its value to the lazy target, so these checks read lazyMoc
            // rather than immediateMoc.
            resetEnv();
            ReproUtil.Item item = new ReproUtil.StringItem(key, value);
            item.issue();

            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);
            return true;
        }

        boolean test8() {
            resetEnv();
            ReproUtil.Item item = new ReproUtil.IntItem(key, intValue);
            item.issue();

            lazyMoc.doMethodCheck("setIntUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doIntCheck(intValue);
            return true;
        }

        boolean test9() {
            resetEnv();
            ReproUtil.Item item = new ReproUtil.DoubleItem(key, doubleValue);
            item.issue();

            lazyMoc.doMethodCheck("setDoubleUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doDoubleCheck(doubleValue);
            return true;
        }
        boolean test10() {
            resetEnv();
            ReproUtil.Item item = new ReproUtil.DateItem(key, date);
            item.issue();

            lazyMoc.doMethodCheck("setDateUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(date);
            return true;
        }

        boolean test11() {
            resetEnv();
            ReproUtil.Item item = new ReproUtil.UserGenderItem(genger);
            item.issue();

            ReproUtil.setUserGender(genger);
            lazyMoc.doMethodCheck("setUserGender");
            lazyMoc.doGenderCheck(genger);
            return true;
        }

        boolean test12() {
            resetEnv();
            ReproUtil.Item item = new ReproUtil.UserEmailAddressItem(email);
            item.issue();

            lazyMoc.doMethodCheck("setUserEmailAddress");
            lazyMoc.doKeyCheck(email);
            return true;
        }

        void JSONTest() {
           test1();
           test2();
           test3();
           test4();
           test5();
           test6();
        }

        /**
         * Runs between begin and end because item.issue needs lazyMoc installed, whereas the JSON
         * tests touch no target.
         */
        void IssueTest() {
            begin();
            test7();
            test8();
            test9();
            test10();
            test11();
            test12();
            end();
        }

        public void run() {
            JSONTest();
            IssueTest();
        }
    }

    // ROOT TEST
    static class RootTest extends TestBase {
        /**
         * Serializes ReproUtil's shared root and compares its text with the expected JSON. A
         * malformed expected string throws instead of returning false.
         */
        boolean check(String that) {
            try {
                JSONObject thatJSON = new JSONObject(that);
                JSONObject thisJSON = ReproUtil.sharedInstance.toJSON();
                return thatJSON.toString().equals(thisJSON.toString());
            } catch (JSONException e) {
                throw new IllegalStateException("JSON error");
            }
        }
        /**
         * Installs only the storage mock, so direct calls go to whatever immediate and lazy
         * targets ReproUtil holds after Push.
         */
        @Override
        void begin() {
            ReproUtil.Push();
            ReproUtil.setTextStorage(storageMoc);
            resetEnv();
        }
        @Override
        void end() {
            resetEnv();
            ReproUtil.Pop();
        }

        public void test1() {
            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setStringUserProfile("test1Name", "test1Value");
            // No level is set after Clear here, and the entry is expected under DEBUG.
            myAssert(check("{ \"DEBUG\" : { \"test1Name\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"test1Name\", \"ITEM_VAR_1\" : \"test1Value\" } } }"));
        }

        public void test2() {
            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setLogLevel(2);
            ReproUtil.setIntUserProfile("test2Name", 20200210);
            // Level 2 files the item under VERBOSE; the later tests show 3 gives DEBUG, 4 INFO, 5
            // WARN and 6 ERROR.
            myAssert(check("{ \"VERBOSE\" : { \"test2Name\" : { \"ITEM_TYPE\" : \"INT\", \"ITEM_VAR_0\" : \"test2Name\", \"ITEM_VAR_1\" : 20200210 } } }"));
        }

        public void test3() {
            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setLogLevel(4);
            ReproUtil.setDoubleUserProfile("test3Name", 0.125);
            myAssert(check("{ \"INFO\" : { \"test3Name\" : { \"ITEM_TYPE\" : \"DOUBLE\", \"ITEM_VAR_0\" : \"test3Name\", \"ITEM_VAR_1\" : 0.125 } } }"));
        }

        public void test4() {
            Date date = new Date();

            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setLogLevel(5);
            ReproUtil.setDateUserProfile("test4Name", date);
            // The expected value is built with ReproUtil.toString, so the test passes for whatever
            // time new Date() returns.
            String value = ReproUtil.toString(date);
            myAssert(check("{ \"WARN\" : { \"test4Name\" : { \"ITEM_TYPE\" : \"DATE\", \"ITEM_VAR_0\" : \"test4Name\", \"ITEM_VAR_1\" : \"" + value + "\" } } }"));
        }

        public void test5() {
            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setLogLevel(6);
            ReproUtil.setUserGender(UserProfileGender.MALE);
            myAssert(check("{ \"ERROR\" : { \"<USER_GENDER>\" : { \"ITEM_TYPE\" : \"USER_GENDER\", \"ITEM_VAR_0\" : \"<USER_GENDER>\", \"ITEM_VAR_1\" : \"MALE\" } } }"));
        }

        public void test6() {
            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setLogLevel(3);
            ReproUtil.setUserEmailAddress("hogehoge@hogehoge.co.jp");
            myAssert(check("{ \"DEBUG\" : { \"<USER_EMAIL>\" : { \"ITEM_TYPE\" : \"USER_EMAIL\", \"ITEM_VAR_0\" : \"<USER_EMAIL>\", \"ITEM_VAR_1\" : \"hogehoge@hogehoge.co.jp\" } } }"));
        }

        public void test100() {
            resetEnv();
            ReproUtil.setUserID("RootTest_ID");
            ReproUtil.setLogLevel(6);
            ReproUtil.setStringUserProfile("test3-1Name", "test3Value");
            ReproUtil.setIntUserProfile("test3-2Name", 20200211);
            // Two items set at the same level share one ERROR group keyed by their names. The
            // comparison is on serialized text, so the key order must match as well as the
            // content.
            myAssert(check("{ \"ERROR\" : { \"test3-2Name\" : { \"ITEM_TYPE\" : \"INT\", \"ITEM_VAR_0\" : \"test3-2Name\", \"ITEM_VAR_1\" : 20200211 }, \"test3-1Name\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"test3-1Name\", \"ITEM_VAR_1\" : \"test3Value\" } } }"));
        }

        public void run() {
            begin();
            test1();
            test2();
            test3();
            test4();
            test5();
            test6();
            test100();
            end();
        }
    }

    // INTERFACE TEST(Only Immediate)
    static class IntefaceTest extends TestBase {
        /**
         * Each ReproUtil call should reach immediateMoc at once with the same arguments. Calling
         * resetEnv before most calls keeps a stale record from satisfying the next check.
         */
        void test13() {
            resetEnv();
            ReproUtil.setUserID(dummyID);
            immediateMoc.doMethodCheck("setUserID");
            immediateMoc.doKeyCheck(dummyID);

            resetEnv();
            ReproUtil.setLogLevel(logLevel);
            immediateMoc.doMethodCheck("setLogLevel");
            immediateMoc.doLogLevelCheck(logLevel);

            resetEnv();
            ReproUtil.setStringUserProfile(key, value);
            immediateMoc.doMethodCheck("setStringUserProfile");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doValueCheck(value);

            resetEnv();
            ReproUtil.setIntUserProfile(key, intValue);
            immediateMoc.doMethodCheck("setIntUserProfile");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doIntCheck(intValue);

            resetEnv();
            ReproUtil.setDoubleUserProfile(key, doubleValue);
            immediateMoc.doMethodCheck("setDoubleUserProfile");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doDoubleCheck(doubleValue);

            resetEnv();
            ReproUtil.setDateUserProfile(key, date);
            immediateMoc.doMethodCheck("setDateUserProfile");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doValueCheck(date);

            resetEnv();
            ReproUtil.setUserGender(genger);
            immediateMoc.doMethodCheck("setUserGender");
            immediateMoc.doGenderCheck(genger);

            resetEnv();
            ReproUtil.setUserEmailAddress(email);
            immediateMoc.doMethodCheck("setUserEmailAddress");
            immediateMoc.doKeyCheck(email);

            resetEnv();
            ReproUtil.track(key);
            immediateMoc.doMethodCheck("track");
            immediateMoc.doKeyCheck(key);

            resetEnv();
            ReproUtil.track(key, hash);
            immediateMoc.doMethodCheck("track");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doValueCheck(hash);

            resetEnv();
            ReproUtil.trackAddPaymentInfo(apip);
            immediateMoc.doMethodCheck("trackAddPaymentInfo");
            immediateMoc.doKeyCheck(apip);

            resetEnv();
            ReproUtil.trackAddToCart(key,atcp);
            immediateMoc.doMethodCheck("trackAddToCart");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doValueCheck(atcp);

            resetEnv();
            ReproUtil.trackAddToWishlist(atwp);
            immediateMoc.doMethodCheck("trackAddToWishlist");
            immediateMoc.doKeyCheck(atwp);

            resetEnv();
            ReproUtil.trackCompleteRegistration(crp);
            immediateMoc.doMethodCheck("trackCompleteRegistration");
            immediateMoc.doKeyCheck(crp);

            resetEnv();
            ReproUtil.trackInitiateCheckout(icp);
            immediateMoc.doMethodCheck("trackInitiateCheckout");
            immediateMoc.doKeyCheck(icp);

            ReproUtil.trackPurchase(key, doubleValue, value3, pp);
            immediateMoc.doMethodCheck("trackPurchase");
            immediateMoc.doKeyCheck(key);
            immediateMoc.doDoubleCheck(doubleValue);
            immediateMoc.doValue3Check(value3);
            immediateMoc.doValue4Check(pp);

            ReproUtil.trackShare(sp);
            immediateMoc.doMethodCheck("trackShare");
            immediateMoc.doKeyCheck(sp);

            resetEnv();
            ReproUtil.trackLead(lp);
            immediateMoc.doMethodCheck("trackLead");
            immediateMoc.doKeyCheck(lp);
        }

        public void run() {
            begin();
            test13();
            end();
        }
    }

    // ISSUE TEST
    static class IssueTest extends TestBase {


        /**
         * Asserts that the texts match and returns false only if the expected string is not valid
         * JSON.
         */
        boolean check(String that1) {
            try {
                JSONObject thatJSON1 = new JSONObject(that1);
                JSONObject thisJSON1 = ReproUtil.sharedInstance.toJSON();
                myAssert(thatJSON1.toString().equals(thisJSON1.toString()));
                return true;
            } catch (JSONException e) {
                return false;
            }
        }

        /**
         * Repeats one pattern for levels 2 to 7: store a string profile, confirm the level group
         * in the root JSON, then confirm that issue replays both the level and the profile to
         * lazyMoc.
         */
        void test14() {
            resetEnv();
            ReproUtil.setUserID("DUMMY");
            ReproUtil.setLogLevel(2);
            ReproUtil.setStringUserProfile(key, value);
            String that1 = "{ \"VERBOSE\" : { \"VAR0\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"VAR0\", \"ITEM_VAR_1\" : \"VAR1\"} } }";
            check(that1);

            // resetMoc rather than resetEnv keeps the stored item for issue to send. The checks
            // that follow confirm lazyMoc has received nothing yet: level -1 and no method.
            resetMoc();
            lazyMoc.doLogLevelCheck(-1);
            lazyMoc.doMethodCheck(null);
            lazyMoc.doKeyCheck(null);
            lazyMoc.doValueCheck(null);
            // issue is what delivers the stored level and item to the lazy target; after it,
            // lazyMoc holds level 2 and the string profile call.
            ReproUtil.issue();
            lazyMoc.doLogLevelCheck(2);
            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);

            resetEnv();
            ReproUtil.setUserID("DUMMY");
            ReproUtil.setLogLevel(3);
            ReproUtil.setStringUserProfile(key, value);
            that1 = "{ \"DEBUG\" : { \"VAR0\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"VAR0\", \"ITEM_VAR_1\" : \"VAR1\"} } }";
            check(that1);

            resetMoc();
            ReproUtil.issue();
            lazyMoc.doLogLevelCheck(3);
            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);


            resetEnv();
            ReproUtil.setUserID("DUMMY");
            ReproUtil.setLogLevel(4);
            ReproUtil.setStringUserProfile(key, value);
            that1 = "{ \"INFO\" : { \"VAR0\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"VAR0\", \"ITEM_VAR_1\" : \"VAR1\"} } }";
            check(that1);

            resetMoc();
            ReproUtil.issue();
            lazyMoc.doLogLevelCheck(4);
            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);

            resetEnv();
            ReproUtil.setUserID("DUMMY");
            ReproUtil.setLogLevel(5);
            ReproUtil.setStringUserProfile(key, value);
            that1 = "{ \"WARN\" : { \"VAR0\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"VAR0\", \"ITEM_VAR_1\" : \"VAR1\"} } }";
            check(that1);

            resetMoc();
            ReproUtil.issue();
            lazyMoc.doLogLevelCheck(5);
            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);

            resetEnv();
            ReproUtil.setUserID("DUMMY");
            ReproUtil.setLogLevel(6);
            ReproUtil.setStringUserProfile(key, value);
            that1 = "{ \"ERROR\" : { \"VAR0\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"VAR0\", \"ITEM_VAR_1\" : \"VAR1\"} } }";
            check(that1);

            resetMoc();
            ReproUtil.issue();
            lazyMoc.doLogLevelCheck(6);
            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);

            resetEnv();
            ReproUtil.setUserID("DUMMY");
            // Level 7 is expected under the ASSERT group, the highest level this test covers.
            ReproUtil.setLogLevel(7);
            ReproUtil.setStringUserProfile(key, value);
            that1 = "{ \"ASSERT\" : { \"VAR0\" : { \"ITEM_TYPE\" : \"STRING\", \"ITEM_VAR_0\" : \"VAR0\", \"ITEM_VAR_1\" : \"VAR1\"} } }";
            check(that1);

            resetMoc();
            ReproUtil.issue();
            lazyMoc.doLogLevelCheck(7);
            lazyMoc.doMethodCheck("setStringUserProfile");
            lazyMoc.doKeyCheck(key);
            lazyMoc.doValueCheck(value);
        }

        /**
         * Wraps the single test in begin and end, so the lazy and immediate mocks are installed
         * only while test14 runs.
         */
        public void run() {
            begin();
            test14();
            end();
        }
    }
}
