/*
 * Hosts a WebView that runs a member registration and authentication page generated in memory,
 * gives it a request built from the launching Intent's extras, and reports the outcome through the
 * shared webViewStatus before closing. onCreate copies the extras into the linkage DTO and the
 * customer object, builds the request JSON, installs the JavaScript bridge and error handlers, and
 * then loads the generated HTML. The page's script passes that request to NpMemberLink.start, and
 * its four callbacks reach Java through CallBackResolve. Each callback records a link status and
 * calls linkFinish, which turns that status into the result data and result flag and finishes the
 * activity.
 */
package jp.cyvotec.sppay.sdk.connector.transfer.atone;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.cyvotec.sppay.sdk.connector.transfer.CSPWebViewActivityBase;
import jp.cyvotec.sppay.sdk.constants.CSPConstants;
import jp.cyvotec.sppay.sdk.dto.CSPDtoUtilities;
import jp.cyvotec.sppay.sdk.dto.account.atone.CSPAccountAtoneAuthKeyRequestResultDto;
import jp.cyvotec.sppay.sdk.dto.account.atone.CSPAccountAtoneCustomer;
import jp.cyvotec.sppay.sdk.dto.account.atone.CSPAccountAtoneLinkageResultDto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * atone会員情報登録・認証Webボュー実装クラス
 *
 */
@Instrumented
public class CSPAccountAtoneWebViewActivity extends CSPWebViewActivityBase {

    /**
     * Holds the merchant, terminal, script and key settings taken from the Intent, plus the result
     * DTO that the JavaScript callbacks fill in and linkFinish reads back.
     */
    private CSPAccountAtoneLinkageResultDto atoneLinkageResultDto = new CSPAccountAtoneLinkageResultDto();

    /**
     * Mirror of the customer extras, attached to the linkage DTO in onCreate; the request's
     * customer section is built by createCustomerObject straight from the Intent, not from this
     * object.
     */
    private CSPAccountAtoneCustomer atoneCustomer = new CSPAccountAtoneCustomer();

    /**
     * Value of the "serviceType" extra, sent to the page as service_type.
     */
    private String inputServiceType;

    /**
     * Request JSON built once in onCreate and written verbatim into the page script by
     * makeWebPage; the certParams parameters of linkFinish and the callbacks shadow this field.
     */
    private JSONObject certParams;

    /**
     * Starts at NONE and is set by one of the CallBackResolve methods just before linkFinish,
     * which branches on it; if it is still NONE, linkFinish adds nothing to the result map.
     */
    private CSPConstants.ENUM_ATONE_LINK_STATUS ATONE_LINK_STATUS = CSPConstants.ENUM_ATONE_LINK_STATUS.NONE;

