/*
 * Takes a deep-link URI, reads its query parameters into mLinkData, and sends analytics events for
 * its category through KtTreasureDataSender. It then either forwards to MainActivity at once or
 * first fetches the linked item from the server. When both id and shopCode are blank, it forwards
 * with a category-specific APP_EXEC_TYPE. Otherwise coupon, shop and flyer items are fetched with
 * Volley POST requests, and news or campaign items through KtBaseController. Each callback sets a
 * result code and error message on mLinkData and forwards it with APP_EXEC_TYPE 100. On the fetch
 * paths onCreate returns early, so the activity stays open until a callback finishes it.
 */
package com.quabelix.app.linkage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.shop.ShopInfoActivity;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.KtBaseController;
import jp.co.dratara.basefw.controller.KtBaseControllerCommonParameter;
import jp.co.dratara.basefw.controller.KtBaseControllerListener;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.data.news.NewsDetailData;
import jp.co.dratara.basefw.util.KtDeviceUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONObject;

public class LinkageDeeplinkActivity extends AppCompatActivity {
    /**
     * Built in onCreate from the URI query, then updated by whichever callback runs (result code,
     * error message and, for flyers, the rearranged ids), and handed to MainActivity as the
     * APP_LINK_DATA extra.
     */
    DeeplinkData mLinkData;
    /**
     * True when the launching intent carries START_TYPE set to true; sendTD reads it to choose
     * push events over external ones, so it must be set before sendTD runs.
     */
    boolean mIsPushStart = false;
    /**
     * Error callback shared by the coupon, flyer and shop requests; it ignores what the
     * VolleyError holds and picks the message from current connectivity alone.
     */
    protected Response.ErrorListener errorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            final Intent alertIntent = new Intent(LinkageDeeplinkActivity.this, MainActivity.class);
            alertIntent.setAction(Intent.ACTION_VIEW);
            alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            alertIntent.putExtra("APP_EXEC_TYPE", 100);


            // エラーメッセージの設定
            if(KtDeviceUtil.isNetworkConnected(KtBaseApplication.getInstance().getApplicationContext()) == true) {
                mLinkData.setResultCode(999);
            } else {
                mLinkData.setResultCode(903);
            }
            String strMsg = "";
            // The code was just set to 999 when a network is connected or 903 when not, so this
            // switch yields either the generic fetch-error text or the network-error text.
            switch (mLinkData.getResultCode()) {
                case 0:
                    // 正常
                    strMsg = "";
                    break;

                case 902:
                    // 存在しないデータ
                    strMsg = getResources().getString(R.string.deeplink_no_data);
                    break;

                case 903:
                    // 接続エラー
                    strMsg = getResources().getString(R.string.deeplink_network_error);
                    break;

                case 999:
                default:
                    strMsg = getResources().getString(R.string.deeplink_get_data_error);
                    break;
            }
            mLinkData.setErrMsg(strMsg);
            // MainActivity receives exec type 100 together with this data and its message; an
            // empty message goes with result code 0.
            alertIntent.putExtra("APP_LINK_DATA", mLinkData);
            LinkageDeeplinkActivity.this.startActivity(alertIntent);

            // Ends the activity after the forward starts; the fetch paths depend on this, since
            // onCreate returned without finishing.
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ---------------------------------------------
        // DeepLink URLからデータ取得
        // ---------------------------------------------

        Intent intent = getIntent();

        // リソースの生成（リソースの初期化）
        mLinkData = new DeeplinkData();

