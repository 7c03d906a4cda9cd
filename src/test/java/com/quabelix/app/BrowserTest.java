/*
 * Starts each of the two in-app browser screens with an intent carrying a page address and a title
 * under the "url" and "title" extras, then checks through Robolectric's WebView shadow which
 * address was loaded. A second test takes the WebViewClient that the activity installed and sends
 * it two HTTP auth requests with a recording handler. Both pages are built on the test server's
 * base address, so the host in the auth test is that server's host.
 */
package com.quabelix.app;

import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.browser.NewsBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowserTest extends AppTestBase {

    @Test
    public void browsersLoadTheUrlTheyAreGiven() {
        String page = server.baseUrl() + "/web/shop/101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", page).putExtra("title", "川越店");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The shadow keeps the last URL passed to the WebView, so equality means the "url" extra
        // was loaded as given, with nothing added.
        assertEquals(page, shadowOf((WebView) browser.findViewById(R.id.internal_browser)).getLastLoadedUrl());

        String news = server.baseUrl() + "/web/flyer/201";
        NewsBrowserActivity newsBrowser = Robolectric.buildActivity(NewsBrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsBrowserActivity.class)
                        .putExtra("url", news).putExtra("title", "特集ページ")).setup().get();
        // The news browser has its own WebView id, so the lookup differs from the first screen.
        assertEquals(news, shadowOf((WebView) newsBrowser.findViewById(R.id.news_internal_browser)).getLastLoadedUrl());
    }

    @Test
    public void httpAuthIsAnsweredOnlyForTheHostOfTheOpenedPage() {
        String page = server.baseUrl() + "/web/shop/101";
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                        .putExtra("url", page).putExtra("title", "川越店")).setup().get();
        WebView webView = browser.findViewById(R.id.internal_browser);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        List<String> answers = new ArrayList<>();
        // The handler records each call in order instead of answering, so the list shows which
        // decision the client made for each request.
        HttpAuthHandler handler = new HttpAuthHandler() {
            @Override
            public void proceed(String username, String password) {
                answers.add("proceed");
            }

            @Override
            public void cancel() {
                answers.add("cancel");
            }
        };
        client.onReceivedHttpAuthRequest(webView, handler, Uri.parse(page).getHost(), "realm");
        client.onReceivedHttpAuthRequest(webView, handler, "other.example", "realm");
        // Order matters: the request for the page's own host must proceed and the one for an
        // unrelated host must cancel, so a client that answers both the same way fails.
        assertEquals(Arrays.asList("proceed", "cancel"), answers);
    }
}
