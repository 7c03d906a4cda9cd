/*
 * Shows a two-column list of articles for one or more category IDs and lets the user mark
 * favorites. Each category gets its own POST request to the content-list API on the shared Volley
 * queue. Each success response is cached to a per-category internal JSON file and parsed into
 * newsArrayList, and the list is sorted and bound to the adapter once readCategoryCount shows the
 * last response has arrived. On a network error, the cached files are read instead. Favorite IDs
 * live in two lists with two files: favId holds every ID the user marked, and favIdSend holds IDs
 * the bookmark API has acknowledged.
 */
package com.quabelix.app.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentNewsCategoryBinding;
import com.quabelix.app.news.adapter.NewsRecyclerViewAdapter;
import com.quabelix.app.news.model.News;
import com.quabelix.app.news.model.NewsAllListData;
import com.quabelix.app.setting.SettingActivity;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SignalWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 記事一覧画面 リスト
 */
public class NewsCategoryFragment extends Fragment {

    // 記事一覧JSON ファイル名
    private static final String CACHE_JSON_FILE_NAME_RECIPE = "news_recipe.json";

    /**
     * writeJsonFile and readJsonFile pick a cache file by category ID: "13" uses the recipe name,
     * "5" the info name, "6" the info2 name and "3" the campaign name; any other ID leaves the
     * file name empty.
     */
    private static final String CACHE_JSON_FILE_NAME_INFO = "news_info.json";

    private static final String CACHE_JSON_FILE_NAME_INFO2 = "news_info2.json";

    private static final String CACHE_JSON_FILE_NAME_CAMPAIGN = "news_campaign.json";

    // お気に入りID JSONファイル名
    private static final String FAVORITE_ID_FILE_NAME = "favorite.json";
    /**
     * Holds favIdSend, the IDs whose bookmark request got a success response, in the same layout
     * as the favorite file: an object whose "Favorite" array holds objects with an integer "id".
     */
    private static final String FAVORITE_ID_API_FILE_NAME = "favorite_flag.json";

    /**
     * Set in onAttach only when the host activity implements the interface; an article tap calls
     * it directly.
     */
    private NewsFragment.OnNewsDetailItemClickListener listener;

    /**
     * Checked on pull-to-refresh; when isSignalOn() is false the refresh only stops its spinner
     * and the current list stays.
     */
    private SignalWatcher signal;

    private FragmentNewsCategoryBinding binding;
    private NewsRecyclerViewAdapter adapter;

    /**
     *  リクエストキュー
     *  (すべてのリクエストで使用するインスタンス)
     */
    protected RequestQueue queue;

    /**
     * Request tag built in onCreate and set on every request, so onDestroyView can cancel them all
     * together; stays null when no category list was given, and requests then go out untagged.
     */
    private String tag;

    // 一覧読み込み済みか
    private boolean newsLoadedFlg = true;
    // 表示記事リスト
    private ArrayList<News> newsArrayList = new ArrayList<>();

    /**
     * Created in onCreateView, or lazily in readFavoriteFile when onCreateView returned early;
     * readFavoriteApiFile uses it without a null check, so it must run after readFavoriteFile.
     */
    private JSONControlUtil jsonUtil;

    /**
     * Favorited articles, kept in the order of newsArrayList by sortFavoriteList after each
     * addition.
     */
    private ArrayList<News> favoriteNewsList = new ArrayList<>();
    private boolean favoriteLoadedFlg = true;

    /**
     * お気に入り登録更新時に通信実行用配列
     */
    protected ArrayList<Integer> favIdSend = new ArrayList<>();

    /**
     * Fragmentの準備OKフラグ
     */
    private boolean fragmentResumedFlg = false;

    /**
     * お気に入り一覧
     */
    protected ArrayList<Integer> favId = new ArrayList<>();

    /**
     * NewsFragment
     */
    private NewsFragment newsFragment = null;

    /**
     * カテゴリ
     */
    private ArrayList<String> categoryStringArray = null;

    /**
     * カテゴリID取得数
     * APIで取得したCategoryIDを1個づつとっていくため
     */
    private int readCategoryCount = 0;

