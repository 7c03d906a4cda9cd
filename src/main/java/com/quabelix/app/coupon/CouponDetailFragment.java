/*
 * Shows one coupon's details, taking its id from the hosting activity's intent, and lets a
 * logged-in user mark the coupon as used. Each onResume posts a detail request, and
 * GetDetailDataListener turns the response's data object into a CouponDetail for bindViews, which
 * fills the texts, image pager, remaining-days label and status button. Tapping the button area
 * while the use button shows either opens a registration prompt or posts a use request;
 * SendUseListener then switches the button to its used state. Both requests share one queue and
 * tag so onDestroyView can cancel them, and request errors show an alert whose button finishes the
 * activity.
 */
package com.quabelix.app.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.base.BaseFragment;
import com.quabelix.app.browser.BrowserActivity;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.login.CooperationDialogFragment;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomLinkMovementMethod;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.HtmlUtil;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SpannableStringUtil;
import com.quabelix.app.util.YaokoConst;
import com.quabelix.app.util.YaokoJSONObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.dratara.basefw.KtBaseApplication;
import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;

/**
 * クーポン詳細Fragment
 */
public class CouponDetailFragment extends BaseFragment implements UnlinkCardDialogFragment.UnlinkDialogClickedListener, AlertMessageDialogFragment.AlertMessageDialogFragmentClickListener {
    /**
     * Item id of the coupon-list menu entry; onCreateOptionsMenu adds the entry under this id and
     * onOptionsItemSelected matches on it.
     */
    private final static int OTOKU_OPTION_COUPON_LIST = 20202030;

    /**
     * Set to the class name just before each request is queued, so the detail and use requests
     * carry the same tag. It stays null until the first request, which is why onDestroyView checks
     * it before cancelling.
     */
    private String tag;
    /**
     * Read once from the intent in onCreate; when the extra is absent it is null and onResume
     * loads nothing.
     */
    private String couponId; // クーポンID
    protected RequestQueue queue;
    private View rootView;

    /**
     * Rebuilt on every bindViews call; onDestroyView uses the latest one to stop its pending image
     * loads.
     */
    private CouponDetailPagerAdapter adapter;
    /**
     * These button views are cached by bindViews so SendUseListener can flip the state later; they
     * stay null until a detail response has been bound, which SendUseListener guards against.
     */
    private View useView;
    private View usedView;
    private View soonView;
    private View afterView;
    /**
     * The area that actually receives taps; its background colour marks the coupon's status.
     */
    private View uesContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Without a live activity there is no intent to read, so the queue and id stay unset and
        // onResume skips loading.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // The application-wide queue; requests added here are cancelled by tag, so it is shared
        // with any other user of the same tag.
        queue = YaokoApplication.getInstance().getRequestQueue();

        // クーポンIDの取得
        Intent intent = activity.getIntent();
        // A missing extra yields null here rather than an exception.
        try {
            couponId = intent.getStringExtra("couponId");
        } catch (Exception e) {
            couponId = "";
        }
        System.out.println("###   coupon_id=" + couponId);

        // Without this call the fragment's onCreateOptionsMenu is never invoked and the
        // coupon-list entry does not appear.
        setHasOptionsMenu(true);