        // A null intent skips all parsing and navigation and falls through to the finish at the
        // end of onCreate.
        if ( intent != null ) {

            Uri data = intent.getData();

            // getQueryParameter returns null for an absent parameter and the first value when one
            // repeats, so any of these strings can be null.
            String category = data.getQueryParameter("category");
            String id = data.getQueryParameter("id");
            String detailId = data.getQueryParameter("detailId");
            String regionCode = data.getQueryParameter("regionCode");
            String prefXode = data.getQueryParameter("prefCode");
            String cityCode = data.getQueryParameter("cityCode");
            String shopCode = data.getQueryParameter("shopCode");

            // push通知からのアプリ起動の場合にはパラメータにpushから起動のフラグが立っているので、取得
            mIsPushStart = intent.getBooleanExtra("START_TYPE", false);



            // DeepLinkデータの設定
            mLinkData.setCategory(category);
            // id and detailId are stored before sendTD because it reads them back from mLinkData;
            // shopCode is not stored here and reaches mLinkData only in the flyer branch below.
            mLinkData.setId(id);
            mLinkData.setDetailId(detailId);
            mLinkData.setRegionCode(regionCode);
            mLinkData.setPrefCode(prefXode);
            mLinkData.setCityCode(cityCode);

            // カテゴリの値がnullの場合には空文字に変換
            if ( category == null ) {
                // A switch on a null String throws NullPointerException, so a missing category
                // becomes "", which sendTD and both switches below handle in their default case.
                category = "";
            }

            sendTD(category);

            // IDとShopCodeがどちらもnull or 空の場合にはカテゴリーのメインへ遷移
            if ( !KtStringUtil.isNotBlank(id) && !KtStringUtil.isNotBlank(shopCode) ) {

                // DeepLink取得のためにIDが存在しなかった場合に取得するIntentのExtra定義
                int appExecType = 7;

                // "card", an empty or an unknown category all give 7. "shop" gives 8 here, while
                // the Repro activities use 6 for shop.
                switch (category) {
                    case "card":
                        appExecType = 7;
                        break;
                    case "news":
                    case "campaign":
                        appExecType = 1;
                        break;
                    case "flyer":
                        appExecType = 2;
                        break;
                    case "coupon":
                        appExecType = 3;
                        break;
                    case "shop":
                        appExecType = 8;
                        break;
                    case "memo":
                        appExecType = 5;
                        break;

                    default:
                        break;
                }

                // MainActivityにIntentで遷移する
                Intent txIntent = getIntent();

                // Example: ?category=coupon with no id and no shopCode forwards APP_EXEC_TYPE 3
                // and no APP_LINK_DATA extra.
                Intent mainActivity = new Intent(this, MainActivity.class);
                mainActivity.setAction(Intent.ACTION_VIEW);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainActivity.putExtra("APP_EXEC_TYPE", appExecType);
                // putExtras runs after putExtra, so an incoming extra also named APP_EXEC_TYPE
                // would replace the value chosen above; START_TYPE and other launch extras pass
                // through.
                mainActivity.putExtras(txIntent);
                startActivity(mainActivity);

            } else {

                // ce picks the lookup: 0 coupon, 1 campaign and 2 news (both through the
                // news-detail call), 3 shop, 4 flyer, and -1 for card, memo and unknown
                // categories, which forward with no lookup. Example: ?category=shop&id=15 gives ce
                // 3 and a shop request for "15".
                int ce;

                // カテゴリ毎のデータ取得の処理を呼び出す
                switch (category) {
                    case "card":
                        // ユーザカード表示
                        ce = -1;
                        break;
                    case "news":
                        // お知らせの詳細API部分
                        ce = 2;
                        break;
                    case "campaign":
                        // キャンペーンの詳細API部分
                        ce = 1;
                        break;
                    case "flyer":
                        // チラシ
                        ce = 4;
                        break;
                    case "coupon":
                        // クーポン詳細
                        ce = 0;
                        break;
                    case "shop":
                        // 店舗
                        ce = 3;
                        break;
                    case "memo":
                        // 特売メモ
                        ce = -1;
                        break;

                    default:
                        ce = -1;
                        break;
                }

                // IDから詳細データの取得を行う
                switch (ce) {

                    case 0:
                        // クーポンのidを使用
                        getCouponDetailData(id);
                        // Returning skips the finish at the end of onCreate; the activity has to
                        // stay alive until GetDetailDataListener or errorDialogListener forwards
                        // and finishes it.
                        return;


                    case 3:
                        // The shop id sent to the server is the URI's id parameter, not shopCode.
                        getShopInfo(id);
                        return;

                    case 1:
                    case 2:
                    {

                        // ContentId指定でサーバーからのデータを取得する
                        KtBaseControllerCommonParameter ctrlParam = new KtBaseControllerCommonParameter(getSupportFragmentManager(), LinkageDeeplinkActivity.class.getName(),YaokoApplication.getInstance().getRequestQueue());
                        // Runs when the controller finishes the news-detail fetch; like the Volley
                        // listeners, it sets the result code and message on mLinkData and forwards
                        // with exec type 100.
                        KtBaseControllerListener.KTCGetNewsDetailCompleteListener listener = new KtBaseControllerListener.KTCGetNewsDetailCompleteListener() {
                            @Override
                            public void onGetNewsDetailComplete(int result, NewsDetailData data) {

                                Intent alertIntent = new Intent(LinkageDeeplinkActivity.this, MainActivity.class);
                                alertIntent.setAction(Intent.ACTION_VIEW);
                                alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                alertIntent.putExtra("APP_EXEC_TYPE", 100);

                                // A zero result still becomes 902 when the item is missing, has a
                                // blank content id or has a distribution status other than 1; a
                                // valid item leaves the result code as mLinkData already held it.
                                // A nonzero result is stored as is: 903 gives the network message,
                                // and any code outside 0, 902 and 903 gives the generic one.
                                if (result == 0) {
                                    if (data == null || KtStringUtil.isBlank(data.getContentId()) || data.getDistributionStatus() != 1) {
                                        // エラーメッセージの設定
                                        mLinkData.setResultCode(902);
                                    }
                                } else {
                                    // エラーメッセージの設定
                                    mLinkData.setResultCode(result);
                                }

                                String strMsg = "";
                                switch (mLinkData.getResultCode()) {
                                    case 0:
                                        // 正常
                                        strMsg = "";
                                        break;

                                    case 902:
                                        // 存在しないデータ
                                        strMsg = getResources().getString(R.string.deeplink_no_data);
                                        break;

                                    case 903:
                                        // 接続エラー
                                        strMsg = getResources().getString(R.string.deeplink_network_error);
                                        break;

                                    case 999:
                                    default:
                                        strMsg = getResources().getString(R.string.deeplink_get_data_error);
                                        break;
                                }
                                mLinkData.setErrMsg(strMsg);
                                alertIntent.putExtra("APP_LINK_DATA", mLinkData);
                                LinkageDeeplinkActivity.this.startActivity(alertIntent);

                                finish();
                            }
                        };

                        // News and campaign links both pass the URI id here as the content id; the
                        // return below leaves finishing to the listener.
                        KtBaseController.getInstance().getNewsDetailFromServer(listener, ctrlParam, id);
                        return;

                    }
                    case 4:

                        // Flyer links are rearranged before the fetch: the URI id becomes detailId
                        // and shopCode becomes id. Example: ?category=flyer&id=42&shopCode=7
                        // stores detailId "42" and id "7" and requests flyer 42. sendTD already
                        // ran with the values before this change.
                        mLinkData.setDetailId(id);
                        mLinkData.setId(shopCode);
                        getFlyerData(KtStringUtil.convertStringToInt(id));
                        return;

                    default:

                        // MainActivityにIntentで遷移する
                        Intent txIntent = getIntent();

                        Intent mainActivity = new Intent(this, MainActivity.class);
                        mainActivity.setAction(Intent.ACTION_VIEW);
                        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Card, memo and unknown categories that have an id still go out with exec
                        // type 100 and the link data, whose result code and message this path
                        // never sets.
                        mainActivity.putExtra("APP_EXEC_TYPE", 100);
                        mainActivity.putExtra("APP_LINK_DATA", mLinkData);
                        mainActivity.putExtras(txIntent);

                        startActivity(mainActivity);
                        // Unlike the lookup cases, break falls through to the finish at the end of
                        // onCreate.
                        break;
                }
            }
        }

