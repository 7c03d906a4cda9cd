/*
 * Shows the page named by the "url" and "title" intent extras in a WebView, with a toolbar close
 * button and, for two titles, a footer of back, forward, reload and share buttons. onCreate
 * configures the view and picks footer visibility from the title and the load path from the API
 * level. It also sends analytics events keyed by title, and onResume tracks a screen event once.
 * The inner LocalWebViewClient refreshes the footer icons as pages start and finish, and answers
 * HTTP auth only for the launching host. It also watches navigations for the
 * registration-completed login address: its query values go through util.decryptString into
 * fields, and the phone number and password are handed to NetclubAppAlignmentActivity before this
 * activity closes.
 */
package com.quabelix.app.browser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.netclub.NetclubAppAlignmentActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.shop.ShopDetailAdapter;
import com.quabelix.app.util.CommonUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * This Activity is a simple webView Activity.
 */
public class BrowserActivity extends AppCompatActivity {

    // WebView
    private WebView webView;

    /**
     * Shared request queue, fetched from YaokoApplication as the last step of onCreate.
     */
    private RequestQueue queue;

    /**
     * Filled by LocalWebViewClient.shouldOverrideUrlLoading from the login_id, pass, device_id and
     * hash_value query parts. Values persist between navigations, so if a later match lacks a
     * part, the earlier value (or null) is what gets used.
     */
    private String phoneNo;
    private String pass;
    private String udid;
    private String hash_value;

    private String decode_phone;
    private String decode_pass;
    private String decode_udid;


    /***
     * URLの「?」以降の部分と、それより前の部分。
     */
    private String anchor = "";
    /**
     * Both fields are rewritten by getAnchor, and tmpUrl is the address the pre-Jelly Bean branch
     * of onCreate loads.
     */
    private String tmpUrl = "";

    /**
     * A javascript: URL that scrolls the window vertically to the top of the element at index 10,
     * the eleventh, among those with class faq_h.
     */
    private String javaScript = "javascript: var elements = document.getElementsByClassName('faq_h');" +
            "var rect = elements[10].getBoundingClientRect() ;var positionX = rect.left + window.pageXOffset ;" +
            "var positionY = rect.top + window.pageYOffset ;" +
            "window.scrollTo( 0, positionY ) ;";


    private ShopDetailAdapter adapter;
    private String title;

    //エラーページ
    private View mErrorPage;
    /**
     * Reset to false at the start of every page load by LocalWebViewClient.onPageStarted.
     */
    private boolean mIsFailure;
    //loading画面の変数を定義
    private View mLoadingSpinner;


    //Repro
    private boolean reproOnceFlag = false;