        // String.valueOf turns a null id into the text "null" for the event label.
        GoogleAnalyticsSender.sendFBEvent("NEWS_4_2_DETAIL", String.valueOf(couponId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon_detail, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning to this screen reloads the coupon
        // and reflects any status change made meanwhile.
        if (couponId != null) {
            getDetailData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every queued request tagged with this class name, which covers both the detail
        // and the use request so no listener runs after the view is gone.
        if (tag != null) {
            queue.cancelAll(tag);
        }
        // Stops image loads the pager started and that are still pending.
        if (adapter != null) {
            adapter.cancelImageContainer();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Order 100 places the entry among the activity's menu items; it is shown in the action
        // bar only when there is space.
        MenuItem menuBG = menu.add(Menu.NONE, OTOKU_OPTION_COUPON_LIST, 100, R.string.coupon_list);
        menuBG.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return false;
        }
        // The application context is used so the intent does not hold on to the activity.
        Context context = activity.getApplicationContext();

        switch (item.getItemId()) {
            case OTOKU_OPTION_COUPON_LIST:
                KtTreasureDataSender.sendNEWS_4_2_DETAIL_B_COUPON_NEWS_4_COUPONLIST(couponId);

                // 戻り先情報
                SharedPreferencesUtil pref = new SharedPreferencesUtil(YaokoApplication.getInstance());
                // Written before MainActivity starts so the value is already stored when that
                // activity runs.
                pref.write("information_main_back", "coupon");

                Intent intent = new Intent(context, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task: screens
                // above it are finished and it receives this intent instead of being created
                // again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("APP_EXEC_TYPE", 4);
                startActivity(intent);
                break;
        }

        // Returning false even after handling lets normal menu processing continue elsewhere.
        return false;
    }


    /**
     * クーポン詳細データを取得します。
     */
    private void getDetailData() {
        Map<String, String> param = new HashMap<>();
        // String.valueOf sends "null" if the id is null, though onResume only calls this with a
        // non-null id.
        param.put("couponId", String.valueOf(couponId));
        Context context = YaokoApplication.getInstance().getApplicationContext();
        // Success goes to GetDetailDataListener, network or server failures to
        // errorDialogListener.
        MyRequest request = new
                MyRequest(context,
                Request.Method.POST,
                "https://api.shop-app.example/api/get_coupon_detail",
                new GetDetailDataListener(getFragmentManager()),
                errorDialogListener
        );
        // Volley grows the timeout by timeout times the multiplier on each retry, so with
        // multiplier 1 and the default retry count the first try waits 10 s and a retry waits 20
        // s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        request.setParams(param);
        request.setUdid();
        request.setCardNo();
        // The tag is assigned before queueing so onDestroyView can find and cancel this request.
        tag = CouponDetailFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    /**
     * クーポン詳細に表示する値のセット
     *
     * @param detailData クーポン詳細データ
     */
    private void bindViews(final CouponDetail detailData) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // rootView is set in onCreateView; a response arriving without a view is dropped here.
        if (rootView == null) {
            LogUtil.d("rootView is null");
            return;
        }

        TextView pointText = (TextView) rootView.findViewById(R.id.detail_point_text);
        TextView startDateText = (TextView) rootView.findViewById(R.id.coupon_start_date_text);
        final TextView titleText = (TextView) rootView.findViewById(R.id.coupon_detail_title_text);
        final TextView pointLabel = (TextView) rootView.findViewById(R.id.coupon_detail_point_label);
        View titleContainer = rootView.findViewById(R.id.coupon_detail_title_container);

        pointText.setText(detailData.getPoint());
        pointText.setTypeface(YaokoConst.Helvetica.helvetica);
        pointLabel.setTypeface(YaokoConst.Helvetica.helvetica);
        // Empty when either date fails to parse, see makeStartDateText.
        startDateText.setText(makeStartDateText(detailData));
        titleText.setText(detailData.getCouponTitle());
        titleContainer.setVisibility(View.VISIBLE);

        // クーポン画像のセット
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.coupon_detail_image_pager);
        CircleIndicator indicator = (CircleIndicator) rootView.findViewById(R.id.indicator);

        // A new adapter per bind replaces the pager's previous one and its image list.
        adapter = new CouponDetailPagerAdapter(getActivity(), detailData);
        pager.setAdapter(adapter);
        // The indicator is attached after the adapter is set so its dots match the adapter's page
        // count.
        indicator.setViewPager(pager);

        // 期間・利用制限
        TextView periodText = (TextView) rootView.findViewById(R.id.coupon_detail_period_text);
        TextView leftDateText = (TextView) rootView.findViewById(R.id.left_date_text);
        TextView useLimitText = (TextView) rootView.findViewById(R.id.coupon_detail_use_limit_text);

        String leftDays = detailData.getLeftDays();
        Coupon.UseStatus used = detailData.getUsed();

        // Chooses the label by status first, then by remaining days. A not-yet-started coupon
        // shows the new mark only when it is new, and otherwise the label keeps its layout
        // visibility; an expired coupon hides it.
        if (used == Coupon.UseStatus.soon) {
            // 開始前のクーポンは新着の場合のみ表示
            if (detailData.isNew()) {
                leftDateText.setVisibility(View.VISIBLE);
                leftDateText.setText(SpannableStringUtil.createHelveticaStringSizeSet("", getString(R.string.new_coupon_text), "", 1.2f));
            }
        } else if (used == Coupon.UseStatus.after) {
            // 利用期限終了後のクーポンは何も表示しない
            leftDateText.setVisibility(View.GONE);
        } else {
            // leftDays is compared as text and must not be null here. Example: "2" builds the
            // remaining prefix, the digit 2 scaled 1.3 times, and the day suffix; "0" and "1" show
            // fixed texts; "" shows the new mark only for new coupons; any other value, such as
            // "5", hides the label.
            switch (leftDays) {
                case "0":
                    leftDateText.setVisibility(View.VISIBLE);
                    leftDateText.setText(getString(R.string.coupon_today_only));
                    break;
                case "1":
                    leftDateText.setVisibility(View.VISIBLE);
                    leftDateText.setText(getString(R.string.coupon_last_day));
                    break;
                case "2":
                case "3":
                    leftDateText.setVisibility(View.VISIBLE);
                    leftDateText.setText(SpannableStringUtil.createHelveticaStringSizeSet(getString(R.string.coupon_left), leftDays, getString(R.string.coupon_day), 1.3f));
                    break;
                case "":
                    if (detailData.isNew()) {
                        leftDateText.setVisibility(View.VISIBLE);
                        leftDateText.setText(SpannableStringUtil.createHelveticaStringSizeSet("", getString(R.string.new_coupon_text), "", 1.2f));
                    } else {
                        leftDateText.setVisibility(View.GONE);
                    }
                    break;
                default:
                    leftDateText.setVisibility(View.GONE);
                    break;
            }
        }

        // The Japanese locale fixes the formatting; the start and end strings are shown as
        // received, joined by a wave dash.
        periodText.setText(String.format(Locale.JAPANESE, "%1$s  ～  %2$s", detailData.getPeriodStart(), detailData.getPeriodEnd()));
        periodText.setTypeface(YaokoConst.Helvetica.helvetica);
        if (detailData.isUseLimit()) {
            useLimitText.setText(getString(R.string.coupon_detail_use_limit));
        } else {
            useLimitText.setText(getString(R.string.coupon_detail_use_unlimit));
        }
        useLimitText.setTypeface(YaokoConst.Helvetica.helvetica);

        final TextView codeText = (TextView) rootView.findViewById(R.id.coupon_code_text);
        final TextView commentText = (TextView) rootView.findViewById(R.id.coupon_comment_text);
        final TextView conditionText = (TextView) rootView.findViewById(R.id.coupon_condition_text);
        final TextView targetProductTitleA = (TextView) rootView.findViewById(R.id.coupon_target_product_title_a);
        final IndentTextView targetProductA = (IndentTextView) rootView.findViewById(R.id.coupon_target_product_a);

        // The coupon id follows the code label and is enlarged 1.3 times.
        codeText.setText(SpannableStringUtil.createHelveticaStringSizeSet(getString(R.string.coupon_code), detailData.getCouponId(), "", 1.3f));
        // convertHtmlTag prepares the text before Html.fromHtml renders it, so links in the
        // description become spans the shared movement method below can catch.
        commentText.setText(Html.fromHtml(HtmlUtil.convertHtmlTag(detailData.getCouponDescription())));
        conditionText.setText(Html.fromHtml(HtmlUtil.convertHtmlTag(detailData.getCondition())));
        // The A list is always filled; only the B group depends on the count below.
        setCouponProductText(targetProductA, detailData.getProductAList());

        final TextView targetProductTitleB = (TextView) rootView.findViewById(R.id.coupon_target_product_title_b);
        final IndentTextView targetProductB = (IndentTextView) rootView.findViewById(R.id.coupon_target_product_b);
        // The count arrives as text and must be non-null. With "0" the A title uses the
        // single-group wording and the B title and list are hidden; with any other value the A
        // title uses its group wording and the B list is filled.
        if (detailData.getProductBcnt().equals("0")) {
            targetProductTitleA.setText(getString(R.string.coupon_target_product));
            targetProductTitleB.setVisibility(View.GONE);
            targetProductB.setVisibility(View.GONE);
        } else {
            targetProductTitleA.setText(getString(R.string.coupon_target_product_a));
            setCouponProductText(targetProductB, detailData.getProductBList());
        }

        final TextView cautionText = (TextView) rootView.findViewById(R.id.coupon_caution_text);
        cautionText.setText(Html.fromHtml(HtmlUtil.convertHtmlTag(detailData.getCaution())));

        // リンクがタップされたとき
        CustomLinkMovementMethod linkMovementMethod = new CustomLinkMovementMethod();
        linkMovementMethod.setOnUrlClickListener(new CustomLinkMovementMethod.OnUrlClickListener() {
            @Override
            public void onUrlClick(TextView url, Uri uri) {
                // Records the tapped link before leaving for the in-app browser, which receives
                // the URL and a single-space title.
                KtTreasureDataSender.sendNEWS_4_2_DETAIL_B_URLLINK(couponId, uri.toString());

                Intent intent = new Intent(KtBaseApplication.getInstance().getApplicationContext(), BrowserActivity.class);
                intent.putExtra("url", uri.toString());
                intent.putExtra("title", " ");
                startActivity(intent);
            }

            // Taps outside links are ignored.
            @Override
            public void onTextClick(TextView textView, MotionEvent event) {
            }
        });

        // One movement-method instance serves all three HTML texts, so every link in them goes
        // through the same click handling.
        commentText.setMovementMethod(linkMovementMethod);
        conditionText.setMovementMethod(linkMovementMethod);
        cautionText.setMovementMethod(linkMovementMethod);

        // Looked up after the status is known and kept in fields for SendUseListener.
        useView = rootView.findViewById(R.id.coupon_use_button);
        usedView = rootView.findViewById(R.id.coupon_used_button);
        soonView = rootView.findViewById(R.id.coupon_soon_button);
        afterView = rootView.findViewById(R.id.coupon_after_button);
        uesContainerView = rootView.findViewById(R.id.coupon_use_button_container);

        // 利用状態に応じてボタン表示と背景色を切り替える
        switch (used) {
            case use:
                useView.setVisibility(View.VISIBLE);
                usedView.setVisibility(View.GONE);
                soonView.setVisibility(View.GONE);
                afterView.setVisibility(View.GONE);
                uesContainerView.setBackgroundResource(R.color.yaoko_dark_orange);
                break;
            case used:
                useView.setVisibility(View.GONE);
                usedView.setVisibility(View.VISIBLE);
                soonView.setVisibility(View.GONE);
                afterView.setVisibility(View.GONE);
                uesContainerView.setBackgroundResource(R.color.yaoko_coupon_used_color);
                break;
            case soon:
                useView.setVisibility(View.GONE);
                usedView.setVisibility(View.GONE);
                soonView.setVisibility(View.VISIBLE);
                afterView.setVisibility(View.GONE);
                uesContainerView.setBackgroundResource(R.color.yaoko_coupon_before_color);
                break;
            case after:
                useView.setVisibility(View.GONE);
                usedView.setVisibility(View.GONE);
                soonView.setVisibility(View.GONE);
                afterView.setVisibility(View.VISIBLE);
                uesContainerView.setBackgroundResource(R.color.yaoko_coupon_after_color);
                break;
        }

        // The listener sits on the container, which stays tappable in every state, so the
        // visibility check below is what limits action to usable coupons.
        uesContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final LoginStatusUtil loginStatusUtil = new LoginStatusUtil(activity.getApplicationContext());

                // 利用するボタンが非表示の場合は、タップを無効にする
                if (useView.getVisibility() != View.VISIBLE) {
                    return;
                }

                // A status of "NONE" shows the prompt dialog with this fragment as its listener,
                // so its button leads to cooperationButtonClicked. Any other status records the
                // tap and the current time as the last-use date, then posts the use request.
                if (loginStatusUtil.getLoginStatus().equals("NONE")) {
                    // 会員登録を促す
                    UnlinkCardDialogFragment dialogFragment = UnlinkCardDialogFragment.newInstance(couponId);
                    dialogFragment.setUnlinkDialogClickedListener(CouponDetailFragment.this);
                    // This dialog is shown through the platform fragment manager, while the
                    // cooperation dialog uses the support manager.
                    dialogFragment.show(activity.getFragmentManager(), "yaoko_coupon_use");
                } else {
                    ReproUtil.track(getString(R.string.repro_event_tap_use), new HashMap<String, Object>() {{
                        put("coupon_id", couponId);
                    }});
                    System.out.println("###   coupon_id=" + couponId);

                    // ユーザープロパティ
                    Date date = new Date();
                    ReproUtil.setDateUserProfile(getString(R.string.repro_user_profile_coupon_use_last_date), date);

                    // detailData is passed on so the response handler can record the new status on
                    // the same object.
                    sendUse(couponId, detailData);
                }
            }
        });

