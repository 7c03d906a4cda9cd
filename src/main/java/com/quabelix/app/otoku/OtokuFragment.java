/*
 * Shows two tabs, news and flyers, each with a badge for its new-item count, and keeps a
 * FragmentTabHost and a ViewPager on the same page. onCreateView builds the tab indicators.
 * onResume installs the pager adapter and both listeners, selects the tab named by the "target"
 * argument, and calls getNewCount. getNewCount posts the last-seen news, flyer and coupon IDs from
 * SharedPreferences, and ResponseNewCountListener puts the returned counts on the tab badges and
 * the footer badge. Leaving a tab, by switching or by pausing, copies that tab's pending ID into
 * its last-seen key and zeroes its count; paramTargetTabName, newsBadgeCount and flyerBadgeCount
 * are shared across these callbacks.
 */
package com.quabelix.app.otoku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.chirashi.ChirashiFragment;
import com.quabelix.app.common.FooterFragment;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.news.NewsFavoriteFragment;
import com.quabelix.app.shop.ShopActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OtokuFragment extends Fragment implements TabHost.OnTabChangeListener {

    /**
     * Volley tag of the new-count request. It stays null until getNewCount sends one, and
     * onDestroyView checks it before cancelling.
     */
    private String tag;
    private Toolbar toolbar;
    private TextView chirashiBadge;
    public TextView newsBadge;
    /**
     * Latest news and flyer counts from the server. They are reset to 0 when their tab is left,
     * and setFooterBadgeCount sums them.
     */
    private int newsBadgeCount = 0;
    private int flyerBadgeCount = 0;
    private SharedPreferencesUtil prefUtil;

    private FragmentTabHost tabHost;
    private RequestQueue queue;
    private ViewPager viewPager;

    /**
     * Either "tab_news" or "tab_chirashi". It is read from the arguments in onCreate and rewritten
     * on each tab switch, so onResume reopens the last tab shown.
     */
    private String paramTargetTabName;

    // マイストア登録メニューのアイテムID
    private static final int OTOKU_OPTION_MY_STORE_ID = 20202028;

    private static final String ARG_PARAM1 = "target";

    /**
     * @param targetTabName tab_news or tab_chirashi
     * @return A new instance of fragment OtokuFragment.
     */
    public static OtokuFragment newInstance(String targetTabName) {
        // The tab name travels in the arguments Bundle, which onCreate reads back under
        // ARG_PARAM1.
        OtokuFragment fragment = new OtokuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, targetTabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramTargetTabName = getArguments().getString(ARG_PARAM1);
        }
        // The request queue and preferences come from the application object. setHasOptionsMenu
        // makes onCreateOptionsMenu run, which adds the my-store item.
        YaokoApplication instance = YaokoApplication.getInstance();
        queue = instance.getRequestQueue();
        setHasOptionsMenu(true);
        prefUtil = new SharedPreferencesUtil(instance);
    }

    public String getCurrentTabScreen() {
        // The current tab index is turned into a string and mapped by getScreenName. tabHost must
        // already be built by onCreateView.
        return getScreenName(String.valueOf(tabHost.getCurrentTab()));
    }

    private int getMyShopId() {
        // An empty stored value means no my-store is registered and yields 0; getScreenName and
        // the pager adapter treat 0 that way. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (prefUtil.read("my_shop_id").equals("")) {
            return 0;
        } else {
            return Integer.parseInt(prefUtil.read("my_shop_id"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_otoku, container, false);
        // The toolbar belongs to the activity, not to this layout, so it is looked up there.
        // onResume and onDestroyView toggle its menu items.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);

        tabHost = (FragmentTabHost) view.findViewById(R.id.tabHost);
        // The host must be set up with the child fragment manager and the content container before
        // any addTab call.
        tabHost.setup(getActivity().getBaseContext(), getChildFragmentManager(), R.id.tab_container);

        // Tab 1にTitleとIndicatorを設定
        RelativeLayout relativeLayout1 = new RelativeLayout(getActivity().getApplicationContext());
        RelativeLayout.LayoutParams relativeParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        relativeLayout1.setBackgroundResource(R.drawable.tab_indicator_ab_example);

        TextView textView1 = new TextView(getActivity().getApplicationContext());
        textView1.setText(R.string.title_news);
        textView1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView1.setBackgroundColor(Color.WHITE);
        textView1.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams relativeParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        textView1.setBackgroundResource(R.drawable.tab_indicator_ab_example);
        textView1.setPadding(0, 20, 0, 20);
        textView1.setLayoutParams(relativeParams2);

        relativeLayout1.addView(textView1);

        // getDimention を用いるため resources を取得
        Resources resources = getResources();

        // おとく情報用バッジの設定
        newsBadge = new TextView(getActivity().getApplicationContext());
        newsBadge.setTextColor(Color.WHITE);
        newsBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.otoku_badge_text_size));
        newsBadge.setBackgroundResource(R.drawable.otoku_badge);
        newsBadge.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        newsBadge.setPadding(3, 0, 3, 0);
        // The badge is a fixed square sized from otoku_badge_size, pinned to the right edge of the
        // indicator. It stays invisible until ResponseNewCountListener reports a nonzero count.
        relativeParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParams1.height = (int) getResources().getDimension(R.dimen.otoku_badge_size);
        relativeParams1.width = (int) getResources().getDimension(R.dimen.otoku_badge_size);
        relativeParams1.setMargins(0, 0, 2, 0);
        newsBadge.setLayoutParams(relativeParams1);
        newsBadge.setVisibility(View.INVISIBLE);
        relativeLayout1.addView(newsBadge);

        // Tab IDs are "1" and "2", one more than their index. The listener in onResume turns them
        // back into a page with Integer.valueOf(tabId) - 1.
        TabHost.TabSpec tabSpec1 = tabHost.newTabSpec("1");
        tabSpec1.setIndicator(relativeLayout1);
        tabHost.addTab(tabSpec1, NewsFavoriteFragment.class, null);

        // Tab 2にTitleとIndicatorを設定
        RelativeLayout relativeLayout2 = new RelativeLayout(getActivity().getApplicationContext());
        RelativeLayout.LayoutParams relativeParams3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        relativeLayout2.setBackgroundResource(R.drawable.tab_indicator_ab_example);
        RelativeLayout.LayoutParams relativeParams4 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        TextView textView2 = new TextView(getActivity().getBaseContext());
        textView2.setText(R.string.title_chirashi);
        textView2.setTextColor(Color.BLACK);
        textView2.setBackgroundColor(Color.WHITE);
        textView2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        textView2.setBackgroundResource(R.drawable.tab_indicator_ab_example);
        textView2.setPadding(0, 20, 0, 20);
        textView2.setLayoutParams(relativeParams4);

        relativeLayout2.addView(textView2);

        chirashiBadge = new TextView(getActivity().getApplicationContext());
        chirashiBadge.setTextColor(Color.WHITE);
        chirashiBadge.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.otoku_badge_text_size));
        chirashiBadge.setBackgroundResource(R.drawable.otoku_badge);
        chirashiBadge.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        chirashiBadge.setPadding(3, 0, 3, 0);
        // Same layout as the news badge, used for the flyer count.
        relativeParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeParams3.height = (int) getResources().getDimension(R.dimen.otoku_badge_size);
        relativeParams3.width = (int) getResources().getDimension(R.dimen.otoku_badge_size);
        relativeParams3.setMargins(0, 0, 2, 0);
        chirashiBadge.setLayoutParams(relativeParams3);
        chirashiBadge.setVisibility(View.INVISIBLE);
        relativeLayout2.addView(chirashiBadge);

        TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("2");
        tabSpec2.setIndicator(relativeLayout2);
        tabHost.addTab(tabSpec2, ChirashiFragment.class, null);

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(2); // 前後に保持するページ数

        return view;
    }

    public int getTargetTabIndex(String tabTitle) {
        // Unknown names fall back to 0, the news tab. Example: "tab_chirashi" gives 1 and "abc"
        // gives 0.
        int tabIndex = 0;
        if (tabTitle.equals("tab_news")) {
            tabIndex = 0;
        } else if (tabTitle.equals("tab_chirashi")) {
            tabIndex = 1;
        }
        return tabIndex;
    }

    private String getScreenName(String index) {
        // The index arrives as a string from getCurrentTabScreen, and any other string keeps the
        // news name. For "1" the name depends on whether a my-store ID is stored.
        String screen = "NEWS-1-LIST";
        if (index.equals("0")) {
            // 今日のおとく情報
            screen = "NEWS-1-LIST";
        } else if (index.equals("1")) {
            // 近くのおとくチラシ
            if (getMyShopId() == 0) {
                // マイストア未登録時
                screen = "NEWS-2-3-NOSTORE";
            } else {
                // 通常時
                screen = "NEWS-2-LIST";
            }
        }
        return screen;
    }

    @Override
    public void onTabChanged(String tabId) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on every resume with the shop ID read at that moment, so a
        // my-store registered while the fragment was paused reaches the flyer page.
        OtokuFragmentStatePagerAdapter otokuFragmentStatePagerAdapter = new OtokuFragmentStatePagerAdapter(
                getChildFragmentManager(), getMyShopId());
        viewPager.setAdapter(otokuFragmentStatePagerAdapter);
        // ViewPagerにタブの変更を知らせるリスナーを登録
        tabHost.setOnTabChangedListener(new FragmentTabHost.OnTabChangeListener() {
            // 直前に選択されていたタブのID
            String backTabId;
            {
                // Starting from the target tab's ID keeps the first switch to that tab from
                // counting as leaving the other tab. Example: "tab_chirashi" gives index 1, so
                // backTabId is "2". The switch to tab "2" then skips the news reset, because
                // backTabId is not "1".
                backTabId = String.valueOf(getTargetTabIndex(paramTargetTabName) + 1);
            }

            @Override
            public void onTabChanged(String tabId) {
                Activity activity = getActivity();

                // The listener can fire after the activity is gone or finishing; in that case
                // nothing is updated and the event is only logged.
                if (activity != null && !activity.isFinishing()) {
                    // Example: tab ID "2" selects pager item 1.
                    viewPager.setCurrentItem(Integer.valueOf(tabId) - 1);

                    // タブIDがお得情報の場合のみ
                    if (tabId.equals("1")) { // お得情報
                        // お得情報リストの復元データを指定
                        prefUtil.write("news_list_postion_jump", "0");

                        // Only when coming from the flyer tab: its pending flyer ID becomes the
                        // last-seen ID, which getNewCount sends as flyerid next time, and its
                        // count is zeroed before the footer is recomputed.
                        if (backTabId.equals("2")) {
                            chirashiBadge.setVisibility(View.INVISIBLE);
                            prefUtil.write("new_chirashi_id", prefUtil.read("tmp_new_chirashi_id"));
                            flyerBadgeCount = 0;
                            setFooterBadgeCount(flyerBadgeCount);
                            // setFooterBadgeCount first shows the sum of both counts.
                            // setFooterBadgeVisibility then hides the footer badge if both tab
                            // badges are invisible, so with this order the hide wins.
                            setFooterBadgeVisibility();
                        }
                        paramTargetTabName = "tab_news";
                    }

                    // タブIDがチラシの場合のみ
                    if (tabId.equals("2")) {  // お得チラシ
                        // Leaving the news tab does the same for the news ID, badge and count.
                        if (backTabId.equals("1")) {
                            newsBadge.setVisibility(View.INVISIBLE);
                            prefUtil.write("new_news_id", prefUtil.read("tmp_new_news_id"));
                            newsBadgeCount = 0;
                            setFooterBadgeCount(newsBadgeCount);
                            setFooterBadgeVisibility();
                        }
                        paramTargetTabName = "tab_chirashi";
                    }
                    // Recorded after both checks, so the next change can tell which tab was left.
                    backTabId = tabId;

                    // ActionBar メニュー再表示
                    activity.invalidateOptionsMenu();
                } else {
                    KtLogUtil.d("activity is Finishing");
                }
            }
        });
        // ViewPagerのスクロールと同期するようにリスナーを登録
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int page, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Moves the tab host to the page the user swiped to; when the tab actually
                // changes, the tab listener above runs.
                tabHost.setCurrentTab(index);
            }
        });

        // The listeners are registered first, so this initial selection goes through the tab
        // listener. The pager is also set directly in case the tab is already current.
        tabHost.setCurrentTab(getTargetTabIndex(paramTargetTabName));
        viewPager.setCurrentItem(getTargetTabIndex(paramTargetTabName));
        // Badge counts are refreshed on every resume.
        getNewCount();

        //SignalManagement
        boolean isOn = ((MainActivity)getActivity()).signal.isSignalOn();
        // The activity must be a MainActivity; its signal state decides whether the out-of-service
        // dialog appears.
        if(!isOn) {
            AlertMessageDialogFragment dialogFragment = AlertMessageDialogFragment.newInstance(
                    getResources().getString(R.string.out_of_service));
            dialogFragment.show(getFragmentManager(), "yaoko_alert_dialog");
        }

        // ツールバーメニューの表示切替
        if (toolbar.getMenu().size() > 1) {
            // The first toolbar item is hidden and the second shown while this screen is up;
            // onDestroyView restores item 0.
            toolbar.getMenu().getItem(0).setVisible(false);
            toolbar.getMenu().getItem(1).setVisible(true);
        }
    }

    /**
     * 新着情報取得のリクエストを送信する。
     */
    public void getNewCount() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Map<String, String> params = new HashMap<String, String>();
            // A missing ID is sent as "0", and a stored ID is sent as it is. The same rule applies
            // to the flyer and coupon IDs below.
            if (prefUtil.read("new_news_id").equals("")) {
                params.put("newsid", "0");
            } else {
                params.put("newsid", prefUtil.read("new_news_id"));
            }

            if (prefUtil.read("new_chirashi_id").equals("")) {
                params.put("flyerid", "0");
            } else {
                params.put("flyerid", prefUtil.read("new_chirashi_id"));
            }

            if (prefUtil.read("new_coupon_id").equals("")) {
                params.put("couponid", "0");
            } else {
                params.put("couponid", prefUtil.read("new_coupon_id"));
            }

            MyRequest jsReq = new MyRequest(YaokoApplication.getInstance().getApplicationContext(),
                    Request.Method.POST, "https://app.store-service.example/api/get_new_count", new ResponseNewCountListener(getActivity().getSupportFragmentManager()), myErrorListener);
            jsReq.setParams(params);
            jsReq.setUdid();
            jsReq.setCardNo();
            jsReq.setMyshopId();
            // 10 second timeout, one retry and a backoff multiplier of 1.0, so the retry also
            // waits 10 seconds.
            jsReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            tag = OtokuFragment.class.getName();
            // The tag lets onDestroyView cancel this request while it is still queued or in
            // flight.
            jsReq.setTag(tag);
            queue.add(jsReq);
        } else {
            KtLogUtil.d("activity is Finishing");
        }

    }

    @Override
    public void onPause() {
        // Pausing counts as leaving the current tab: its badge is hidden, its pending ID is
        // committed and its count is zeroed, as on a tab switch.
        if (tabHost.getCurrentTab() == 0) {
            newsBadge.setVisibility(View.INVISIBLE);
            prefUtil.write("new_news_id", prefUtil.read("tmp_new_news_id"));
            newsBadgeCount = 0;
            setFooterBadgeCount(newsBadgeCount);
            setFooterBadgeVisibility();
        } else if (tabHost.getCurrentTab() == 1) {
            chirashiBadge.setVisibility(View.INVISIBLE);
            prefUtil.write("new_chirashi_id", prefUtil.read("tmp_new_chirashi_id"));
            flyerBadgeCount = 0;
            setFooterBadgeCount(flyerBadgeCount);
            setFooterBadgeVisibility();
        }

        // The activity is set to portrait whenever this fragment pauses.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onPause();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This deprecated callback acts only on API 22 and below. Both attach callbacks report
        // section 2 to MainActivity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSectionAttached(2);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            ((MainActivity) context).onSectionAttached(2);
        }
    }

    @Override
    public void onDestroyView() {
        // ツールバーメニューの表示を元に戻す
        if (toolbar.getMenu().size() > 1) {
            // Hides the last toolbar item and shows item 0 again, reversing what onResume and
            // onCreateOptionsMenu changed.
            int position = toolbar.getMenu().size() - 1;
            toolbar.getMenu().getItem(position).setVisible(false);
        }
        toolbar.getMenu().getItem(0).setVisible(true);

        if (tag != null) {
            // A pending new-count request is cancelled so its response is not delivered after the
            // view is gone.
            queue.cancelAll(tag);
        }
        super.onDestroyView();
    }

    /**
     * リクエスト失敗時のリスナー
     */
    private Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Failures are only logged, and the badges keep their earlier state.
            LogUtil.d(error);
        }
    };

    private void setFooterBadgeVisibility() {
        // The footer badge is hidden only when neither tab badge is visible.
        if (newsBadge.getVisibility() == View.INVISIBLE &&
            chirashiBadge.getVisibility() == View.INVISIBLE) {

            FooterFragment footerFragment = (FooterFragment) getFragmentManager().findFragmentByTag("YAOKO_FOOTER");
            if (footerFragment != null) {
                footerFragment.otokuBadgeInvisible();
            }
        }
    }

    private void setFooterBadgeCount(int badge) {
        // The footer shows the sum of both current counts, even when it is 0. Example: news just
        // reset to 0 and flyers at 3 shows "3". Callers follow with setFooterBadgeVisibility.
        int total = newsBadgeCount + flyerBadgeCount;
        FooterFragment footerFragment = (FooterFragment) getFragmentManager().findFragmentByTag("YAOKO_FOOTER");

        if (footerFragment != null) {
            footerFragment.otokuBadgeVisible(String.valueOf(total));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hides the first menu item and adds the my-store item with order 100, under the ID that
        // onOptionsItemSelected matches.
        super.onCreateOptionsMenu(menu, inflater);

        // 先頭のメニュー項目を隠す
        menu.getItem(0).setVisible(false);

        // マイストア登録メニューを追加
        menu.add(0, OtokuFragment.OTOKU_OPTION_MY_STORE_ID, 100, R.string.shop_my_store_title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Context context = activity.getApplicationContext();
            // Sends an analytics event and opens the shop list. The title extra is a string
            // resource ID (an int), not text.
            if (item.getItemId() == OtokuFragment.OTOKU_OPTION_MY_STORE_ID) {
                // おとく情報>マイストア登録ボタン
                KtTreasureDataSender.sendNEWS_2_LIST_B_MYSTORE_REGISTER_MYSTORE_1_SELECT_TOP();

                // 店舗一覧表示
                Intent intent = new Intent(context, ShopActivity.class);
                intent.putExtra("shop_title", R.string.shop_my_store_title);
                startActivity(intent);
            }

        } else {
            KtLogUtil.d("activity is Finishing");
        }
        // Returns false in every case, so the item is still offered to other handlers.
        return false;
    }

    /**
     * 新着件数取得のレスポンス
     */
    class ResponseNewCountListener extends CustomVolleyResponseListener {

        public ResponseNewCountListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            super.onResponse(jsonObject);
            String newsCount, flyerCount, couponCount;
            try {
                // Counts arrive as strings under "data". They are stored as ints for later footer
                // sums and compared as text to "0" to set visibility. A missing key throws
                // JSONException before either field changes, and the exception is only printed.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                newsCount = dataObject.getString("newscount");
                flyerCount = dataObject.getString("flyercount");
                couponCount = dataObject.getString("couponcount");
                newsBadgeCount = Integer.parseInt(newsCount);
                flyerBadgeCount = Integer.parseInt(flyerCount);

                // おとく情報の新着件数
                if (newsCount.equals("0")) {
                    // 0のとき
                    newsBadge.setVisibility(View.INVISIBLE);  // 新着件数を表示しない
                } else {
                    newsBadge.setVisibility(View.VISIBLE);  //  新着件数を表示する
                    newsBadge.setText(newsCount);  // 新着件数をバッジに反映
                }

                // お得チラシの新着件数
                if (flyerCount.equals("0")) {
                    // 0のとき
                    chirashiBadge.setVisibility(View.INVISIBLE);  // 新着件数を表示しない
                } else {
                    chirashiBadge.setVisibility(View.VISIBLE);  //  新着件数を表示する
                    chirashiBadge.setText(flyerCount);  // 新着件数をバッジに反映
                }

                // フッターのバッジ数更新
                FragmentActivity activity = getActivity();

                if (activity != null) {
                    FooterFragment footerFragment = (FooterFragment) activity.getSupportFragmentManager().findFragmentByTag("YAOKO_FOOTER");
                    if (footerFragment != null) {
                        // The footer is hidden only when all three counts are "0"; otherwise it
                        // shows news plus flyers, without coupons. Example: news "2", flyer "0",
                        // coupon "5" shows "2".
                        if (newsCount.equals("0") && flyerCount.equals("0") && couponCount.equals("0")) {
                            footerFragment.otokuBadgeInvisible();
                        } else {
                            int otokuCount = Integer.valueOf(newsCount) + Integer.valueOf(flyerCount);
                            footerFragment.otokuBadgeVisible(String.valueOf(otokuCount));
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