    /**
     * Maps customer extras to the request's snake_case keys, skipping any extra that is absent so
     * its key is left out; the LinkedHashMap keeps the keys in insertion order.
     */
    private Map<String, Object> createCustomerObject() throws JSONException {
        Intent customIntent = getIntent();
        Map<String, Object> map = new LinkedHashMap<>();
        //customer部
        if (customIntent.getStringExtra("userName") != null) {
            map.put("customer_name", customIntent.getStringExtra("userName"));
        }
        if (customIntent.getStringExtra("userFamilyName") != null) {
            map.put("customer_family_name", customIntent.getStringExtra("userFamilyName"));
        }
        if (customIntent.getStringExtra("userGivenName") != null) {
            map.put("customer_given_name", customIntent.getStringExtra("userGivenName"));
        }
        if (customIntent.getStringExtra("kanaUserName") != null) {
            map.put("customer_name_kana", customIntent.getStringExtra("kanaUserName"));
        }
        if (customIntent.getStringExtra("kanaUserFamilyName") != null) {
            map.put("customer_family_name_kana", customIntent.getStringExtra("kanaUserFamilyName"));
        }
        if (customIntent.getStringExtra("kanaUserGivenName") != null) {
            map.put("customer_given_name_kana", customIntent.getStringExtra("kanaUserGivenName"));
        }
        if (customIntent.getStringExtra("celNum") != null) {
            map.put("phone_number", customIntent.getStringExtra("celNum"));
        }
        if (customIntent.getStringExtra("birthDate") != null) {
            map.put("birthday", customIntent.getStringExtra("birthDate"));
        }
        if (customIntent.getStringExtra("genderType") != null) {
            map.put("sex_division", customIntent.getStringExtra("genderType"));
        }
        if (customIntent.getStringExtra("companyName") != null) {
            map.put("company_name", customIntent.getStringExtra("companyName"));
        }
        if (customIntent.getStringExtra("department") != null) {
            map.put("department", customIntent.getStringExtra("department"));
        }
        if (customIntent.getStringExtra("postNum") != null) {
            map.put("zip_code", customIntent.getStringExtra("postNum"));
        }
        if (customIntent.getStringExtra("address") != null) {
            map.put("address", customIntent.getStringExtra("address"));
        }
        if (customIntent.getStringExtra("telNum") != null) {
            map.put("tel", customIntent.getStringExtra("telNum"));
        }
        if (customIntent.getStringExtra("mailAddress") != null) {
            map.put("email", customIntent.getStringExtra("mailAddress"));
        }
        // Numeric extras go through toString and then parseInt, so both an Integer extra and a
        // numeric String extra are accepted, e.g. "12" becomes 12; a non-numeric value throws
        // NumberFormatException.
        if (customIntent.getExtras().get("totalPurchaseCount") != null) {
            map.put("total_purchase_count", Integer.parseInt(customIntent.getExtras().get("totalPurchaseCount").toString()));
        }
        if (customIntent.getExtras().get("totalPurchaseAmount") != null) {
            map.put("total_purchase_amount", Integer.parseInt(customIntent.getExtras().get("totalPurchaseAmount").toString()));
        }
        // Unlike the other fields, shop_customer_id is put without a null check, so the key is
        // present even when the extra is missing.
        map.put("shop_customer_id", customIntent.getStringExtra("shopCustomerId"));
        if (customIntent.getExtras().get("membershipPeriod") != null) {
            map.put("membership_period", Integer.parseInt(customIntent.getExtras().get("membershipPeriod").toString()));
        }
        // List extras are stored as the list objects themselves; JSONObject converts them to
        // arrays when createRequestObject wraps the map.
        if (customIntent.getIntegerArrayListExtra("identificationStatus") != null) {
            map.put("identification_status", customIntent.getIntegerArrayListExtra("identificationStatus"));
        }
        if (customIntent.getSerializableExtra("pastMerchandiseCategory") != null) {
            map.put("past_merchandise_category", (ArrayList<Integer>) customIntent.getSerializableExtra("pastMerchandiseCategory"));
        }
        if (customIntent.getStringArrayListExtra("pastBrandName") != null) {
            map.put("past_brand_name", customIntent.getStringArrayListExtra("pastBrandName"));
        }
        if (customIntent.getStringArrayListExtra("pastPaymentWay") != null) {
            map.put("past_payment_way", customIntent.getIntegerArrayListExtra("pastPaymentWay"));
        }
        if (customIntent.getStringExtra("customer_terminalId") != null) {
            map.put("terminal_id", customIntent.getStringExtra("customer_terminalId"));
        }
        return map;
    }

    /**
     * Top-level request passed to NpMemberLink.start: service_type, user_no (the merchant user
     * id), checksum, and the customer map nested under customer.
     */
    private JSONObject createRequestObject() throws JSONException{
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("service_type", inputServiceType);
        map.put("user_no", atoneLinkageResultDto.getMerchantUserId());
        map.put("checksum", atoneLinkageResultDto.getChecksum());
        map.put("customer", createCustomerObject());
        JSONObject atoneStartObject = new JSONObject(map);
        return atoneStartObject;
    }