        View fixedMemoImage = rootView.findViewById(R.id.memo_image);
        fixedMemoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may already be detached when the tap arrives, so the activity is
                // checked before building the intent.
                if (getActivity() != null) {
                    KtTreasureDataSender.sendNEWS_4_2_DETAIL_B_FLOATING_MEMO(couponId);
                    Intent intent = new Intent(getActivity().getApplicationContext(), MemoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * クーポン対象商品テキストを設定
     *
     * @param textView 　対象商品テキスト
     * @param dataList 　対象商品一覧
     */
    private void setCouponProductText(IndentTextView textView, ArrayList<String> dataList) {

        // 送られてきた順に「・」をつけていく
        String text = "";
        // Joins items as bullets with a newline between them but none after the last, e.g.
        // ["A","B"] becomes "・ A\n・ B"; an empty list gives "". dataList must not be null.
        for (int i = 0; i < dataList.size(); i++) {
            text += String.format(Locale.JAPANESE, "・ %s", dataList.get(i));
            if (i == dataList.size() - 1) {
                break;
            }
            text += "\n";
        }
        textView.setText(text);
    }

    /**
     * 開始日のテキストを作成
     *
     * @param detailData クーポン詳細データ
     * @return 作成された文字列
     */
    private String makeStartDateText(CouponDetail detailData) {
        String startDate = "";
        try {
            // The default date format instance is cast so its pattern can be replaced; both dates
            // are then parsed as yyyy/MM/dd.
            SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateInstance();
            df.applyPattern("yyyy/MM/dd");
            Date resDate = df.parse(detailData.getResDate());
            Date datetimeStart = df.parse(detailData.getDatetimeStart());

            // A difference of 0 days gives the today text and 1 gives the yesterday text; any
            // other value falls back to the raw start string.
            int diffDays = DateFormatUtil.differenceDays(resDate, datetimeStart);
            if (diffDays == 0) {
                // 今日
                startDate = getString(R.string.coupon_today);
            } else if (diffDays == 1) {
                // 昨日
                startDate = getString(R.string.coupon_yesterday);
            } else {
                // substring(5) drops the year and its slash, so a yyyy/MM/dd value shows as MM/dd
                // plus anything that followed.
                startDate = detailData.getDatetimeStart().substring(5);
            }
        } catch (Exception e) {
            // Any parse or substring failure is only logged, leaving the start date blank.
            LogUtil.d(e);
        }

        return startDate;
    }

    /**
     * クーポンを利用する
     */
    private void sendUse(final String couponId, final CouponDetail detailData) {
        // The tap is recorded before the request is queued, so it is counted even if the request
        // fails.
        KtTreasureDataSender.sendNEWS_4_2_DETAIL_B_COUPON_NEWS_4_2_DETAIL_COPUONUSE_2(couponId);
        Map<String, String> param = new HashMap<>();
        param.put("couponId", couponId);

        Context context = YaokoApplication.getInstance().getApplicationContext();
        // SendUseListener receives detailData so a success can update it; failures share the
        // common error dialog.
        MyRequest request = new
                MyRequest(context,
                Request.Method.POST,
                "https://api.shop-app.example/api/set_use_coupon",
                new SendUseListener(getFragmentManager(), detailData),
                errorDialogListener
        );
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1));
        request.setParams(param);
        request.setUdid();
        request.setCardNo();
        LogUtil.d(param);
        // Same tag as the detail request, so onDestroyView cancels a pending use request too.
        tag = CouponDetailFragment.class.getName();
        request.setTag(tag);
        queue.add(request);
    }

