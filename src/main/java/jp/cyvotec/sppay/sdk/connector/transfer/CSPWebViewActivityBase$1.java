/*
 * Handles the payment web view's requests to open a new window and its JavaScript alert and
 * confirm dialogs. For a new window it creates a second WebView and gives it a navigation client
 * that never lets that WebView load a page itself. Non-web schemes go to other apps or a store
 * page. Web URLs either finish the activity, when access$000 accepts them, or are started as an
 * activity with the Custom Tabs title-visibility extra. Any failure calls
 * alertCannotExecuteRequest. Both overloads of shouldOverrideUrlLoading follow the same steps, and
 * the request-based one adds a rule that only GET requests are opened.
 */
package jp.cyvotec.sppay.sdk.connector.transfer;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;
import java.util.List;

import androidx.appcompat.app.e_2;
import androidx.appcompat.app.i;

import o.m_2;
import o.n_2;

class CSPWebViewActivityBase$1 extends WebChromeClient {
  /**
   * Enclosing activity. It is the context for the new WebView and the dialogs, and the target of
   * every startActivity, finish and alertCannotExecuteRequest call.
   */
  final CSPWebViewActivityBase activity;
  
  public CSPWebViewActivityBase$1(CSPWebViewActivityBase activity) {
    this.activity = activity;
  }
  
