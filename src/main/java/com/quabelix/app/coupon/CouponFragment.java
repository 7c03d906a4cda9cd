/*
 * Shows the coupon list in a staggered grid. The list is fetched by POST through the shared Volley
 * queue on resume, pull-to-refresh and scrolling. When there is no signal, or the request fails,
 * the fragment shows the locally cached copy of the last successful response instead. Network and
 * cached responses both pass through makeCouponDataList, which rebuilds couponDataList as a header
 * item, the coupons and a footer item; bindCouponViews then attaches a fresh adapter and restores
 * any scroll position saved in MainActivity. Tapping a coupon opens its detail screen, and its use
 * button either posts a use request or, when the login status is NONE, first shows an unlink-card
 * dialog.
 */
package com.quabelix.app.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.etsy.android.grid.StaggeredGridView;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.base.BaseFragment;
import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.login.CooperationDialogFragment;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;
import com.quabelix.app.util.YaokoJSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.data.link.DeeplinkData;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponFragment extends BaseFragment implements CouponAdapter.CouponItemClickListener, UnlinkCardDialogFragment.UnlinkDialogClickedListener {

    private View emptyView;
    private StaggeredGridView couponGridView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Spinner added as a grid footer in onCreateView and shown when scrolling starts a further
     * fetch.
     */
    private ProgressBar footerProgressBar;

    protected RequestQueue queue;
    /**
     * Null until the first request is queued, so onDestroyView only cancels once something has
     * been sent; list and use requests get the same value.
     */
    private String tag;
    private SharedPreferencesUtil prefUtil;
    /**
     * Checked before list fetches. Without signal, the fragment reads the cache or stops the
     * refresh spinner instead of sending a request.
     */
    private SignalWatcher signal;

    private GestureDetector gestureDetector;

    private CouponAdapter adapter;

    /**
     * Internal-storage file holding the raw JSON of the last successful list response, written by
     * saveCache and read back by readCache.
     */
    private static final String CACHE_COUPON_LIST_FILE_NAME = "coupon_list.json";

    /**
     * Backing list of the adapter. Position 0 is a header Coupon(true, false); when any coupons
     * arrived, the last position is a footer Coupon(false, true), with the real coupons between
     * them. It is empty when the response had no items or failed to parse.
     */
    private ArrayList<Coupon> couponDataList = new ArrayList<Coupon>();

    /**
     * Coupons whose status is used; rebuilt on each response and appended by SendUseListener, then
     * sent back by getCouponData as the couponid parameter.
     */
    private ArrayList<Coupon> usedCouponList = new ArrayList<Coupon>();

    /**
     * Server totalCount. Scrolling fetches again while couponDataList is smaller, and that size
     * counts the header and footer, e.g. totalCount 30 with 12 coupons gives 14 entries, so
     * scrolling keeps fetching.
     */
    private int totalCouponCount = 0;

    /**
     * Preference key and value recording that the first-run tutorial dialog has been shown.
     */
    public static final String FIRST_COUPON_LIST = "first";
    public static final String NOT_FIRST = "not_first";

    /**
     * Value passed to Coupon.setUsed to mark a coupon used after a successful use request.
     */
    private static final String COUPON_BOOL_SET_TRUE = "1";

    /**
     * Menu item id added in onCreateOptionsMenu and matched in onOptionsItemSelected to open the
     * coupon history screen.
     */
    private static final int OTOKU_OPTION_POINT_HISTORY = 20202029;

    /**
     * Set only by the two-argument newInstance. The value 100 makes onCreateView open the
     * deep-linked coupon's detail and makes bindCouponViews skip the first-run tutorial.
     */
    private int mExecType = 0;

    private DeeplinkData mDeeplinkData = null;

    /**
     * Error path for list fetches. It binds the cached list; with no readable cache it binds the
     * list already held again, or shows the empty view if that list is empty. It then removes the
     * MainActivity cover.
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                setupCouponViews(readCache());
                unsetCover();
            } else {
                KtLogUtil.d("activity is Finishing");
            }
        }
    };

    /**
     * Error path for use requests. The out-of-service alert is shown only while MainActivity
     * reports itself resumed, because showing a dialog after its state is saved would throw.
     */
    protected Response.ErrorListener ErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            MainActivity activity = (MainActivity) CouponFragment.this.getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }
            AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
            if (((MainActivity) getActivity()).isResumedFlg())
                dialog.show(getFragmentManager(), "yaoko_alert_dialog");
        }
    };

    /**
     * Leaves mExecType at 0, so no deep-link handling or tutorial suppression happens.
     */
    public static CouponFragment newInstance() {
        CouponFragment fragment = new CouponFragment();
        return fragment;
    }

    /**
     * Fields are assigned directly on the new instance rather than through arguments.
     */
    public static CouponFragment newInstance(int execType, DeeplinkData deeplinkData) {
        CouponFragment fragment = new CouponFragment();
        fragment.mExecType = execType;
        fragment.mDeeplinkData = deeplinkData;

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        // Analytics event for opening the coupon list screen.
        ReproUtil.track(this.getString(R.string.repro_event_screen_coupon_list));

        MainActivity activity = (MainActivity) this.getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }
        // The state taken here is applied in bindCouponViews once an adapter is set.
        couponGridViewState = activity.getCouponViewState();//カスタムスクロールビューの位置を取得
        activity.saveCouponViewState(null);//カスタムスクロールビューの位置をnulに戻す
        YaokoApplication app = YaokoApplication.getInstance();

        // queue, prefUtil and signal are created only when an activity is present; onResume and
        // the listeners rely on them.
        queue = app.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(app);
        signal = new SignalWatcher(app);

        // Needed so that onCreateOptionsMenu runs and adds the history item.
        setHasOptionsMenu(true);
        GoogleAnalyticsSender.sendFBEvent("NEWS_4_COUPONLIST", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = null;
        rootView = inflater.inflate(R.layout.fragment_coupon, container, false);

        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        emptyView = rootView.findViewById(R.id.empty_view);
        couponGridView = (StaggeredGridView) rootView.findViewById(R.id.coupon_grid_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.coupon_progress);
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
        // With signal, the screen is covered and the list refetched; the response or error path
        // later clears the cover and the spinner. Without signal no callback would stop the
        // spinner, so it is stopped here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (signal.isSignalOn()) {
                    setCover();
                    getCouponData();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        footerProgressBar = new ProgressBar(activity);
        couponGridView.addFooterView(footerProgressBar);
        footerProgressBar.setVisibility(View.GONE);

        // Each touch on the grid goes to the detector first. Its callbacks return true only when
        // couponDataList is empty, so an empty grid consumes taps and flings while a filled one
        // lets the grid handle them.
        gestureDetector = new GestureDetector(activity, mGestureListener);
        couponGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        couponGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Runs on every scroll callback. While the held list is below totalCouponCount and
                // there is signal, it queues another fetch and shows the footer spinner.
                if (signal.isSignalOn() && couponDataList.size() < totalCouponCount) {
                    getCouponData();
                    footerProgressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        couponGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header item. It opens the tutorial dialog and logs two
                // analytics events instead of a detail screen.
                if (i == 0) {
                    //チュートリアル画面へ
                    CouponTutorialDialogFragment tutorial = CouponTutorialDialogFragment.newInstance();
                    tutorial.show(activity.getFragmentManager(), "");
                    KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_TUTORIAL_0();
                    ReproUtil.track(CouponFragment.this.getString(R.string.repro_event_tap_coupon_tutorial));
                    return;
                }

                // The last entry is the footer and ignores taps. Every other position is used
                // directly as a couponDataList index for the detail screen.
                int lastPosition = couponDataList.size() - 1;

                if (i == lastPosition) {
                    return;
                } else {
                    onDetailButtonClick(i);
                }
            }
        });

        // Deep-link start: with execType 100 and result code 0, the detail screen opens at once
        // for the linked id. mDeeplinkData must be non-null whenever execType is 100.
        if (mExecType == 100 && mDeeplinkData.getResultCode() == 0) {
            Intent intentToDetail = new Intent(getActivity(), CouponDetailActivity.class);
            intentToDetail.putExtra("couponId", mDeeplinkData.getId());
            intentToDetail.putExtra("execType", mExecType);
            startActivity(intentToDetail);
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // makeCouponDataList hides this spinner whether the data comes from the network or from
        // the cache.
        progressBar.setVisibility(View.VISIBLE);
        // Online, a fresh fetch is made and the cache is rewritten on success; offline, the cached
        // copy is shown.
        if (signal.isSignalOn()) {
            getCouponData();
        } else {
            setupCouponViews(readCache());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request queued by this fragment, both list and use, because they share one
        // tag.
        if (tag != null) {
            queue.cancelAll(tag);
        }
        if (adapter != null) {
            adapter.cancelImageContainer();
        }
        // Removes the MainActivity cover so a refresh interrupted by the view going away does not
        // leave it on screen.
        unsetCover();

    }


    /**
     * Reports section 3 to MainActivity from this overload only on API 22 and below;
     * onAttach(Context) reports it for every version.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        //23未満で呼ばれるonAttach(Activity activity)
        if (Build.VERSION.SDK_INT <= 22) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSectionAttached(3);
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).onSectionAttached(3);
        }
    }
    /**
     * Shared by the success, error and offline paths. A null json leaves the list untouched and
     * then binds it as it is.
     */
    private void setupCouponViews(JSONObject json) {
        makeCouponDataList(json);
        bindCouponViews();
    }

    /**
     * Builds the list request with udid and card number. When used coupons exist, each one's
     * String.valueOf form is followed by a comma, e.g. two entries give "a,b,".
     */
    private void getCouponData() {
        Map<String, String> params = new HashMap<>();

        if(usedCouponList.size()>0) {
            String couponIdList = "";
            for (int i=0; i<usedCouponList.size(); i++) {
                couponIdList += String.valueOf(usedCouponList.get(i)) + ",";
            }

            params.put("couponid", couponIdList);
        }
        MyRequest req = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/get_coupon_list", new CouponListListener(getFragmentManager()), myErrorListener);
        // 10-second initial timeout, default retry count, and backoff multiplier 1, so the timeout
        // does not grow between retries.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
        req.setParams(params);
        req.setUdid();
        req.setCardNo();

        tag = CouponFragment.class.getName();
        req.setTag(tag);
        queue.add(req);
    }


    /**
     * On success it binds the new list, writes the response to the cache, then removes the cover;
     * only a delivered response reaches the cache, so readCache returns the last server reply.
     */
    protected class CouponListListener extends CustomVolleyResponseListener {
        public CouponListListener(FragmentManager manager) {
            super(manager);
        }

        @Override
        public void onResponse(JSONObject json) {
            super.onResponse(json);
            Activity activity = CouponFragment.this.getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            setupCouponViews(json);
            saveCache(json);
            unsetCover();
        }
    }

    /**
     * The spinners stop even for a null or malformed response. A parse failure after clear()
     * leaves the list empty.
     */
    private void makeCouponDataList(JSONObject json) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        // A null response returns before clear(), so the list already held survives.
        if (json == null) return;

        try {

            couponDataList.clear();
            usedCouponList.clear();
            JSONObject data = json.getJSONObject("data");

            // App上の現在日時
            String resDate = data.getString("resDate");
            String resTime = data.getString("resTime");

            // totalCount arrives as a string; a non-numeric value throws into the catch below.
            totalCouponCount = Integer.parseInt(data.getString("totalCount"));

            JSONArray array = data.getJSONArray("item");

            // With no items, no header is added and the list stays empty, so bindCouponViews shows
            // the empty view.
            if (array.length() == 0) return;

            Coupon top = new Coupon(true, false);
            couponDataList.add(top);

            ArrayList<Coupon> tmpCouponList = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                YaokoJSONObject json2 = new YaokoJSONObject(array.getJSONObject(i));
                // The response date and time are handed to every Coupon along with its own JSON.
                Coupon coupon = new Coupon(json2, resDate, resTime);

                tmpCouponList.add(coupon);
                couponDataList.add(coupon);

                if(coupon.getUsed() == Coupon.UseStatus.used)
                    usedCouponList.add(coupon);
            }

            Coupon footer = new Coupon(false, true);
            couponDataList.add(footer);

            // 新着向けクーポンID(最新のデータ)
            Collections.sort(tmpCouponList, new java.util.Comparator<Coupon>() {
                @Override
                public int compare(Coupon lhs, Coupon rhs) {

                    int compare = 0;

                    if (lhs.getDatetimeStart().equals(rhs.getDatetimeStart())) {
                        compare = Integer.parseInt(lhs.getCouponId()) - Integer.parseInt(rhs.getCouponId());
                    } else {
                        // Start datetimes are compared as strings, so the order follows time only
                        // if their text format sorts in time order.
                        compare = lhs.getDatetimeStart().compareTo(rhs.getDatetimeStart());
                    }
                    return compare * -1;
                }
            });

            if (tmpCouponList.size() > 0) {
                // 新着向けクーポンID起動時点ので、新着向け表示判定を行う
                KtLogUtil.d("$$$$$$$$$$$$$$$$$$$$$ 新着向けクーポンID記録 : " + tmpCouponList.get(0).getCouponId());
                prefUtil.write("new_coupon_id", tmpCouponList.get(0).getCouponId());
            }
        } catch (Exception e) {
            e.printStackTrace();
            couponDataList.clear();
        }
    }

    /**
     * Shows the first-run tutorial once, except for execType 100. It then shows either the empty
     * view or a new adapter over couponDataList.
     */
    private void bindCouponViews() {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        if (prefUtil.read(FIRST_COUPON_LIST).equals(NOT_FIRST) == false && mExecType != 100) {
            CouponTutorialDialogFragment dialog = CouponTutorialDialogFragment.newInstance();
            dialog.show(activity.getFragmentManager(), "");
            prefUtil.write(FIRST_COUPON_LIST, NOT_FIRST);
        }

        if (couponDataList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        // 1番目(最新のデータ)を新着向け判定に用いる(まだ新着向け表示しない)
        prefUtil.write("tmp_new_coupon_id", couponDataList.get(1).getCouponId());

        // A new adapter is built on every bind, so the adapter field always refers to the latest
        // list.
        adapter = new CouponAdapter(couponDataList);
        adapter.setOnCouponItemClickListener(this);
        couponGridView.setAdapter(adapter);
        couponGridView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // The saved scroll state is applied once and then dropped, so later refreshes keep the
        // current scroll.
        if (couponGridViewState != null) {
            couponGridView.onRestoreInstanceState(couponGridViewState);
            couponGridViewState = null;
        }
    }

    /**
     * Stores the whole response. A write failure is only logged.
     */
    private void saveCache(JSONObject json) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        JSONControlUtil util = new JSONControlUtil(activity);

        try {
            util.writeInternalJsonFile(CACHE_COUPON_LIST_FILE_NAME, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there is no activity, no file, or content that does not parse.
     * makeCouponDataList treats that null as "keep the current list".
     */
    private JSONObject readCache() {
        JSONObject result = null;
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return result;
        }

        JSONControlUtil util = new JSONControlUtil(activity);

        if (util.exists(CACHE_COUPON_LIST_FILE_NAME) == false) {
            return null;
        }

        try {
            byte[] json = util.readInternalJsonFile(CACHE_COUPON_LIST_FILE_NAME);
            result = new JSONObject((new String(json)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Scroll state read from MainActivity in onCreate and consumed by bindCouponViews.
     */
    private Parcelable couponGridViewState;

    /**
     * Stores the grid's scroll state in MainActivity so that the next onCreate can restore it. It
     * then promotes tmp_new_coupon_id to new_coupon_id, logs the tap and opens the detail screen
     * for that coupon.
     */
    @Override
    public void onDetailButtonClick(int position) {
        MainActivity activity = (MainActivity) this.getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        String couponId = couponDataList.get(position).getCouponId();
        activity.saveCouponViewState(couponGridView.onSaveInstanceState());//カスタムスクロールビューの位置を保存
        //　新着向け表示状態にする
        prefUtil.write("new_coupon_id", prefUtil.read("tmp_new_coupon_id"));

        KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_NEWS_4_2_DETAIL(couponId);

        Intent intentToDetail = new Intent(getActivity(), CouponDetailActivity.class);
        intentToDetail.putExtra("couponId", couponId);
        startActivity(intentToDetail);
    }

    /**
     * Intentionally a no-op.
     */
    @Override
    public void onSoonButtonClick(int position) {
        return;
    }

    @Override
    public void onAfterButtonClick(int position) {
        return;
    }

    /**
     * Login status NONE routes to UnlinkCardDialogFragment, with this fragment as its listener;
     * any other status sends the use request at once. Both analytics events fire in either case,
     * before any server reply.
     */
    @Override
    public void onUseButtonClick(final int position) {
        MainActivity activity = (MainActivity) this.getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        String couponId = couponDataList.get(position).getCouponId();

        // 会員登録をしていない場合(未連携状態)
        LoginStatusUtil util = new LoginStatusUtil(this.getActivity().getApplicationContext());
        if (util.getLoginStatus().equals("NONE")) {
            UnlinkCardDialogFragment dialog = UnlinkCardDialogFragment.newInstance(couponId);
            dialog.setUnlinkDialogClickedListener(this);
            dialog.show(this.getActivity().getFragmentManager(), "yaoko_coupon_use");
        } else {
            sendUse(couponId);
        }

        KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_NEWS_4_COUPONLIST_COPUONUSE_1(couponId);

        // Final copy for the anonymous HashMap initializer below.
        final String couponid = couponId;
        ReproUtil.track(getString(R.string.repro_event_tap_use), new HashMap<String, Object>() {{
            put("coupon_id", couponid);
        }});
    }

    /**
     * Posts couponId with udid and card number. Success goes to SendUseListener and failure to
     * ErrorDialogListener. Because the tag is shared, leaving the view also cancels a pending use
     * request.
     */
    @SuppressWarnings("rawtypes")
    private void sendUse(String couponId) {
        MainActivity activity = (MainActivity) this.getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        Map<String, String>params = new HashMap<String, String>();
        params.put("couponId", couponId);

        MyRequest req = new MyRequest(getActivity().getApplicationContext(), Request.Method.POST, "https://app.shop-app.example/api/set_use_coupon", new SendUseListener(getFragmentManager(), couponId), ErrorDialogListener);
        req.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f));
        req.setParams(params);
        req.setUdid();
        req.setCardNo();
        LogUtil.d(params);
        tag = CouponFragment.class.getName();
        req.setTag(tag);
        queue.add(req);
    }

    /**
     * The coupon is found by the tapped coupon's id, so a reload before the response arrives does
     * not change which coupon is marked.
     */
    protected class SendUseListener extends CustomVolleyResponseListener {

        private String mCouponId;

        public SendUseListener(FragmentManager manager, String couponId) {
            super(manager);
            mCouponId = couponId;
        }

        @Override
        public void onResponse(JSONObject json) {
            super.onResponse(json);
            Activity activity = CouponFragment.this.getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            // Linear search by id; entries with a null id are skipped.
            Coupon coupon = null;
            for (Coupon c : couponDataList) {
                if (c.getCouponId() != null && c.getCouponId().equals(mCouponId)) {
                    coupon = c;
                    break;
                }
            }
            // No match, e.g. after a reload dropped the coupon, leaves the view unchanged.
            if (coupon == null) return;

            // 使用済に変更
            coupon.setUsed(COUPON_BOOL_SET_TRUE);

            // Adding the coupon here makes the next getCouponData include it in couponid.
            usedCouponList.add(coupon);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback from UnlinkCardDialogFragment. It opens CooperationDialogFragment on the support
     * fragment manager.
     */
    @Override
    public void cooperationButtonClicked() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        CooperationDialogFragment cooperationDialog = new CooperationDialogFragment();
        cooperationDialog.setOnCooperationDialogListener(new OnCooperationDialogClickListener());
        cooperationDialog.show(getActivity().getSupportFragmentManager(), "yaoko_cooperation");

    }

    /**
     * Hides whatever item sits at index 0, so the menu must already hold an item when this runs.
     * It then adds the history item with order 100, shown in the action bar when there is room.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem item = menu.getItem(0);
        item.setVisible(false);

        menu.add(Menu.NONE, OTOKU_OPTION_POINT_HISTORY, 100, R.string.coupon_history).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    /**
     * Only the history item is handled here; other ids return false so that other handlers can
     * take them.
     */
    @SuppressWarnings("unused")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return false;
        }

        Context context = activity.getApplicationContext();

        switch (item.getItemId()) {
            case OTOKU_OPTION_POINT_HISTORY:
                KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_COUPON_NEWS_4_3_COUPONHISTORY();
                Intent intent = new Intent(context, CouponHistoryActivity.class);
                startActivity(intent);
                return true;
            default:
                return false;
        }

    }

    /**
     * Logs the analytics event for a tap on the floating memo.
     */
    public void sendTreasureDataTapMemo() {
        KtTreasureDataSender.sendNEWS_4_COUPONLIST_B_FLOATING_MEMO();
    }


    private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            if (couponDataList.size() > 0) {
                return false;
            }else {
                return true;
            }
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            if (couponDataList.size() > 0) {
                return false;
            }else {
                return true;
            }
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            // nop
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            // nop
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            if (couponDataList.size() > 0) {
                return false;
            }else {
                return true;
            }
        }
    };

    public String getStatusScreenName() {
        return "NEWS-4-COUPONLIST";
    }

    /**
     * The cover is drawn only when the host is MainActivity. It is set before a pull-to-refresh
     * fetch and removed on response, error or view destruction.
     */
    private void setCover() {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.changeCover(true);
        }
    }

    private void unsetCover() {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.changeCover(false);
        }
    }

}
