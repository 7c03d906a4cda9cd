/*
 * Opens the "url" extra in a WebView under a toolbar titled with the "title" extra. Links ending
 * in ".pdf" are rerouted through an embedded hosted document viewer. The back key walks the page
 * history, and the close button finishes the activity.
 */
package com.quabelix.app.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;

public class NewsBrowserActivity extends AppCompatActivity {

    // WebView
    WebView webView;
    /**
     * Starts as "" but is overwritten by the "title" extra in onCreate, so it is null when no
     * title is passed.
     */
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_browser);

        // Intentからタイトルとurlを取得してくる
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        // Show page by using WebView
        webView = (WebView) findViewById(R.id.news_internal_browser);

        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);


        webView.setWebChromeClient(new WebChromeClient());
        // Both overloads apply the same PDF rule: the newer request-based callback and the older
        // string-based one.
        webView.setWebViewClient(new WebViewClient(){


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                    Uri url = request.getUrl();

                    // A link such as "files/a.pdf" is loaded as the viewer address with
                    // "files/a.pdf" appended after "url=", and returning true cancels the original
                    // load. The startsWith check stops a viewer address that itself ends in ".pdf"
                    // from being wrapped a second time. A link like "a.pdf?x=1" does not end in
                    // ".pdf" and so loads directly.
                    if (!url.toString().startsWith("https://drive.google.com/viewerng/viewer") && url.toString().endsWith(".pdf")) {
                        view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
                           return true;
                    }
                    return super.shouldOverrideUrlLoading(view, request);

            }
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!url.startsWith("https://drive.google.com/viewerng/viewer") && url.endsWith(".pdf")) {
                    webView.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }


        }) ;

        // Load URL to be opened

        if (url != null) {
            // Nothing is loaded when the extra is missing, which leaves the WebView blank.
            webView.loadUrl(url);

        }

        // Set Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.news_browser_toolbar);
        setSupportActionBar(toolbar);

        // Add back button to ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The close icon stands in for the home button, which onOptionsItemSelected turns into
        // finish().
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(title);



        }


    /**
     * No menu is inflated, so the home button is the only toolbar action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (id == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Back navigates the WebView history first, and closes the activity only when there is no
     * earlier page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
