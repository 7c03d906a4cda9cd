/*
 * Shows the product page for a scanned code in a WebView. The code arrives as a fragment argument
 * and is used to build a product-detail URL; the same URL is sent as an analytics event and then
 * loaded. The WebViewClient shows a progress bar while a page loads and sends PDF links through a
 * document viewer URL. The toolbar buttons each log an event and then go back, go forward, reload,
 * or share the current URL.
 */
package com.quabelix.app.itembarcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.quabelix.app.databinding.FragmentItemBarcodeWebviewBinding;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class ItemBarcodeWebViewFragment extends Fragment {
    private FragmentItemBarcodeWebviewBinding binding;
    /**
     * Stays "" when there are no arguments; the URL then becomes ".../product/detail/.html".
     */
    private  String janCode = "";

    /**
     * The code is stored in the arguments bundle so it survives fragment recreation.
     */
    public static ItemBarcodeWebViewFragment newInstance(String code) {
        ItemBarcodeWebViewFragment fragment = new ItemBarcodeWebViewFragment();
        Bundle args = new Bundle();
        args.putString("janCode", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default "" also covers a bundle without the "janCode" key.
            janCode = getArguments().getString("janCode", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentItemBarcodeWebviewBinding.inflate(inflater, container, false);
        // The cast requires the host to be ItemBarcodeActivity; any other host would throw
        // ClassCastException.
        ItemBarcodeActivity activity = (ItemBarcodeActivity) getActivity();
        if (activity != null) {
            activity.setTitle("商品コード読取");
        }

        setWebView();
        setButton();
        return binding.getRoot();
    }

    private void setWebView() {
        String scheme = "https://";
        String url =   "www.shop-portal.example/product/detail/" + janCode + ".html";
        String uriText = scheme + url ;

        // JavaScript and DOM storage are enabled for the product page. Wide viewport plus overview
        // mode fit a desktop-width page to the screen.
        WebSettings settings = binding.itemWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        binding.itemWebView.setWebChromeClient(new WebChromeClient());
        binding.itemWebView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including redirects and viewer loads, and
                // onPageFinished hides the bar again.
                binding.browserProgress.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.browserProgress.setVisibility(View.GONE);
            }

            // WebView calls this WebResourceRequest overload on API 24 and later, and the String
            // overload below on older versions. Both apply the same rules.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();

                // PDFファイルはGoogleドキュメントビューアーで表示
                if (uri.toString().startsWith("https://drive.google.com/viewerng/viewer") ) {
                    return super.shouldOverrideUrlLoading(view, request);

                } else if (uri.toString().endsWith(".pdf") ) {
                    //WebViewでは表示できない形式のファイルのとき
                    //GoogleドキュメントビューアーでPDFを表示
                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + uri);
                    // Returning true stops WebView from loading the raw .pdf, since the viewer URL
                    // has already been loaded in its place.
                    return true;
                }else{
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("https://drive.google.com/viewerng/viewer") ) {
                    return super.shouldOverrideUrlLoading(view, url);

                } else if (url.endsWith(".pdf") ) {
                    //WebViewでは表示できない形式のファイルのとき
                    //GoogleドキュメントビューアーでPDFを表示
                    view.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
                    return true;
                }else{
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

        });
        // 送信するURLを連結
        String sendUrl ="https://www.shop-portal.example/product/detail/" + janCode + ".html";

        // The event is sent before the page starts loading.
        KtTreasureDataSender.sendBARCODE_SCAN_RESULT_B_BARCODE_SCAN(sendUrl);
        binding.itemWebView.loadUrl(uriText);
    }

    private void setButton() {
        // 戻るボタン
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goBack and goForward move through the WebView's own history, which can include
                // redirects and viewer pages.
                KtTreasureDataSender.sendBARCODE_SCAN_RESULT_B_BACK();
                binding.itemWebView.goBack();
            }
        });

        // 次へボタン
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KtTreasureDataSender.sendBARCODE_SCAN_RESULT_B_FORWARD();
                binding.itemWebView.goForward();
            }
        });

        // 再読み込み
        binding.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KtTreasureDataSender.sendBARCODE_SCAN_RESULT_B_RELOAD();
                binding.itemWebView.reload();
            }
        });

        // 共有
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KtTreasureDataSender.sendBARCODE_SCAN_RESULT_B_SHARE();
                // Shares whatever page is current, which may be a viewer URL after a PDF link
                // rather than the product URL.
                String uri = binding.itemWebView.getUrl();
                Intent mIntent = new Intent();
                mIntent.setAction(Intent.ACTION_SEND);
                mIntent.setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_TEXT, uri);
                startActivity(mIntent);
            }
        });
    }
}
