/*
 * Shows the terms-of-use page in a WebView under a closable toolbar. Online, it reads the locally
 * held policy JSON for its version, posts that version to the agreement API and renders the
 * returned HTML; offline, or on an API error, it loads the bundled asset page instead. The request
 * is tagged so it can be cancelled when the activity is destroyed.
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
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ポリシー等ブラウザ表示クラス
 *
 */
public class AgreementBrowserActivity extends AppCompatActivity {

	/** WebView */
	private WebView webView;
	/** リクエストキュー */
	private RequestQueue queue;
	/** API連携時のtag　リクエストキュー識別用 */
	private String tag;
    /**
     * Connectivity is checked once in onCreate, and that single check decides between the API and
     * the bundled page.
     */
    private SignalWatcher signal;
    /** ポリシーJSONファイル */
    private static final String ASSETS_POLICY = "internal_policy.json";
    /** アセット内の規約ページ */
    private static final String ASSETS_AGREEMENT_PAGE = "file:///android_asset/kiyaku/index.html";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_browser);
		
        webView = (WebView) findViewById(R.id.internal_browser);

        WebViewClient wvc = new WebViewClient();

        webView.setWebViewClient(wvc);

        // javascriptの利用可否説定
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // javascriptを許可

        /*
         * ズーム機能をオン
         * これを書かないと、2本指でズームできない
         */
        settings.setBuiltInZoomControls(true);

        // The queue is the shared application queue, which is why onDestroy cancels this
        // activity's request by tag.
        queue = YaokoApplication.getInstance().getRequestQueue();

        // 通信可否の判別
        signal = new SignalWatcher(this);
        // Online, the latest agreement comes from the API; offline, or when that request fails, the
        // bundled page is shown. If reading the stored policy throws, nothing is loaded into the
        // WebView.
        if (signal.isSignalOn()) {
            try {
                setAgreementAPI();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            // インターネットに接続されていない場合（API取得に失敗した場合も）、アセット内の規約ページを表示

            webView.loadUrl(ASSETS_AGREEMENT_PAGE);

        }

		// setSupportActionBar installs this toolbar, so the following getSupportActionBar returns
		// it.
		setSupportActionBar((Toolbar)findViewById(R.id.browser_toolbar));
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
		actionBar.setTitle(getResources().getString(R.string.title_policy));

		// FB 解析トラッキング
		GoogleAnalyticsSender.sendFBEvent("KIYAKU_1", "");

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// tag is set only after setAgreementAPI has built its request; offline, or when reading
		// the policy threw, it stays null and nothing is cancelled.
		if (tag != null)
			queue.cancelAll(tag);
	}

	/*
	 * ポリシーJSONファイルを読み込み、規約文言を返す
	 */
	private String readPolicyJsonFile() {

		JSONControlUtil jsonControlUtil = new JSONControlUtil(getApplicationContext());
		// A missing policy file yields an empty string, as does any read or parse failure below.
		boolean existsFlag = jsonControlUtil.exists(ASSETS_POLICY);
		if (!existsFlag)
			return "";

		try {
			byte[] buf = null;

            buf = jsonControlUtil.readInternalJsonFile(ASSETS_POLICY);

			// バイト配列から文字列を生成
			String response = new String(buf);

			// 読み込んだ文字列からJSONObjectを取得
			JSONObject jsonContents = new JSONObject(response);
			JSONObject data = jsonContents.getJSONObject("data");
			return data.getString("agreement");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 異常時
		return "";
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here with no action.
		if (id == R.id.action_settings) {
			return true;
		} else if (id == android.R.id.home) {
			// 利用規約閲覧終了
			KtTreasureDataSender.sendOTHER_3_KIYAKU_B_BATSU();
			// After finish(), the home press still falls through to the superclass result.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
	
	private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
		
		@Override
		public void onErrorResponse(VolleyError error) {
			// Any Volley failure, including a timeout after the retry, replaces the content with
			// the bundled page.
			webView.loadUrl(ASSETS_AGREEMENT_PAGE);
		}
		
	};

    /**
     * API連携（ポリシー文言）
     */
    private void setAgreementAPI() throws IOException, JSONException {
        JSONControlUtil jsonControlUtil = new JSONControlUtil(getApplicationContext());

        byte[] buf = null;
        String ver = null;
        // A non-empty stored policy value means the version is read from the internal-storage
        // copy.
        if (!(new SharedPreferencesUtil(getApplicationContext()).read("policy").equals(""))) {
             buf = jsonControlUtil.readInternalJsonFile(ASSETS_POLICY);
        } else {

            // Otherwise the flag is set to "1.0" and the version is taken from the bundled asset
            // copy.
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(getApplicationContext());
            sharedPreferencesUtil.write("policy", "1.0");
            buf = jsonControlUtil.readAssetsJsonFile(ASSETS_POLICY);
        }

        // バイト配列から文字列を生成
        String response = new String(buf);

        // 読み込んだ文字列からJSONObjectを取得
        JSONObject jsonContents = new JSONObject(response);
        JSONObject data = jsonContents.getJSONObject("data");
        // A missing data object or version key throws JSONException to onCreate, where it is only
        // printed and no request is sent.
        ver = data.getString("version");

        MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST, "https://api.shop-app.example/api/get_agreement", new AgreementListener(getSupportFragmentManager()), myErrorListener);
        // パラメータセット
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", ver);
        // Only the version and a fixed device type are posted; the response is read as
        // data.agreement holding HTML.
        params.put("deviceType", "android");
        request.setParams(params);

        // 時間設定（タイムアウト、再送回数、再送信間隔倍率）
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Timeout is 10 000 ms with one retry; Volley grows the timeout by the multiplier, so with
        // the default of 1.0 the retry waits 20 000 ms, about 30 s in all before the error
        // listener runs.
        request.setRetryPolicy(policy);
        // The class name is the tag that onDestroy passes to cancelAll.
        tag = AgreementBrowserActivity.class.getName();
        request.setTag(tag);
        // リクエスト追加
        queue.add(request);
    }

    /**
     * ポリシー同期のリスナー用
     */
    class AgreementListener extends CustomVolleyResponseListener {

        public AgreementListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            // The superclass handler runs before the page is rendered.
            super.onResponse(response);

            String agreement = "";
            try {
                JSONObject data = response.getJSONObject("data");
                // If data or agreement is missing, the exception is printed and agreement stays
                // empty, so an empty page is loaded.
                agreement = data.getString("agreement");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With a null base URL, relative links in the returned HTML resolve against
            // about:blank.
            webView.loadDataWithBaseURL(null, agreement, "text/html", "UTF-8", null);
        }
    }

}