    /**
     * The WebViewClient is installed before loadUrl so that the very first page already goes
     * through footer updates, auth handling and the registration check.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // Intentからタイトルとurlを取得してくる
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");

        // Show page by using WebView

        webView = (WebView) findViewById(R.id.internal_browser);
        // Sets the ScrollBars inside the WebView
        webView.setVerticalScrollbarOverlay(true);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Wide viewport plus overview mode lay the page out at its own declared width and then
        // zoom out so it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);


        // getAnchor calls indexOf on the url, so the "url" extra must be present for this activity
        // to start.
        getAnchor(url);


        //ロード画面の定義
        mLoadingSpinner = findViewById(R.id.browser_progress);
        //エラーページの定義
        mErrorPage = findViewById(R.id.webview_error_page);


        //「レシピ」の場合はキャッシュをクリアしてWebviewを表示させる
        if (title != null && title.equals("レシピ")) {
            // For this title and the next one, the cache is cleared before any load so the page is
            // fetched fresh, and the footer bar and its shadow are shown; every other title hides
            // both.
            webView.clearCache(true);

            findViewById(R.id.browser_footer).setVisibility(View.VISIBLE);
            findViewById(R.id.browser_footer_shadow).setVisibility(View.VISIBLE);
        } else if (title != null && title.equals("ウェブビュー")) {
            webView.clearCache(true);
            findViewById(R.id.browser_footer).setVisibility(View.VISIBLE);
            findViewById(R.id.browser_footer_shadow).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.browser_footer).setVisibility(View.GONE);
            findViewById(R.id.browser_footer_shadow).setVisibility(View.GONE);
        }


        // 4.0以降と4.1以降用の処理

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

            // Below Jelly Bean only tmpUrl is loaded, so anything from the first "?" onward is
            // dropped. From Jelly Bean up, the full url is loaded and a WebChromeClient is added
            // as well.
            getAnchor(url);
            //WebViewClientを設定
            webView.setWebViewClient(new LocalWebViewClient(this));
            webView.loadUrl(tmpUrl);
            Log.d("4.0++", "" + tmpUrl);
        } else {

            getAnchor(url);
            //WebViewClientを設定
            //WebChromeClientはJavaScriptを受け付ける
            webView.setWebViewClient(new LocalWebViewClient(BrowserActivity.this));
            webView.setWebChromeClient(new WebChromeClient());

            // Load URL to be opened
            if (url != null) {
                webView.loadUrl(url);
                Log.d("4.1++", "" + url);
            }
        }


        // Runs once per creation, so each open of a matching page sends its event once.
        sendGALog();

        // Set Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.browser_toolbar);
        setSupportActionBar(toolbar);

        // Add back button to ActionBar
        ActionBar actionBar = getSupportActionBar();
        // The close icon acts as the home button, which onOptionsItemSelected handles.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
        actionBar.setTitle(title);

        // add footer button

        findViewById(R.id.webView_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each footer button logs its own KtTreasureDataSender event before acting
                        // on the WebView.
                        KtTreasureDataSender.sendREGISTER_4_NETCLUBLOGIN_B_BACK_BROWSER();
                        webView.goBack();
                    }
                }
        );

        findViewById(R.id.webView_forward).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KtTreasureDataSender.sendREGISTER_4_NETCLUBLOGIN_B_ADVANCE_BROWSER();
                        webView.goForward();
                    }
                }
        );

        findViewById(R.id.webView_reload).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KtTreasureDataSender.sendREGISTER_4_NETCLUBLOGIN_B_RELOAD_BROWSER();
                        // The cache is cleared first so the reload fetches resources again instead
                        // of reusing cached copies.
                        webView.clearCache(true);
                        webView.reload();
                    }
                }
        );

        findViewById(R.id.webView_share).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        KtTreasureDataSender.sendREGISTER_4_NETCLUBLOGIN_B_SHARE_BROWSER();
                        // Sends the WebView's current address, not the original extra, as plain
                        // text through an ACTION_SEND intent.
                        Intent sendIntent = new Intent();

                        sendIntent.setAction(Intent.ACTION_SEND);

                        //テキストであることを指定
                        sendIntent.setType("text/plain");

                        //共有したい内容を与える
                        sendIntent.putExtra(Intent.EXTRA_TEXT, webView.getUrl());

                        startActivity(sendIntent);
                    }
                }
        );

        queue = YaokoApplication.getInstance().getRequestQueue();

    }

    /**
     * Splits at the first "?". For example, "page?id=3&x=1" gives index 4, so anchor becomes
     * "?id=3&x=1" and tmpUrl becomes "page". With no "?", anchor is "" and tmpUrl is the whole
     * url.
     */
    private void getAnchor(String url) {

        //URLを「?」の位置で分割し、「?」以降をアンカーとして保持する。
        int index = url.indexOf("?");
        if (index == -1) {
            anchor = "";
            tmpUrl = url;

            Log.d("index-1",""+tmpUrl);

        } else {
            anchor = url.substring(index);
            tmpUrl = url.substring(0, index);

            Log.d("but-index-1",""+tmpUrl);

        }
    }


