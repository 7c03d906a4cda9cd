// Stand-in for the SP payment SDK's web view screen base (not served): gives subclasses a WebView and a status record,
// and hands that record back to the caller as the activity result when the screen finishes.
package jp.cyvotec.sppay.sdk.connector.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class CSPWebViewActivityBase extends Activity {

    /** What the screen reports when it closes. */
    public static class WebViewStatus {
        public boolean result;
        public String resultData;
        public int errorCode;
        public String description;

        public void setResult(boolean result) { this.result = result; }
        public void setResultData(String resultData) { this.resultData = resultData; }
        public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
        public void setDescription(String description) { this.description = description; }
    }

    protected WebView webView;

    protected WebViewStatus webViewStatus = new WebViewStatus();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
    }

    /** RESULT_OK when the linkage succeeded; the record's fields as extras under their names. */
    @Override
    public void finish() {
        setResult(webViewStatus.result ? RESULT_OK : RESULT_CANCELED, new Intent()
                .putExtra("result", webViewStatus.result).putExtra("resultData", webViewStatus.resultData)
                .putExtra("errorCode", webViewStatus.errorCode).putExtra("description", webViewStatus.description));
        super.finish();
    }
}
