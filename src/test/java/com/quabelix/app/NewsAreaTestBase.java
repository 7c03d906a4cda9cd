/*
 * Shared helpers for the news-area tests: reading and writing the application's "pref"
 * preferences, searching the view tree for visible text, and querying the test server directly
 * without going through the app. Tests use pref to set up state before launching screens, findText
 * to wait on and click what is displayed, and api to check what the server stored after an action.
 */
package com.quabelix.app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Support for the news/campaign/opinion/otoku/notice tests. */
abstract class NewsAreaTestBase extends AppTestBase {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void pref(String key, String value) {
        // commit() writes synchronously, so a screen built right afterwards already sees the
        // value.
        app().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    static String pref(String key) {
        // A missing key reads as an empty string, not null, so callers can compare with equals
        // directly.
        return app().getSharedPreferences("pref", Context.MODE_PRIVATE).getString(key, "");
    }

    /** The shown TextView with exactly this text, or null. */
    static TextView findText(View v, String text) {
        // Searches depth first, and the first match in child order wins. A match needs the exact
        // text and must be currently shown, so hidden views with the same text are skipped.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Asks the stand-in server directly (form parameters "a=b&c=d") for its stored state. */
    static JSONObject api(String name, String params) throws Exception {
        // params is appended without encoding, so callers pass it already in query form.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/" + name + "?" + params).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            // The whole body is read before parsing, and a body that is not a JSON object throws
            // JSONException.
            return new JSONObject(out.toString(StandardCharsets.UTF_8.name()));
        }
    }
}