    /**
     * Webページ遷移終了処理メソッド
     * @param certParams 加盟店業務データ（JSON文字列形式）
     */
    private void linkFinish(String certParams) {
        // Builds the result as a map whose values already carry their own quotes; toString on the
        // map then gives, for a success with service type S, key K and status M, the text
        // {serviceType="S", authKey="K", memberStatus="M", result="true"}.
        Map<String, String> returnMap = new LinkedHashMap<String,String>();
        // Only the success branch sets the result flag to true; the failed and cancelled branches
        // return just the service type with the status name as the description.
        if (ATONE_LINK_STATUS.equals(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_SUCCEEDED)) {
            //【会員情報登録後】
            returnMap.put("serviceType", "\""+ atoneLinkageResultDto.getResultDto().getServiceType()+"\"");
            returnMap.put("authKey", "\""+atoneLinkageResultDto.getResultDto().getAuthKey()+"\"");
            returnMap.put("memberStatus", "\""+atoneLinkageResultDto.getResultDto().getMemberStatus()+"\"");
            returnMap.put("result", "\""+atoneLinkageResultDto.getResultDto().getResult()+"\"");
            // Reached only after onLinkSucceeded has stored the service type, member status and
            // auth key, and set the result to true, in the result DTO.
            webViewStatus.setResult(true);
        } else if(ATONE_LINK_STATUS.equals(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_FAILED)) {
            //【会員情報登録後】
            //会員情報登録失敗の場合
            returnMap.put("serviceType", "\""+ atoneLinkageResultDto.getResultDto().getServiceType()+"\"");
            webViewStatus.setDescription(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_FAILED.name());
            webViewStatus.setResult(false);
        } else if(ATONE_LINK_STATUS.equals(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_CANCELLED)) {
            returnMap.put("serviceType", "\""+ atoneLinkageResultDto.getResultDto().getServiceType()+"\"");
            webViewStatus.setDescription(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_CANCELLED.name());
            webViewStatus.setResult(false);
        } else if(ATONE_LINK_STATUS.equals(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_ERROR)) {
            // For errors the raw callback text is stored unquoted under response, because onError
            // does not parse it and no service type is available.
            returnMap.put("response", certParams);
            webViewStatus.setDescription(CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_ERROR.name());
            webViewStatus.setResult(false);

        }
        // With status NONE the map is empty and the stored result data is "{}".
        String outputJsonString = returnMap.toString();
        webViewStatus.setResultData(outputJsonString);

        //活動Activityを終了
        finish();
    }

    /**
     * WebページのHTMLを取得
     * @return HTML文字列
     */
    private String makeWebPage() {
        // The HTML is built as one string: the external script at scriptURL provides NpMemberLink,
        // config receives terminal_id and pub_key, and each callback stringifies object arguments
        // so the Java bridge always receives a String.
        String html =
                "<!DOCTYPE html>" +
                "<html lang=\"ja\">" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n"+
                String.format("<script src=\"%s\"></script>", CSPDtoUtilities.getParamNotNull(this.atoneLinkageResultDto.getScriptURL())) +
                "<title>atone会員登録・認証へ</title>" +
                "<script>" +
                "   function startAtone() {" +
                "       NpMemberLink.config({" +
                String.format("terminal_id:'%s',", CSPDtoUtilities.getParamNotNull(this.atoneLinkageResultDto.getTerminalId())) +
                String.format("pub_key: '%s',", CSPDtoUtilities.getParamNotNull(this.atoneLinkageResultDto.getPubKey())) +
                "              callbacks: {" +
                "                   cancelled: (param) => {" +
                "                       if(param instanceof Object){" +
                "                           CallBackResolve.onCancelled(JSON.stringify(param));" +
                "                       }else{" +
                "                           CallBackResolve.onCancelled(param);" +
                "                       }" +
                "                   }," +
                "                   error: (param) => {" +
                "                       if(param instanceof Object){" +
                "                           CallBackResolve.onError(JSON.stringify(param));" +
                "                       }else{" +
                "                           CallBackResolve.onError(param);" +
                "                       }" +
                "                   }," +
                "                   link_failed: (param) => {" +
                "                       if(param instanceof Object){" +
                "                           CallBackResolve.onLinkFailed(JSON.stringify(param));" +
                "                       }else{" +
                "                           CallBackResolve.onLinkFailed(param);" +
                "                       }" +
                "                   }," +
                "                   link_succeeded: (param) => {" +
                "                       if(param instanceof Object){" +
                "                           CallBackResolve.onLinkSucceeded(JSON.stringify(param));" +
                "                       }else{" +
                "                           CallBackResolve.onLinkSucceeded(param);" +
                "                       }" +
                "                   }" +
                "              }" +
                "       });" +
                "   NpMemberLink.start(" + certParams.toString() + ");" +
                "}" +
                "window.onload = function() {" +
                "    startAtone();" +
                "}" +
                "</script>" +
                "</head>" +
                "<body>" +
                "   <button id=\"atone-button\" onclick=\"startAtone()\">atone決済登録</button>" +
                "</body>" +
                "</html>";
        // startAtone runs on window.onload and again whenever the button is pressed, and each run
        // calls NpMemberLink.start with the same embedded request.
        return html;
    }

