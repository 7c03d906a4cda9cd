/*
 * Shows one review-news item: it POSTs the item ID to the detail endpoint, then fills the title,
 * HTML description, image pager, star rating, open or closed state and a comment list from the
 * response. Comments are listed newest first, each followed by a reply row when it has one, and
 * shown in blocks of 30 that the more button extends. Posting a comment or reply first checks the
 * login status; with "NONE" an unlink-card dialog leads to a cooperation dialog, and a flag set
 * there makes onResume launch the pending screen on return. Deleting asks for confirmation, POSTs
 * with deleteFlag "1" and reloads on errorCode "0". The host is always cast to
 * NewsOpinionDetailActivity, which supplies the progress indicator, header date and result
 * launcher.
 */
package com.quabelix.app.news.opinion;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.browser.NewsBrowserActivity;
import com.quabelix.app.databinding.FragmentNewsOpinionDetailBinding;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.login.CooperationDialogFragment;
import com.quabelix.app.news.model.LatestCommentData;
import com.quabelix.app.news.model.ReviewNewsDetailData;
import com.quabelix.app.util.AlertMessageCallBackDialogFragment;
import com.quabelix.app.util.CustomLinkMovementMethod;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.HtmlUtil;
import com.quabelix.app.util.LoginStatusUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtDatetimeUtil;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.util.ImagePickupViewActivity;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the unlink-card dialog's listener, so that dialog's cooperation button ends up in
 * cooperationButtonClicked here.
 */
public class NewsOpinionDetailFragment extends Fragment implements NewsOpinionUnlinkCardDialogFragment.UnlinkDialogClickedListener {

    /**
     * Inflated in onCreateView; every view update in the click handlers and the response listeners
     * goes through this binding.
     */
    private FragmentNewsOpinionDetailBinding binding;
    /**
     * Set only by newInstance. It is sent with every request and keys this item's entry in the
     * latest-comment store. While it is empty, the comment button skips the analytics call.
     */
    private String reviewNewsId = "";
    /**
     * This field and the two after it are copied from the latest detail response, so the comment
     * screen and the link browser get the current title, first image and score flag. Until a
     * response arrives they keep these defaults.
     */
    private String reviewNewsTitle = "";
    private String reviewNewsImage = "";
    private String reviewNewsScoreFlag = "0";
    /**
     * The first entry is always the main image; image2 and image3 follow only when non-empty. This
     * list backs the image pager.
     */
    private ArrayList<String> imageUrlList;
    /**
     * Block size used both for the first page and for each press of the more button.
     */
    private int commentDisplayNum = 30;
    /**
     * Holds the JSON list of latest comment IDs. The separate sharedUtil below holds the reload
     * flag and the stored item count.
     */
    private SharedPreferencesUtil prefUtil;
    /**
     * Overwritten by each request. onDestroyView cancels only the requests carrying the last value
     * written here.
     */
    private String tag;
    /**
     * Kept by startReplyActivity so that onResume can launch the same reply intent after card
     * linking.
     */
    private Intent replyIntent;
    /**
     * Set true when the user leaves for net club login or barcode scanning. onResume clears it on
     * the way back.
     */
    private boolean openedCardPage = false;
    private int openCardPageType = 0; // 0 -> status is NONE AND open CommentActivity, 1 -> status is NONE AND open ReplyActivity

    /**
     * Creates the fragment for one review-news ID by writing the ID straight into the field.
     */
    public static NewsOpinionDetailFragment newInstance(String reviewNewsId){
        NewsOpinionDetailFragment newsOpinionDetailFragment = new NewsOpinionDetailFragment();
        newsOpinionDetailFragment.reviewNewsId = reviewNewsId;
        return newsOpinionDetailFragment;
    }

