// Stand-in for the Repro SDK (not served): records calls, sends nothing.
package io.repro.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

public class Repro {

    /** One tracked event: its name and the values it was given, in call order. */
    public static class Event {
        public final String name;
        public final Object[] values;

        Event(String name, Object... values) {
            this.name = name;
            this.values = values;
        }
    }

    public static String userId;
    public static int logLevel;
    public static UserProfileGender userGender;
    public static String userEmailAddress;
    public static String pushRegistrationId;
    /** User profiles by key (String, Integer, Double or Date). */
    public static final Map<String, Object> userProfiles = new LinkedHashMap<String, Object>();
    /**
     * Every track call appends here and this class never clears the list; the SDK's track methods
     * queue events for sending to Repro instead.
     */
    public static final List<Event> events = new ArrayList<Event>();
    public static final List<Map<String, String>> receivedPushes = new ArrayList<Map<String, String>>();

    public static void setUserID(String id) { userId = id; }
    /**
     * The level is only stored and changes no logging here, unlike the SDK.
     */
    public static void setLogLevel(int level) { logLevel = level; }
    public static void setStringUserProfile(String key, String value) { userProfiles.put(key, value); }
    public static void setIntUserProfile(String key, int value) { userProfiles.put(key, value); }
    public static void setDoubleUserProfile(String key, double value) { userProfiles.put(key, value); }
    public static void setDateUserProfile(String key, Date value) { userProfiles.put(key, value); }
    public static void setUserGender(UserProfileGender gender) { userGender = gender; }
    public static void setUserEmailAddress(String emailAddress) { userEmailAddress = emailAddress; }

    public static void track(String event) { events.add(new Event(event)); }
    public static void track(String event, Map<String, Object> properties) { events.add(new Event(event, properties)); }
    public static void trackViewContent(String contentId, ViewContentProperties properties) { events.add(new Event("ViewContent", contentId, properties)); }
    public static void trackSearch(SearchProperties properties) { events.add(new Event("Search", properties)); }
    public static void trackAddToWishlist(AddToWishlistProperties properties) { events.add(new Event("AddToWishlist", properties)); }
    public static void trackAddToCart(String contentId, AddToCartProperties properties) { events.add(new Event("AddToCart", contentId, properties)); }
    public static void trackInitiateCheckout(InitiateCheckoutProperties properties) { events.add(new Event("InitiateCheckout", properties)); }
    public static void trackAddPaymentInfo(AddPaymentInfoProperties properties) { events.add(new Event("AddPaymentInfo", properties)); }
    public static void trackPurchase(String contentId, double value, String currency, PurchaseProperties properties) { events.add(new Event("Purchase", contentId, value, currency, properties)); }
    public static void trackShare(ShareProperties properties) { events.add(new Event("Share", properties)); }
    public static void trackCompleteRegistration(CompleteRegistrationProperties properties) { events.add(new Event("CompleteRegistration", properties)); }
    public static void trackLead(LeadProperties properties) { events.add(new Event("Lead", properties)); }

    public static void setPushRegistrationID(String id) { pushRegistrationId = id; }
    public static void markPushNotificationReceived(Context context, Map<String, String> data) { receivedPushes.add(data); }
}