        // Only reached on paths that made no lookup.
        finish();
    }

    /**
     * Starts an asynchronous POST for one coupon and returns at once; the reply goes to
     * GetDetailDataListener and failures to errorDialogListener, and either one ends this
     * activity.
     */
    private void getCouponDetailData(String couponId) {
        String url = "https://app.shopping-app.example/api/get_coupon_detail";
        Map<String, String> params = null;

        // couponidだけを渡して取得する
        params = new HashMap<String, String>();
        // Only couponId goes into the parameter map; further request fields are set through the
        // MyRequest calls below.
        params.put("couponId", couponId);

        MyRequest myRequest = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST, url, new GetDetailDataListener(getSupportFragmentManager()), errorDialogListener);
        // 10-second initial timeout, with Volley's default retry count and backoff multiplier.
        myRequest.setRetryPolicy(new DefaultRetryPolicy(10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        myRequest.setParams(params);
        myRequest.setUdid();
        myRequest.setCardNo();

        // The tag files this request under this activity's class name, which
        // RequestQueue.cancelAll can target.
        myRequest.setTag(LinkageDeeplinkActivity.class.getName());
        YaokoApplication.getInstance().getRequestQueue().add(myRequest);
    }

    /**
     * Same flow as getCouponDetailData, but the id is sent as the flyerid form value, turned back
     * into its decimal string (42 becomes "42"), and the reply goes to FlyerDetailListener.
     */
    private void getFlyerData(int flyerId) {

        String url = "https://app.shopping-app.example/api/get_flyer_detail";
        Map<String, String> params = null;

        // flyeridだけを渡して取得する
        params = new HashMap<String, String>();
        params.put("flyerid", String.valueOf(flyerId));

        MyRequest myRequest = new MyRequest(getApplicationContext(), Request.Method.POST, url, new FlyerDetailListener(getSupportFragmentManager()), errorDialogListener);

        myRequest.setParams(params);
        myRequest.setUdid();
        myRequest.setCardNo();


        myRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        myRequest.setTag(LinkageDeeplinkActivity.class.getName());
        YaokoApplication.getInstance().getRequestQueue().add(myRequest);
    }

    /**
     *	選択店舗の情報取得（店舗のDetail情報を取得する）
     */
    private void getShopInfo(String shopId) {

        KtLogUtil.d("[in]");

        String url = "https://app.shopping-app.example/api/get_shop_detail";

        //paramsにshopidを格納する
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopid", shopId);

        // The reply goes to ShopInfoDetailListener and failures to errorDialogListener; the id is
        // sent as the shopid form value.
        MyRequest myRequest = new MyRequest(getApplicationContext(), Request.Method.POST, url, new ShopInfoDetailListener(getSupportFragmentManager()), errorDialogListener);

        myRequest.setParams(params);
        myRequest.setUdid();
        myRequest.setCardNo();

        myRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Unlike the coupon and flyer requests, this one carries ShopInfoActivity's class name as
        // its tag, so cancelling by this activity's tag does not reach it.
        myRequest.setTag(ShopInfoActivity.class.getName());
        YaokoApplication.getInstance().getRequestQueue().add(myRequest);
    }



    // ---------------------------------------------
    // TreasureDataに送信するdeepLinkでの行動
    // ---------------------------------------------
    private void sendTD(String category) {

        // Each category sends two events: one for how the app was opened (push when mIsPushStart
        // is set, external otherwise) and one for the destination. For news, flyer, coupon and
        // shop the destination event depends on whether mLinkData holds a non-blank id. Campaign
        // links are logged as news.
        switch (category) {

            case "card":
                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_CARD();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_CARD();
                }
                KtTreasureDataSender.sendDEEPLINK_TO_CARD();
                break;

            case "news":
            case "campaign":

                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_NEWS();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_NEWS();
                }

                // お知らせidがある場合とない場合で詳細に飛ぶか一覧に飛ぶか判別する
                if ( KtStringUtil.isNotBlank(mLinkData.getId()) ) {
                    KtTreasureDataSender.sendDEEPLINK_TO_NEWSDETAIL(mLinkData.getId());
                } else {
                    KtTreasureDataSender.sendDEEPLINK_TO_NEWS();
                }

                break;

            case "flyer":

                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_FLYER();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_FLYER();
                }

                // idがある場合とない場合で詳細に飛ぶか一覧に飛ぶか判別する
                if ( KtStringUtil.isNotBlank(mLinkData.getId()) ) {

                    // detailIdがある場合とない場合で送信するイベントを判別する
                    if ( KtStringUtil.isNotBlank(mLinkData.getDetailId()) ) {
                        // Example: id "7" and detailId "42" send the flyer-detail event with
                        // ("42", "7"), detail id first.
                        KtTreasureDataSender.sendDEEPLINK_TO_FLYERDETAIL_SHOP(mLinkData.getDetailId(),mLinkData.getId());
                    } else {
                        KtTreasureDataSender.sendDEEPLINK_TO_FLYER_SHOP(mLinkData.getId());
                    }

                } else {
                    KtTreasureDataSender.sendDEEPLINK_TO_FLYER();
                }

                break;

            case "coupon":

                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_COUPON();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_COUPON();
                }

                // クーポンidがある場合とない場合で詳細に飛ぶか一覧に飛ぶか判別する
                if ( KtStringUtil.isNotBlank(mLinkData.getId()) ) {
                    KtTreasureDataSender.sendDEEPLINK_TO_COUPONDETAIL(mLinkData.getId());
                } else {
                    KtTreasureDataSender.sendDEEPLINK_TO_COUPON();
                }

                break;

            case "shop":

                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_SHOP();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_SHOP();
                }

                // 店舗idがある場合とない場合で詳細に飛ぶか一覧に飛ぶか判別する
                if ( KtStringUtil.isNotBlank(mLinkData.getId()) ) {
                    // Shop sends the same event name with or without the id argument.
                    KtTreasureDataSender.sendDEEPLINK_TO_SHOP(mLinkData.getId());
                } else {
                    KtTreasureDataSender.sendDEEPLINK_TO_SHOP();
                }

                break;

            case "memo":

                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_MEMO();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_MEMO();
                }

                KtTreasureDataSender.sendDEEPLINK_TO_MEMO();

                break;

            // Covers the "" that replaces a missing category and any unknown value; both are
            // logged the same as card.
            default:

                if ( mIsPushStart == false ) {
                    KtTreasureDataSender.sendEXTERNAL_TO_CARD();
                } else {
                    KtTreasureDataSender.sendPUSH_TO_CARD();
                }
                KtTreasureDataSender.sendDEEPLINK_TO_CARD();
                break;

        }

    }

    /**
     * Inner (non-static) class, so it can update mLinkData and finish the enclosing activity.
     */
    class ShopInfoDetailListener extends CustomVolleyResponseListener {

        public ShopInfoDetailListener(FragmentManager fragManager) {
            super(fragManager);
            KtLogUtil.d("[in]");
        }

        @Override
        public void onResponse(JSONObject response) {

            KtLogUtil.d("[in]");

            super.onResponse(response);

            try {
                // optJSONObject gives null when "data" is absent or not an object; the check below
                // treats that as not found.
                JSONObject data = response.optJSONObject("data");

                // A missing data object, a blank shopid, or a shopid of "0" all count as not
                // found. Example: {"data":{"shopid":"0"}} gives 902 and the no-data message, while
                // {"data":{"shopid":"15"}} gives 0 and an empty message.
                if (response == null || data == null ||  KtStringUtil.isBlank(data.optString("shopid"))
                        || data.optString("shopid").equals("0")) {
                    // 異常データ
                    // エラーメッセージの設定
                    mLinkData.setResultCode(902);
                } else {
                    mLinkData.setResultCode(0);
                }

                // Success and failure both forward with exec type 100; only the result code and
                // message differ.
                Intent alertIntent = new Intent(LinkageDeeplinkActivity.this, MainActivity.class);
                alertIntent.setAction(Intent.ACTION_VIEW);
                alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                alertIntent.putExtra("APP_EXEC_TYPE", 100);

                String strMsg = "";
                switch (mLinkData.getResultCode()) {
                    case 0:
                        // 正常
                        strMsg = "";
                        break;

                    case 902:
                        // 存在しないデータ
                        strMsg = getResources().getString(R.string.deeplink_no_data);
                        break;

                    case 903:
                        // 接続エラー
                        strMsg = getResources().getString(R.string.deeplink_network_error);
                        break;

                    case 999:
                    default:
                        strMsg = getResources().getString(R.string.deeplink_get_data_error);
                        break;
                }
                mLinkData.setErrMsg(strMsg);
                alertIntent.putExtra("APP_LINK_DATA", mLinkData);
                LinkageDeeplinkActivity.this.startActivity(alertIntent);

                finish();

            } catch (Exception e) {
                // Any exception during parsing or forwarding is only logged; startActivity and
                // finish are then skipped.
                LogUtil.d(e);
            }
        }

    }


    /**
     * Same flow as ShopInfoDetailListener, but only a missing data object or a blank flyerid
     * counts as not found; there is no "0" check.
     */
    class FlyerDetailListener extends CustomVolleyResponseListener {

        public FlyerDetailListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            try {
                JSONObject data = response.optJSONObject("data");

                if (response == null || data == null || KtStringUtil.isBlank(data.optString("flyerid"))) {
                    // 異常データ
                    // エラーメッセージの設定
                    mLinkData.setResultCode(902);
                } else {
                    mLinkData.setResultCode(0);
                }

                Intent alertIntent = new Intent(LinkageDeeplinkActivity.this, MainActivity.class);
                alertIntent.setAction(Intent.ACTION_VIEW);
                alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                alertIntent.putExtra("APP_EXEC_TYPE", 100);

                String strMsg = "";
                switch (mLinkData.getResultCode()) {
                    case 0:
                        // 正常
                        strMsg = "";
                        break;

                    case 902:
                        // 存在しないデータ
                        strMsg = getResources().getString(R.string.deeplink_no_data);
                        break;

                    case 903:
                        // 接続エラー
                        strMsg = getResources().getString(R.string.deeplink_network_error);
                        break;

                    case 999:
                    default:
                        strMsg = getResources().getString(R.string.deeplink_get_data_error);
                        break;
                }
                mLinkData.setErrMsg(strMsg);
                alertIntent.putExtra("APP_LINK_DATA", mLinkData);
                LinkageDeeplinkActivity.this.startActivity(alertIntent);

                finish();

            } catch (Exception e) {
                LogUtil.d(e);
            }
        }
    }

    /**
     * Handles the coupon reply: a missing data object or a blank couponId gives 902, and anything
     * else gives 0.
     */
    protected class GetDetailDataListener extends CustomVolleyResponseListener {

        //コンストラクタ
        public GetDetailDataListener(FragmentManager fragManager) {
            super (fragManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            try {
                JSONObject data = response.optJSONObject("data");

                if (response == null || data == null || KtStringUtil.isBlank(data.optString("couponId"))) {
                    // 異常データ
                    // エラーメッセージの設定
                    mLinkData.setResultCode(902);
                } else {
                    mLinkData.setResultCode(0);
                }

                Intent alertIntent = new Intent(LinkageDeeplinkActivity.this, MainActivity.class);
                alertIntent.setAction(Intent.ACTION_VIEW);
                alertIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                alertIntent.putExtra("APP_EXEC_TYPE", 100);

                String strMsg = "";
                switch (mLinkData.getResultCode()) {
                    case 0:
                        // 正常
                        strMsg = "";
                        break;

                    case 902:
                        // 存在しないデータ
                        strMsg = getResources().getString(R.string.deeplink_no_data);
                        break;

                    case 903:
                        // 接続エラー
                        strMsg = getResources().getString(R.string.deeplink_network_error);
                        break;

                    case 999:
                    default:
                        strMsg = getResources().getString(R.string.deeplink_get_data_error);
                        break;
                }
                mLinkData.setErrMsg(strMsg);
                alertIntent.putExtra("APP_LINK_DATA", mLinkData);
                LinkageDeeplinkActivity.this.startActivity(alertIntent);

                finish();

            } catch (Exception e) {
                LogUtil.d(e);
            }
        }

    }

}
