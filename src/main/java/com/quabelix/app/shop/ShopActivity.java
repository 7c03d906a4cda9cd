/*
 * Runs a fragment flow for finding shops and registering a my-shop: prefecture list, then city
 * list or a current-location search, then a shop list, plus a shop's flyer list and flyer detail.
 * Each fragment reports taps through the listener interfaces this class implements. Each step
 * pairs replaceFragment, which puts the fragment on the back stack, with pushTdScreen, so the back
 * stack and tdScreenArray keep the same depth and tdScreen names the visible screen. Back
 * navigation pops both together. registFlg comes from a missing shop_title extra; it selects the
 * register-flow screen names and events, and decides where a finished registration goes.
 */
package com.quabelix.app.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.treasuredata.android.TreasureData;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.chirashi.ChirashiFragment;
import com.quabelix.app.databinding.ActivityShopBinding;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.HtmlUtil;
import com.quabelix.app.util.LocationUtility;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.TreasureDataManager;

import java.util.ArrayList;
import java.util.List;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * 店舗検索・マイ店舗登録画面
 * 都道府県 → 市区町村 → 店舗一覧（または現在地から店舗一覧）と進み、店舗一覧からマイ店舗を登録する。
 * 店舗のチラシ一覧・チラシ詳細もこの画面の中で表示する。
 * shop_title が無い起動（ログイン・カード連携後）はマイ店舗登録の案内（ShopLoginFragment）から始める。
 */
