/*
 * Shows the bundled open-source licence HTML asset in a WebView, reusing the general browser
 * layout. The toolbar title comes from a string resource, and its close button finishes the
 * activity.
 */
package com.quabelix.app.browser;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quabelix.app.R;

/**
 * This Activity is a simple webView Activity.
 */
public class OpenSourceLicenceBrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the same layout as BrowserActivity, so the WebView and toolbar IDs match that
        // activity's views.
        setContentView(R.layout.activity_browser);

        WebView webView;

        webView = (WebView) findViewById(R.id.internal_browser);
        // A plain WebViewClient keeps any links tapped in the licence page inside this WebView
        // rather than handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);

        // Load URL to be opened
        webView.loadUrl("file:///android_asset/kiyaku/open_source_licence.html");

        // Set Toolbar
        Toolbar toolbar = findViewById(R.id.browser_toolbar);
        setSupportActionBar(toolbar);

        // Add back button to ActionBar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(this.getResources().getString(R.string.open_source_licence));
    }

    /**
     * action_settings is consumed without action, and home closes the screen; anything else goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        final int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