    // デフォルトコンストラクタ有効化のため、スーパークラス呼び出し
    public NewsCategoryFragment() {
        super();
    }

    /**
     * The fields are set directly rather than through an arguments Bundle, so a fragment the
     * system recreates with the no-arg constructor has a null newsFragment and
     * categoryStringArray; onCreate, onResume, onRefresh and the scroll listener check for those
     * nulls.
     */
    public static NewsCategoryFragment newInstance(NewsFragment f, ArrayList<String> categoryStringArray) {
        NewsCategoryFragment fragment = new NewsCategoryFragment();
        fragment.newsFragment = f;
        fragment.categoryStringArray = categoryStringArray;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // キューを取得
        YaokoApplication app = YaokoApplication.getInstance();
        // The queue comes from the application object, so requests outlive this fragment unless
        // cancelled by tag.
        queue = app.getRequestQueue();
        signal = new SignalWatcher(app);
        if (categoryStringArray != null) {
            // ArrayList.toString is appended, so a list holding "13" and "5" gives the class name
            // followed by "[13, 5]"; fragments with different category lists get different tags.
            tag = NewsCategoryFragment.class.getName() + categoryStringArray;
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle instanceState
    ) {
        // The host is assumed to be MainActivity; when it is finishing, a null view is returned
        // and binding and adapter stay null.
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        binding = FragmentNewsCategoryBinding.inflate(inflater, container, false);

        jsonUtil = new JSONControlUtil(activity.getApplicationContext());

        // アダプタを作成
        adapter = new NewsRecyclerViewAdapter();

        // Activity を渡す
        adapter.setmActivity(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.newsRecycler.setLayoutManager(layoutManager);

        // リストのスクロールリスナ取得
        binding.newsRecycler.addOnScrollListener(new NewsOnScrollListener());

        binding.swipeRefresh.setColorSchemeResources(R.color.yaoko_red, R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 画面リフレッシュ

                if (signal.isSignalOn()) {

                    // The cover blocks repeated taps until unsetCover runs from the response or
                    // error listener.
                    setCover();

                    //一覧取得（切り替えた時とほぼ同じ処理）
                    // お気に入り
                    readFavoriteFile();
                    // 記事一覧
                    readCategoryCount = 0;
                    // The favorite IDs were reread just above so setNewsData marks favorites from
                    // the current file. Both lists and the counter are reset so the new responses
                    // append to empty lists and the last one triggers display.
                    newsArrayList.clear();
                    favoriteNewsList.clear();
                    if(categoryStringArray == null) {
                        unsetCover();
                        binding.swipeRefresh.setRefreshing(false);
                        return;
                    }
                    // All requests are queued at once; their responses may arrive in any order,
                    // and each one appends its items.
                    for(String category : categoryStringArray){
                        getNewsList(category);
                    }
                } else {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }
        });

        // 通知設定ボタンクリック時の処理
        binding.buttonNotificationSetting.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(requireActivity(), SettingActivity.class);
                        startActivity(intent);
                    }
                }
        );

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // お気に入り一覧読み込み
        readFavoriteFile();

        // Relies on jsonUtil having been set by readFavoriteFile on the line before.
        readFavoriteApiFile();

        // Article taps are ignored until this is true; no line in this class sets it back to
        // false.
        fragmentResumedFlg = true;

        if (categoryStringArray == null) return;

        // 記事一覧読み込み
        if (newsArrayList == null || newsArrayList.isEmpty()) {
            // Requests are sent only while the list is empty, so returning to this fragment keeps
            // the loaded list and only a pull-to-refresh reloads it.
            for (String category : categoryStringArray) {
                getNewsList(category);
            }
        }

    }

    /**
     * 表示コンテンツを取得する
     * (コンテンツリストを取得)
     * @param category  コンテンツ記事ID
     */
    @SuppressWarnings("deprecation")
    protected void getNewsList(String category) {
        // アクティビティがすでに終了していたら以降の処理をしない
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // アクセスするURL設定
        String url = "https://api.news-app.example/api/get_content_list";

        //読み込み完了フラグ変更
        newsLoadedFlg = false;

        // POST パラメータ設定
        Map<String, String> params = new HashMap<>();
        // Asks for items from index 0 with a count of 1000, so each category comes back in one
        // request and no paging is done.
        params.put("start", "0");
        params.put("count", "1000");
        params.put("tagId", category);

        // リスナー設定
        NewsListListener myListener = new NewsListListener(this.getFragmentManager());

        // リクエスト作成
        MyRequest req = new MyRequest(
                YaokoApplication.getInstance().getApplicationContext(),
                Request.Method.POST,
                url,
                myListener,
                myErrorListener
        );

        // タイムアウトの設定
        DefaultRetryPolicy rp = new DefaultRetryPolicy(
                10000,  //10秒
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );
        // Initial timeout of 10000 ms, with Volley's default retry count and backoff multiplier.
        req.setRetryPolicy(rp);

        // パラメータ設定
        req.setParams(params);

        // ヘッダ設定
        req.setUdid();
        req.setCardNo();

        // キュー追加
        if (tag != null) {
            req.setTag(tag);
        }
        // The response goes to a new NewsListListener and a failure goes to myErrorListener, which
        // falls back to the cached files.
        queue.add(req);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API level 22 or lower, the Activity overload also reports section 0 to MainActivity;
        // the Context overload below does the same without a version check.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onSectionAttached(0);
            }
        }
        if (activity instanceof NewsFragment.OnNewsDetailItemClickListener) {
            listener = (NewsFragment.OnNewsDetailItemClickListener) activity;
        }
    }

    /**
     * @param context コンテキスト
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            ((MainActivity) context).onSectionAttached(0);
        }
        if (context instanceof NewsFragment.OnNewsDetailItemClickListener) {
            listener = (NewsFragment.OnNewsDetailItemClickListener) context;
        }
    }

    /**
     * お気に入りファイルから読み込む
     */
    protected void readFavoriteFile() {
        JSONObject jsonObject;
        if(jsonUtil == null) {
            jsonUtil = new JSONControlUtil(YaokoApplication.getInstance());
        }
        // The list is replaced rather than cleared, so a missing file yields no favorites. If
        // reading fails partway, the IDs parsed before the failure are kept and the exception is
        // only printed.
        favId = new ArrayList<>();
        if (jsonUtil.exists(FAVORITE_ID_FILE_NAME)) {
            try {
                byte[] resultByte = jsonUtil.readInternalJsonFile(FAVORITE_ID_FILE_NAME);

                // Decodes with the platform default charset.
                String resultString = new String(resultByte);
                jsonObject = new JSONObject(resultString);

                JSONArray itemArray = jsonObject.getJSONArray("Favorite");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject contentJSON = itemArray.getJSONObject(i);
                    favId.add(contentJSON.getInt("id"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected void readFavoriteApiFile() {

        JSONObject jsonObject;

        // Rebuilt the same way as favId, from the acknowledged-ID file.
        favIdSend = new ArrayList<>();
        if (jsonUtil.exists(FAVORITE_ID_API_FILE_NAME)) {
            try {
                byte[] resultByte = jsonUtil.readInternalJsonFile(FAVORITE_ID_API_FILE_NAME);

                String resultString = new String(resultByte);
                jsonObject = new JSONObject(resultString);

                JSONArray itemArray = jsonObject.getJSONArray("Favorite");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject contentJSON = itemArray.getJSONObject(i);
                    favIdSend.add(contentJSON.getInt("id"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * お気に入り一覧をソート
     */
    private void sortFavoriteList() {
        Collections.sort(favoriteNewsList, new Comparator<News>() {
            @Override
            public int compare(News news, News t1) {
                int value = 0;
                if (news != null && t1 != null) {
                    // Orders by position in newsArrayList. An article missing from that list gets
                    // index -1 and sorts to the front. For example, articles at positions 4 and 1
                    // give 3, so the one at position 4 goes after.
                    value = (newsArrayList.indexOf(news) - newsArrayList.indexOf(t1));
                }
                return value;
            }
        });
    }

    /**
     * お気に入り登録を更新(API)
     *
     * @param id お気に入り記事ID
     */
    @SuppressWarnings("deprecation")
    private void sendFavorite(int id) {

        // アクティビティがすでに終了していたら以降の処理をしない
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        // アクセスするURL設定
        String url = "https://api.news-app.example/api/bookmark_content";

        // POST パラメータ設定
        Map<String, String> params = new HashMap<>();
        // Only the content ID is sent; this request always registers a bookmark and never removes
        // one.
        params.put("contentid", String.valueOf(id));

        // リスナー設定
        doneFavoriteListener myListener = new doneFavoriteListener(this.getFragmentManager(), id);

        // リクエスト作成
        MyRequest req = new MyRequest(
                getActivity().getApplicationContext(),
                Request.Method.POST,
                url,
                myListener,
                ErrorDialogListener
        );

        // タイムアウトの設定
        DefaultRetryPolicy rp = new DefaultRetryPolicy(
                10000,  //10秒
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        );
        // Same 10000 ms timeout and default retries as the list request; on success the ID reaches
        // favIdSend through doneFavoriteListener, and on failure only a dialog is shown.
        req.setRetryPolicy(rp);

        // パラメータ設定
        req.setParams(params);

        // ヘッダ設定
        req.setUdid();
        req.setCardNo();

        // キュー追加
        if (tag != null) {
            req.setTag(tag);
        }
        queue.add(req);
    }

    /**
     * API送信済みのお気に入りIDをファイルに書き込む
     */
    private void writeApiFile() {
        // アクティビティがすでに終了していたら以降の処理をしない
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        try {
            JSONObject jsonFinalObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Rewrites the whole acknowledged-ID file from favIdSend each time rather than
            // appending.
            for (int i = 0; i < favIdSend.size(); i++) {
                JSONObject tempJson = new JSONObject();
                tempJson.put("id", favIdSend.get(i));
                jsonArray.put(tempJson);
            }
            jsonFinalObject.put("Favorite", jsonArray);
            // A local JSONControlUtil is made from the activity context and hides the field of the
            // same name.
            JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_API_FILE_NAME, jsonFinalObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * お気に入りをローカルのファイルに書き込む
     */
    private void write() {
        // アクティビティがすでに終了していたら以降の処理をしない
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return;
        }

        try {
            JSONObject jsonFinalObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Rewrites the whole favorite file from favId, so it must run after each change to
            // favId.
            for (int i = 0; i < favId.size(); i++) {
                JSONObject tempJson = new JSONObject();
                tempJson.put("id", favId.get(i));
                jsonArray.put(tempJson);
            }
            jsonFinalObject.put("Favorite", jsonArray);
            JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
            jsonUtil.writeInternalJsonFile(FAVORITE_ID_FILE_NAME, jsonFinalObject);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * jsonからNewsに情報を移す
     *
     * @param jsonObj jsonのオブジェクト
     */
    private void setNewsData(JSONObject jsonObj) {
        // Items go into a temporary list that is appended only after the whole "item" array
        // parses, so a missing required key in any item drops that response's whole batch.
        // "isHighPriority" is optional: if it is absent or fails, the News keeps its default. Each
        // article's favorite flag comes from favId, so favId must be read before this runs. A
        // contentid that is not a whole number throws NumberFormatException, which this method
        // does not catch.
        List<News> lastNewsArrayList = new ArrayList<>();
        try {
            JSONArray itemArray = jsonObj.getJSONArray("item");

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject contentJSON = itemArray.getJSONObject(i);
                News news = new News();
                news.setId(contentJSON.getString("contentid"));
                news.setTitle(contentJSON.getString("title"));
                news.setImage(contentJSON.getString("image"));
                news.setImage_height(contentJSON.getString("image_height"));
                news.setImage_width(contentJSON.getString("image_width"));
                news.setIsNew(contentJSON.getInt("isNew"));
                news.setDatetime(contentJSON.getString("datetime_start"));
                news.setTag(contentJSON.getString("tag"));
                news.setTagStyle(contentJSON.getString("tagStyle"));
                news.setFromShopCode(KTCJSONDataParser.getStringObject(contentJSON, "fromShopCode"));
                news.setFromShopName(KTCJSONDataParser.getStringObject(contentJSON, "fromShopName"));
                news.setType(contentJSON.getInt("contentType"));

                try {
                    news.setIsHighPriority(contentJSON.getInt("isHighPriority"));
                } catch (Exception ignored){
                }

                // Favoriteの(Idがあれば)判定
                news.setFavorite(favId.contains(Integer.parseInt(news.getId())));
                lastNewsArrayList.add(news);
            }
            // Appends to whatever earlier responses already added; callers clear the list before a
            // full reload.
            newsArrayList.addAll(lastNewsArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 記事データを表示
     *
     * @param newsList  記事データが格納された配列
     */
    private void setAdapterData(List<News> newsList) {
        // 記事が一つもない場合、結果なしレイアウト
        if (newsList.size() == 0) {
            // With no articles, the no-data layout is shown and the adapter keeps its previous
            // rows.
            binding.newsNoDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.newsNoDataLayout.setVisibility(View.GONE);

        // ソート
        ArrayList<News> sortedList = new ArrayList<News>(newsList);
        Collections.sort(sortedList, (o1, o2) -> {
            int value;
            if (o1.getDatetime().equals(o2.getDatetime())) {
                //日時が全く同じ場合、ID降順のためIDで比較
                value = Integer.parseInt(o1.getId()) - Integer.parseInt(o2.getId());
            } else {
                // Datetimes are compared as strings, so the order is right only when their text
                // order matches time order. The result is negated, so the newest comes first. For
                // ties, the IDs are compared: for IDs "12" and "30", 12 - 30 = -18 becomes 18, so
                // 30 comes first.
                value = o1.getDatetime().compareTo(o2.getDatetime());
            }
            return value * -1;
        });

        // The field now holds the sorted copy, so sortFavoriteList orders favorites by display
        // position.
        newsArrayList = sortedList;

        // 一覧表示
        ArrayList<NewsAllListData> list = new ArrayList<>();
        // Pairs articles into rows, with even counts going left and odd counts going right. For
        // example, five articles give rows (1,2), (3,4) and (5, empty).
        NewsAllListData data = new NewsAllListData(0);
        int count = 0;
        for (News news : newsArrayList) {
            if (count % 2 == 0) {
                data.left = news;
            } else {
                data.right = news;
                list.add(data);
                data = new NewsAllListData(0);
            }
            count++;
        }
        // Adds the last half-filled row when the count is odd; with an even count the pending data
        // is empty and is dropped.
        if (data.left != null && data.right == null) {
            list.add(data);
        }

        adapter.setItem(list);
        // Setting the adapter again on every load resets the recycler's scroll position to the
        // top.
        binding.newsRecycler.setAdapter(adapter);

        // クリックリスナー登録
        adapter.setOnNewsItemClickListener(new onNewsDetailItemClicked());
        adapter.setOnFavoriteClickListener(new onFavoriteClicked());
    }

    /**
     * JSONファイル書き込み
     * (カテゴリー別)
     * @param jsonObject    JSONファイルとして出力するデータ
     */
    private void writeJsonFile(JSONObject jsonObject) {
        // カテゴリがなかったらなにもしないで終了
        if(categoryStringArray.size() < 1) return;

        // Expects a non-null categoryStringArray; an empty list writes nothing.
        String writeFileName = "";
        String categoryId = "";
        try {
            // The category comes from the "req" object echoed in the response; if that is missing,
            // categoryId stays empty and so does the file name.
            categoryId = jsonObject.getJSONObject("req").getString("tagId");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The four checks are independent ifs, and at most one can match a given ID.
        if (categoryId.equals("13")) {
            writeFileName = CACHE_JSON_FILE_NAME_RECIPE;
        }
        if (categoryId.equals("5")) {
            writeFileName = CACHE_JSON_FILE_NAME_INFO;
        }
        if (categoryId.equals("6")) {
            writeFileName = CACHE_JSON_FILE_NAME_INFO2;
        }
        if (categoryId.equals("3")) {
            writeFileName = CACHE_JSON_FILE_NAME_CAMPAIGN;
        }

        // アクティビティがすでに終了していたら以降の処理をしない
        if (getActivity() == null) {
            // Only a detached fragment stops the write; unlike the other helpers, a finishing
            // activity does not.
            return;
        }

        JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
        try {
            jsonUtil.writeInternalJsonFile(writeFileName, jsonObject);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JSONファイルの読み込み
     * (カテゴリ別)
     * @param category  カテゴリ
     * @return  JSONObjectとして読み込んだファイルを返す
     */
    private JSONObject readJsonFile(String category) {
        // Returns null when the activity is gone or finishing, when no file exists for the
        // category, or when reading or parsing fails, since jsonLoadObject then stays null.
        JSONObject jsonLoadObject = null;

        // アクティビティがすでに終了していたら以降の処理をしない
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return null;
        }

        String readFileName = "";
        // Same ID-to-file mapping as writeJsonFile; an unlisted ID leaves readFileName empty, and
        // the result then depends on exists("").
        if (category.equals("13")) {
            readFileName = CACHE_JSON_FILE_NAME_RECIPE;
        }
        if (category.equals("5")) {
            readFileName = CACHE_JSON_FILE_NAME_INFO;
        }
        if (category.equals("6")) {
            readFileName = CACHE_JSON_FILE_NAME_INFO2;
        }
        if (category.equals("3")) {
            readFileName = CACHE_JSON_FILE_NAME_CAMPAIGN;
        }

        JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
        if (jsonUtil.exists(readFileName)) {
            try {

                byte[] resultByte = jsonUtil.readInternalJsonFile(readFileName);

                String resultString = new String(resultByte);
                jsonLoadObject = new JSONObject(resultString);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonLoadObject;
        } else {
            return null;
        }
    }

    /**
     * Forwards an article tap to the host listener with the article's numeric ID, the adapter
     * position, and whether its type equals 2.
     */
    class onNewsDetailItemClicked implements NewsRecyclerViewAdapter.OnNewsItemClickListener {
        @Override
        public void onNewsItemClicked(News news, int topPosition) {
            // Taps are dropped while a load is in progress or before the first onResume.
            if (newsLoadedFlg && fragmentResumedFlg) {
                // 記事クリックのログ送信
                sendTdNewsItemClicked(news.getId());
                int id = Integer.parseInt(news.getId());
                listener.onNewsDetailItemClicked(id, topPosition, false, news.getType() == 2);
            }
        }
    }

    /**
     * Toggles an article's favorite state in favId, the favorite file and favoriteNewsList, and
     * sends a bookmark request only for IDs not yet in favIdSend. The analytics event is sent in
     * both branches, including when the offline dialog is shown instead.
     */
    protected class onFavoriteClicked implements NewsRecyclerViewAdapter.OnFavoriteClickListener {

        public onFavoriteClicked() {
            super();
        }

        @Override
        public void onFavoriteClicked(News news) {
            // アクティビティがすでに終了していたら以降の処理をしない
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                KtLogUtil.d("activity is Finishing");
                return;
            }

            int id = Integer.parseInt(news.getId());
            if (news.isFavorite()) {
                // indexOf(id) autoboxes and searches by value, while remove(idNum) with an int
                // removes by index; passing the ID to remove would remove by position instead.
                int idNum = favId.indexOf(id);
                if (idNum != -1) {
                    favId.remove(idNum);
                    write();
                    news.setFavorite(false);
                    // Removing a favorite touches only the local list and file; favIdSend and its
                    // file keep the ID, and no request is sent.
                    favoriteNewsList.remove(news);
                }
                // お気に入り記事登録ログ送信
                sendTdFavoriteClicked(news.getId());
            } else {
                // An ID already in favIdSend was acknowledged earlier, so re-favoriting it skips
                // the network and the signal check.
                int idNum = favIdSend.indexOf(id);
                if (idNum == -1) {
                    // Assumes the host is MainActivity and reads its signal field; with no signal,
                    // nothing changes and a dialog is shown.
                    if(((MainActivity)getActivity()).signal.isSignalOn()) {
                        favId.add(id);
                        write();
                        news.setFavorite(true);
                        favoriteNewsList.add(news);
                        sortFavoriteList();
                        // 通信
                        sendFavorite(id);
                    } else {
                        // The dialog is shown only while MainActivity reports itself resumed, so a
                        // tap while paused has no visible result.
                        AlertMessageDialogFragment dialog = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                        if(((MainActivity)getActivity()).isResumedFlg()) {
                            dialog.show(getFragmentManager(), "yaoko_alert_dialog");
                        }
                    }
                } else {

                    // Same local update as the online branch, without calling sendFavorite.
                    favId.add(id);
                    write();
                    news.setFavorite(true);
                    favoriteNewsList.add(news);
                    sortFavoriteList();
                }
                // お気に入り記事登録ログ送信
                sendTdFavoriteClicked(news.getId());
            }
        }
    }

    class NewsOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Steps larger than 100 px in either direction are ignored outright. A step of 16 to
            // 100 px down shrinks the menu and one up enlarges it. A step of 0 passes the check
            // below but matches neither direction. For example, dy = 40 gives the small menu, dy =
            // -20 the large one, and dy = 10 does nothing.
            if (dy > 100 || dy < -100) return;
            // 15px以内の小さなスクロールは無視する
            if (dy > 15 || dy < -15 || dy == 0) {

                // newsFragment is null for a fragment recreated by the system, and scrolling then
                // never changes the menu.
                if (newsFragment == null) return;

                if (dy > 0) {

                    newsFragment.changeToSmallMenu();

                }
                if (dy < 0) {

                    newsFragment.changeToLargeMenu();
                }
            }
        }
    }

    /**
     * Handles each category's list response: caches it, appends its items, and shows the list once
     * the last expected response arrives.
     */
    protected class NewsListListener extends CustomVolleyResponseListener {

        public NewsListListener(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void onResponse(JSONObject responseObj) {
            super.onResponse(responseObj);
            try {
                // リスポンス内容をキャッシュ
                writeJsonFile(responseObj);

                // The raw response was already cached above, so a response whose "data" fails to
                // parse is still written to the cache.
                JSONObject jsonObj = responseObj.getJSONObject("data");
                setNewsData(jsonObj);
                //recyclerViewが最後のカテゴリを読み終わっているか
                if (categoryStringArray.size() - 1 > readCategoryCount) {
                    // 一つカテゴリを読む
                    readCategoryCount++;
                } else {
                    // Reached when readCategoryCount equals size - 1. With three categories, the
                    // first two responses raise it to 1 and then 2, and the third shows the list.
                    // It counts responses, not which categories answered.
                    setAdapterData(newsArrayList);

                    if (binding.newsProgress.getVisibility() == View.VISIBLE) {
                        binding.newsProgress.setVisibility(View.GONE);
                    }

                    newsLoadedFlg = true;
                    favoriteLoadedFlg = true;
                    if (binding.swipeRefresh != null)
                        binding.swipeRefresh.setRefreshing(false);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            // Runs after every response, including the ones before the last, so the cover may come
            // off while other categories are still loading.
            unsetCover();
        }
    }

    /**
     * 通信失敗時のエラー処理。
     *  - データ読み込み
     */
    protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // キャッシュ読み込み

            if (isAdded()) {
                // Any failed request clears the list and rebuilds it from every category's cache,
                // not only the one that failed; isAdded keeps a detached fragment from touching
                // its views.
                newsArrayList.clear();
                try {
                    for(String category : categoryStringArray) {
                        // カテゴリごとにキャッシュファイルを読み込む
                        JSONObject resultObj = readJsonFile(category);

                        // If any category has no cache file, or its file cannot be read, loading
                        // stops here. The list from earlier categories is never shown, and the
                        // loading flags are set again so the items already shown stay usable.
                        if (resultObj == null) {
                            // キャッシュファイルがないとき処理終わるしかない
                            binding.newsProgress.setVisibility(View.GONE);
                            newsLoadedFlg = true;
                            favoriteLoadedFlg = true;
                            if (binding.swipeRefresh != null)
                                binding.swipeRefresh.setRefreshing(false);
                            unsetCover();
                            return;
                        }

                        // A cached file that lacks "data" throws here, and the catch below only
                        // prints it, so the spinner and flags stay as they were.
                        JSONObject jsonObject = resultObj.getJSONObject("data");
                        setNewsData(jsonObject);
                    }
                    // 記事を表示
                    setAdapterData(newsArrayList);

                    // Hidden unconditionally here, unlike the success path, which checks
                    // visibility first.
                    binding.newsProgress.setVisibility(View.GONE);

                    newsLoadedFlg = true;
                    favoriteLoadedFlg = true;
                    if (binding.swipeRefresh != null)
                        binding.swipeRefresh.setRefreshing(false);

                } catch (Exception jsonE) {
                    jsonE.printStackTrace();
                }
            }
            unsetCover();
        }
    };


    /**
     * お気に入り更新時の通信失敗時(ダイアログ表示のみ)
     */
    protected Response.ErrorListener ErrorDialogListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Only reports the failure; the favorite already saved in favId and the favorite file
            // stays, and favIdSend does not get the ID.
            if (getActivity() != null) {
                AlertMessageDialogFragment dialog =
                        AlertMessageDialogFragment
                                .newInstance(getResources().getString(R.string.out_of_service));
                if(((MainActivity)getActivity()).isResumedFlg()) {
                    dialog.show(getFragmentManager(), "yaoko_alert_dialog");
                }
            }
        }
    };


    /**
     * お気に入り更新時の通信完了時/API送信済みファイル更新
     */
    class doneFavoriteListener extends CustomVolleyResponseListener {

        /**
         * The content ID this request registered, kept so the success callback knows which ID to
         * record.
         */
        int id;

        public doneFavoriteListener(FragmentManager fm, int id) {
            super(fm);
            this.id = id;
        }

        @Override
        public void onResponse(JSONObject responseObj) {
            super.onResponse(responseObj);

            // The ID is appended without a duplicate check, and the whole acknowledged-ID file is
            // then rewritten.
            favIdSend.add(id);
            writeApiFile();
        }
    }

    /** ボタン連打防止用カバーを表示/消す **/
    private void setCover() {
        // Only a MainActivity host has the cover; with any other host, setCover and unsetCover do
        // nothing.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(true);
        }
    }

    private void unsetCover() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).changeCover(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tag != null) {
            // Volley does not deliver listener callbacks for cancelled requests, so their
            // unsetCover never runs; the call after this removes the cover instead.
            queue.cancelAll(tag);
        }

        unsetCover();
    }

    /**
     * 記事選択ログ送信処理
     * @param contentid コンテントID
     */
    private void sendTdNewsItemClicked(String contentid) {
        // カテゴリがなかったらなにもしないで終了
        if(categoryStringArray.size() < 1) return;

        // The analytics event is chosen by the first category only: "5" and "6" share one event,
        // and any other ID sends nothing.
        String category = categoryStringArray.get(0);
        if(category.equals("13")) {
            KtTreasureDataSender.sendNEWS_1_5_RECIPE_B_NEWS_1_5_RECIPE(contentid);
        }
        if(category.equals("5") || category.equals("6")) {
            KtTreasureDataSender.sendNEWS_1_7_NOTIFY_B_NEWS_1_7_NOTIFY(contentid);
        }
        if(category.equals("3")) {
            KtTreasureDataSender.sendNEWS_1_9_CAMPAIGN_B_NEWS_1_9_CAMPAIGN(contentid);
        }
    }

    /**
     * お気に入り登録ログ送信処理
     * @param contentid コンテントID
     */
    private void sendTdFavoriteClicked(String contentid) {
        // カテゴリがなかったらなにもしないで終了
        if(categoryStringArray.size() < 1) return;

        // Uses the same first-category rule as the article-tap event, but sends the
        // bookmark-button variants.
        String category = categoryStringArray.get(0);
        if(category.equals("13")) {
            KtTreasureDataSender.sendNEWS_1_5_RECIPE_B_NEWS_1_5_RECIPE_BOOKMARKBUTTON(contentid);
        }
        if(category.equals("5") || category.equals("6")) {
            KtTreasureDataSender.sendNEWS_1_7_NOTIFY_B_NEWS_1_7_NOTIFY_BOOKMARKBUTTON(contentid);
        }
        if(category.equals("3")) {
            KtTreasureDataSender.sendNEWS_1_9_CAMPAIGN_B_NEWS_1_9_CAMPAIGN_BOOKMARKBUTTON(contentid);
        }
    }

}