    /**************************************************************************
     *     listener
     **************************************************************************/

    protected Response.ErrorListener errorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {

            // Receives failures of both requests; no dialog is shown once the activity is gone or
            // finishing.
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            showAlertMessageDialog();
        }
    };

    /**
     * 協力ボタン押下時ハンドル
     */
    @Override
    public void cooperationButtonClicked() {

        // Called back by the registration prompt opened from the use button, through the listener
        // set on it there.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // 協力ダイアログを表示します。
        CooperationDialogFragment cooperationDialogFragment = new CooperationDialogFragment();
        cooperationDialogFragment.setOnCooperationDialogListener(new OnCooperationDialogClickListener());
        // Shown through the support fragment manager under its own tag.
        cooperationDialogFragment.show(getActivity().getSupportFragmentManager(), "yaoko_cooperation");
    }

    /**
     * 共通エラーダイアログを表示します。
     */
    public void showAlertMessageDialog() {

        FragmentManager manager = getFragmentManager();
        AlertMessageDialogFragment fragment =
                AlertMessageDialogFragment.newInstance(getString(R.string.system_error_message));
        // Targets this fragment, which implements the dialog's click listener that handles its
        // button.
        fragment.setTargetFragment(this, 0);
        // When the fragment is not resumed the dialog is simply not shown, so an error arriving in
        // the background leaves no trace beyond the caller's log.
        if (isResumed()) {
            fragment.show(manager, "yaoko_alert_dialog");
        }
    }

    /**
     * 共通のエラーダイアログ処理
     */
    @Override
    public void onAlertMessageDialogButtonClickListener() {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
        } else {
            // Closing the activity after an error returns the user to the previous screen instead
            // of leaving a half-filled detail page.
            activity.finish();
        }
    }

    /**
     * クーポン詳細取得時レスポンス処理
     */
    protected class GetDetailDataListener extends CustomVolleyResponseListener {
        public GetDetailDataListener(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void onResponse(JSONObject response) {
            // The base handler runs first, before the activity check and parsing.
            super.onResponse(response);
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            try {
                // org.json's getJSONObject and getString throw JSONException when the key is
                // missing and never return null. A response without "data" or "couponId" therefore
                // ends in the catch below, which logs it and shows the error dialog. An empty
                // couponId string also reaches the error dialog.
                JSONObject dataObject = response.getJSONObject("data");

                // データの確認
                if (dataObject == null || dataObject.getString("couponId") == null || dataObject.getString("couponId").isEmpty()) {
                    // Shows the common error dialog and leaves the views unfilled.
                    showAlertMessageDialog();
                    return;
                }
                // The data object is wrapped and parsed into CouponDetail before binding; a parse
                // exception also ends in the error dialog below.
                YaokoJSONObject object = new YaokoJSONObject(dataObject);
                CouponDetail detailData = new CouponDetail(object);
                bindViews(detailData);
            } catch (Exception e) {
                LogUtil.d(e);
                showAlertMessageDialog();
            }
        }
    }

    /**
     * クーポン利用時レスポンス処理
     */
    protected class SendUseListener extends CustomVolleyResponseListener {

        /**
         * The detail object bound on screen; a successful response marks it used.
         */
        private CouponDetail detailData;
        /**
         * The response's resultCount is compared as text against this value.
         */
        private static final String RESULT_SUCCESS = "1";

        public SendUseListener(FragmentManager fragmentManager, CouponDetail detailData) {
            super(fragmentManager);
            this.detailData = detailData;
        }

        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);

            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            try {
                JSONObject dataObject = response.getJSONObject("data");

                final String result = dataObject.getString("resultCount");

                // ボタンが未生成の場合のNPE対策
                if (result.equals(RESULT_SUCCESS) && useView != null && usedView != null) {
                    // Passes the "1" result text on to the detail object's used state.
                    detailData.setUsed(result);
                    useView.setVisibility(View.GONE);
                    usedView.setVisibility(View.VISIBLE);
                    uesContainerView.setBackgroundResource(R.color.yaoko_coupon_used_color);
                }
            } catch (Exception e) {
                // A failed or unexpected use response is only logged; the button keeps its
                // previous state and no dialog appears.
                LogUtil.d(e);
            }
        }
    }
}