public class ShopActivity extends AppCompatActivity implements
        ShopLoginFragment.OnRegistButtonClickListener,
        ShopFragment.OnStateItemClickListener,
        ShopCityFragment.OnCityItemClickListener,
        ShopDetailFragment.OnDetailItemClickListener,
        ChirashiFragment.OnChirashiDetailItemClickListener {

    /**
     * Matched in onRequestPermissionsResult so the location search can resume after the permission
     * is granted.
     */
    private static final int REQUEST_CODE_LOCATION_PERMISSION = 1;

    private ActivityShopBinding binding;

    /**
     * String resource id taken from the shop_title extra, or -1 when the extra is absent.
     */
    private int titleId;
    private String titleText;

    // ログイン・カード連携後の起動（shop_title なし）ならtrue
    private boolean registFlg;

    /**
     * Name of the screen at the top of tdScreenArray. It selects which TreasureData event a
     * shop-list flyer tap or the home button sends.
     */
    public String tdScreen;

    // TreasureData 画面名（バックスタックと同じ順で積む）
    public List<String> tdScreenArray = new ArrayList<String>();

    /**
     * True between onResume and onPause. Dialogs are shown only while it is true, because showing
     * a fragment after the state is saved can throw IllegalStateException.
     */
    private boolean shopActivityResumedFlg = false;

    private ActionBar actionBar;

    /**
     * True while a location fix is awaited. It stops a second search from starting and keeps the
     * home button from leaving.
     */
    private boolean loadingFlg = false;

    /**
     * Holds the most recent LocationUtility so onDestroy can stop its updates.
     */
    private LocationUtility locationUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        // Example: an intent without shop_title gives -1, so registFlg is true and the title is
        // the my-shop title. Any other value is looked up as a string resource id.
        this.titleId = intent.getIntExtra("shop_title", -1);
        this.registFlg = (this.titleId == -1);
        if (registFlg) {
            this.titleText = getResources().getString(R.string.shop_my_store_title);
        } else {
            this.titleText = getResources().getString(this.titleId);
        }

        // ツールバーを自前のものに入れ替える
        setupToolbar();

        Fragment fragment;
        // On recreation the FragmentManager restores its back stack by itself. Only the screen
        // names are reloaded here, and no first fragment is added.
        if (savedInstanceState != null) {
            // 復元されたバックスタックに合わせて画面名も戻す
            tdScreenArray = savedInstanceState.getStringArrayList("td_screen_array");
            // The last entry matches the fragment at the top of the restored back stack.
            tdScreen = tdScreenArray.get(tdScreenArray.size() - 1);
            return;
        }
        if (registFlg) {
            fragment = ShopLoginFragment.newInstance(titleText);
            pushTdScreen("REGISTER-MYSTORE-1-SELECT-TOP");
        } else {
            fragment = ShopFragment.newInstance(titleText);
            pushTdScreen("OTHER-0-SELECT-PREF");
        }
        // The first screen is also put on the back stack. onBackPressed relies on this when it
        // treats a count of one as the first screen.
        replaceFragment(fragment);
    }

    /**
     * shop_toolbar をアクションバーにする（チラシ詳細が自分のツールバーに替えた後も戻す）
     */
    private void setupToolbar() {
        setSupportActionBar(binding.shopToolbar);

        //アクションバーのオブジェクトを取得
        actionBar = getSupportActionBar();

        // 戻るボタンを表示する
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Fragmentを入れ替えてバックスタックに積む
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.shop_container, fragment);
        // A null back-stack name is enough, because onBackPressed only pops the top entry.
        ft.addToBackStack(null);
        // Allowing state loss lets the swap go through even when it arrives after
        // onSaveInstanceState, for example from a location callback.
        ft.commitAllowingStateLoss();
    }

    /**
     * Call this together with each replaceFragment so that one entry here matches one back-stack
     * entry. onBackPressed removes one entry per pop.
     */
    private void pushTdScreen(String screen) {
        tdScreenArray.add(screen);
        tdScreen = screen;
    }

    /**
     * チラシ一覧のタイトルを表示する（ChirashiFragmentはアクションバーを設定しないため）
     */
    private void setChirashiTitle() {
        String title = getResources().getString(R.string.shop_chirashi_title);
        // The title is passed through HtmlUtil.addColorTag with the white color code, then
        // rendered as styled text by Html.fromHtml.
        actionBar.setTitle(Html.fromHtml(HtmlUtil.addColorTag(title, getString(R.string.color_code_white))));
        actionBar.setHomeAsUpIndicator(R.drawable.ic_action_back_white);
    }

    /**
     * Activityのライフサイクル onResume
     */
    @Override
    protected void onResume() {
        super.onResume();

        shopActivityResumedFlg = true;      // ShopActivityResumeFlag
    }

    @Override
    protected void onPause() {
        super.onPause();

        shopActivityResumedFlg = false;
    }

    public boolean isShopActivityResumed() {
        return shopActivityResumedFlg;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tdScreenArray is declared as a List, so it is copied into an ArrayList for
        // putStringArrayList. onCreate reads it back under the same key.
        outState.putStringArrayList("td_screen_array", new ArrayList<String>(tdScreenArray));
    }

    /**
     * While true, the home button does not leave the screen; see onOptionsItemSelected.
     */
    public void setLoadingFlg(boolean param) {
        this.loadingFlg = param;
    }

    public boolean getLoadingFlg() {
        return this.loadingFlg;
    }

    /**
     * マイ店舗登録の案内：登録する
     */
    @Override
    public void onRegistButtonClick() {
        KtTreasureDataSender.sendREGISTER_MYSTORE_1_SELECT_TOP_B_MYSTOREREGISTER_REGISTER_MYSTORE_2_SELECT_PREF();

        // From the guide screen the register flow moves on to prefecture selection, and registFlg
        // stays true.
        pushTdScreen("REGISTER-MYSTORE-2-SELECT-PREF");
        replaceFragment(ShopFragment.newInstance(titleText));
    }

    /**
     * マイ店舗登録の案内：あとで
     */
    @Override
    public void onSkipButtonClick() {
        KtTreasureDataSender.sendREGISTER_MYSTORE_1_SELECT_TOP_B_LATTER_CARD();

        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this.getApplicationContext());
        preferencesUtil.write("my_shop_regist_skip", "1");

        startMainActivity();
    }

    /**
     * 都道府県選択時 → 市区町村一覧
     */
    @Override
    public void onStateItemClick(int position, int prefId, String name) {
        // Navigation is the same in both flows. registFlg only chooses the event and the screen
        // name.
        if (registFlg) {
            KtTreasureDataSender.sendREGISTER_MYSTORE_2_SELECT_PREF_B_PREF_OTHER_0_SELECT_CITY(name);
            pushTdScreen("REGISTER-MYSTORE-3-SELECT-CITY");
        } else {
            KtTreasureDataSender.sendOTHER_0_SELECT_PREF_B_PREF_OTHER_0_SELECT_CITY(name);
            pushTdScreen("OTHER-0-SELECT-CITY");
        }
        replaceFragment(ShopCityFragment.newInstance(prefId, name));
    }

    /**
     * 現在地から探す
     */
    @Override
    public void OnShopListFromGPSButtonClickListener() {
        if (registFlg) {
            KtTreasureDataSender.sendREGISTER_MYSTORE_2_SELECT_PREF_B_NEARSTORE_OTHER_0_SELECT_NEAR_STORELIST();
        } else {
            KtTreasureDataSender.sendOTHER_0_SELECT_PREF_B_NEARSTORE_OTHER_0_SELECT_NEAR_STORELIST();
        }

        // 位置情報パーミッション有効かチェック
        if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission, the request is made and this call ends. The search restarts
            // from onRequestPermissionsResult only if the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSION);
            return;
        }
        searchFromGPS();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The search starts only for this request code with exactly one granted result. A denial
        // does nothing beyond the super call.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION
                && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            searchFromGPS();
        }
    }

    /**
     * 現在地を取得して近くの店舗一覧を表示する
     */
    private void searchFromGPS() {
        // 取得中は二重に始めない
        if (getLoadingFlg()) {
            return;
        }

        // Each search creates a new LocationUtility, and the field then refers to the newest one.
        locationUtility = new LocationUtility(getApplicationContext());

        // GPSがOFFなら設定画面へ誘導する
        if (! locationUtility.getLocation()) {
            // When getLocation returns false, a dialog offers the system location settings and no
            // search starts.
            GPSSettingDialogFragment dialogFragment = GPSSettingDialogFragment.newInstance();
            dialogFragment.setOnGPSSettingDialogListener(new GPSSettingDialogFragment.OnGPSSettingDialogClickListener() {
                @Override
                public void OnYesButtonClick() {
                    //   設定画面に行く
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }

                @Override
                public void OnNoButtonClick() {
                    // 使用しない場合。なにもしない
                }
            });
            // The settings prompt is shown only while the activity is resumed. Otherwise it is
            // dropped and the search ends.
            if (isShopActivityResumed()) {
                dialogFragment.show(getSupportFragmentManager(), "gps_setting_dialog");
            }
            return;
        }

        // Set before getGPS so that repeated taps and the home button are blocked until one of the
        // two callbacks clears the flag.
        setLoadingFlg(true);
        locationUtility.setOnMyLocationListener(new LocationUtility.myLocationListener() {
            @Override
            public void timeoutLocation() {
                // Both callbacks first stop updates and clear the loading flag, so either ending
                // leaves the same state.
                locationUtility.stopLocation();
                setLoadingFlg(false);

                AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance("現在地を取得できませんでした。");
                if (isShopActivityResumed()) {
                    dialog.show(getSupportFragmentManager(), "yaoko_alert_dialog");
                }
            }

            @Override
            public void updateLocation(double lat, double lng) {
                locationUtility.stopLocation();
                setLoadingFlg(false);

                // Only the screen name depends on the flow. The shop list receives the coordinates
                // and the fixed title for nearby shops.
                if (registFlg) {
                    pushTdScreen("REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST");
                } else {
                    pushTdScreen("OTHER-0-SELECT-NEAR-STORELIST");
                }
                replaceFragment(ShopDetailFragment.newInstance(lat, lng, "近くの店舗"));
            }
        });
        // Starts the lookup. The result arrives through the listener set above.
        locationUtility.getGPS();
    }

    /**
     * 市区町村選択時 → 店舗一覧
     */
    @Override
    public void onCityItemClick(int position, String param, int mPrefId, String title) {
        if (registFlg) {
            KtTreasureDataSender.sendREGISTER_MYSTORE_3_SELECT_CITY_B_CITY_OTHER_0_SELECT_CITY_STORELIST(title);
            pushTdScreen("REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST");
        } else {
            KtTreasureDataSender.sendOTHER_0_SELECT_CITY_B_CITY_OTHER_0_SELECT_CITY_STORELIST(title);
            pushTdScreen("OTHER-0-SELECT-CITY-STORELIST");
        }
        // The shop list receives the value chosen in the city list, the prefecture id and the city
        // title.
        replaceFragment(ShopDetailFragment.newInstance(param, mPrefId, title));
    }

    /**
     * マイ店舗登録完了（set_myshop と get_shop_detail の後に ShopDetailFragment から呼ばれる）
     */
    @Override
    public void onRegistShopButtonClick(int id, String name) {

        // The chosen shop is saved as the my-shop before the confirmation dialog appears: the id
        // as a string, then the name, then an empty new-flyer id.
        SharedPreferencesUtil preferencesUtil = new SharedPreferencesUtil(this.getApplicationContext());
        preferencesUtil.write("my_shop_id", String.valueOf(id));
        preferencesUtil.write("my_shop_name", name);

        // 新着チラシIDをクリア
        preferencesUtil.write("new_chirashi_id", "");

        FragmentManager fm = this.getSupportFragmentManager();
        ShopRegistDialogFragment shopRegistDialogFragment = ShopRegistDialogFragment.newInstance(name);

        shopRegistDialogFragment.setOnRegistOkButtonDialogListener(new ShopRegistDialogFragment.onRegistOkButtonDialogListener() {

            @Override
            public void onOkButtonClick() {
                // ログイン後の登録ならメイン画面へ、それ以外は呼び出し元へ戻る
                if (registFlg) {
                    startMainActivity();
                } else {
                    finish();
                }
            }
        });
        String FRAGMENT_NAME = "shop_registed";
        // The dialog is shown without the resumed check used for the location dialogs.
        shopRegistDialogFragment.show(fm, FRAGMENT_NAME);

    }

    /**
     * 店舗一覧のチラシ → 店舗のチラシ一覧
     */
    @Override
    public void onShopChirashiClick(int shopId) {
        // tdScreen is the shop list the tap came from. Any other name sends no event, but
        // navigation still continues.
        switch (tdScreen) {
            case "OTHER-0-SELECT-NEAR-STORELIST":
                KtTreasureDataSender.sendOTHER_0_SELECT_NEAR_STORELIST_B_FLYER_NEWS_2_LIST(String.valueOf(shopId));
                break;
            case "REGISTER-MYSTORE-4-2-SELECT-CITY-STORELIST":
                KtTreasureDataSender.sendREGISTER_MYSTORE_4_2_SELECT_CITY_STORELIST_B_FLYER_NEWS_2_LIST(String.valueOf(shopId));
                break;
            case "OTHER-0-SELECT-CITY-STORELIST":
                KtTreasureDataSender.sendOTHER_0_SELECT_CITY_STORELIST_B_FLYER_NEWS_2_LIST(String.valueOf(shopId));
                break;
            case "REGISTER-MYSTORE-4-1-SELECT-NEAR-STORELIST":
                KtTreasureDataSender.sendREGISTER_MYSTORE_4_1_SELECT_NEAR_STORELIST_B_FLYER_NEWS_2_LIST(String.valueOf(shopId));
                break;
        }

        // Flyer screens use the same names in both flows, because registFlg is not checked here.
        pushTdScreen("NEWS-2-LIST");
        replaceFragment(ShopChirashiFragment.newInstance(shopId));
        // Runs after the swap. onBackPressed calls it again when returning from the flyer detail.
        setChirashiTitle();
    }

    /**
     * 店舗のチラシ一覧 → チラシ詳細
     */
    @Override
    public void onChirashiDetailItemClicked(int itemID, String shopName) {
        // onBackPressed checks for ShopChirashiDetailFragment when this entry is popped, so it can
        // restore the toolbar.
        pushTdScreen("NEWS-2-2-DETAIL");
        replaceFragment(ShopChirashiDetailFragment.newInstance(itemID));
    }

    /**
     * メイン画面を新しいタスクで起動してこの画面を閉じる
     */
    private void startMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // from the main screen does not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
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
            // The settings item is consumed without any action.
            return true;
        }

        if (id == android.R.id.home){

            // ロード中は戻れない
            if (! getLoadingFlg()) {

                // 表示中の画面名で閉じるイベントを送る
                switch (tdScreen) {

                    // Screens not listed here, such as the flyer screens, send no close event.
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

                // Fragmentを判定して、Shopの場合のみfinish()
                // それ以外の場合はonBackPressed()で対処
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.shop_container);
                // The home button closes the activity directly on the prefecture list. On any
                // other screen it goes through onBackPressed, which also pops tdScreenArray and
                // finishes when only one entry is left.
                if (fragment instanceof ShopFragment) {

                    this.finish();
                }
                else {
                    onBackPressed();
                }
                return true;

            }

        }
        // Reached for other items, and for home while loading, where the default handling applies.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 戻るボタンで一つ前の画面へ。最初の画面なら閉じる
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();

        // 最初の画面もバックスタックに積んでいるので、1件なら閉じる
        if (fm.getBackStackEntryCount() <= 1) {
            this.finish();
            return;
        }

        // Fetched before the pop so that the check below sees the fragment being left, not the one
        // revealed.
        Fragment fragment = fm.findFragmentById(R.id.shop_container);
        // An immediate pop finishes the swap before the toolbar is restored below.
        fm.popBackStackImmediate();

        // Example: [PREF, CITY, CITY-STORELIST] becomes [PREF, CITY] after the pop, and tdScreen
        // becomes CITY.
        tdScreenArray.remove(tdScreenArray.size() - 1);
        tdScreen = tdScreenArray.get(tdScreenArray.size() - 1);

        // チラシ詳細は自分のツールバーをアクションバーにするので、チラシ一覧に戻ったら元に戻す
        if (fragment instanceof ShopChirashiDetailFragment) {
            setupToolbar();
            setChirashiTitle();
        }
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
        super.onStop();
        // TreasureDataへのsession終了
        TreasureData.endSession(this);
        // TreasureDataへのupload
        TreasureDataManager.td.uploadEvents();

    }

    @Override
    protected void onDestroy() {
        // Stops the most recent LocationUtility in case a search is still waiting for a fix.
        if (locationUtility != null) {
            locationUtility.stopLocation();
        }
        super.onDestroy();
    }
}