    /**
     * One adapter lives for the whole fragment. Each load swaps its item list instead of replacing
     * the adapter.
     */
    NewsOpinionDetailAdapter adapter = new NewsOpinionDetailAdapter();
    /**
     * After a load, this list holds only the items not yet shown. The more button takes items from
     * its front.
     */
    ArrayList<ReviewNewsDetailData> newsOpinionListData = new ArrayList<>();
    /**
     * Items currently handed to the adapter, in display order.
     */
    ArrayList<ReviewNewsDetailData> newsOpinionVisibleListData = new ArrayList<>();
    SharedPreferencesUtil sharedUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());

    private SignalWatcher signal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YaokoApplication app = YaokoApplication.getInstance();
        this.queue = app.getRequestQueue();
        prefUtil = new SharedPreferencesUtil(app);
        this.signal = new SignalWatcher(app);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewsOpinionDetailBinding.inflate(inflater, container, false);
        binding.nestedScrollView.setNestedScrollingEnabled(false);
        // The adapter is attached before the request goes out, because the response handler only
        // swaps its item list and notifies it.
        setRecycleView();

        getReviewNewsDetail();

        binding.commentAdd.setOnClickListener(new View.OnClickListener() {
            // Sends analytics only when an ID is set and returns if detached. With login status
            // "NONE" it shows the unlink-card dialog; otherwise it opens the comment screen
            // through the host's result launcher.
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(reviewNewsId)) {
                    KtTreasureDataSender.sendIDOBATA_MEETING_DETAIL_B_COMMENT_CREATE(reviewNewsId);
                }
                NewsOpinionDetailActivity activity = (NewsOpinionDetailActivity)getActivity();
                if(activity == null){
                    return;
                }
                LoginStatusUtil login = new LoginStatusUtil(getActivity().getApplicationContext());
                String loginStatus = login.getLoginStatus();
                if (loginStatus.equals("NONE")) {
                    // Type 0 tells onResume to build a fresh comment intent once linking has
                    // finished.
                    openCardPageType = 0;
                    NewsOpinionUnlinkCardDialogFragment dialog = NewsOpinionUnlinkCardDialogFragment.newInstance();
                    dialog.setUnlinkDialogClickedListener(NewsOpinionDetailFragment.this);
                    // This dialog uses the platform fragment manager, while the cooperation dialog
                    // later uses the support manager.
                    dialog.show(getActivity().getFragmentManager(), "yaoko_coupon_use");
                }
                else {
                    Intent intent = new Intent(YaokoApplication.getInstance(), NewsOpinionCommentActivity.class);
                    intent.putExtra("reviewNewsId",reviewNewsId);
                    intent.putExtra("reviewNewsTitle",reviewNewsTitle);
                    intent.putExtra("reviewNewsImage",reviewNewsImage);
                    intent.putExtra("reviewNewsScoreFlag",reviewNewsScoreFlag);
                    activity.opinionCommentResult.launch(intent);
                }
            }
        });

        // Shows the next block of comments
        binding.moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with 30 items visible and 45 remaining, one press moves 30, so 60 are
                // visible, 15 remain and the adapter gets an insert at (30, 30). The next press
                // moves the last 15, inserts at (60, 15) and hides the button.
                int positionStart = newsOpinionVisibleListData.size();

                if (newsOpinionListData.size() >= commentDisplayNum) {
                    ArrayList<ReviewNewsDetailData> arrayList = new ArrayList<>(newsOpinionListData.subList(0, commentDisplayNum));
                    newsOpinionVisibleListData.addAll(arrayList);
                    // Clearing the subList view removes those items from the backing list, so the
                    // next press starts right after them.
                    newsOpinionListData.subList(0, commentDisplayNum).clear();
                } else {
                    newsOpinionVisibleListData.addAll(newsOpinionListData);
                    newsOpinionListData.clear();
                }

                if (newsOpinionListData.size() == 0) {
                    binding.moreBtn.setVisibility(View.INVISIBLE);
                }
                adapter.setItemList(newsOpinionVisibleListData);
                // Only the appended range is announced, so rows already on screen are not rebound.
                adapter.notifyItemRangeInserted(positionStart, newsOpinionVisibleListData.size() - positionStart);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Runs on every resume, but acts only after a card-linking detour.
        super.onResume();
        // Returning from the card linking page
        if (openedCardPage) {
            // The flag is cleared first so that later resumes do not open the screen again. If the
            // status is still "NONE" nothing opens. Type 0 rebuilds the comment intent, and any
            // other type reuses the stored reply intent when one exists.
            openedCardPage = false;
            LoginStatusUtil login = new LoginStatusUtil(getActivity().getApplicationContext());
            String loginStatus = login.getLoginStatus();
            if (loginStatus.equals("NONE")) {
                return;
            }
            else {
                NewsOpinionDetailActivity activity = (NewsOpinionDetailActivity)getActivity();
                if( activity == null ){
                    return;
                }
                if (openCardPageType == 0) {
                    Intent intent = new Intent(YaokoApplication.getInstance(), NewsOpinionCommentActivity.class);
                    intent.putExtra("reviewNewsId",reviewNewsId);
                    intent.putExtra("reviewNewsTitle",reviewNewsTitle);
                    intent.putExtra("reviewNewsImage",reviewNewsImage);
                    intent.putExtra("reviewNewsScoreFlag",reviewNewsScoreFlag);
                    activity.opinionCommentResult.launch(intent);
                }
                else if (replyIntent != null) {
                    activity.opinionCommentResult.launch(replyIntent);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if ( null != tag ) {
            this.queue.cancelAll(tag);
        }

        this.unSetIndicator();
    }

    /**
     * This method and unSetIndicator delegate to the host and do nothing when the fragment is
     * detached.
     */
    private void setIndicator() {
        NewsOpinionDetailActivity activity = (NewsOpinionDetailActivity)getActivity();
        if( null == activity ) return;
        activity.setIndicator();
    }
    private void unSetIndicator() {
        NewsOpinionDetailActivity activity = (NewsOpinionDetailActivity)getActivity();
        if( null == activity ) return;
        activity.unsetIndicator();
    }

    //
    // Stores the latest comment ID seen for this review news
    //
    private void setLatestCommentId(String latestId) {
        // The store is a JSON array of LatestCommentData. A missing value or one that parses to
        // null or empty starts a new list. Example: stored [{A,10},{B,20}] with this ID A and
        // latestId 15 becomes [{B,20},{A,15}].
        String existLatestIdStr = prefUtil.read("opinion_latest_comment_id");
        Gson gson = new Gson();
        ArrayList<LatestCommentData> existLatestIdList = gson.fromJson(existLatestIdStr, new TypeToken<ArrayList<LatestCommentData>>(){}.getType());

        if (existLatestIdList != null && existLatestIdList.size() > 0) {
            for (LatestCommentData latestCommentData : existLatestIdList) {
                if (latestCommentData.reviewNewsId.equals(this.reviewNewsId)) {
                    existLatestIdList.remove(latestCommentData);
                    // The loop stops right after removing, because continuing a for-each over a
                    // list changed inside the loop would throw.
                    break;
                }
            }
            existLatestIdList.add(new LatestCommentData(this.reviewNewsId, latestId));
        } else {
            existLatestIdList = new ArrayList<>();
            existLatestIdList.add(new LatestCommentData(this.reviewNewsId, latestId));
        }
        String jsonStr = gson.toJson(existLatestIdList);
        prefUtil.write("opinion_latest_comment_id",jsonStr);
    }

    /**
     * The reload flag makes the response handler restore the stored item count instead of starting
     * again at 30.
     */
    public void reloadData() {
        sharedUtil.write("isReloadData","true");
        this.getReviewNewsDetail();
    }

    /**
     * Asks for confirmation first. The positive button shows the indicator and sends the delete;
     * the negative button only closes the dialog.
     */
    public void deleteComment(String commentId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog
                .setMessage("\u4e00\u5ea6\u524a\u9664\u3057\u305f\u30b3\u30e1\u30f3\u30c8\u306f\u623b\u305b\u307e\u305b\u3093\u304c\u524a\u9664\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f")
                .setPositiveButton("\u306f\u3044",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                setIndicator();
                                deleteReviewNewsReview(commentId);
                            }
                        })
                .setNegativeButton("\u30ad\u30e3\u30f3\u30bb\u30eb", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { }
                });
        alertDialog.show();
    }

    /**
     * Same flow as deleteComment, but it also passes the parent comment ID, which the reply delete
     * request needs.
     */
    public void deleteReply(String parentCommentId, String commentId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog
                .setMessage("\u4e00\u5ea6\u524a\u9664\u3057\u305f\u30b3\u30e1\u30f3\u30c8\u306f\u623b\u305b\u307e\u305b\u3093\u304c\u524a\u9664\u3057\u3066\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f")
                .setPositiveButton("\u306f\u3044",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                setIndicator();
                                deleteReviewNewsReply(parentCommentId, commentId);
                            }
                        })
                .setNegativeButton("\u30ad\u30e3\u30f3\u30bb\u30eb", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { }
                });
        alertDialog.show();
    }

    /**
     * Sets a vertical linear layout and gives the adapter a reference to this fragment before
     * attaching it.
     */
    private void setRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.setMyFragment(NewsOpinionDetailFragment.this);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * All five stars are reset first because the same views are reused on reload. Star n lights
     * when the average is at least n minus 0.5. Example: 3.4 lights three stars, 3.5 lights four,
     * and 0.4 lights none.
     */
    private void setAverageStar(Double averageStar) {
        binding.star1.setImageResource(R.drawable.opinion_star_inactive);
        binding.star2.setImageResource(R.drawable.opinion_star_inactive);
        binding.star3.setImageResource(R.drawable.opinion_star_inactive);
        binding.star4.setImageResource(R.drawable.opinion_star_inactive);
        binding.star5.setImageResource(R.drawable.opinion_star_inactive);

        if (averageStar >= 0.5) {
            binding.star1.setImageResource(R.drawable.opinion_star_active);
        }
        if (averageStar >= 1.5) {
            binding.star2.setImageResource(R.drawable.opinion_star_active);
        }
        if (averageStar >= 2.5) {
            binding.star3.setImageResource(R.drawable.opinion_star_active);
        }
        if (averageStar >= 3.5) {
            binding.star4.setImageResource(R.drawable.opinion_star_active);
        }
        if (averageStar >= 4.5) {
            binding.star5.setImageResource(R.drawable.opinion_star_active);
        }
    }

    @Override
    public void cooperationButtonClicked() {

        Activity wkActivity = getActivity();
        if ( wkActivity != null && ! wkActivity.isFinishing() ) {
            CooperationDialogFragment dialog = new CooperationDialogFragment();
            dialog.setOnCooperationDialogListener(new OnCooperationDialogClickListener());
            dialog.show(getActivity().getSupportFragmentManager(), "yaoko_cooperation");
        } else {
            KtLogUtil.d( "activity is Finishing" );
        }
    }

    /**
     * Both choices set openedCardPage, so that onResume checks the login status again when the
     * user comes back.
     */
    public class OnCooperationDialogClickListener implements CooperationDialogFragment.onCooperationDialogListener {
        @Override
        public void onNetClubLoginClick( Intent intent ) {
            openedCardPage = true;
            startActivity( intent );

        }
        @Override
        public void onBarcodeReadClick(){
            AppCompatActivity parentActivity = (AppCompatActivity) getActivity();
            if ( parentActivity != null && ! parentActivity.isFinishing() ) {
                openedCardPage = true;
                FragmentManager fm = parentActivity.getSupportFragmentManager();
                // The scan is started for the fragment found at R.id.container in the host's
                // support manager, so the scan result goes to that fragment. Only 1D barcode
                // formats are accepted, and the orientation is left unlocked.
                IntentIntegrator scanIntegrator = IntentIntegrator.forSupportFragment(fm.findFragmentById(R.id.container));
                scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                scanIntegrator.setCaptureActivity(CaptureActivityAnyOrientation.class);
                scanIntegrator.setOrientationLocked(false);
                scanIntegrator.initiateScan();
            } else {
                KtLogUtil.d( "activity is Finishing" );
            }
        }
    }

    /**
     * Opens the image viewer with the URL and call_type 4. On Lollipop and later it animates the
     * tapped view as the shared element named "image".
     */
    private void startImagePickupActivity(ImageView view, String imageUrl) {

        Intent intent = new Intent(getActivity(), ImagePickupViewActivity.class);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("call_type", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ( getActivity() == null ) return;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view, "image");
            Bundle bundle = options.toBundle();
            getActivity().startActivity(intent, bundle);
        }else {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Application-wide Volley queue, assigned in onCreate.
     */
    protected RequestQueue queue;

    /**
     * Does nothing when the host is missing or finishing. Otherwise it shows the indicator and
     * POSTs the review-news ID. Success goes to ReviewNewsDetailListener and failure to
     * myErrorListener.
     */
    private void getReviewNewsDetail() {
        Activity wkActivity = getActivity();
        if (wkActivity == null ||  wkActivity.isFinishing() ) {
            KtLogUtil.d( "activity is Finishing" );
            return;
        }
        this.setIndicator();

        Map<String,String> params = new HashMap<String, String>();
        params.put("reviewNewsId", this.reviewNewsId);

        MyRequest req = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST,
                "https://api.store-app.example/api/get_review_news_detail",
                new ReviewNewsDetailListener(getActivity().getSupportFragmentManager()), this.myErrorListener);
        // 10000 ms initial timeout, one retry and the default backoff multiplier of 1, so the
        // retry waits 10000 + 10000 × 1 = 20000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setParams(params);
        req.setUdid();
        // The class-name tag lets onDestroyView cancel this request.
        this.tag = NewsOpinionDetailFragment.class.getName();
        req.setTag(this.tag);
        this.queue.add(req);
    }

    /**
     * Used for the detail fetch and the reply delete. It hides the indicator and shows the
     * out-of-service alert, whose yes button finishes the host.
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            unSetIndicator();
            if ( getActivity() == null ) return;
            AlertMessageCallBackDialogFragment dialog = AlertMessageCallBackDialogFragment.newInstance(getResources().getString(R.string.out_of_service_app_finish));
            dialog.setOnAlertButtonClickListener(new AlertMessageCallBackDialogFragment.OnAlertButtonClickListener() {
                @Override
                public void onClickYesButton() {
                    if ( getActivity() == null ) return;
                    getActivity().finish();
                    return;
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(), "yaoko_alert_dialog");
        }
    };
    /**
     * Any missing key or number that fails to parse jumps to the catch. The catch only prints the
     * trace, so UI updates already made stay in place.
     */
    protected class ReviewNewsDetailListener extends CustomVolleyResponseListener {
        public ReviewNewsDetailListener(FragmentManager fm) {
            super(fm);
        }
        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            try {
                JSONObject data = response.getJSONObject("data");
                JSONObject req = response.getJSONObject("req");

                String title = data.getString("title");
                String image = data.getString("image");
                String image2 = data.getString("image2");
                String image3 = data.getString("image3");
                String descriptionStr = data.getString("description");
                String scoreFlag = data.getString("scoreFlag");
                String scoreStr = data.getString("score");
                String revsStr = data.getString("reviewStart");
                String reveStr = data.getString("reviewEnd");
                String resDateTime = data.getString("resDateTime");

                boolean isExpired = false;
                // Closed unless reviewStart is non-empty and resDateTime has reached it. After
                // that, an empty reviewEnd leaves it open. Example: reviewEnd 1000000 keeps it
                // open while resDateTime is below 1086399. Closed hides the comment button and
                // shows the expired label.
                if (!revsStr.isEmpty() && Integer.parseInt(resDateTime) >= Integer.parseInt(revsStr)) {
                    if (reveStr.isEmpty()) {
                        binding.commentAdd.setVisibility(View.VISIBLE);
                        binding.reviewIsExpired.setVisibility(View.GONE);
                        isExpired = false;
                    } else {
                        // reviewEnd marks the start of the last day, so reviews stay open until its last second
                        if (Integer.parseInt(resDateTime) >= Integer.parseInt(reveStr) + 24 * 60 * 60 - 1) {
                            binding.commentAdd.setVisibility(View.INVISIBLE);
                            binding.reviewIsExpired.setVisibility(View.VISIBLE);
                            isExpired = true;
                        } else {
                            binding.commentAdd.setVisibility(View.VISIBLE);
                            binding.reviewIsExpired.setVisibility(View.GONE);
                            isExpired = false;
                        }
                    }
                } else {
                    binding.commentAdd.setVisibility(View.INVISIBLE);
                    binding.reviewIsExpired.setVisibility(View.VISIBLE);
                    isExpired = true;
                }

                // The main image is added even when empty, so the list always has at least one
                // entry and reviewNewsImage below is always that first entry.
                imageUrlList = new ArrayList<>();
                imageUrlList.add(image);
                if (!image2.isEmpty()) {
                    imageUrlList.add(image2);
                }
                if (!image3.isEmpty()) {
                    imageUrlList.add(image3);
                }

                // An unparsable score leaves 0.0, which shows "0.0" and lights no stars.
                Double aveScore = 0.0;
                try {
                    aveScore = Double.parseDouble(scoreStr);
                } catch (Exception e) {}

                // datetimeStart is read as a long Unix time, formatted, and appended after a fixed
                // prefix and " / " for the host's header.
                long timeStamp = Long.parseLong(data.getString("datetimeStart"));
                String date = KtDatetimeUtil.getYYYYMMDDJPNStringFromUnixTime(timeStamp);
                String headerDate = "\u4e95\u6238\u7aef\u4f1a\u8b70 / " + date;
                NewsOpinionDetailActivity activity = (NewsOpinionDetailActivity) getActivity();
                if (activity != null) activity.setHeaderDate(headerDate);

                // Flag "0" hides the overall score block and any other value shows it. The same
                // flag is copied onto top-level comments, while replies always get "0".
                if (scoreFlag.equals("0")) {
                    binding.overallScore.setVisibility(View.GONE);
                } else {
                    binding.overallScore.setVisibility(View.VISIBLE);
                }

                reviewNewsTitle = title;
                reviewNewsImage = imageUrlList.get(0);
                reviewNewsScoreFlag = scoreFlag;
                binding.title.setText(title);
                // The description is converted by HtmlUtil, then rendered with Html.fromHtml.
                // Tapped links open in NewsBrowserActivity titled with the item title, and taps on
                // plain text are ignored.
                binding.description.setText(Html.fromHtml(HtmlUtil.convertHtmlTag(descriptionStr)));
                CustomLinkMovementMethod method = new CustomLinkMovementMethod();
                method.setOnUrlClickListener(new CustomLinkMovementMethod.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(TextView widget, Uri uri) {
                        Intent intent = new Intent(getActivity(), NewsBrowserActivity.class);
                        intent.putExtra("url", uri.toString());
                        intent.putExtra("title", reviewNewsTitle);
                        startActivity(intent);
                    }
                    @Override
                    public void onTextClick(TextView widget, MotionEvent event) {
                    }
                });
                binding.description.setMovementMethod(method);

                // The raw double is shown, so a score of 4 appears as "4.0".
                binding.score.setText(String.valueOf(aveScore));

                setAverageStar(aveScore);

                if (imageUrlList != null && !imageUrlList.isEmpty()) {
                    // A detached fragment stops here, before the comment list is built.
                    if ( getActivity() == null ) return;
                    ViewPager viewPager = binding.opinionDetailImagePager;
                    CircleIndicator indicator = binding.indicator;
                    NewsOpinionDetailPagerAdapter pagerAdapter = new NewsOpinionDetailPagerAdapter(getActivity(), imageUrlList);
                    viewPager.setAdapter(pagerAdapter);
                    indicator.setViewPager(viewPager);
                }

                ArrayList<ReviewNewsDetailData> commentList = new ArrayList<>();
                // Highest comment ID among comments and their replies
                int latestId = 0;
                // Each top-level comment is built from the JSON. An unparsable deletedFlag becomes
                // 0 for the constructor, while the field keeps the raw string.
                JSONArray comment = data.getJSONArray("comment");
                for (int i = 0; i < comment.length(); i++) {
                    JSONObject jsonObject = comment.getJSONObject(i);
                    String deletedFlagStr = jsonObject.getString("deletedFlag");
                    int deletedFlag = 0;
                    try {
                        deletedFlag = Integer.parseInt(deletedFlagStr);
                    } catch (Exception e) {}
                    ReviewNewsDetailData commentData = new ReviewNewsDetailData(deletedFlag);

                    commentData.id = jsonObject.getString("id");
                    commentData.icon = jsonObject.getString("iconNo");
                    commentData.deletedFlag = jsonObject.getString("deletedFlag");
                    commentData.editableFlag = jsonObject.getString("editableFlag");
                    commentData.nickname = jsonObject.getString("nickname");
                    commentData.description = jsonObject.getString("description");
                    commentData.date = jsonObject.getString("dateTime");
                    commentData.scoreFlag = scoreFlag;
                    commentData.score = jsonObject.getString("score");
                    commentData.reply = jsonObject.getString("reply");
                    commentData.replyDateTime = jsonObject.getString("replyDateTime");
                    commentData.isReviewExpired = isExpired;
                    // A non-numeric id throws here, which abandons the rest of the response
                    // through the catch.
                    if (Integer.parseInt(commentData.id) > latestId) {
                        latestId = Integer.parseInt(commentData.id);
                    }

                    JSONArray childComment = jsonObject.getJSONArray("childComment");
                    // Each child is inserted at index 0, so children end up in reverse JSON order:
                    // [c1, c2, c3] becomes [c3, c2, c1]. parentCommentId is set so that a reply
                    // delete can send it.
                    for (int j = 0; j < childComment.length(); j++) {
                        JSONObject childJsonObject = childComment.getJSONObject(j);
                        String childDeletedFlagStr = childJsonObject.getString("deletedFlag");
                        int childDeletedFlag = 0;
                        try {
                            childDeletedFlag = Integer.parseInt(childDeletedFlagStr);
                        } catch (Exception e) {}

                        ReviewNewsDetailData childCommentList = new ReviewNewsDetailData(childDeletedFlag);

                        childCommentList.id = childJsonObject.getString("id");
                        childCommentList.editableFlag = childJsonObject.getString("editableFlag");
                        childCommentList.deletedFlag = childJsonObject.getString("deletedFlag");
                        childCommentList.icon = childJsonObject.getString("iconNo");
                        childCommentList.nickname = childJsonObject.getString("nickname");
                        childCommentList.date = childJsonObject.getString("dateTime");
                        childCommentList.description = childJsonObject.getString("description");
                        childCommentList.scoreFlag = "0";
                        childCommentList.parentCommentId = commentData.id;
                        if (Integer.parseInt(childCommentList.id) > latestId) {
                            latestId = Integer.parseInt(childCommentList.id);
                        }
                        commentData.childComment.add(0, childCommentList);
                    }
                    // The count is taken from the response as given, separate from the number of
                    // children loaded.
                    commentData.childCommentCount = jsonObject.getString("childCommentCount");
                    commentList.add(commentData);
                }

                // Only top-level comments are sorted; children keep their reversed order.
                sortOpinionDetailList(commentList);

                if (commentList.size() > 0) {
                    // Stored only when there is at least one comment. Example: comment IDs 5 and
                    // 9, where 9 has a child with ID 12, store "12".
                    setLatestCommentId(String.valueOf(latestId));
                }
                // A comment with a reply is followed by a separate reply item
                newsOpinionListData = new ArrayList<>();
                for (ReviewNewsDetailData commentData : commentList) {
                    newsOpinionListData.add(commentData);
                    if (!commentData.reply.isEmpty()) {
                        // Built with constructor argument 2 and carrying only the reply text and
                        // time. Example: 20 comments, 12 of them with replies, give 32 items,
                        // which is past 30 and turns on paging.
                        ReviewNewsDetailData replyItem = new ReviewNewsDetailData(2);
                        replyItem.reply = commentData.reply;
                        replyItem.replyDateTime = commentData.replyDateTime;
                        newsOpinionListData.add(replyItem);
                    }
                }

                if (sharedUtil.read("isReloadData").equals("true")) {
                    // A stored count of 0 falls back to 30. Example: 50 items with 45 stored shows
                    // 45 and keeps 5 behind the more button. 50 items with 60 stored shows all 50.
                    int itemNum = sharedUtil.readIntData("item_list_size");
                    itemNum = itemNum != 0 ? itemNum : 30;
                    // More than 30 items, and more than were shown, turns on paging. Otherwise all
                    // are shown and the more button is hidden.
                    if (newsOpinionListData.size() >= commentDisplayNum + 1 && newsOpinionListData.size() > itemNum) {
                        newsOpinionVisibleListData = new ArrayList<>(newsOpinionListData.subList(0, itemNum));
                        newsOpinionListData.subList(0, itemNum).clear();
                        binding.moreBtn.setVisibility(View.VISIBLE);
                    } else {
                        // Here both fields point to the same list, and the more button is hidden.
                        newsOpinionVisibleListData = newsOpinionListData;
                        binding.moreBtn.setVisibility(View.INVISIBLE);
                    }
                    adapter.setItemList(newsOpinionVisibleListData);
                    // The whole list is replaced, so the adapter gets a full refresh instead of a
                    // range insert.
                    adapter.notifyDataSetChanged();
                } else {
                    // First load: 31 or more items show 30 and keep the rest behind the more
                    // button.
                    if (newsOpinionListData.size() >= commentDisplayNum + 1) {
                        newsOpinionVisibleListData = new ArrayList<>(newsOpinionListData.subList(0, commentDisplayNum));
                        newsOpinionListData.subList(0, commentDisplayNum).clear();
                        binding.moreBtn.setVisibility(View.VISIBLE);
                    } else {
                        newsOpinionVisibleListData = newsOpinionListData;
                        binding.moreBtn.setVisibility(View.INVISIBLE);
                    }
                    adapter.setItemList(newsOpinionVisibleListData);
                    adapter.notifyDataSetChanged();
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            // Reached after both success and a caught exception, so the indicator is hidden either
            // way.
            unSetIndicator();
        }
    }

    /**
     * Used for the comment delete. Its alert's yes button only closes the dialog, so the screen
     * stays open, unlike myErrorListener.
     */
    protected Response.ErrorListener deleteErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            unSetIndicator();
            if ( getActivity() == null ) return;
            AlertMessageCallBackDialogFragment dialog = AlertMessageCallBackDialogFragment.newInstance( getResources().getString(R.string.out_of_service_app_finish));
            dialog.setOnAlertButtonClickListener(new AlertMessageCallBackDialogFragment.OnAlertButtonClickListener() {
                @Override
                public void onClickYesButton() {
                    return;
                }
            });
            dialog.show(getActivity().getSupportFragmentManager(),"yaoko_alert_dialog");
        }
    };

    /**
     * Reloads only on errorCode "0" while attached; any other code leaves the list unchanged. The
     * indicator is hidden in every case that reaches the end.
     */
    protected class DeleteReviewNewsReviewListener extends CustomVolleyResponseListener {
        public DeleteReviewNewsReviewListener(FragmentManager fm) {
            super(fm);
        }
        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            try {
                JSONObject error = response.getJSONObject("error");
                JSONObject req = response.getJSONObject("req");

                String errorCode = error.getString("errorCode");
                String errorMessage = error.getString("errorMessage");

                if( errorCode.equals("0") ) {
                    if ( getActivity() == null ) return;
                    reloadData();
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            unSetIndicator();
        }
    }
    /**
     * Same handling as the review delete listener, for reply deletes.
     */
    protected class DeleteReviewNewsReplyListener extends CustomVolleyResponseListener {
        public DeleteReviewNewsReplyListener(FragmentManager fm) {
            super(fm);
        }
        @Override
        public void onResponse(JSONObject response) {
            super.onResponse(response);
            try {
                JSONObject error = response.getJSONObject("error");
                JSONObject req = response.getJSONObject("req");

                String errorCode = error.getString("errorCode");
                String errorMessage = error.getString("errorMessage");

                if( errorCode.equals("0") ) {
                    if ( getActivity() == null ) return;
                    reloadData();
                }
            }
            catch(Exception e){
                e.printStackTrace();
            }
            unSetIndicator();
        }
    }

    /**
     * Returns if the host is missing or finishing. Otherwise it POSTs the comment ID with
     * deleteFlag "1", an empty comment and score "1", using the same timeout, retry and tag as the
     * detail fetch.
     */
    private void deleteReviewNewsReview(String commentId) {
        Activity wkActivity = getActivity();
        if( wkActivity == null ||  wkActivity.isFinishing() ){
            KtLogUtil.d( "activity is Finishing" );
            return;
        }
        Map<String,String> params = new HashMap<String, String>();
        params.put("reviewNewsId", this.reviewNewsId);
        params.put("score", "1");
        params.put("comment", "");
        params.put("commentId", commentId);
        params.put("deleteFlag", "1");


        MyRequest req = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST,
                "https://api.store-app.example/api/set_review_news_review",
                new DeleteReviewNewsReviewListener(getActivity().getSupportFragmentManager()), this.deleteErrorListener);
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setParams(params);
        req.setUdid();
        this.tag = NewsOpinionDetailFragment.class.getName();
        req.setTag(this.tag);
        this.queue.add(req);
    }

    /**
     * Unlike the comment delete, this also calls setCardNo and sends parentCommentId. Its tag is
     * the reply fragment's class name, which then becomes the value onDestroyView cancels by.
     */
    private void deleteReviewNewsReply(String parentCommentId, String commentId) {
        Activity wkActivity = getActivity();
        if( wkActivity == null || wkActivity.isFinishing() ){
            KtLogUtil.d( "activity is Finishing" );
            return;
        }

        Map<String,String> params = new HashMap<String, String>();
        params.put("reviewNewsId", this.reviewNewsId);
        params.put("parentCommentId",parentCommentId);
        params.put("commentId", commentId);
        params.put("comment", "");
        params.put("deleteFlag", "1");


        MyRequest req = new MyRequest(YaokoApplication.getInstance().getApplicationContext(), Request.Method.POST,
                "https://api.store-app.example/api/set_review_news_reply",
                new DeleteReviewNewsReplyListener(getActivity().getSupportFragmentManager()), this.myErrorListener);
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        req.setParams(params);
        req.setUdid();
        req.setCardNo();
        this.tag = NewsOpinionReplyFragment.class.getName();
        req.setTag(this.tag);
        this.queue.add(req);
    }

    /**
     * Returns before storing anything when detached. Otherwise the intent is saved first, so
     * onResume can reuse it after card linking. Status "NONE" records type 1 and shows the unlink
     * dialog; any other status launches the intent at once.
     */
    public void startReplyActivity(Intent intent) {
        NewsOpinionDetailActivity activity = (NewsOpinionDetailActivity)getActivity();
        if( activity == null ){
            return;
        }
        replyIntent = intent;
        LoginStatusUtil login = new LoginStatusUtil(getActivity().getApplicationContext());
        String loginStatus = login.getLoginStatus();
        if (loginStatus.equals("NONE")) {
            openCardPageType = 1;
            NewsOpinionUnlinkCardDialogFragment dialog = NewsOpinionUnlinkCardDialogFragment.newInstance();
            dialog.setUnlinkDialogClickedListener(NewsOpinionDetailFragment.this);
            dialog.show(getActivity().getFragmentManager(), "yaoko_coupon_use");
         }
        else {
            activity.opinionCommentResult.launch(intent);
        }
    }

    // Newest first; ties on date are ordered by descending ID
    private void sortOpinionDetailList(ArrayList<ReviewNewsDetailData> dataList) {
        Collections.sort(dataList, new Comparator<ReviewNewsDetailData>() {
            @Override
            public int compare(ReviewNewsDetailData o1, ReviewNewsDetailData o2) {
                // Null items, or a date or ID that fails to parse, compare as equal, and
                // Collections.sort is stable, so such items keep their relative order. Example:
                // (date 100, id 3), (200, 5), (200, 7) sort to (200, 7), (200, 5), (100, 3).
                if (o1 == null || o2 == null) return 0;
                try {
                    long o1Time = Long.parseLong(o1.date);
                    long o2Time = Long.parseLong(o2.date);
                    if (o1Time == o2Time) {
                        long o1Id = Long.parseLong(o1.id);
                        long o2Id = Long.parseLong(o2.id);
                        return Long.compare(o2Id, o1Id);
                    } else {
                        return Long.compare(o2Time, o1Time);
                    }
                } catch (Exception e) {
                }
                return 0;
            }
        });
    }

}
