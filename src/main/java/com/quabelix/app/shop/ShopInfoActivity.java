/*
 * Shows one shop's details: onCreate takes the shop code from the launching intent, sets up the
 * toolbar and posts a detail request, and that request's listener builds mShop from the reply and
 * only then calls initView to fill the screen. initView links the chirashi, info and map views to
 * other activities. It then either marks the shop as the stored my_shop_id or arms the register
 * image to post a second request. Both requests share the class-name tag, the retry policy and
 * myErrorListener, and onDestroy cancels everything under that tag. A successful registration
 * writes the shop to SharedPreferences and switches the image to its registered state.
 */
package com.quabelix.app.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.YaokoConstLoginMessage;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopInfoActivity extends AppCompatActivity {
    private ActionBar mActionBar;
    /**
     * Null until the detail response arrives; every use is inside initView or the click and
     * response handlers it sets up.
     */
    private Shop mShop;
    private String mShopCode = "";
    public ShopInfoActivity() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);
        //店舗IDを取得
        Intent intent = getIntent();
        // getStringExtra returns null when the caller put no SHOP_CODE extra, and that value goes
        // on into the request parameters.
        mShopCode = intent.getStringExtra("SHOP_CODE");
        //Toolbar setting
        Toolbar toolbar = (Toolbar) findViewById(R.id.shop_toolbar);
        setSupportActionBar(toolbar);
        mActionBar = getSupportActionBar();
        // With the home indicator swapped below, the up button shows the cancel icon, and tapping
        // it finishes the activity in onOptionsItemSelected.
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(Html.fromHtml("<font color='#FFFFFFF'>店舗情報</font>"));
        mActionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel_white);
        // The screen stays unfilled until ShopInfoDetailListener gets a reply, because initView
        // needs mShop.
        showShopInfo(mShopCode);
    }
    private void initView(){
        ((TextView)findViewById(R.id.shop_detail_name)).setText(mShop.getName());
        // Names longer than 13 characters drop to 16sp and shift the neighbouring views; dp become
        // pixels as dp * density + 0.5, truncated, so at density 3.0 a 5dp pad is 15.5 truncated
        // to 15px and an 8dp pad is 24.5 truncated to 24px.
        if(mShop.getName().length() > 13){
            float scale = getResources().getDisplayMetrics().density;
            ((TextView)findViewById(R.id.shop_detail_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)16);
            ((ImageView)findViewById(R.id.shop_detail_home)).setPadding((int)(5 * scale + 0.5f),(int)(8 * scale + 0.5f),0,0);
            ((TextView)findViewById(R.id.shop_detail_chirashi)).setPadding(0,(int)(6 * scale + 0.5f),(int)(5 * scale + 0.5f),0);
        }
        FrameLayout frm = (FrameLayout) findViewById(R.id.shop_detail_map_view);
        // The map layout gets the shop, the fragment manager and this same frame as its parent
        // container.
        frm.addView(new MapCustomLayout(this, mShop, getSupportFragmentManager(), frm));
        findViewById(R.id.shop_detail_chirashi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeeplinkData data = new DeeplinkData();
                // Only the shop id, as a string, is put in the deeplink data that
                // ShopForDeeplinkActivity receives under APP_LINK_DATA.
                data.setId(String.valueOf(mShop.getId()));
                Intent intent = new Intent(getApplicationContext(), ShopForDeeplinkActivity.class);
                intent.putExtra("APP_LINK_DATA",data);
                startActivity(intent);
            }
        });

        findViewById(R.id.shop_detail_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", mShop.getLink());
                intent.putExtra("title", mShop.getName());
                startActivity(intent);
            }
        });
        findViewById(R.id.shop_detail_map_large).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map link is parsed as a Uri and turned back into a string before it goes to
                // the browser screen.
                Uri link = Uri.parse(mShop.getMaplink());
                Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", link.toString());
                intent.putExtra("title", "マップ");
                startActivity(intent);
            }
        });
        ImageView mRegistImage = (ImageView)findViewById(R.id.shop_detail_regist);
        //マイ店舗取得
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());
        // An empty stored value counts as 0; otherwise the text is parsed, and Integer.parseInt
        // throws NumberFormatException on non-numeric text.
        int myShopId = sharedPreferencesUtil.read("my_shop_id").equals("") ?
                0 : Integer.parseInt(sharedPreferencesUtil.read("my_shop_id"));
        // If the stored id equals this shop, for example both 12, the image shows the registered
        // state and gets no click listener, so nothing can be sent.
        if(myShopId == mShop.getId()){
            mRegistImage.setImageResource(R.drawable.shop_list_item_registed);
        }else{
            mRegistImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //マイ店舗登録
                    Calendar c = Calendar.getInstance();
                    //年月日
                    String RegistDate =
                            c.get(Calendar.YEAR)+"/"+(c.get(Calendar.MONTH) + 1)+"/"+c.get(Calendar.DATE);
                    //時分秒
                    String RegistTime =
                            c.get(Calendar.HOUR_OF_DAY)+":"+c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND);
                    //日時変換
                    RegistDate = DateFormatUtil.changeFormat(RegistDate,"yyyy/MM/dd","yyyy/MM/dd");
                    RegistTime = DateFormatUtil.changeFormat(RegistTime,"HH:mm:ss","HH:mm:ss");
                    // The sent time is the date and time joined by one space, in the yyyy/MM/dd
                    // HH:mm:ss patterns passed above.
                    String strSetTime = RegistDate + " " + RegistTime;
                    //送信パラメータを構築
                    Map<String, String> params = new HashMap<>();
                    params.put("shopid", String.valueOf(mShop.getId()));
                    params.put("setTime", strSetTime);
                    // 1 = POST
                    MyRequest request = new MyRequest(
                            getApplicationContext()
                            , 1
                            , "https://api.shopapp.example/api/set_myshop"
                            , new ResponseMyShopRegistListener(getSupportFragmentManager())
                            , myErrorListener);
                    request.setParams(params);
                    request.setUdid();
                    request.setCardNo();
                    // 時間制限(10sec)を設ける。その他の引数はVolleyのデフォルト値
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
                    // This tag is what onDestroy cancels on, so a reply that comes after the
                    // activity is gone is not delivered.
                    request.setTag(ShopInfoActivity.class.getName());
                    YaokoApplication.getInstance().getRequestQueue().add(request);

                }
            });
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen; the call still falls through to the superclass, and its
                // result is returned.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Cancels both the detail and the registration requests, since both carry this tag, before
        // the activity is torn down.
        YaokoApplication.getInstance().getRequestQueue().cancelAll(ShopInfoActivity.class.getName());
        super.onDestroy();
    }

    /*店舗詳細情報を取得*/
    private void showShopInfo(String shopId){
        KtLogUtil.d("[in]");
        Map<String, String> params = new HashMap<>();
        // The code from the intent is sent under the key shopid.
        params.put("shopid", shopId);
        // 1 = POST
        MyRequest request = new MyRequest(
                getApplicationContext()
                , 1
                , "https://api.shopapp.example/api/get_shop_detail"
                , new ShopInfoDetailListener(getSupportFragmentManager())
                , myErrorListener);
        request.setParams(params);
        request.setUdid();
        request.setCardNo();
        // 時間制限(10sec)を設ける。その他の引数はVolleyのデフォルト値
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        request.setTag(ShopInfoActivity.class.getName());
        YaokoApplication.getInstance().getRequestQueue().add(request);

    }
    
    /**
     * Shared by both requests: any Volley error, timeouts after the retry included, shows the
     * out_of_service message.
     */
    private Response.ErrorListener myErrorListener= new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            KtLogUtil.d("[in]");
            AlertMessageDialogFragment alertMessageDialogFragment = AlertMessageDialogFragment.newInstance(
                    getResources().getString(R.string.out_of_service));
            alertMessageDialogFragment.show(
                    getSupportFragmentManager(),"yaoko_alert_dialog");
        }
    };

    class ResponseMyShopRegistListener extends CustomVolleyResponseListener {

        public ResponseMyShopRegistListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject response) {
            // Hands the response to the base listener first; this listener then reads its own
            // fields.
            super.onResponse(response);
            try {
                //リクエストデータを取得
                JSONObject dataObj = response.getJSONObject("data");
                String shopId = dataObj.getString("shopid");
                // getString throws JSONException if data has no error_code, and the catch below
                // only logs it, so no dialog is shown.
                String errorCode = dataObj.getString("error_code");

                if (shopId.equals("")) {
                    JSONObject reqObj = response.getJSONObject("req");
                    shopId = reqObj.getString("shopid");
                }
                //エラーありか？なしか？
                if (errorCode.equals("G000") || errorCode.equals("")) {
                    //マイ店舗設定ファイルに登録
                    SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(getApplicationContext());
                    // The id and name come from mShop, the shop shown on this screen, not from the
                    // shopid in the reply.
                    sharedPreferencesUtil.write("my_shop_id", String.valueOf(mShop.getId()));
                    sharedPreferencesUtil.write("my_shop_name", mShop.getName());
                    //新着チラシIDをクリア
                    sharedPreferencesUtil.write("new_chirashi_id", "");
                    FragmentManager fm = getSupportFragmentManager();
                    ShopRegistDialogFragment shopRegistDialogFragment =
                            ShopRegistDialogFragment.newInstance(mShop.getName());
                    shopRegistDialogFragment.setOnRegistOkButtonDialogListener(new ShopRegistDialogFragment.onRegistOkButtonDialogListener() {
                        @Override
                        public void onOkButtonClick() {
                        }
                    });
                    // The OK listener above is empty, so OK only closes the dialog.
                    shopRegistDialogFragment.show(fm,"shop_registed");

                    ImageView mStore = (ImageView)findViewById(R.id.shop_detail_regist);
                    mStore.setImageResource(R.drawable.shop_list_item_registed);
                    // The image now matches the already-registered state from initView, and
                    // removing the listener stops a second tap from posting again.
                    mStore.setOnClickListener(null);

                } else {
                    //エラーメッセージを表示
                    //エラーリストを構築
                    YaokoConstLoginMessage yaokoConstLoginMessage = new YaokoConstLoginMessage(4,6);
                    // Any code other than G000 or empty leads here; the message and info text
                    // shown are looked up by that error code.
                    LoginErrorMessageDialogFragment loginErrorMessageDialogFragment =
                            LoginErrorMessageDialogFragment.newInstance(errorCode,
                                    yaokoConstLoginMessage.getLoginMessage(errorCode),
                                    yaokoConstLoginMessage.getLoginInfoTo(errorCode));
                    loginErrorMessageDialogFragment.show(
                            getSupportFragmentManager(), "yaoko_error_dialog");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /*店舗詳細をセット*/
    class ShopInfoDetailListener extends CustomVolleyResponseListener {

        public ShopInfoDetailListener(FragmentManager fm) {
            super(fm);
            KtLogUtil.d("[in]");
        }
        @Override
        public void onResponse(JSONObject response) {
            KtLogUtil.d("[in]");
            super.onResponse(response);
            try {
                // A reply without data, shopid, shopname, link, maplink, lat or long throws
                // JSONException, and mShop stays unset with the screen unfilled.
                JSONObject dataObj = response.getJSONObject("data");
                Shop shop = new Shop();
                shop.setId(dataObj.getInt("shopid"));
                shop.setName(dataObj.getString("shopname"));
                shop.setLink(dataObj.getString("link"));
                shop.setMaplink(dataObj.getString("maplink"));
                // lat and long arrive as strings. Non-numeric text throws NumberFormatException,
                // which is caught below and only logged.
                shop.setLat(Double.valueOf(dataObj.getString("lat")));
                shop.setLng(Double.valueOf(dataObj.getString("long")));
                // mShop must be set before initView, because every view it fills and every
                // listener it attaches reads this field.
                mShop = shop;
                //画面を描画
                initView();
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