    /**
     * Activity作成時処理メソッド
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //アプリから受取ったデータを保存
        Intent intent = getIntent();
        // The empty result DTO must exist before any callback fires, because the callbacks and
        // linkFinish write to and read from it without creating it.
        atoneLinkageResultDto.setResultDto(new CSPAccountAtoneAuthKeyRequestResultDto());
        this.inputServiceType = intent.getStringExtra("serviceType");
        this.atoneLinkageResultDto.setMerchantId(intent.getStringExtra("merchantId"));
        this.atoneLinkageResultDto.setMerchantUserId(intent.getStringExtra("merchantUserId"));
        this.atoneLinkageResultDto.setTerminalId(intent.getStringExtra("terminalId"));
        this.atoneLinkageResultDto.setScriptURL(intent.getStringExtra("scriptURL"));
        this.atoneLinkageResultDto.setPubKey(intent.getStringExtra("pubKey"));
        this.atoneLinkageResultDto.setChecksum(intent.getStringExtra("checksum"));

        this.atoneCustomer.setUserName(intent.getStringExtra("userName"));
        this.atoneCustomer.setUserFamilyName(intent.getStringExtra("userFamilyName"));
        this.atoneCustomer.setUserGivenName(intent.getStringExtra("userGivenName"));
        this.atoneCustomer.setKanaUserName(intent.getStringExtra("kanaUserName"));
        this.atoneCustomer.setKanaUserFamilyName(intent.getStringExtra("kanaUserFamilyName"));
        this.atoneCustomer.setKanaUserGivenName(intent.getStringExtra("kanaUserGivenName"));
        this.atoneCustomer.setCelNum(intent.getStringExtra("celNum"));
        this.atoneCustomer.setBirthDate(intent.getStringExtra("birthDate"));
        this.atoneCustomer.setGenderTypeNoConvert(intent.getStringExtra("genderType"));
        this.atoneCustomer.setCompanyName(intent.getStringExtra("companyName"));
        this.atoneCustomer.setDepartment(intent.getStringExtra("department"));
        this.atoneCustomer.setPostNum(intent.getStringExtra("postNum"));
        this.atoneCustomer.setAddress(intent.getStringExtra("address"));
        this.atoneCustomer.setTelNum(intent.getStringExtra("telNum"));
        this.atoneCustomer.setMailAddress(intent.getStringExtra("mailAddress"));
        // Same numeric conversion as in createCustomerObject; the extras are read twice, once here
        // for the DTO and once there for the request.
        if (intent.getExtras().get("totalPurchaseCount") != null) {
            this.atoneCustomer.setTotalPurchaseCount(Integer.parseInt(intent.getExtras().get("totalPurchaseCount").toString()));
        }
        if (intent.getExtras().get("totalPurchaseAmount") != null) {
            this.atoneCustomer.setTotalPurchaseAmount(Integer.parseInt(intent.getExtras().get("totalPurchaseAmount").toString()));
        }
        this.atoneCustomer.setShopCustomerId(intent.getStringExtra("shopCustomerId"));
        if (intent.getExtras().get("membershipPeriod") != null) {
            this.atoneCustomer.setMembershipPeriod(Integer.parseInt(intent.getExtras().get("membershipPeriod").toString()));
        }
        if (intent.getIntegerArrayListExtra("identificationStatus") != null) {
            this.atoneCustomer.setIdentificationStatus(intent.getIntegerArrayListExtra("identificationStatus"));
        }
        if (intent.getSerializableExtra("pastMerchandiseCategory") != null) {
            this.atoneCustomer.setPastMerchandiseCategory((ArrayList<Integer>) intent.getSerializableExtra("pastMerchandiseCategory"));
        }
        if (intent.getStringArrayListExtra("pastBrandName") != null) {
            this.atoneCustomer.setPastBrandName(intent.getStringArrayListExtra("pastBrandName"));
        }
        if (intent.getStringArrayListExtra("pastPaymentWay") != null) {
            this.atoneCustomer.setPastPaymentWay(intent.getIntegerArrayListExtra("pastPaymentWay"));
        }
        this.atoneCustomer.setCustomerTerminalId(intent.getStringExtra("customer_terminalId"));

        this.atoneLinkageResultDto.setCustomer(this.atoneCustomer);

        //requestObjectを生成
        try {
            // Must run before makeWebPage, which calls toString on certParams to embed the request
            // in the page script.
            this.certParams = createRequestObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //webview設定
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);

        // Registered before the page is loaded so that the callbacks in the generated script can
        // find the CallBackResolve object under that name.
        webView.addJavascriptInterface(new CallBackResolve(), "CallBackResolve");

        // WebViewClient設定
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError (
                    WebView view,
                    WebResourceRequest request,
                    WebResourceError error) {
                // Only negative codes, the WebViewClient ERROR_* connection-level failures, on the
                // main frame end the activity; subresource failures are ignored.
                if (request.isForMainFrame() && error.getErrorCode() < 0) {
                    webViewStatus.setErrorCode(error.getErrorCode());
                    webViewStatus.setDescription(error.getDescription().toString());
                    finish();
                }
            }

            @Override
            public void onReceivedError(
                    WebView view,
                    int errorCode,
                    String description,
                    String failingUrl) {
                // Older callback signature used by earlier platform versions; it applies the same
                // negative-code rule without a main-frame check.
                if (errorCode < 0) {
                    webViewStatus.setErrorCode(errorCode);
                    webViewStatus.setDescription(description);
                    finish();
                }
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler,
                                           SslError error) {
                // Any certificate problem records the SslError primary error code with the fixed
                // description "SSL Error" and closes the activity.
                webViewStatus.setErrorCode(error.getPrimaryError());
                webViewStatus.setDescription("SSL Error");
                finish();
            }

        });

        // JavaScript is enabled before loading because the page needs it to fetch NpMemberLink and
        // start the flow on load.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // 画面の表示用にコンテンツをセット
        webView.loadDataWithBaseURL(null, makeWebPage(), "text/html", "utf-8", null);

        setContentView(webView);
    }

    /**
     * 状態回復用差制御メソッド
     * @param savedInstanceState 保存済状態情報
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the WebView history and state from the bundle written by onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    /**
     * 状態保存用制御メソッド
     * @param outState 保存状態情報出力先
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the WebView state in the outgoing bundle so that onRestoreInstanceState can bring
        // it back.
        webView.saveState(outState);
    }

    /**
     * Bridge object the page calls into; WebView invokes these methods on its own background
     * thread, not on the main thread, and each one sets ATONE_LINK_STATUS before calling
     * linkFinish.
     */
    public class CallBackResolve {
        /**
         * リンク解除時処理メソッド
         * @param certParams 加盟店業務データ（JSON文字列形式）
         */
        @JavascriptInterface
        public void onCancelled(String certParams) throws JSONException{
            // The argument must be a JSON object text containing service_type; otherwise the
            // JSONObject constructor or get throws JSONException before the status is set.
            JSONObject paramObject = new JSONObject(certParams);
            atoneLinkageResultDto.getResultDto().setServiceType(paramObject.get("service_type").toString());
            ATONE_LINK_STATUS = CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_CANCELLED;
            linkFinish(certParams);
        }

