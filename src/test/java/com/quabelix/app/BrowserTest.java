package com.quabelix.app;

import android.content.Intent;
import android.webkit.WebView;

import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.browser.NewsBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BrowserTest extends AppTestBase {

    @Test
    public void browsersLoadTheUrlTheyAreGiven() {
        String page = server.baseUrl() + "/web/shop/101";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("url", page).putExtra("title", "川越店");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        assertEquals(page, shadowOf((WebView) browser.findViewById(R.id.internal_browser)).getLastLoadedUrl());

        String news = server.baseUrl() + "/web/flyer/201";
        NewsBrowserActivity newsBrowser = Robolectric.buildActivity(NewsBrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsBrowserActivity.class)
                        .putExtra("url", news).putExtra("title", "特集ページ")).setup().get();
        assertEquals(news, shadowOf((WebView) newsBrowser.findViewById(R.id.news_internal_browser)).getLastLoadedUrl());
    }
}