  public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
    // The new WebView must be put into the transport carried by resultMsg and the message sent
    // before WebView loads the popup's first URL into it. Returning true below reports that a
    // window was created.
    WebView webView = new WebView(this.activity);
    ((WebView.WebViewTransport)resultMsg.obj).setWebView(webView);
    resultMsg.sendToTarget();
    webView.setWebViewClient(new WebViewClient() {
          // Set once a page of the popup window has been handed to a Custom Tab; otherwise a started page is reported as an error.
          boolean isNotNullRequest = false;
          
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Anything not starting with http:, https: or about:blank is treated as an app link.
            // For example, a tel: URL takes the else branch and is started only if
            // queryIntentActivities finds at least one handler.
            if (!request.getUrl().toString().startsWith("http:") && !request.getUrl().toString().startsWith("https:") && !request.getUrl().toString().startsWith("about:blank")) {
              if (request.getUrl().toString().startsWith("intent:"))
                try {
                  // Flag 1 is Intent.URI_INTENT_SCHEME, so an intent: URI is parsed into its
                  // action, package, scheme and extras. A malformed one lands in the
                  // URISyntaxException handler.
                  Intent intent = Intent.parseUri(request.getUrl().toString(), 1);
                  // Clearing component and selector makes the system resolve the target from
                  // action, data and categories. The BROWSABLE category limits it to activities
                  // that declare that category.
                  intent.addCategory("android.intent.category.BROWSABLE");
                  intent.setComponent(null);
                  intent.setSelector(null);
                  PackageManager packageManager = activity.getPackageManager();
                  // When a package is named, the app is started only if the package has a launch
                  // intent. Otherwise the user is sent to the store details page for that package
                  // id.
                  if (intent.getPackage() != null && intent.getScheme() != null) {
                    if (packageManager.getLaunchIntentForPackage(intent.getPackage()) != null) {
                      try {
                        activity.startActivity(intent);
                      } catch (ActivityNotFoundException activityNotFoundException) {
                        activity.alertCannotExecuteRequest();
                      }
                    } else {
                      Intent intent1 = new Intent("android.intent.action.VIEW");
                      intent1.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + intent.getPackage()));
                      activity.startActivity(intent1);
                    } 
                  } else if (intent.getPackage() == null && intent.getScheme() != null) {
                    Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(intent.getScheme() + "://"));
                    List<ResolveInfo> list = packageManager.queryIntentActivities(intent1, 0);
                    if (list != null && list.size() > 0) {
                      activity.startActivity(intent1);
                    } else {
                      activity.alertCannotExecuteRequest();
                    } 
                  } else {
                    activity.alertCannotExecuteRequest();
                  } 
                } catch (URISyntaxException uriSyntaxException) {
                  activity.alertCannotExecuteRequest();
                }  
              else {
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = new Intent("android.intent.action.VIEW", request.getUrl());
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                if (list != null && list.size() > 0) {
                  activity.startActivity(intent);
                } else {
                  activity.alertCannotExecuteRequest();
                } 
              } 
              // Returning true for every non-web URL keeps the popup WebView from trying to load
              // it.
              return true;
            } 
            // For web URLs, access$000 decides whether the URL ends the flow. When it returns true
            // the activity finishes instead of opening the page.
            if (CSPWebViewActivityBase.access$000(activity, request.getUrl().toString())) {
              activity.finish();
            } else {
              // Only GET requests are passed on. A POST sets the flag back to false and opens
              // nothing.
              this.isNotNullRequest = "GET".equals(request.getMethod());
              if (this.isNotNullRequest) {
                m_2 builder = new m_2();
                // Value 1 for the title-visibility extra is the Custom Tabs constant for showing
                // the page title. It is put on the intent before the intent is built.
                builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                n_2 customTabsIntent = builder.a();
                Intent intent = customTabsIntent.a;
                intent.setData(request.getUrl());
                // The built intent receives the request URL as its data and is started together
                // with the bundle from the same built object.
                activity.startActivity(intent, customTabsIntent.b);
              }
            } 
            // Always true, so the popup WebView never loads an http or https page itself either.
            return true;
          }
          
          // String-based callback with the same routing as the request variant. No method is known
          // here, so every web URL that access$000 does not accept sets the flag and is opened.
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!url.startsWith("http:") && !url.startsWith("https:") && !url.startsWith("about:blank")) {
              if (url.startsWith("intent:"))
                try {
                  Intent intent = Intent.parseUri(url, 1);
                  intent.addCategory("android.intent.category.BROWSABLE");
                  intent.setComponent(null);
                  intent.setSelector(null);
                  PackageManager packageManager = activity.getPackageManager();
                  if (intent.getPackage() != null && intent.getScheme() != null) {
                    if (packageManager.getLaunchIntentForPackage(intent.getPackage()) != null) {
                      try {
                        activity.startActivity(intent);
                      } catch (ActivityNotFoundException activityNotFoundException) {
                        activity.alertCannotExecuteRequest();
                      }
                    } else {
                      Intent intent1 = new Intent("android.intent.action.VIEW");
                      intent1.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + intent.getPackage()));
                      activity.startActivity(intent1);
                    } 
                  } else if (intent.getPackage() == null && intent.getScheme() != null) {
                    Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(intent.getScheme() + "://"));
                    List<ResolveInfo> list = packageManager.queryIntentActivities(intent1, 0);
                    if (list != null && list.size() > 0) {
                      activity.startActivity(intent1);
                    } else {
                      activity.alertCannotExecuteRequest();
                    } 
                  } else {
                    activity.alertCannotExecuteRequest();
                  } 
                } catch (URISyntaxException uriSyntaxException) {
                  activity.alertCannotExecuteRequest();
                }  
              else {
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                if (list != null && list.size() > 0) {
                  activity.startActivity(intent);
                } else {
                  activity.alertCannotExecuteRequest();
                } 
              } 
              return true;
            } 
            if (CSPWebViewActivityBase.access$000(activity, url)) {
              activity.finish();
            } else {
              this.isNotNullRequest = true;
              m_2 builder = new m_2();
              builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
              n_2 customTabsIntent = builder.a();
              Intent intent = customTabsIntent.a;
              intent.setData(Uri.parse(url));
              activity.startActivity(intent, customTabsIntent.b);
            } 
            return true;
          }
          
          // Once set, the flag stays true until a later non-GET request clears it. So only page
          // starts before any web URL was passed on, or after such a request, raise the alert.
          public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (!this.isNotNullRequest)
              activity.alertCannotExecuteRequest(); 
          }
        });
    return true;
  }
  
  /**
   * Returning true means the app owns the dialog and the JsResult must be completed. Here only the
   * listener passed to builder.e completes it, with confirm().
   */
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
    i builder = new i(this.activity);
    e_2 alertParams = (e_2) builder.s;
    alertParams.f = message;
    alertParams.k = false;
    builder.e(new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            result.confirm();
          }
        });
    builder.d().show();
    return true;
  }
  
  /**
   * The page's confirm() call receives true through result.confirm() and false through
   * result.cancel(). Its JavaScript stays paused until one of the two listeners runs.
   */
  public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
    i builder = new i(this.activity);
    e_2 alertParams = (e_2) builder.s;
    alertParams.f = message;
    alertParams.k = false;
    builder.e(new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            result.confirm();
          }
        });
    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          result.cancel();
        }
      };
    // The cancel listener is stored with the platform's standard cancel string. That gives the
    // dialog a second choice next to the confirm listener.
    alertParams.i = alertParams.a.getText(android.R.string.cancel);
    alertParams.j = onClickListener;
    builder.d().show();
    return true;
  }
}