    /**
     * Compares the title against three string resources and sends one Firebase-style event per
     * match; a null title sends nothing.
     */
    private void sendGALog() {
        if (title == null) {
            return;
        }

        if (title.equals(getResources().getString(R.string.title_howto))) {
            // GoogleAnalyticsでのフロー計測
            GoogleAnalyticsSender.sendFBEvent("OTHER_2_HOWTOUSE", "");
        }
        if (title.equals(getResources().getString(R.string.title_policy))) {
            GoogleAnalyticsSender.sendFBEvent("OTHER_3_KIYAKU", "");

        }
        if (title.equals(getResources().getString(R.string.title_faq))) {
            GoogleAnalyticsSender.sendFBEvent("OTHER_4_FAQ", "");

        }
    }

    /**
     * Tracks a ReproUtil screen event for the how-to and FAQ titles on the first resume only,
     * guarded by reproOnceFlag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (reproOnceFlag == false) {
            // Returning here skips setting the flag, so with a null title this check simply runs
            // again on each resume.
            if (title == null) {
                return;
            }

            if (title.equals(getResources().getString(R.string.title_howto))) {
                ReproUtil.track(this.getString(R.string.repro_event_screen_how_to_use));
            }
            if (title.equals(getResources().getString(R.string.title_faq))) {
                ReproUtil.track(this.getString(R.string.repro_event_screen_faq));
            }
            reproOnceFlag = true;
        }
    }

    /**
     * Uses reflection to call a declared getItemView(int, ViewGroup) on the item's runtime class,
     * passing 0 and null. Any of the caught reflection failures prints a stack trace and yields
     * null.
     */
    private TextView getMenuItemView(MenuItem item) {
        try {
            Method method = item.getClass().getDeclaredMethod("getItemView", new Class[]{int.class, ViewGroup.class});
            method.setAccessible(true);
            return (TextView) method.invoke(item, new Object[]{0, null});
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true without inflating anything, so the toolbar shows only the home (close) button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * action_settings is consumed immediately. Any other item is disabled before it is handled,
     * and for home a title-specific close event is logged before the activity finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }else{
            item.setEnabled(false);
        }

        // This branch reads title without a null check, so it relies on a title having been passed
        // for the home button to work.
        if (id == android.R.id.home) {
            if (title.equals(getString(R.string.title_howto))) {
                KtTreasureDataSender.sendOTHER_2_HOWTOUSE_B_BATSU();
            } else if (title.equals(getString(R.string.title_faq))) {
                KtTreasureDataSender.sendOTHER_4_FAQ_B_BATSU();
            }
            finish();
        }

        // The superclass is still called after finish(), which leaves the rest of the item
        // handling to AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back key walks the WebView's history first, and only leaves the activity when there is
     * no page to go back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            webView.goBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 継承WebViewClient
     */
    public class LocalWebViewClient extends WebViewClient {

        private Context mContext;

        public LocalWebViewClient(Context context) {
            this.mContext = context;
        }


        /**
         * Footer icons are refreshed here and again when the page finishes, because the history
         * can change once the load begins.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

            // コンテンツ読み込み開始時にフッターボタンを初期化
            setFooterBtn();
            //エラーページを非表示にする
            mIsFailure = false;
            mErrorPage.setVisibility(View.GONE);
         }

        /**
         * Makes sure the WebView is shown once any page has finished loading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setFooterBtn();
            webView.setVisibility(View.VISIBLE);
        }

        /**
         * フッターの戻る・進むボタンの有効無効を制御します。
         */
        private void setFooterBtn() {
            // Only the icon backgrounds switch between the enabled and disabled drawables; the
            // click listeners set in onCreate stay attached.
            if (webView.canGoBack()) {
                BrowserActivity.this.findViewById(R.id.webView_back_image).setBackgroundResource(R.drawable.item_barcode_web_back);
            } else {
                BrowserActivity.this.findViewById(R.id.webView_back_image).setBackgroundResource(R.drawable.item_barcode_web_back_disable);
            }

            if (webView.canGoForward()) {
                BrowserActivity.this.findViewById(R.id.webView_forward_image).setBackgroundResource(R.drawable.item_barcode_web_next);
            } else {
                BrowserActivity.this.findViewById(R.id.webView_forward_image).setBackgroundResource(R.drawable.item_barcode_web_next_disable);
            }
        }


        /**
         * Delegates to the String overload so that the newer and older callback versions share one
         * routing rule.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        /**
         * Handles the registration-completed login address by parsing its query and handing off to
         * NetclubAppAlignmentActivity. Every other address passes through untouched.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            CommonUtil util = new CommonUtil(YaokoApplication.getInstance().getApplicationContext());

            Log.d("testtt", url);

            //本登録と判定する
            if (url.contains("https://nc.member-club.example/register_completed/nc_login?")) {

                //URLから電話番号・暗号化されたパスワード・UDIDを取り出す
                String[] parts = url.split("&");
                // The query is split on "&", and each part is tested in a fixed order: login_id,
                // then pass, then device_id, then hash_value. Only the first test a part matches
                // applies. The first part still carries the address up to "?", which does not stop
                // the value extraction as long as that prefix holds no "=".
                for (int i = 0; i < parts.length; i++) {
                    if (parts[i].contains("login_id")) {
                        // The value is everything after the first "=". For "login_id=abc", "="
                        // sits at index 8, so the substring starts at 9 and gives "abc". A part
                        // with no "=" gives -1 + 1 = 0, which takes the whole part.
                        int phoneNo_pos = parts[i].indexOf("="); //位置を調べる
                        phoneNo_pos = phoneNo_pos + 1;
                        String url_phone_no = parts[i].substring(phoneNo_pos);

                        //復号する
                        phoneNo = util.decryptString("yaoko_web_key", url_phone_no);


                    } else if (parts[i].contains("pass")) {
                        int pass_pos = parts[i].indexOf("="); //位置を調べる
                        pass_pos = pass_pos + 1;
                        String url_pass = parts[i].substring(pass_pos);

                        //復号する
                        pass = util.decryptString("yaoko_web_key", url_pass);

                    } else if (parts[i].contains("device_id")) {
                        int udid_pos = parts[i].indexOf("="); //位置を調べる
                        udid_pos = udid_pos + 1;
                        String url_udid = parts[i].substring(udid_pos);

                        //復号する
                        udid = util.decryptString("yaoko_web_key", url_udid);

                    } else if (parts[i].contains("hash_value")) {
                        int hash_pos = parts[i].indexOf("="); //位置を調べる
                        hash_pos = hash_pos + 1;
                        String url_hash = parts[i].substring(hash_pos);

                        // Unlike the other three values, the hash is stored as it appears in the
                        // URL, without going through decryptString.
                        hash_value = url_hash;
                    }
                }

                //NetclubAppAlignmentActivityに渡す
                Intent intent = new Intent(KtBaseApplication.getInstance(), NetclubAppAlignmentActivity.class);
                // Only the phone number and password are forwarded; udid and hash_value stay in
                // this activity's fields.
                intent.putExtra("phoneNo", phoneNo);
                intent.putExtra("pass", pass);
                startActivity(intent);

                BrowserActivity.this.finish();
            }


            // Returns false in every case, so the WebView itself carries on with the navigation.
            return false;
        }

        /**
         * HTTP認証が必要な場合
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                              String host, String realm) {
            //開いたURLのホストにだけ、handler.proceed(でユーザ名とパスワード文字列を引き渡す
            if (host.equals(Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                // Credentials are supplied only when the challenging host equals the host of the
                // "url" extra that opened this activity; challenges from any other host are
                // cancelled.
                handler.proceed("<HTTP_AUTH_USER>", "<HTTP_AUTH_PASSWORD>");
            } else {
                handler.cancel();
            }
        }

    }

}
