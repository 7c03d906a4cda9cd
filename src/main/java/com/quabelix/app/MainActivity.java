/*
 * Shows the launch screen, which holds either a membership card or a section fragment (news,
 * flyers or coupons) in the container, and sends the other menu choices to their own activities,
 * browser pages or a dialog. Launch intents, deep links, drawer taps and footer calls lead to
 * showCard or replaceSection, mostly through selectMenu, and whether the card is showing is judged
 * throughout by whether the container holds a fragment. showCard reads the login status and builds
 * the matching card layout, then refreshes points and the latest notice over the shared Volley
 * queue; each request is tagged so onDestroy can cancel it. The resumedFlg field, set in onResume
 * and cleared in onPause, gates dialogs raised from network responses, and sendCardTd picks the
 * TreasureData event for a card-screen tap by login status.
 */
package com.quabelix.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.zxing.integration.android.IntentIntegrator;
import com.treasuredata.android.TreasureData;
import com.quabelix.app.browser.AgreementBrowserActivity;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.browser.OpenSourceLicenceBrowserActivity;
import com.quabelix.app.card.BarcodeAnimation;
import com.quabelix.app.card.BonusPointMessage;
import com.quabelix.app.chirashi.ChirashiFragment;
import com.quabelix.app.common.AgreementDialogFragment;
import com.quabelix.app.common.ConfirmationNotesDialogFragment;
import com.quabelix.app.common.DrawerAdapter;
import com.quabelix.app.common.DrawerData;
import com.quabelix.app.common.FooterFragment;
import com.quabelix.app.common.PayAgreementDialogFragment;
import com.quabelix.app.common.PushNoticeDialogFragment;
import com.quabelix.app.coupon.CouponFragment;
import com.quabelix.app.databinding.ActivityMainBinding;
import com.quabelix.app.databinding.DrawerFooterBinding;
import com.quabelix.app.databinding.DrawerHeaderBinding;
import com.quabelix.app.databinding.FragmentCardAlignmentBinding;
import com.quabelix.app.databinding.FragmentCardBinding;
import com.quabelix.app.databinding.FragmentCardNetClubBinding;
import com.quabelix.app.databinding.FragmentInitialCardBinding;
import com.quabelix.app.databinding.FragmentNavigationDrawerBinding;
import com.quabelix.app.databinding.FragmentPurikaAlignmentBinding;
import com.quabelix.app.databinding.InformationIconBinding;
import com.quabelix.app.flyer.FlyerDetailActivity;
import com.quabelix.app.information.InformationActivity;
import com.quabelix.app.information.InformationDetailFragment;
import com.quabelix.app.information.InformationNotificationActivity;
import com.quabelix.app.information.NewInformationDisplay;
import com.quabelix.app.itembarcode.ItemBarcodeActivity;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.login.CooperationDialogFragment;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.netclub.NetclubActivity;
import com.quabelix.app.news.NewsDetailActivity;
import com.quabelix.app.news.NewsFragment;
import com.quabelix.app.otoku.OtokuFragment;
import com.quabelix.app.setting.PushRegisterResponseListener;
import com.quabelix.app.setting.PushSettingResponseListener;
import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.shop.ShopInfoActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.BarcodeUtility;
import com.quabelix.app.util.CodaBarUtil;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.LoginErrorMessageDialogFragment;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.PointRequest;
import com.quabelix.app.util.PushDialogFragment;
import com.quabelix.app.util.QRCodeUtil;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
import com.quabelix.app.util.TreasureDataManager;
import com.quabelix.app.util.YaokoConst;
import com.quabelix.app.util.YaokoConstLoginMessage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtDeviceUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;
import jp.co.dratara.gui.news.CampaignDetailActivity;

/**
 * メイン画面（起動画面）
 * 会員カード、ドロワーメニュー、フッター、各セクション（ニュース・チラシ・おとく・クーポン）を表示する
 */
