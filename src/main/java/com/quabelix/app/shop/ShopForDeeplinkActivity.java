/*
 * Shows a flyer screen opened from a deep link. onCreate reads a DeeplinkData parcel from the
 * launching intent, puts a ShopChirashiForDeeplinkFragment built from its id into the shop
 * container, and swaps in its own toolbar with a cancel icon as the up indicator. The fragment
 * calls back through two listener methods, and each of them starts FlyerDetailActivity with a
 * flyer id and a shop name. The public tdScreenArray list holds screen names; the home button logs
 * a cancel event for the newest one and then pops it. A TreasureData session is opened in onStart,
 * and onStop closes it and uploads the queued events.
 */
package com.quabelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.treasuredata.android.TreasureData;
import com.quabelix.app.R;
import com.quabelix.app.flyer.FlyerDetailActivity;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.TreasureDataManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.util.KtStringUtil;

public class ShopForDeeplinkActivity extends AppCompatActivity implements
        ShopChirashiForDeeplinkBaseFragment.OnChirashiDetailItemClickListener,
        ShopChirashiForDeeplinkBaseFragment.OnGetDataCompleteListener

{

    /**
     * Filled from the "shop_title" extra, which is -1 when the extra is absent.
     */
    private int titleId;
    private String titleText;
    public String tdScreen;

    private int gpsProcess = 0;

    public String fbScreen;

    public List<String> list2;
    public int mIndex;

    /**
     * True only between onResume and onPause, and exposed through isShopActivityResumed so callers
     * can check whether the screen is visible before showing UI.
     */
    private boolean shopActivityResumedFlg = false;

    // TreasureData
    public List<String> tdScreenArray = new ArrayList<String>();
    public boolean tdFromGPS = false;

    public static final String TITLE_NAME = "title";

    private ActionBar actionBar;

    /**
     * While true, the up/home button is ignored and falls through to the superclass handler; it is
     * set from outside through setLoadingFlg.
     */
    private boolean loadingFlg = false;

    /**
     * Read from "APP_EXEC_TYPE", defaulting to 0 when the extra is absent.
     */
    private int execType;
    /**
     * Must be present in the launch intent: onCreate reads its id, and onGetDataComplete reads its
     * detail id and result code without a null check.
     */
    private DeeplinkData deeplinkData = null;

    public String tdButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop);

        Intent intent = getIntent();

        this.titleId = intent.getIntExtra("shop_title", -1);

        this.execType = intent.getIntExtra("APP_EXEC_TYPE", 0);
        this.deeplinkData = intent.getParcelableExtra("APP_LINK_DATA");

        // ツールバーを自前のものに入れ替える
        Toolbar toolbar = (Toolbar)findViewById(R.id.shop_toolbar);
        setSupportActionBar(toolbar);

        //アクションバーのオブジェクトを取得
        actionBar = getSupportActionBar();

        // 戻るボタンを表示する
        actionBar.setDisplayHomeAsUpEnabled(true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The deep-link id string is converted to an int by KtStringUtil and passed together with
        // the whole DeeplinkData, so the fragment can use the other link fields.
        ShopChirashiForDeeplinkFragment shopChirashiForDeeplinkFragment = ShopChirashiForDeeplinkFragment.newInstance(
                KtStringUtil.convertStringToInt(this.deeplinkData.getId()),this.deeplinkData);
        ft.replace(R.id.shop_container, shopChirashiForDeeplinkFragment);
        // The transaction goes on the back stack, but onBackPressed here finishes the activity
        // instead of popping it.
        ft.addToBackStack(null);
        // commitAllowingStateLoss does not throw if the state has already been saved; in that case
        // the replacement is simply not restored after recreation.
        ft.commitAllowingStateLoss();

        String title = getResources().getString(R.string.shop_chirashi_title);
        // Wrapping the title in a font tag lets Html.fromHtml apply a colour without a custom
        // title view.
        title = "<font color='#FFFFFFF'>" + title + "</font>";
        //アクションバーのタイトルを文字列を指定
        actionBar.setTitle(Html.fromHtml(title));


        // Pressing this icon reaches onOptionsItemSelected as android.R.id.home.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel_white);
    }

    /**
     * Activityのライフサイクル onResume
     */
    @Override
    protected void onResume() {
        super.onResume();

        shopActivityResumedFlg = true;      // ShopActivityResumeFlag

    }

    public boolean isShopActivityResumed() {
        return shopActivityResumedFlg;
    }

    public void setLoadingFlg(boolean param) {
        this.loadingFlg = param;
    }

    public boolean getLoadingFlg() {
        return this.loadingFlg;
    }


    /**
     * Saves the chosen shop as the user's shop in preferences, clears "new_chirashi_id", and shows
     * a confirmation dialog whose OK callback is empty, so closing the dialog leaves this screen
     * as it is.
     */
    public void onRegistShopButtonClick(int id, String name) {

        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this.getApplicationContext());
        preferencesUtil.write("my_shop_id", String.valueOf(id));
        preferencesUtil.write("my_shop_name", name);

        preferencesUtil.write("new_chirashi_id", "");

        FragmentManager fm = this.getSupportFragmentManager();
        ShopRegistDialogFragment shopRegistDialogFragment = ShopRegistDialogFragment.newInstance(name);

        shopRegistDialogFragment.setOnRegistOkButtonDialogListener(new ShopRegistDialogFragment.onRegistOkButtonDialogListener() {

            @Override
            public void onOkButtonClick() {
            }
        });
        String FRAGMENT_NAME = "shop_registed";
        shopRegistDialogFragment.show(fm, FRAGMENT_NAME);

    }

    /**
     * Opens the flyer directly only when the link already named one. For example, detail id "123"
     * with result code 0 starts FlyerDetailActivity with id 123 and the shop name that was just
     * loaded; a blank detail id or a non-zero code keeps the user on the list.
     */
    @Override
    public void onGetDataComplete(int shopId, String shopName) {
        // 既に看板IDが設定されていたら画面遷移
        if (KtStringUtil.isNotBlank(this.deeplinkData.getDetailId()) && this.deeplinkData.getResultCode() == 0) {

            Intent intent = new Intent(this, FlyerDetailActivity.class);
            intent.putExtra("id", KtStringUtil.convertStringToInt(this.deeplinkData.getDetailId()));
            intent.putExtra("shop_name", shopName);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shop, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed but has no action.
            return true;
        }

        if (id == android.R.id.home){


            // ロード中は戻れない

            if (! getLoadingFlg()) {

                try {

                    // The newest screen name selects which cancel event is sent; a name not listed
                    // here sends nothing but is still removed.
                    switch (tdScreenArray.get(tdScreenArray.size() - 1)) {

                        case "OTHER-0-SELECT-PREF":
                            KtTreasureDataSender.sendOTHER_0_SELECT_PREF_B_BATSU();
                            break;
                        case "OTHER-0-SELECT-CITY":
                            KtTreasureDataSender.sendOTHER_0_SELECT_CITY_B_BATSU();
                            break;
                        case "OTHER-0-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_CITY_STORELIST_B_BATSU();
                            break;
                        case "OTHER-0-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendOTHER_0_SELECT_NEAR_STORELIST_B_BATSU();
                            break;
                        case "REGISTER-MYSTORE-1-SELECT-TOP":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_1_SELECT_TOP_B_BATSU();
                            break;
                        case "REGISTER-MYSTORE-2-SELECT-PREF":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_2_SELECT_PREF_B_BATSU();
                            break;
                        case "REGISTER-MYSTORE-3-SELECT-CITY":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_3_SELECT_CITY_B_BATSU();
                            break;
                        case "REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_BATSU();
                            break;
                        case "REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST":
                            KtTreasureDataSender.sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_BATSU();
                            break;


                    }
                    // The newest entry is removed whether or not a case matched, so each home press
                    // that is not blocked by loading pops one screen name.
                    tdScreenArray.remove(tdScreenArray.size() - 1);
                } catch (IndexOutOfBoundsException e) {
                    // On an empty list, get(-1) throws IndexOutOfBoundsException, which is
                    // swallowed so that navigation still happens without an event.
                    ;
                }

                // Fragmentを判定して、Shopの場合のみfinish()
                // それ以外の場合はonBackPressed()で対処

                Fragment mapFragment = (Fragment) getSupportFragmentManager().findFragmentById(R.id.shop_container);
                // Both branches close the screen: finish() is called directly for a ShopFragment,
                // and otherwise onBackPressed, which in this class also calls finish().
                if (mapFragment instanceof ShopFragment) {

                    this.finish();
                }
                else {
                    onBackPressed();
                }
                // Returning true marks the home press as handled, so the superclass never sees it.
                return true;

            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChirashiDetailItemClicked(int chirashiId, String shopName) {
        System.out.println("$$$     onChirashiDetailItemClicked shopName :" + shopName);
        System.out.println("$$$     onChirashiDetailItemClicked chirashiId :" + chirashiId);
        // Starts the same detail screen, with the same extras, as onGetDataComplete.
        Intent intent = new Intent(this, FlyerDetailActivity.class);

        intent.putExtra("id", chirashiId);

        intent.putExtra("shop_name", shopName);
        startActivity(intent);
    }

    /**
     * 戻るボタンで画面を閉じる
     */
    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of popping the fragment back stack, so one back
        // press always leaves the screen.
        this.finish();




    }


    /**
     * TreasureDataのsession開始
     */
    @Override
    protected void onStart() {
        super.onStart();
        // TreasureDataへのsession開始
        TreasureData.startSession(this);

    }

    /**
     * リソースの解放
     * TreasureDataへのアップロード
     */
    @Override
    protected void onStop() {
        // Events recorded during the session are uploaded through the shared TreasureDataManager
        // instance after the session ends.
        super.onStop();
        // TreasureDataへのsession終了
        TreasureData.endSession(this);
        // TreasureDataへのupload
        TreasureDataManager.td.uploadEvents();

    }


    @Override
    protected void onPause() {
        super.onPause();

        shopActivityResumedFlg = false;
    }
}