        /**
         * エラー発生時処理メソッド
         * @param certParams 加盟店業務データ（JSON文字列形式）
         */
        @JavascriptInterface
        public void onError(String certParams) throws JSONException{
            // The error payload is not parsed and is passed to linkFinish unchanged.
            ATONE_LINK_STATUS = CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_ERROR;
            linkFinish(certParams);
        }

        /**
         * 会員情報登録失敗時処理メソッド
         * @param certParams 加盟店業務データ（JSON文字列形式）
         */
        @JavascriptInterface
        public void onLinkFailed(String certParams) throws JSONException {
            JSONObject paramObject = new JSONObject(certParams);
            atoneLinkageResultDto.getResultDto().setServiceType(paramObject.get("service_type").toString());
            ATONE_LINK_STATUS = CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_FAILED;
            linkFinish(certParams);
        }

        /**
         * 会員情報登録成功時処理メソッド
         * @param certParams 加盟店業務データ（JSON文字列形式）
         */
        @JavascriptInterface
        public void onLinkSucceeded(String certParams) throws JSONException {
            // A success payload must carry service_type, member_status and authentication_token;
            // the token is kept as the auth key that linkFinish returns.
            JSONObject paramObject = new JSONObject(certParams);
            atoneLinkageResultDto.getResultDto().setServiceType(paramObject.get("service_type").toString());
            atoneLinkageResultDto.getResultDto().setMemberStatus(paramObject.get("member_status").toString());
            atoneLinkageResultDto.getResultDto().setAuthKey(paramObject.get("authentication_token").toString());
            atoneLinkageResultDto.getResultDto().setResult(true);
            // Setting the status after the DTO fields means linkFinish reads a fully populated
            // result in the success branch.
            ATONE_LINK_STATUS = CSPConstants.ENUM_ATONE_LINK_STATUS.PAGE_LINK_SUCCEEDED;
            linkFinish(certParams);
        }
    }

}