public class MainActivity extends AppCompatActivity implements
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        NewsFragment.OnNewsDetailItemClickListener,
        ChirashiFragment.OnChirashiDetailItemClickListener,
        PushNoticeDialogFragment.PushNoticeDialogOnClickListener,
        PushDialogFragment.OnPushDialogClickListener,
        CooperationDialogFragment.onCooperationDialogListener {

    // メニュー（0〜4はonSectionAttachedの番号と同じ）
    public static final int MENU_NEWS = 0;
    public static final int MENU_CHIRASHI = 1;
    public static final int MENU_OTOKU = 2;
    public static final int MENU_COUPON = 3;
    public static final int MENU_MEMO = 4;
    /**
     * Values 5 and above never reach onSectionAttached; they are only matched in selectMenu and
     * stored in drawerMenuIds by setDrawer.
     */
    public static final int MENU_CARD = 5;
    public static final int MENU_RECIPE = 6;
    public static final int MENU_ITEM_BARCODE = 7;
    public static final int MENU_MY_STORE = 8;
    public static final int MENU_SETTING = 9;
    public static final int MENU_POLICY = 10;
    public static final int MENU_HOW_TO = 11;
    public static final int MENU_FAQ = 12;
    public static final int MENU_NET_CLUB = 13;
    public static final int MENU_JOB_FIND = 14;
    public static final int MENU_PAY_POLICY = 15;
    /**
     * Marks separator rows in the drawer list; selectMenu has no case for it, so tapping a
     * separator only closes the drawer.
     */
    private static final int MENU_SEPARATOR = -1;

    /**
     * Used by the drawer's net club entry and by both register buttons in onClick, so all three
     * open the same page under the title "ネットクラブ".
     */
    private static final String NET_CLUB_REGISTER_URL = "https://nc.shop-net.example/member/login#new_registration";
    private static final String FAQ_URL = "http://www.grocery-app.example/faq/index.html";
    private static final String HOW_TO_URL = "http://www.grocery-app.example/howto/index.html";
    private static final String RECIPE_URL = "http://www.grocery-app.example/recipe/index.html";
    private static final String JOB_FIND_URL = "http://www.grocery-app.example/recruit/index.html";

    // 電波状態（各Fragmentが参照する）
    public SignalWatcher signal;

    /**
     * Set in onCreate before anything else touches views; every card, drawer and tutorial view
     * below is reached through it.
     */
    private ActivityMainBinding binding;
    private SharedPreferencesUtil prefUtil;
    /**
     * The application-wide queue; requests added here carry the tag so onDestroy cancels only this
     * activity's requests.
     */
    private RequestQueue queue;
    /**
     * Fully qualified class name, used as the Volley tag for every request this activity sends.
     */
    private String tag;

    private ActionBarDrawerToggle drawerToggle;
    /**
     * Parallel to the DrawerData list built in setDrawer: index i holds the menu id of the i-th
     * drawer row, with separators stored as MENU_SEPARATOR.
     */
    private final List<Integer> drawerMenuIds = new ArrayList<Integer>();
    /**
     * Empty while the card is shown; onSectionAttached sets it for sections, and restoreActionBar
     * pushes it to the toolbar.
     */
    private CharSequence mTitle = "";

    /**
     * True between onResume and onPause; response handlers check it so no dialog is shown while
     * the activity is not in the foreground.
     */
    private boolean resumedFlg = false;
    private boolean selectedFavoriteFlg = false;
    private boolean loadingFlg = false;
    /**
     * Held only in this field and not in the saved-instance bundle, so the coupon list can get its
     * position back after another section replaced it.
     */
    private Parcelable couponViewState;

    // 会員カード
    private FragmentCardBinding card;
    /**
     * Compared against "NONE", "netclub_privacy_yes", "netclub_privacy_no" and "netclub", and any
     * other value is treated as prepaid (purika) by sendCardTd, getCurrentScreenName and
     * showCard's layout switch; it is refreshed only in showCard.
     */
    private String loginStatus = "NONE";
    /**
     * Latest distributing notice found by NewInformationListener, or null; it drives the toolbar
     * badge and the moreText tap.
     */
    private NewInformationDisplay newInformation;
    /**
     * Kept so setCardPoint can remove the previous bonus message before it adds a new one.
     */
    private TextView bonusPointText;
    /**
     * Point label inside whichever strip layout showCard inflated into card_purika_frame;
     * stripPayText is set only for the prepaid layout and is null otherwise.
     */
    private TextView stripPointText;
    private TextView stripPayText;
    /**
     * Current prepaid tutorial page, from 1 to 3, changed only through setPurikaTutorialPage.
     */
    private int purikaTutorialPage = 1;

    /**
     * お知らせ一覧・お知らせ詳細（ポップアップ）からの戻り
     * 1000: マイバーコード表示
     */
    private final ActivityResultLauncher<Intent> informationLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Registered as a field initializer, so registration happens before the
                    // activity starts, as the result API requires. On code 1000 the card is
                    // rebuilt first; card stays null for the "NONE" status, so the zoom runs only
                    // when a linked card with a barcode exists.
                    if (result.getResultCode() == 1000) {
                        showCard();
                        if (card != null) {
                            zoomBarcode(true);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // prefUtil and queue are created before setDrawer, which reads appNo from preferences for
        // the drawer footer.
        prefUtil = new SharedPreferencesUtil(getApplicationContext());
        queue = YaokoApplication.getInstance().getRequestQueue();
        signal = new SignalWatcher(this);
        tag = MainActivity.class.getName();

        // 端末識別子とアプリ番号（全リクエスト・TreasureData送信で参照される）
        if (prefUtil.read("udid").equals("")) {
            // Both identifiers are created together and only when no udid is stored, so they stay
            // fixed across launches. appNo is a random number below 100000000, zero-padded to
            // eight digits: for example, 42 becomes "00000042". setDrawer shows it in the drawer
            // footer, so this step must run first.
            prefUtil.write("udid", UUID.randomUUID().toString());
            prefUtil.write("appNo", String.format(Locale.US, "%08d", new Random().nextInt(100000000)));
        }

        // The toolbar must be the action bar before setDrawer hands it to ActionBarDrawerToggle.
        setSupportActionBar(binding.toolbar);
        setDrawer();

        // フッター
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.footer_container, new FooterFragment(), "YAOKO_FOOTER").commit();

        // フローティングメモ
        binding.memoImage.setOnClickListener(this);
        // The update bar is wired here only once because it lives in the activity layout, unlike
        // the card views, which showCard inflates and wires again on each call.
        binding.cardUpdateLinear.setOnClickListener(this);
        // Starts with the loading cover hidden; fragments call changeCover to show it.
        changeCover(false);

        // A fresh start routes the launch intent. After recreation the FragmentManager restores
        // any section fragment itself, so only the visibility of the card and container needs
        // resetting.
        if (savedInstanceState == null) {
            KtTreasureDataSender.sendSPLASH();
            execIntent(getIntent());

            // 初回起動：利用規約に同意するまでドロワーは使えない
            if (!prefUtil.read("policy_agreement").equals("read")) {
                // The drawer stays locked until the agreement dialog is accepted; a
                // policy_agreement value of "read" lets later launches skip this step.
                setDrawerEnabled(false);
                AgreementDialogFragment.newInstance(readAgreementText()).show(getSupportFragmentManager(), "yaoko_agreement");
            }
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            // No section was restored, so the card is rebuilt from stored preferences.
            showCard();
        } else {
            // A section fragment was restored into the container, so the card views are hidden to
            // let it show.
            setCardVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest launch data, then routes it
        // the same way as a fresh start.
        setIntent(intent);
        execIntent(intent);
    }

    // 起動種別（APP_EXEC_TYPE）による画面表示
    private void execIntent(Intent intent) {
        // お知らせの関連記事から（戻り先はinformation_main_back）
        if (intent.hasExtra("id")) {
            // The back value is cleared before use so a later launch does not reuse it. "news",
            // "flyer" and "coupon" pick their sections, and anything else, including an empty
            // value, falls back to the card.
            String back = prefUtil.read("information_main_back");
            prefUtil.write("information_main_back", "");
            selectMenu(back.equals("news") ? MENU_NEWS : back.equals("flyer") ? MENU_CHIRASHI
                    : back.equals("coupon") ? MENU_COUPON : MENU_CARD, false);
            return;
        }

        // A missing extra reads as 0 and lands in the default branch, which shows the card.
        int execType = intent.getIntExtra("APP_EXEC_TYPE", 0);
        KtLogUtil.d("APP_EXEC_TYPE : " + execType);
        switch (execType) {
            case 1:
                selectMenu(MENU_NEWS, false);
                break;
            case 2:
                // Only this branch writes is_start_push_flyer, storing it as the long 1 before the
                // flyer section opens.
                prefUtil.write("is_start_push_flyer", 1L);
                selectMenu(MENU_CHIRASHI, false);
                break;
            case 3:
                selectMenu(MENU_COUPON, false);
                break;
            case 4:
                // クーポン詳細の「クーポン一覧」から
                prefUtil.write("information_main_back", "");
                selectMenu(MENU_COUPON, false);
                break;
            case 5:
                // Cases 5, 6 and 8 show the card first, so the card is what remains under the
                // started activity when the user comes back.
                showCard();
                selectMenu(MENU_MEMO, false);
                break;
            case 6:
            case 8:
                showCard();
                selectMenu(MENU_MY_STORE, false);
                break;
            case 100:
                // The parsed link data arrives as a Parcelable extra; execDeeplink checks its
                // result code before anything else.
                execDeeplink((DeeplinkData) intent.getParcelableExtra("APP_LINK_DATA"));
                break;
            default:
                // 0:通常起動 7:カード
                showCard();
        }
    }

    // ディープリンク解析結果による画面表示
    private void execDeeplink(DeeplinkData deeplinkData) {
        // Any nonzero result code counts as a failed link: the card is shown and the link's own
        // error message appears in an alert.
        if (deeplinkData.getResultCode() != 0) {
            showCard();
            AlertMessageDialogFragment.newInstance(deeplinkData.getErrMsg()).show(getSupportFragmentManager(), "yaoko_alert_dialog");
            return;
        }
        switch (deeplinkData.getCategory()) {
            case "news":
            case "campaign":
                // "news" and "campaign" both open the news section, passing 100 and the link data
                // to the fragment; "coupon" does the same with its own fragment, while the flyer
                // fragment gets only the link data.
                replaceSection(NewsFragment.newInstance(100, deeplinkData));
                break;
            case "coupon":
                replaceSection(CouponFragment.newInstance(100, deeplinkData));
                break;
            case "flyer":
                replaceSection(ChirashiFragment.newInstance(deeplinkData));
                break;
            case "shop":
                showCard();
                // Shop links keep the card underneath and open shop details with the link id as
                // SHOP_CODE.
                Intent intent = new Intent(this, ShopInfoActivity.class);
                intent.putExtra("SHOP_CODE", deeplinkData.getId());
                startActivity(intent);
                break;
            case "memo":
                showCard();
                selectMenu(MENU_MEMO, false);
                break;
            default:
                // Unknown categories fall back to the card without a message.
                showCard();
        }
    }

    // 利用規約の文言（アプリ同梱のinternal_policy.json）
    private String readAgreementText() {
        // Reads the bundled asset, copies it to internal storage, then returns data.agreement. The
        // copy happens before the return, so a failed write also ends in the empty string, and the
        // agreement dialog is then given an empty text.
        try {
            JSONControlUtil jsonControlUtil = new JSONControlUtil(getApplicationContext());
            JSONObject policy = new JSONObject(new String(jsonControlUtil.readAssetsJsonFile("internal_policy.json")));
            // 規約画面（AgreementBrowserActivity）は2回目以降、内部ファイルの版を読む
            jsonControlUtil.writeInternalJsonFile("internal_policy.json", policy);
            return policy.getJSONObject("data").getString("agreement");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    // ドロワーメニューの設定
    private void setDrawer() {
        // ドロワー（card_background_drawer_relative）にメニュー一覧を置く
        FragmentNavigationDrawerBinding drawer = FragmentNavigationDrawerBinding.inflate(getLayoutInflater(), binding.cardBackgroundDrawerRelative, true);

        // Header and footer are added as non-selectable. The header shifts item positions by one,
        // which onItemClick undoes with getHeaderViewsCount.
        drawer.drawerList.addHeaderView(DrawerHeaderBinding.inflate(getLayoutInflater(), drawer.drawerList, false).getRoot(), null, false);
        DrawerFooterBinding footer = DrawerFooterBinding.inflate(getLayoutInflater(), drawer.drawerList, false);
        // The footer shows the version name and the appNo written in onCreate.
        footer.appVersionText.setText(KtDeviceUtil.getVersionName(this));
        footer.appNumberText.setText(prefUtil.read("appNo"));
        footer.openSourceLicenceText.setOnClickListener(this);
        drawer.drawerList.addFooterView(footer.getRoot(), null, false);

        // The order of these calls fixes both the on-screen order and each row's drawerMenuIds
        // index. A row inserted here keeps both lists aligned because addDrawerItem appends to
        // each.
        List<DrawerData> list = new ArrayList<DrawerData>();
        addDrawerItem(list, MENU_CARD, "カード");
        addDrawerItem(list, MENU_NEWS, getString(R.string.title_news));
        addDrawerItem(list, MENU_CHIRASHI, getString(R.string.title_chirashi));
        addDrawerItem(list, MENU_COUPON, getString(R.string.coupon_list));
        addDrawerItem(list, MENU_MEMO, getString(R.string.title_memo));
        addDrawerItem(list, MENU_ITEM_BARCODE, getString(R.string.title_barcode_scan));
        addDrawerItem(list, MENU_SEPARATOR, "separator");
        addDrawerItem(list, MENU_NET_CLUB, getString(R.string.title_net_club));
        addDrawerItem(list, MENU_RECIPE, getString(R.string.title_recipe));
        addDrawerItem(list, MENU_SEPARATOR, "separator");
        addDrawerItem(list, MENU_MY_STORE, getString(R.string.shop_my_store_title));
        addDrawerItem(list, MENU_SETTING, getString(R.string.title_setting));
        addDrawerItem(list, MENU_POLICY, getString(R.string.title_policy));
        addDrawerItem(list, MENU_PAY_POLICY, getString(R.string.title_pay_policy));
        addDrawerItem(list, MENU_HOW_TO, getString(R.string.title_howto));
        addDrawerItem(list, MENU_FAQ, getString(R.string.title_faq));
        addDrawerItem(list, MENU_JOB_FIND, getString(R.string.title_job_find));
        drawer.drawerList.setAdapter(new DrawerAdapter(this, 0, list));
        drawer.drawerList.setOnItemClickListener(this);

        // The same string resource serves as the description for both opening and closing.
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.app_name, R.string.app_name);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // メニューアイコンのタップ（規約同意前は開かない）
        binding.toolbar.setNavigationOnClickListener(v -> {
            // Replaces the toggle's own navigation click handling, so the drawer opens only while
            // the indicator is enabled; setDrawerEnabled(false) turns the indicator off until the
            // agreement is accepted. The TreasureData event is sent only while the card is showing
            // and is picked by login status.
            if (drawerToggle.isDrawerIndicatorEnabled()) {
                sendCardTd(KtTreasureDataSender::sendCARD_3_NOLINK_B_MENU, KtTreasureDataSender::sendCARD_2_CARD_B_MENU, KtTreasureDataSender::sendCARD_2_2_CARDNODATA_B_MENU,
                        KtTreasureDataSender::sendCARD_1_NETCLUB_B_MENU, KtTreasureDataSender::sendCARD_1_YAOPURI_B_MENU);
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * Every row gets the same icon; the menu id goes into drawerMenuIds at the same index as the
     * row in list.
     */
    private void addDrawerItem(List<DrawerData> list, int menuId, String name) {
        list.add(new DrawerData(name, getDrawable(R.drawable.drawer_menu_icon)));
        drawerMenuIds.add(menuId);
    }

    // ドロワーメニュータップ
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts the ListView position to a drawerMenuIds index by subtracting the header count.
        // With one header, position 1 gives index 0, which is MENU_CARD. fromDrawer is true, so
        // the drawer analytics event is sent.
        selectMenu(drawerMenuIds.get(position - ((ListView) parent).getHeaderViewsCount()), true);
    }

    /**
     * メニュー（ドロワー・フッター）の画面へ切り替える
     * @param fromDrawer ドロワーからのときはTreasureDataに送信する
     */
    public void selectMenu(int menuId, boolean fromDrawer) {
        // The drawer is closed first for every id, including ids with no case such as MENU_OTOKU
        // and MENU_SEPARATOR, for which nothing else happens.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        switch (menuId) {
            case MENU_CARD:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_CARD();
                showCard();
                break;
            case MENU_NEWS:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_NEWS_NEWS_1_LIST();
                // Each section case builds a new fragment instance that replaces whatever the
                // container holds.
                replaceSection(NewsFragment.newInstance());
                break;
            case MENU_CHIRASHI:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_FLYER_NEWS_2_LIST();
                replaceSection(ChirashiFragment.newInstance());
                break;
            case MENU_COUPON:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_COUPON_NEWS_4_COUPONLIST();
                replaceSection(CouponFragment.newInstance());
                break;
            case MENU_MEMO:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_MEMO();
                // Memo, item barcode, shop, setting and policy open their own activities over the
                // current screen and leave the card or section beneath unchanged.
                startActivity(new Intent(this, MemoActivity.class));
                break;
            case MENU_RECIPE:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_RECIPE();
                startBrowser(RECIPE_URL, "レシピ");
                break;
            case MENU_ITEM_BARCODE:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_PRODUCT_BARCODE();
                startActivity(new Intent(this, ItemBarcodeActivity.class));
                break;
            case MENU_MY_STORE:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_OTHER_MYSTORE_2_OTHER_0_SELECT_PREF();
                Intent intent = new Intent(this, ShopActivity.class);
                // Passes the title as a resource id int, not as a string.
                intent.putExtra("shop_title", R.string.shop_my_store_title);
                startActivity(intent);
                break;
            case MENU_SETTING:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_OTHER_1_OTHER_1_SETTING();
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case MENU_POLICY:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_OTHER_3_OTHER_3_KIYAKU();
                startActivity(new Intent(this, AgreementBrowserActivity.class));
                break;
            case MENU_PAY_POLICY:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_OTHER_3_OTHER_3_PAYKIYAKU();
                // The pay agreement is fetched from the server on every call rather than read from
                // assets.
                showPayAgreement();
                break;
            case MENU_HOW_TO:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_OTHER_2_OTHER_2_HOWTOUSE();
                startBrowser(HOW_TO_URL, getString(R.string.title_howto));
                break;
            case MENU_FAQ:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_OTHER_4_OTHER_4_FAQ();
                startBrowser(FAQ_URL, getString(R.string.title_faq));
                break;
            case MENU_NET_CLUB:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_NETCLUBREGISTER_BROWSER();
                startBrowser(NET_CLUB_REGISTER_URL, "ネットクラブ");
                break;
            case MENU_JOB_FIND:
                if (fromDrawer) KtTreasureDataSender.sendMENU_B_JOBFIND_BROWSER();
                startBrowser(JOB_FIND_URL, getString(R.string.title_job_find));
                break;
        }
    }

    // プリカ利用規約（get_prepaid_agreement）を閲覧専用で表示する
    private void showPayAgreement() {
        // Sends fixed parameters, version "1.0" and deviceType "android"; postRequest adds the
        // udid and the card number.
        Map<String, String> param = new HashMap<String, String>();
        param.put("version", "1.0");
        param.put("deviceType", "android");
        postRequest("https://app.shop-app.example/api/get_prepaid_agreement", param, new CustomVolleyResponseListener(getSupportFragmentManager()) {
            @Override
            public void onResponse(JSONObject response) {
                // The shared listener's handling runs first, and then the dialog is built from
                // data.agreement.
                super.onResponse(response);
                try {
                    // The response can arrive after onPause; skipping the dialog then avoids
                    // showing a fragment after state has been saved. "pre_main_activity" is passed
                    // to the dialog as given.
                    if (resumedFlg) PayAgreementDialogFragment.newInstance(response.getJSONObject("data").getString("agreement"), "pre_main_activity")
                            .show(getSupportFragmentManager(), "yaoko_pay_agreement");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every in-app web page goes through BrowserActivity, with the page url and toolbar title as
     * extras.
     */
    private void startBrowser(String url, String title) {
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    // セクション（ニュース・チラシ・おとく・クーポン）の表示
    private void replaceSection(Fragment fragment) {
        // The card views are hidden before the swap. commitAllowingStateLoss keeps a call made
        // after state is saved, for example from a deep link, from throwing. runOnCommit sends the
        // GA screen name only once the new fragment is in the container, so getCurrentScreenName
        // reports the new fragment and not the old one.
        setCardVisibility(View.GONE);
        // 表示後にGA用の画面名（各FragmentのgetStatusScreenName）を送信する
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .runOnCommit(() -> GoogleAnalyticsSender.sendScreen(getCurrentScreenName())).commitAllowingStateLoss();
    }

    // セクションが表示されたときのタイトル設定（各Fragmentから呼ばれる）
    public void onSectionAttached(int number) {
        // MENU_OTOKU shares the news title. Any other number leaves mTitle unchanged, and
        // restoreActionBar applies whatever it holds again.
        switch (number) {
            case MENU_NEWS:
            case MENU_OTOKU:
                mTitle = getString(R.string.title_news);
                break;
            case MENU_CHIRASHI:
                mTitle = getString(R.string.title_chirashi);
                break;
            case MENU_COUPON:
                mTitle = getString(R.string.coupon_list);
                break;
        }
        restoreActionBar();
    }

    private void restoreActionBar() {
        // getSupportActionBar returns null until setSupportActionBar has run, so the check guards
        // early calls.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mTitle);
        }
    }

    // 今表示している画面名（TreasureData用）
    public String getCurrentScreenName() {
        // Section fragments report their own screen names; OtokuFragment reports its current tab.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof NewsFragment) {
            return ((NewsFragment) fragment).getStatusScreenName();
        } else if (fragment instanceof ChirashiFragment) {
            return ((ChirashiFragment) fragment).getStatusScreenName();
        } else if (fragment instanceof CouponFragment) {
            return ((CouponFragment) fragment).getStatusScreenName();
        } else if (fragment instanceof OtokuFragment) {
            return ((OtokuFragment) fragment).getCurrentTabScreen();
        }
        // With no section, the name follows login status: "NONE" gives "CARD-3-NOLINK",
        // "netclub_privacy_yes" gives "CARD-2-CARD", "netclub_privacy_no" gives
        // "CARD-2-2-CARDNODATA", "netclub" gives "CARD-1-NETCLUB", and any other status gives
        // "CARD-1-YAOPURI".
        return loginStatus.equals("NONE") ? "CARD-3-NOLINK" : loginStatus.equals("netclub_privacy_yes") ? "CARD-2-CARD"
                : loginStatus.equals("netclub_privacy_no") ? "CARD-2-2-CARDNODATA" : loginStatus.equals("netclub") ? "CARD-1-NETCLUB" : "CARD-1-YAOPURI";
    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity's own views and every card, strip and tutorial view that
        // showCard wires with this; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.memo_image:
                sendTreasureDataTapMemo();
                startActivity(new Intent(this, MemoActivity.class));
                break;
            case R.id.open_source_licence_text:
                KtTreasureDataSender.sendMENU_B_OPEN_SOURCE_LICENSE();
                startActivity(new Intent(this, OpenSourceLicenceBrowserActivity.class));
                break;
            case R.id.login_button:
                // Without a linked card, the cooperation dialog starts linking; any linked status
                // opens net club login instead.
                if (loginStatus.equals("NONE")) {
                    KtTreasureDataSender.sendCARD_3_NOLINK_B_RENKEI_REGISTER_1_SELECT();
                    CooperationDialogFragment dialog = new CooperationDialogFragment();
                    dialog.setOnCooperationDialogListener(this);
                    dialog.show(getSupportFragmentManager(), "yaoko_cooperation");
                } else {
                    KtTreasureDataSender.sendCARD_2_CARD_B_NETCLUBLOGIN();
                    startActivity(new Intent(this, NetclubActivity.class));
                }
                break;
            case R.id.webView_register_button:
                KtTreasureDataSender.sendCARD_3_NOLINK_B_NETCLUB_REGISTER_1_SELECT();
                startBrowser(NET_CLUB_REGISTER_URL, "ネットクラブ");
                break;
            case R.id.nc_register:
                KtTreasureDataSender.sendCARD_2_CARD_B_NETCLUB_REGISTER_1_SELECT();
                startBrowser(NET_CLUB_REGISTER_URL, "ネットクラブ");
                break;
            case R.id.yaopay_start_btn:
                KtTreasureDataSender.sendCARD_1_NETCLUB_B_REGISTER_YAOPURI_NETCLUBLOGIN();
                ConfirmationNotesDialogFragment.newInstance("MainActivity", "").show(getSupportFragmentManager(), "yaoko_purika_register_fragment");
                break;
            case R.id.card_update_linear:
            case R.id.card_update_button:
            case R.id.card_all_update:
                KtTreasureDataSender.sendCARD_1_YAOPURI_B_UPDATE_BARCODE();
                getPoint();
                break;
            case R.id.card_barcode_layout:
                // Acts as a toggle: while the back button is hidden the barcode is small, so a tap
                // zooms in; otherwise it zooms out.
                zoomBarcode(card.cardBarcodeBackButton.getVisibility() != View.VISIBLE);
                break;
            case R.id.card_barcode_back_button:
                zoomBarcode(false);
                break;
            case R.id.new_information_remove_btn:
                // Hides the notice for this card instance only; the next showCard fetches notices
                // again and may show it.
                card.newInformationContainer.setVisibility(View.GONE);
                break;
            case R.id.moreText:
                // newInformation is non-null here because the container holding moreText is made
                // visible only when a notice was found.
                Intent intent = new Intent(this, InformationNotificationActivity.class);
                intent.putExtra("information_id", KtStringUtil.convertStringToInt(newInformation.getMessageId()));
                intent.putExtra("message_type", newInformation.getMessageType());
                // Launched through informationLauncher, so a result of 1000 from the detail screen
                // brings up the zoomed barcode.
                informationLauncher.launch(intent);
                break;
            case R.id.opinion_root_btn:
                // Only the prepaid status has an event here; sendCardTd does nothing for the null
                // slots.
                sendCardTd(null, null, null, null, KtTreasureDataSender::sendCARD_1_YAOPURI_B_IDOBATA_LIST);
                // ニュースの意見箱タブを開く（NewsFragment.onResumeが読む）
                prefUtil.write("click_opinion_button", "opinion_link_button");
                // The pref flag is written before the news section is created, so the fragment
                // finds it when it resumes.
                selectMenu(MENU_NEWS, false);
                break;
            case R.id.purika_tutorial_footer_next:
                // Page 1's next button sends the 1-2 event and page 2's sends the 2-3 event; page
                // 3 hides next, so no other page reaches this case.
                if (purikaTutorialPage == 1) KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_1_B_MEMO_TUTORIAL_1_2();
                else KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_2_B_MEMO_TUTORIAL_2_3();
                setPurikaTutorialPage(purikaTutorialPage + 1);
                break;
            case R.id.purika_tutorial_footer_return:
                if (purikaTutorialPage == 2) KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_2_B_MEMO_TUTORIAL_2_1();
                else KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_3_B_MEMO_TUTORIAL_3_1();
                // Return is hidden on page 1, so the page here is 2 or 3.
                setPurikaTutorialPage(purikaTutorialPage - 1);
                break;
            case R.id.purika_tutorial_footer_skip:
            case R.id.purika_tutorial_footer_start:
                // 各ページのボタン（左から）：1-1スキップ 1-2次へ／2-1戻る 2-2スキップ 2-3次へ／3-1戻る 3-2はじめる
                if (v.getId() == R.id.purika_tutorial_footer_start) KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_3_B_MEMO_TUTORIAL_3_2();
                else if (purikaTutorialPage == 1) KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_1_B_MEMO_TUTORIAL_1_1();
                else KtTreasureDataSender.sendCARD_1_YAOPURI_TUTORIAL_2_B_MEMO_TUTORIAL_2_2();
                // Clearing isPurikaTutorial stops showCard from showing the tutorial again, since
                // it shows the tutorial only when the value is "true".
                prefUtil.write("isPurikaTutorial", "");
                binding.purikaTutorialFrame.setVisibility(View.GONE);
                break;
        }
    }

    // フローティングメモタップ時のTreasureData送信
    private void sendTreasureDataTapMemo() {
        // The section fragment, if there is one, sends its own memo event. sendCardTd below fires
        // only when the container holds no fragment, so at most one of the two paths sends, and an
        // OtokuFragment in the container sends neither.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof NewsFragment) {
            ((NewsFragment) fragment).sendTreasureDataTapMemo();
        } else if (fragment instanceof ChirashiFragment) {
            ((ChirashiFragment) fragment).sendTreasureDataTapMemo();
        } else if (fragment instanceof CouponFragment) {
            ((CouponFragment) fragment).sendTreasureDataTapMemo();
        }
        sendCardTd(KtTreasureDataSender::sendCARD_3_NOLINK_B_FLOATING_MEMO, KtTreasureDataSender::sendCARD_2_CARD_B_FLOATING_MEMO, KtTreasureDataSender::sendCARD_2_2_B_FLOATING_MEMO,
                KtTreasureDataSender::sendCARD_1_NETCLUB_B_FLOATING_MEMO, KtTreasureDataSender::sendCARD_1_YAOPURI_B_FLOATING_MEMO);
    }

    /**
     * カード表示中のタップをログイン状態ごとのTreasureDataイベントで送る
     * 未連携・カード連携（同意あり）・カード連携（同意なし）・ネットクラブ・プリカの順（その状態のイベントが無いときはnull）
     */
    private void sendCardTd(Runnable noLink, Runnable cardOnly, Runnable cardNoData, Runnable netClub, Runnable purika) {
        // "NONE" picks noLink, "netclub_privacy_yes" picks cardOnly, "netclub_privacy_no" picks
        // cardNoData, "netclub" picks netClub, and any other status picks purika.
        Runnable event = loginStatus.equals("NONE") ? noLink : loginStatus.equals("netclub_privacy_yes") ? cardOnly
                : loginStatus.equals("netclub_privacy_no") ? cardNoData : loginStatus.equals("netclub") ? netClub : purika;
        // Events fire only while the card is showing, that is, while the container holds no
        // fragment; a null slot skips that status.
        if (event != null && getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            event.run();
        }
    }

    // ---------------------------------------------------------------- 会員カード

    /**
     * 会員カードの表示
     * 未連携はfragment_initial_card、連携済みはfragment_card（バーコード・ポイント等）と
     * ログイン状態に応じた表示（カード連携・ネットクラブ・プリカ）をcard_purika_frameに出す
     */
    private void showCard() {
        // Removing the section fragment is what marks the card as showing for sendCardTd,
        // getCurrentScreenName and onBackPressed.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        mTitle = "";
        restoreActionBar();
        setCardVisibility(View.VISIBLE);

        // Status is read again on every call, so a login or logout done in another screen shows on
        // return.
        loginStatus = new LoginStatusUtil(getApplicationContext()).getLoginStatus();
        // Both frames are emptied and card is reset to null, so no earlier layout lingers;
        // setCardPoint and getPoint return early while card is null.
        binding.barcodeContainer.removeAllViews();
        binding.cardPurikaFrame.removeAllViews();
        card = null;

        if (loginStatus.equals("NONE")) {
            // setCardVisibility just made the update bar visible, so it is hidden again for an
            // unlinked card, which has no points to refresh.
            binding.cardUpdateLinear.setVisibility(View.GONE);
            FragmentInitialCardBinding initialCard = FragmentInitialCardBinding.inflate(getLayoutInflater(), binding.cardPurikaFrame, true);
            initialCard.loginButton.setOnClickListener(this);
            initialCard.webViewRegisterButton.setOnClickListener(this);
            return;
        }

        card = FragmentCardBinding.inflate(getLayoutInflater(), binding.barcodeContainer, true);
        // The EAN barcode image is read from internal storage, not generated here.
        card.cardBarcodeNumberPng.setImageBitmap(new BarcodeUtility(this).readEANCodeInternal());
        card.cardBarcodeNumberText.setText(getCardNoText());
        card.cardBarcodeNumberText.setTypeface(YaokoConst.Helvetica.helvetica);
        card.cardBarcodeBackButton.setVisibility(View.GONE);
        card.cardBarcodeLayout.setOnClickListener(this);
        card.cardBarcodeBackButton.setOnClickListener(this);
        card.newInformationContainer.setVisibility(View.GONE);
        card.newInformationRemoveBtn.setOnClickListener(this);
        card.moreText.setOnClickListener(this);
        card.opinionRootBtn.setOnClickListener(this);
        card.cardProgress.setVisibility(View.GONE);
        // バナー・お客様の声・QRコードの有効時間はこの画面では扱わない
        card.bannerFrame.setVisibility(View.GONE);
        card.customerReviewsFrame.setVisibility(View.GONE);
        card.timerFrame.setVisibility(View.GONE);

        // プリカ（ヤオコーペイ）利用者のみ残高・決済用バーコードを表示
        boolean isPurika = loginStatus.startsWith("netclub_on_prepaid");
        // Prepaid status is detected by the "netclub_on_prepaid" prefix.
        card.yaokoPayBackground.setVisibility(isPurika ? View.VISIBLE : View.GONE);
        card.barcodeYaokoPayFrame.setVisibility(isPurika ? View.VISIBLE : View.GONE);
        card.cardQRcodeLayout.setVisibility(isPurika ? View.VISIBLE : View.GONE);
        if (isPurika) {
            String settlementBarcode = prefUtil.read("settlement_barcode");
            QRCodeUtil qrCodeUtil = new QRCodeUtil(this);
            CodaBarUtil codaBarUtil = new CodaBarUtil(this);
            // New QR and Codabar images are written only when a settlement barcode is stored;
            // otherwise the images already in internal storage are read back unchanged.
            if (!settlementBarcode.equals("")) {
                qrCodeUtil.writeQRCodeInternal(settlementBarcode);
                codaBarUtil.writeCodaBarInternal(settlementBarcode);
            }
            card.QRcodePng.setImageBitmap(qrCodeUtil.readQRCodeInternal());
            card.cardCodabarPng.setImageBitmap(codaBarUtil.readCodaBarInternal());
            card.cardCodabarNumberText.setText(settlementBarcode);
        }

        // The same EAN image is shown again in the strip layout.
        Bitmap barcode = new BarcodeUtility(this).readEANCodeInternal();
        stripPayText = null;
        // Both card-only statuses share one layout. Any status other than these three, prepaid
        // included, gets the prepaid layout, which is the only one that sets stripPayText.
        switch (loginStatus) {
            case "netclub_privacy_yes":
            case "netclub_privacy_no":
                FragmentCardAlignmentBinding alignment = FragmentCardAlignmentBinding.inflate(getLayoutInflater(), binding.cardPurikaFrame, true);
                alignment.barcodePng.setImageBitmap(barcode);
                alignment.barcodeNumberText.setText(getCardNoText());
                alignment.loginButton.setOnClickListener(this);
                alignment.ncRegister.setOnClickListener(this);
                stripPointText = alignment.pointViewText;
                break;
            case "netclub":
                FragmentCardNetClubBinding netClub = FragmentCardNetClubBinding.inflate(getLayoutInflater(), binding.cardPurikaFrame, true);
                netClub.barcodePngResource.setImageBitmap(barcode);
                netClub.barcodeCodeText.setText(getCardNoText());
                netClub.yaopayStartBtn.setOnClickListener(this);
                netClub.cardAllUpdate.setOnClickListener(this);
                stripPointText = netClub.cardPointText;
                break;
            default:
                FragmentPurikaAlignmentBinding purika = FragmentPurikaAlignmentBinding.inflate(getLayoutInflater(), binding.cardPurikaFrame, true);
                purika.cardUpdateButton.setOnClickListener(this);
                stripPointText = purika.cardPointText;
                stripPayText = purika.yaokoPayText;
                break;
        }
        // Stored values are shown at once; getPoint then refreshes them and calls setCardPoint
        // again on success, and getNewInformation fills the notice area and the toolbar badge.
        setCardPoint();
        getPoint();
        getNewInformation();

        // プリカ登録直後のチュートリアル
        if (isPurika && prefUtil.read("isPurikaTutorial").equals("true")) {
            // Shown only when the status is prepaid and the preference is exactly "true"; the
            // tutorial always opens on page 1.
            binding.purikaTutorialFrame.setVisibility(View.VISIBLE);
            binding.purikaTutorialFooterNext.setOnClickListener(this);
            binding.purikaTutorialFooterReturn.setOnClickListener(this);
            binding.purikaTutorialFooterSkip.setOnClickListener(this);
            binding.purikaTutorialFooterStart.setOnClickListener(this);
            setPurikaTutorialPage(1);
        }
    }

    // カード表示部分とセクション表示部分（container）の切り替え
    private void setCardVisibility(int visibility) {
        // The card views and the container are always set to opposite visibility. The tutorial
        // frame is hidden on every switch, and showCard shows it again afterwards when it applies.
        binding.cardTitleText.setVisibility(visibility);
        binding.barcodeContainer.setVisibility(visibility);
        binding.cardPurikaFrame.setVisibility(visibility);
        binding.cardUpdateLinear.setVisibility(visibility);
        binding.container.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.purikaTutorialFrame.setVisibility(View.GONE);
    }

    // カード番号（例：1 234567 890123）
    private String getCardNoText() {
        String cardNo = prefUtil.read("cardNo");
        // A number shorter than 8 characters comes back unchanged. Otherwise the first character,
        // the next six and the rest are separated by spaces: "1234567890123" becomes "1 234567
        // 890123".
        if (cardNo.length() < 8) {
            return cardNo;
        }
        return cardNo.substring(0, 1) + " " + cardNo.substring(1, 7) + " " + cardNo.substring(7);
    }

    // 保存済みのポイント情報をカードに表示
    private void setCardPoint() {
        // There is nothing to fill while the card is unlinked.
        if (card == null) {
            return;
        }
        String point = prefUtil.read("point_balance");
        card.pointText.setText(point);
        card.yaokoPayPointText.setText(prefUtil.read("prepaidAmount"));
        String acquireDatetime = prefUtil.read("point_acquire_datetime");
        if (!acquireDatetime.equals("")) {
            card.updateText.setText(DateFormatUtil.changeFormat(acquireDatetime, "yyyyMMddHHmmss", "yyyy/MM/dd HH:mm"));
        }
        // 次のボーナスポイントまでの案内
        card.cardAllPointMessage.removeView(bonusPointText);
        // Removing the previous message first keeps repeated calls from stacking messages; a new
        // message is added only when both the next price and the next amount are stored.
        String nextPrice = prefUtil.read("next_bonus_point_price");
        String nextAmount = prefUtil.read("next_bonus_point_amount");
        if (!nextPrice.equals("") && !nextAmount.equals("")) {
            bonusPointText = new BonusPointMessage(this).getPointMessage_M(nextPrice, nextAmount);
            card.cardAllPointMessage.addView(bonusPointText);
        }
        // The strip layout shows the same point balance; the prepaid amount goes to it only when
        // stripPayText exists.
        stripPointText.setText(point);
        if (stripPayText != null) {
            stripPayText.setText(prefUtil.read("prepaidAmount"));
        }
    }

    // ポイント取得（get_point）
    private void getPoint() {
        // An unlinked card has no points to fetch.
        if (card == null) {
            return;
        }
        // Either the response listener or the error listener hides the spinner again.
        card.cardProgress.setVisibility(View.VISIBLE);
        // PointRequest builds its own parameters through setParams, unlike MyRequest, which takes
        // a map.
        PointRequest request = new PointRequest(getApplicationContext(), Request.Method.POST,
                "https://app.shop-app.example/api/get_point", new PointResponseListener(), pointErrorListener);
        request.setParams();
        // Uses a 10-second timeout with one retry; a backoff multiplier of 1 makes the retry's
        // timeout grow by its own length, to 20 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        request.setTag(tag);
        queue.add(request);
    }

    // ポイントレスポンス時のリスナ
    class PointResponseListener implements Response.Listener<HashMap<String, String>> {
        @Override
        public void onResponse(HashMap<String, String> response) {
            // The card can be rebuilt or removed while the request runs, so it is checked again.
            if (card != null) {
                card.cardProgress.setVisibility(View.GONE);
            }
            String errorCode = response.get("error_code");
            // "G000" is the only code treated as success. The five values are copied under the
            // same keys and then shown by setCardPoint.
            if ("G000".equals(errorCode)) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("point_balance", response.get("point_balance"));
                map.put("point_acquire_datetime", response.get("point_acquire_datetime"));
                map.put("total_price", response.get("total_price"));
                map.put("next_bonus_point_price", response.get("next_bonus_point_price"));
                map.put("next_bonus_point_amount", response.get("next_bonus_point_amount"));
                //  prepaidAmountを3桁区切りに変換; ex) 12345 -> 12,345
                if (KtStringUtil.isNotBlank(response.get("prepaidAmount"))) {
                    // A non-blank amount is parsed as an int and grouped with the default locale's
                    // separator; a blank amount becomes "0".
                    map.put("prepaidAmount", String.format("%,d", Integer.parseInt(response.get("prepaidAmount"))));
                } else {
                    map.put("prepaidAmount", "0");
                }
                prefUtil.write(map);
                setCardPoint();
            } else if (errorCode != null && resumedFlg) {
                // カード連携のみ（プライバシー同意あり:3／なし:2）、ネットクラブ:4
                YaokoConstLoginMessage loginMessage = loginStatus.equals("netclub_privacy_yes") ? new YaokoConstLoginMessage(3, 1)
                        : loginStatus.equals("netclub_privacy_no") ? new YaokoConstLoginMessage(2, 1) : new YaokoConstLoginMessage(4, 4);
                // The dialog appears only when the message for this code is not blank, and it also
                // receives the code's destination from getLoginInfoTo.
                String message = loginMessage.getLoginMessage(errorCode);
                if (KtStringUtil.isNotBlank(message)) {
                    LoginErrorMessageDialogFragment.newInstance(errorCode, message, loginMessage.getLoginInfoTo(errorCode))
                            .show(getSupportFragmentManager(), "yaoko_error_dialog");
                }
            }
        }
    }

    /**
     * Only hides the spinner; a network failure shows no message.
     */
    private final Response.ErrorListener pointErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (card != null) {
                card.cardProgress.setVisibility(View.GONE);
            }
        }
    };

    // 最新のお知らせ取得（get_message_list）
    private void getNewInformation() {
        // Sends an empty shopCode and a lastAccessTime of "0" with the current Unix time; setUdid
        // adds the device id but, unlike postRequest, no card number.
        Map<String, String> param = new HashMap<String, String>();
        param.put("shopCode", "");
        param.put("lastAccessTime", "0");
        param.put("reqTime", KtDatetimeUtil.getUnixTimeString());
        MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST,
                "https://app.store-news.example/api/get_message_list",
                new NewInformationListener(getSupportFragmentManager()), myErrorListener);
        request.setParams(param);
        request.setUdid();
        // Uses Volley's default retry count and backoff with a 10-second timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(tag);
        queue.add(request);
    }

    // 配信中の先頭のお知らせをカードに表示する
    class NewInformationListener extends CustomVolleyResponseListener {

        /**
         * The fragment manager is passed to the shared listener base class.
         */
        public NewInformationListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            try {
                // newInformation is cleared before the scan, so a stale notice disappears when no
                // item is distributing.
                JSONArray items = response.getJSONObject("data").getJSONArray("item");
                newInformation = null;
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    // Only the first item with distributionStatus 1 is kept, and the loop stops
                    // there.
                    if (KTCJSONDataParser.getIntObject(item, "distributionStatus") == 1) {
                        newInformation = new NewInformationDisplay();
                        newInformation.setMessageId(KTCJSONDataParser.getStringObject(item, "messageId"));
                        newInformation.setDistributionStatus(1);
                        newInformation.setMessageType(KTCJSONDataParser.getIntObject(item, "messageType"));
                        newInformation.setIsOpen(KTCJSONDataParser.getIntObject(item, "isOpen"));
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a parse error, so the toolbar badge always reflects the current
            // newInformation.
            invalidateOptionsMenu();
            // The card may have been torn down while waiting, or the activity may be finishing,
            // and in either case nothing is added.
            if (newInformation == null || card == null || isFinishing()) {
                return;
            }
            card.newInformationContainer.setVisibility(View.VISIBLE);
            // The detail fragment is placed inside the card with true as its third argument;
            // commitAllowingStateLoss keeps a late response from throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.new_information_contents,
                    InformationDetailFragment.newInstance(KtStringUtil.convertStringToInt(newInformation.getMessageId()),
                            newInformation.getMessageType(), true)).commitAllowingStateLoss();
        }
    }

    /**
     * Used by every request except getPoint; errors are only logged.
     */
    private final Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            KtLogUtil.d(String.valueOf(error));
        }
    };

    // バーコードの拡大・縮小
    private void zoomBarcode(boolean zoomIn) {
        // Callers must make sure card is non-null: informationLauncher checks it, and the onClick
        // cases come from views of the current card.
        BarcodeAnimation animation = new BarcodeAnimation(this);
        if (zoomIn) {
            KtTreasureDataSender.sendCARD_1_YAOPURI_B_BARCODE_DISPLAY();
            animation.setZoomInBackGroundColor(card.cardContents);
            animation.zoomInBarcodeImage(card.cardBarcodeNumberPng);
            animation.zoomInNumberText(card.cardBarcodeNumberText);
            animation.zoomInBackBtn(card.cardBarcodeBackButton);
        } else {
            animation.setZoomOutBackGroundColor(card.cardContents);
            animation.zoomOutBarcodeImage(card.cardBarcodeNumberPng);
            animation.zoomOutNumberText(card.cardBarcodeNumberText);
            animation.zoomOutBackBtn(card.cardBarcodeBackButton);
        }
    }

    // プリカチュートリアルのページ表示（1〜3）
    private void setPurikaTutorialPage(int page) {
        // Page 1 shows skip and next, page 2 shows return, skip and next, and page 3 shows return
        // and start, matching the button list in onClick.
        purikaTutorialPage = page;
        binding.purikaTutorialText1Frame.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        binding.purikaTutorialText2Frame.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        binding.purikaTutorialText3Frame.setVisibility(page == 3 ? View.VISIBLE : View.GONE);
        binding.purikaTutorialFooterReturn.setVisibility(page > 1 ? View.VISIBLE : View.GONE);
        binding.purikaTutorialFooterNext.setVisibility(page < 3 ? View.VISIBLE : View.GONE);
        binding.purikaTutorialFooterSkip.setVisibility(page < 3 ? View.VISIBLE : View.GONE);
        binding.purikaTutorialFooterStart.setVisibility(page == 3 ? View.VISIBLE : View.GONE);
    }

    // ---------------------------------------------------------------- ツールバー

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // お知らせ（先頭の項目。各セクションのFragmentはこれを隠す）
        InformationIconBinding icon = InformationIconBinding.inflate(getLayoutInflater());
        // INVISIBLE keeps the badge's space, so the icon does not shift when the badge appears.
        // The badge is shown only for an unopened notice (isOpen 0), and invalidateOptionsMenu in
        // NewInformationListener rebuilds this menu.
        icon.icInformationNew.setVisibility(newInformation != null && newInformation.getIsOpen() == 0 ? View.VISIBLE : View.INVISIBLE);
        icon.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent only while the card is showing; the launcher lets a result of
                // 1000 from notices open the zoomed barcode.
                sendCardTd(KtTreasureDataSender::sendCARD_3_NOLINK_B_NOTICE, KtTreasureDataSender::sendCARD_2_CARD_B_NOTICE, KtTreasureDataSender::sendCARD_2_2_CARDNODATA_B_NOTICE,
                        KtTreasureDataSender::sendCARD_1_NETCLUB_B_NOTICE, KtTreasureDataSender::sendCARD_1_YAOPURI_B_NOTICE);
                informationLauncher.launch(new Intent(MainActivity.this, InformationActivity.class));
            }
        });
        // A single item with order 0, always shown as an action view so the custom icon receives
        // the click.
        MenuItem item = menu.add(Menu.NONE, Menu.NONE, 0, R.string.title_information);
        item.setActionView(icon.getRoot());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Applies mTitle again, since this menu is rebuilt whenever it is invalidated.
        restoreActionBar();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then leaves a section for the card, and leaves the
        // activity only from the card.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            showCard();
        } else {
            // The event is sent before super.onBackPressed; the "NONE" and prepaid statuses have
            // no event here.
            sendCardTd(null, KtTreasureDataSender::sendCARD_2_CARD_B_HARD, KtTreasureDataSender::sendCARD_2_2_CARDNODATA_B_HARD, KtTreasureDataSender::sendCARD_1_NETCLUB_B_HARD, null);
            super.onBackPressed();
        }
    }

    // ---------------------------------------------------------------- 各Fragment・ダイアログから

    // ニュース記事タップ（キャンペーン記事はキャンペーン詳細）
    @Override
    public void onNewsDetailItemClicked(int articleId, int categoryId, boolean isAddBookmark, boolean isAddTapmemo) {
        Intent intent;
        // Campaign articles open in the campaign detail activity without the favourite extra; both
        // screens get the article id under NEWS_ID.
        if (isAddTapmemo) {
            intent = new Intent(this, CampaignDetailActivity.class);
        } else {
            intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra(NewsDetailActivity.FROM_FAVORITE, isAddBookmark);
        }
        intent.putExtra(NewsDetailActivity.NEWS_ID, articleId);
        startActivity(intent);
    }

    // チラシタップ
    @Override
    public void onChirashiDetailItemClicked(int itemID, String shopName) {
        // Flyer detail receives the id and the shop name as extras.
        Intent intent = new Intent(this, FlyerDetailActivity.class);
        intent.putExtra("id", itemID);
        intent.putExtra("shop_name", shopName);
        startActivity(intent);
    }

    // 利用規約同意後のプッシュ通知説明
    public void showPushTutorial() {
        // Passes true to the dialog; this activity receives its button tap and then opens the
        // yes/no push dialog.
        PushNoticeDialogFragment dialog = PushNoticeDialogFragment.newInstance(true);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "yaoko_push_notice");
    }

    @Override
    public void onClickPushNoticeDialogButton() {
        PushDialogFragment dialog = PushDialogFragment.newInstance();
        dialog.setOnAppDialogClickListener(this);
        dialog.show(getSupportFragmentManager(), "yaoko_push_dialog");
    }

    @Override
    public void OnYesButtonClick() {
        // クーポン・ニュース・チラシすべて受け取る
        prefUtil.write("push_delivery_timing", "111");
        // Each character of the timing string is one flag, in the order coupon, content, flyer, so
        // "111" turns all of them on and "000" turns all of them off.
        sendPushSetting();
    }

    @Override
    public void OnNoButtonClick() {
        prefUtil.write("push_delivery_timing", "000");
        sendPushSetting();
    }

    /**
     * プッシュ通知設定（push_delivery_timing）をサーバーへ送信する（set_push_setting2）
     * 端末トークンが無ければFirebaseから取得し、set_device_tokenで登録してから送る（設定画面と同じ）
     */
    private void sendPushSetting() {
        // A new parameter map is built on each call, so the second call made through the register
        // listener starts with a fresh map.
        Map<String, String> param = new HashMap<String, String>();
        param.put("deviceToken", prefUtil.read("push_device_token"));
        if (param.get("deviceToken").equals("")) {
            // With no stored token, Firebase is asked for one, and a blank token stops the flow.
            // The token is stored and registered with set_device_token; once it is registered, the
            // listener calls sendPushSetting again, which now finds the token and goes on to send
            // the setting.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> {
                if (KtStringUtil.isBlank(result.getToken())) return;
                prefUtil.write("push_device_token", result.getToken());
                param.put("deviceToken", result.getToken());
                param.put("deviceType", "android");
                param.put("pushType", "fcm");
                PushRegisterResponseListener listener = new PushRegisterResponseListener(getApplicationContext(), getSupportFragmentManager());
                listener.setOnPushRegisteredListener(this::sendPushSetting);
                postRequest("https://app.store-service.example/api/set_device_token", param, listener);
            });
            return;
        }
        // push_delivery_timing must hold at least three characters, one per flag, as written by
        // OnYesButtonClick and OnNoButtonClick.
        String timing = prefUtil.read("push_delivery_timing");
        param.put("isCouponPush", timing.substring(0, 1));
        param.put("isContentPush", timing.substring(1, 2));
        param.put("isFlyerPush", timing.substring(2, 3));
        postRequest("https://app.store-service.example/api/set_push_setting2", param,
                new PushSettingResponseListener(getApplicationContext(), getSupportFragmentManager(), timing));
    }

    // APIへのPOST（udid・カード番号付き）
    private void postRequest(String url, Map<String, String> param, Response.Listener<JSONObject> listener) {
        // Errors go to myErrorListener, which only logs them; the shared tag lets onDestroy cancel
        // the request.
        MyRequest request = new MyRequest(getApplicationContext(), Request.Method.POST, url, listener, myErrorListener);
        request.setParams(param);
        request.setUdid();
        request.setCardNo();
        request.setTag(tag);
        queue.add(request);
    }

    @Override
    public void onNetClubLoginClick(Intent intent) {
        // The dialog builds the login intent, and this activity only starts it.
        startActivity(intent);
    }

    @Override
    public void onBarcodeReadClick() {
        // Starts a ZXing scan limited to one-dimensional formats, using
        // CaptureActivityAnyOrientation with orientation unlocked so the scan screen can rotate.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
        integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
        integrator.setOrientationLocked(false);
        integrator.initiateScan();
    }

    public void setDrawerEnabled(boolean enabled) {
        // Locking closed blocks the swipe gesture, and disabling the indicator makes the
        // navigation click listener in setDrawer skip opening, so both ways into the drawer are
        // closed together.
        binding.drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    // 読み込み中のカバー表示
    public void changeCover(boolean isCover) {
        // The cover and the progress indicator always change together.
        binding.mainCover.setVisibility(isCover ? View.VISIBLE : View.GONE);
        binding.mainActivityProgress.setVisibility(isCover ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets fragments check the same foreground gate this activity uses before showing dialogs.
     */
    public boolean isResumedFlg() {
        return resumedFlg;
    }

    public void setSelectedFavoriteFlg(boolean selectedFavoriteFlg) {
        this.selectedFavoriteFlg = selectedFavoriteFlg;
    }

    public void setLoadingFlg(boolean loadingFlg) {
        this.loadingFlg = loadingFlg;
    }

    /**
     * Returns null until a coupon fragment has saved its state.
     */
    public Parcelable getCouponViewState() {
        return couponViewState;
    }

    public void saveCouponViewState(Parcelable couponViewState) {
        this.couponViewState = couponViewState;
    }

    // ---------------------------------------------------------------- ライフサイクル

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the cooperation check, so anything gated on this flag, such as dialogs from
        // responses, may show from here on.
        resumedFlg = true;
        // 設定画面の「カード連携」から戻ったとき
        if (prefUtil.read("setting_cooperation_dialog_").equals("1")) {
            // The flag is reset to "0" first, so the dialog appears once per request from
            // settings; the card is rebuilt so the dialog opens over it.
            prefUtil.write("setting_cooperation_dialog_", "0");
            showCard();
            CooperationDialogFragment dialog = new CooperationDialogFragment();
            dialog.setOnCooperationDialogListener(this);
            dialog.show(getSupportFragmentManager(), "yaoko_cooperation");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Responses that arrive from now on skip their dialogs until the next onResume.
        resumedFlg = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A TreasureData session runs from onStart to onStop.
        TreasureData.startSession(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TreasureData.endSession(this);
        // Queued events are uploaded each time the activity stops.
        TreasureDataManager.td.uploadEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity's tag, so their listeners are not called
        // after destruction.
        queue.cancelAll(tag);
    }
}
