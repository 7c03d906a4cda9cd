/*
 * Shows the user's bookmarked news items in a pull-to-refresh list and keeps bookmark ids in two
 * internal JSON files: favorite.json holds the ids bookmarked on the device, and
 * favorite_flag.json holds the ids the bookmark API has already accepted. On resume both files are
 * read into favId and favIdSend. When favId is non-empty, the ids are posted to the favorite-list
 * endpoint; NewsListListener parses the reply into News rows and caches the raw reply in
 * news.json, and myErrorListener rebuilds the rows from that cache when the request fails. Tapping
 * a row's bookmark button edits favId and rewrites favorite.json, and a new bookmark is posted to
 * the server only when favIdSend lacks its id. Scroll deltas of the list are turned into shrink or
 * enlarge calls on the parent NewsFragment's menu.
 */
package com.quabelix.app.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quabelix.app.MainActivity;
import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.news.adapter.NewsAdapter;
import com.quabelix.app.news.model.News;
import com.quabelix.app.repro.ReproUtil;
import com.quabelix.app.util.AlertMessageDialogFragment;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.GoogleAnalyticsSender;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.SignalWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Needs a MainActivity host: onCreateView, writeJsonFile and the bookmark handlers cast
 * getActivity() to it, and row taps go to the host when it implements
 * NewsFragment.OnNewsDetailItemClickListener.
 */
public class NewsFavoriteFragment extends Fragment {

	/**
	 * Sent as count on every load; both callers pass start 0, so one request asks for the whole
	 * bookmark list.
	 */
	private final static int GET_NEWS_COUNT = 1000;
	/**
	 * Raw copy of the last successful favorite-list reply, read back only by myErrorListener.
	 */
	private final static String CACHE_JSON_FILE_NAME = "news.json";
	/**
	 * Ids bookmarked on this device, stored as {"Favorite":[{"id":n},...]} and mirrored in favId.
	 */
	private static final String FAVORITE_ID_FILE_NAME = "favorite.json";
	/**
	 * Ids the bookmark API has accepted, in the same layout as favorite.json; mirrored in
	 * favIdSend and used to skip repeat posts.
	 */
	private static final String FAVORITE_ID_API_FILE_NAME = "favorite_flag.json";

	private JSONControlUtil jsonUtil;
	private ListView newsListView;
	private ProgressBar progressView;
	private ProgressBar newsProgressBar;
	private SwipeRefreshLayout swipeRefreshLayout;
	private ArrayList<News> favoriteNewsList;
	private NewsAdapter adapter;
	private SharedPreferencesUtil prefUtil;
	protected RequestQueue queue;
	private NewsFragment.OnNewsDetailItemClickListener listener;
	/**
	 * Set after each load finishes or falls back to cache; onNewsDetailItemClicked opens an
	 * article only while this and fragmentResumedFlg are both true.
	 */
	private boolean newsLoadedFlg = true;
	private boolean favoriteLoadedFlg = true;
	private boolean fragmentResumedFlg = false;
	/**
	 * When true, the next NewsListListener reply appends to favoriteNewsList instead of replacing
	 * it, and the flag is reset.
	 */
	private boolean addScrollFlg = false;
	private int nextStart;
	/**
	 * Receives the server's nextstart value from each parsed reply or cached reply.
	 */
	private int nextStartFav;
	private String tag;
	/**
	 * In-memory copy of favorite.json; readFavoriteFile replaces the list object, so outside
	 * references to it go stale after a resume.
	 */
	protected ArrayList<Integer> favId = new ArrayList<>();
	/**
	 * In-memory copy of favorite_flag.json, grown by doneFavoriteListener after each accepted
	 * post.
	 */
	protected ArrayList<Integer> favIdSend = new ArrayList<>();
	private SignalWatcher signal;
	private static final int OTOKU_OPTION_MY_STORE_ID = 20202028;
	private int newsFavoriteNum;

	private RelativeLayout noFavLayout;

	/**
	 * Parent whose menu size the scroll listener toggles; while it is null, scroll events change
	 * nothing.
	 */
	private NewsFragment myNewsFragment = null;

	/**
	 * 99999 marks that no baseline scroll offset is recorded yet; the first onScroll with a
	 * visible row stores one and returns.
	 */
	private int mScrollY = 99999;
	/**
	 * Signed delta of the previous scroll event, used to ignore the first event after a change of
	 * direction.
	 */
	private int lastDy = 0;

	public NewsFavoriteFragment() {
	}

	/**
	 * The parent link is a plain field, not stored in the fragment's arguments, so an instance the
	 * system recreates through the no-arg constructor has none.
	 */
	public static NewsFavoriteFragment newInstance(NewsFragment myNewsFragment) {
		NewsFavoriteFragment fragment = new NewsFavoriteFragment();
		fragment.myNewsFragment = myNewsFragment;
		return fragment;
	}

	public static NewsFavoriteFragment newInstance(int sectionNumber,
			String tabTag) {
		NewsFavoriteFragment fragment = new NewsFavoriteFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The request queue comes from the application object, so the tag-based cancel in
		// onDestroyView acts on that shared queue.
		YaokoApplication yaokoApplication = YaokoApplication.getInstance();
		queue = yaokoApplication.getRequestQueue();
		nextStart = 0;

		prefUtil = new SharedPreferencesUtil(yaokoApplication);
		signal = new SignalWatcher(yaokoApplication);
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning null here leaves every view field unset.
		MainActivity mainActivity = (MainActivity) getActivity();
		if (mainActivity == null || mainActivity.isFinishing()) {
			KtLogUtil.d("activity is Finishing");
			return null;
		}

		setHasOptionsMenu(true);

		/* set inflated layout */
		View rootView = inflater.inflate(R.layout.fragment_news_favorite,
				container, false);
		noFavLayout = (RelativeLayout)rootView.findViewById(R.id.news_no_favorite_layout);
		newsListView = (ListView) rootView.findViewById(R.id.news_list);
		newsProgressBar = (ProgressBar) rootView.findViewById(R.id.news_progress);
		swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);

		jsonUtil = new JSONControlUtil(mainActivity.getApplicationContext());
		// A fresh list on each view creation; NewsListListener and myErrorListener fill it and
		// hand it to the adapter.
		favoriteNewsList = new ArrayList<>();
		adapter = new NewsAdapter(1);

		swipeRefreshLayout.setColorSchemeResources(R.color.yaoko_red,
				R.color.yaoko_orange, R.color.yaoko_red, R.color.yaoko_orange);
		// Refresh rereads favorite.json so the latest ids are sent, and clears the saved jump
		// position so the replaced list is positioned at its first row.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// リフレッシュ時の処理（通信処理等を記述）
				// 処理が完了したらリフレッシュ終了を呼ぶ
				if (signal.isSignalOn()) {
					prefUtil.write("news_list_postion_jump", "");
					readFavoriteFile();
					getFavoriteList(0, GET_NEWS_COUNT);
				} else {
					// Offline, the spinner is stopped and nothing is loaded.
					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});

		// Kept GONE; NewsListListener hides it again after a reply if it was made visible.
		progressView = new ProgressBar(getActivity().getApplicationContext());
		progressView.setVisibility(View.GONE);

		newsListView.setOnScrollListener(new OnScrollNewsListViewListener());
		return rootView;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (Build.VERSION.SDK_INT <= 22) {
			if ((activity instanceof MainActivity)) {
				((MainActivity) activity).onSectionAttached(0);
			}
		}
		if (activity instanceof NewsFragment.OnNewsDetailItemClickListener) {
			listener = (NewsFragment.OnNewsDetailItemClickListener) activity;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if ((context instanceof MainActivity)) {
			((MainActivity) context).onSectionAttached(0);
		}
		if (context instanceof NewsFragment.OnNewsDetailItemClickListener) {
			listener = (NewsFragment.OnNewsDetailItemClickListener) context;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// favorite.json must be read before the size check below, and readFavoriteApiFile relies
		// on the jsonUtil that readFavoriteFile creates when it is missing.
		readFavoriteFile();
		readFavoriteApiFile();
		fragmentResumedFlg = true;
		//お気に入りリストが空の場合はFragment表示時からメッセージを表示する
		if(favId.size() > 0) {
			noFavLayout.setVisibility(View.GONE);
			newsProgressBar.setVisibility(View.VISIBLE);
			newsListView.setVisibility(View.VISIBLE);
			// Reloads the list; if a request is still in flight, getFavoriteList returns at once.
			getFavoriteList(0, GET_NEWS_COUNT);
		}else{
			noFavLayout.setVisibility(View.VISIBLE);
			newsProgressBar.setVisibility(View.GONE);
			newsListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Picks the analytics event by whether favId holds ids, so it reflects the file only after
	 * readFavoriteFile has run, for example after onResume.
	 */
	public void sendFBALog(){
		if (favId.size() > 0) {
			GoogleAnalyticsSender.sendFBEvent("NEWS_3_BOOKMARKLIST", "");
		} else {
			GoogleAnalyticsSender.sendFBEvent("NEWS_3_1_NOBOOKMARK", "");
		}
	}

	/**
	 * Public way for the host to rerun the resume logic: reread both id files and reload the list.
	 */
	public void execResume(){
		onResume();
	}

	/**
	 * Serialises favId in list order, replacing favorite.json; favId [12, 7] is written as
	 * {"Favorite":[{"id":12},{"id":7}]}. Errors are only printed, so the file can lag behind
	 * favId.
	 */
	private void write(){
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			KtLogUtil.d("activity is Finishing");
			return;
		}
		try {
			JSONObject bufferJson = new JSONObject();
			JSONArray bufferArray = new JSONArray();
			for (int i = 0; i < favId.size(); i++) {
				JSONObject idObj = new JSONObject();
				idObj.put("id", favId.get(i));
				bufferArray.put(idObj);
			}
			bufferJson.put("Favorite", bufferArray);

			JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
			jsonUtil.writeInternalJsonFile(FAVORITE_ID_FILE_NAME, bufferJson);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Same format as write(), applied to favIdSend and favorite_flag.json; doneFavoriteListener
	 * calls it after the server accepts a bookmark.
	 */
	private void writeApiFile(){
		Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			KtLogUtil.d("activity is Finishing");
			return;
		}
		try {
			JSONObject bufferJson = new JSONObject();
			JSONArray bufferArray = new JSONArray();
			for (int i = 0; i < favIdSend.size(); i++) {
				JSONObject idObj = new JSONObject();
				idObj.put("id", favIdSend.get(i));
				bufferArray.put(idObj);
			}
			bufferJson.put("Favorite", bufferArray);

			JSONControlUtil jsonUtil = new JSONControlUtil(getActivity().getApplicationContext());
			jsonUtil.writeInternalJsonFile(FAVORITE_ID_API_FILE_NAME, bufferJson);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces favId with the ids in favorite.json. A missing file leaves it empty, and a parse
	 * error keeps the ids read before the bad entry.
	 */
	protected void readFavoriteFile(){
		if (jsonUtil == null) {
			jsonUtil = new JSONControlUtil(YaokoApplication.getInstance());
		}
		favId = new ArrayList<>();
		if (jsonUtil.exists(FAVORITE_ID_FILE_NAME)) {
			try {
				byte[] readByteData = jsonUtil.readInternalJsonFile(FAVORITE_ID_FILE_NAME);
				String readJsonString = new String(readByteData);
				JSONObject json = new JSONObject(readJsonString);
				JSONArray jsonArrayFav = json.getJSONArray("Favorite");
				for(int i=0;i<jsonArrayFav.length();i++) {
					JSONObject item = jsonArrayFav.getJSONObject(i);
					favId.add(item.getInt("id"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Parses like readFavoriteFile into favIdSend, but does not create jsonUtil, so it must run
	 * after readFavoriteFile or onCreateView.
	 */
	protected void readFavoriteApiFile(){
		favIdSend = new ArrayList<>();
		if (jsonUtil.exists(FAVORITE_ID_API_FILE_NAME)) {
			try {
				byte[] readByteData = jsonUtil.readInternalJsonFile(FAVORITE_ID_API_FILE_NAME);
				String readJsonString = new String(readByteData);
				JSONObject json = new JSONObject(readJsonString);
				JSONArray jsonArrayFav = json.getJSONArray("Favorite");
				for(int i=0;i<jsonArrayFav.length();i++) {
					JSONObject item = jsonArrayFav.getJSONObject(i);
					favIdSend.add(item.getInt("id"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		MainActivity mainActivity = (MainActivity) getActivity();
		if (mainActivity == null || mainActivity.isFinishing()) {
			KtLogUtil.d("activity is Finishing");
			return;
		}

		// While this is false, row taps are ignored; it stays true if the host is already
		// finishing.
		fragmentResumedFlg = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Both request kinds share this tag, so one cancel stops the list load and any bookmark
		// post; tag stays null until the first request.
		if (tag != null) {
			queue.cancelAll(tag);
		}
	}

	/**
	 * Posts one article id to the bookmark endpoint. Success is recorded by doneFavoriteListener
	 * in favIdSend; failure shows the out-of-service dialog through ErrorDialogListener and leaves
	 * the local bookmark in place.
	 */
	private void sendFavorite(int id) {

		Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			KtLogUtil.d("activity is Finishing");
			return;
		}

		// パラメーター付与
		Map<String,String> map = new HashMap<>();

		map.put("contentid",String.valueOf(id));
		MyRequest request =
		        new MyRequest(getActivity().getApplicationContext(),
		        		MyRequest.Method.POST,
		        		"https://app.store-app.example/api/bookmark_content",
		        		new doneFavoriteListener(getFragmentManager(), id),
		        		ErrorDialogListener);
		//TODO ネットワークに接続できなかった場合にこの処理は正しいのか？（エラーで処理終わってしまう）
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
		request.setParams(map);
		request.setUdid();
		request.setCardNo();
		tag = NewsFavoriteFragment.class.getName();
		request.setTag(tag);
		queue.add(request);
	}

	/**
	 * Posts the comma-joined favId list with start and count. The reply goes to NewsListListener
	 * or myErrorListener, and both set favoriteLoadedFlg back to true.
	 */
	protected void getFavoriteList(int nextStartNum, int count){

		Activity activity = getActivity();
		if (activity == null || activity.isFinishing()) {
			KtLogUtil.d("activity is Finishing");
			return;
		}

		// favoriteLoadedFlg doubles as an in-flight guard. It is cleared below and set again when
		// the request finishes, whether it succeeds or fails. While it is false, refreshes
		// return at once and stop the spinner.
		if (favId.size() == 0 || !favoriteLoadedFlg) {
			if (swipeRefreshLayout != null){
				swipeRefreshLayout.setRefreshing(false);
			}
			return;
		}

		favoriteLoadedFlg = false;

		// パラメーター付与
		String okiniiri = "";
		// Example: favId [12, 7, 30] builds "12,7,30,", and the trim below yields "12,7,30"; the
		// size check above keeps the trim from running on an empty string.
		for(int i = 0;i < favId.size();i++){
			okiniiri = okiniiri + String.valueOf(favId.get(i)) + ",";
		}
		// Lengthから「,」を引くことで「,」で終わらないようにするたの処理
		okiniiri = okiniiri.substring(0, okiniiri.length() - 1);

		Map<String,String> map = new HashMap<>();
	    //パラメーター
	    map.put("start", String.valueOf(nextStartNum));
	    map.put("count", String.valueOf(count));
	    map.put("okiniiri", okiniiri);

		MyRequest request = new MyRequest(YaokoApplication.getInstance().getApplicationContext(),
				MyRequest.Method.POST,
				"https://app.store-app.example/api/get_content_favoritelist",
				new NewsListListener(getFragmentManager()),
				myErrorListener);
		//TODO ネットワークに接続できなかった場合にこの処理は正しいのか？（エラーで処理終わってしまう）
		request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
		request.setParams(map);
		request.setUdid();
		request.setCardNo();
		tag = NewsFavoriteFragment.class.getName();
		request.setTag(tag);
		queue.add(request);
	}

	/**
	 * Called before parsing, so a reply that later fails to parse still replaces the cached
	 * news.json.
	 */
	private void writeJsonFile(JSONObject response){
		if (getActivity() == null) {
			return;
		}
		     JSONControlUtil jsonI = new JSONControlUtil(((MainActivity)getActivity()).getApplicationContext());
		  try {
			     jsonI.writeInternalJsonFile(CACHE_JSON_FILE_NAME, response );
		  } catch (IOException e) {
			  e.printStackTrace();
		  } catch (JSONException e) {
			  e.printStackTrace();
		  }
	  }

	 /**
	  * Returns the cached reply, or null when the host is gone, the file is missing, or it cannot
	  * be read or parsed.
	  */
	 private JSONObject readJsonFile() {

		 Activity activity = getActivity();
		 if (activity == null || activity.isFinishing()) {
			 KtLogUtil.d("activity is Finishing");
			 return null;
		 }

		 JSONControlUtil jsonI = new JSONControlUtil(getActivity().getApplicationContext());
		 JSONObject ret = null;
		 if ( jsonI.exists(CACHE_JSON_FILE_NAME) ) {
			 try {
				 byte [] readByteData = jsonI.readInternalJsonFile(CACHE_JSON_FILE_NAME);
				 String readJsonString = new String(readByteData);
				 ret = new JSONObject(readJsonString);
			 } catch (IOException e) {
				 e.printStackTrace();
			 } catch (JSONException e) {
				 e.printStackTrace();
			 }
		 }
		 return ret;
	 }

	protected Response.ErrorListener myErrorListener = new Response.ErrorListener() {
		@SuppressLint("SimpleDateFormat")
		@Override
		public void onErrorResponse(VolleyError error){

			// Returns at once when the fragment is detached, before any view is touched.
			if (isAdded() == false) {
				return;
			}

			// On a network error the list is rebuilt from news.json, the last successful response.
			// With or without a cache, the spinners are hidden and loading is allowed again first.
			if (swipeRefreshLayout != null){
				swipeRefreshLayout.setRefreshing(false);
			}
			newsProgressBar.setVisibility(View.GONE);
			favoriteLoadedFlg = true;
			JSONObject readJson  = readJsonFile();
			if (readJson == null) {
				return;
			}

			try {
				// The cached rows replace the current list; a JSONException partway through stops
				// before the adapter is rebound.
				favoriteNewsList.clear();
				JSONObject data = readJson.getJSONObject("data");

				JSONArray news = data.getJSONArray("item");
				for ( int i = 0 ; i < news.length() ; i++ ) {
					JSONObject tmpObject = news.getJSONObject(i);
					News newInfo = new News();
					newInfo.setId(tmpObject.getString("contentid"));
					newInfo.setTitle(tmpObject.getString("title"));
					newInfo.setImage(tmpObject.getString("image"));
					newInfo.setImage_height(tmpObject.getString("image_height"));
					newInfo.setImage_width(tmpObject.getString("image_width"));
					newInfo.setIsNew(tmpObject.getInt("isNew"));
					newInfo.setDatetime(tmpObject.getString("datetime_start"));
					newInfo.setTag(tmpObject.getString("tag"));
					newInfo.setTagStyle(tmpObject.getString("tagStyle"));
					newInfo.setFromShopCode(KTCJSONDataParser.getStringObject(tmpObject,"fromShopCode"));
					newInfo.setFromShopName(KTCJSONDataParser.getStringObject(tmpObject,"fromShopName"));

					// Bookmark flags come from the current favId, not from the cache, so rows
					// unbookmarked since the cache was written show as not bookmarked.
					if(favId.indexOf(Integer.parseInt(newInfo.getId())) != -1 ){
						newInfo.setFavorite(true);
					}else{
						newInfo.setFavorite(false);
					}

					favoriteNewsList.add(newInfo);
				}

				adapter.setNewsList(favoriteNewsList);
				nextStartFav = Integer.parseInt(data.getString("nextstart"));

				newsListView.setAdapter(adapter);
				newsListView.setOnItemClickListener(new onNewsDetailItemClicked());
				adapter.setOnNewsItemClickListener(new onFavoriteClicked());

				//先頭のニュースidを保存する
				String tmpNewsId = adapter.getFirstNewsId();
				// Stores the first cached row's id under tmp_new_news_id.
				prefUtil.write("tmp_new_news_id", tmpNewsId);

				newsLoadedFlg = true;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Handles a successful favorite-list reply: it caches the reply, rebuilds or extends
	 * favoriteNewsList, sets the empty-state layout, rebinds the adapter and restores the scroll
	 * position.
	 */
	protected class NewsListListener extends CustomVolleyResponseListener {

		public NewsListListener(FragmentManager fm) {
			super(fm);
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onResponse(JSONObject response) {
			super.onResponse(response);
			writeJsonFile(response);

			try {
				if(!addScrollFlg) { // スクロール中にはクリアしない
					favoriteNewsList.clear();
				}else{
					addScrollFlg = false;
				}

				JSONObject data = response.getJSONObject("data");

				// The value is unused, but a missing req.start throws and skips the rest of the
				// parse.
				response.getJSONObject("req").getString("start");

				JSONArray news = data.getJSONArray("item");
				for (int i = 0; i < news.length(); i++) {
					JSONObject tmpObject = news.getJSONObject(i);
					News newInfo = new News();
					newInfo.setId(tmpObject.getString("contentid"));
					newInfo.setTitle(tmpObject.getString("title"));
					newInfo.setImage(tmpObject.getString("image"));
					newInfo.setImage_height(tmpObject.getString("image_height"));
					newInfo.setImage_width(tmpObject.getString("image_width"));
					newInfo.setIsNew(tmpObject.getInt("isNew"));
					newInfo.setDatetime(tmpObject.getString("datetime_start"));
					newInfo.setTag(tmpObject.getString("tag"));
					newInfo.setTagStyle(tmpObject.getString("tagStyle"));
					newInfo.setFromShopCode(KTCJSONDataParser.getStringObject(tmpObject,"fromShopCode"));
					newInfo.setFromShopName(KTCJSONDataParser.getStringObject(tmpObject,"fromShopName"));
					newInfo.setType(tmpObject.getInt("contentType"));

					// A row is marked bookmarked only when its numeric contentid is in favId; a
					// non-numeric id throws and stops the parse.
					if (favId.indexOf(Integer.parseInt(newInfo.getId()))!= -1) {
						newInfo.setFavorite(true);
					} else {
						newInfo.setFavorite(false);
					}

					favoriteNewsList.add(newInfo);

					// Updates the bookmark-count user profile with the running size; the last pass
					// leaves it at the final count.
					ReproUtil.setIntUserProfile(getString(R.string.repro_user_profile_news_favorite_num), favoriteNewsList.size());
				}

				// Empty state follows the parsed rows, so a reply with no items shows the
				// no-bookmark layout even when favId is non-empty.
				if(favoriteNewsList.size()==0) {
					noFavLayout.setVisibility(View.VISIBLE);
				}
				else{
					noFavLayout.setVisibility(View.GONE);
				}
				adapter.setNewsList(favoriteNewsList);
				nextStartFav = Integer.parseInt(data.getString("nextstart"));

				newsListView.setAdapter(adapter);
				newsListView.setOnItemClickListener(new onNewsDetailItemClicked());
				adapter.setOnNewsItemClickListener(new onFavoriteClicked());

				// 追加した部分へのスクロールを可能とする
				if ((adapter.getCount() - news.length()) == 0) {
					int savePoint = 0;
					if (!prefUtil.read("news_list_postion_jump").equals("")) {
						savePoint = Integer.parseInt(prefUtil
								.read("news_list_postion_jump"));

					}
					if (prefUtil.read("news_list_postion_jump").equals("")) {
						newsListView.setSelection(adapter.getCount()
								- news.length());
					} else {
						newsListView.setSelection(savePoint);
					}
				} else {
					newsListView
							.setSelection((adapter.getCount() - news.length() - 1));
				}


				if(progressView.getVisibility() == View.VISIBLE) {
					progressView.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even when parsing threw, so the spinners stop and favoriteLoadedFlg lets the
			// next load through.
			newsProgressBar.setVisibility(View.GONE);
			newsLoadedFlg = true;
			favoriteLoadedFlg = true;
			if (swipeRefreshLayout != null){
				swipeRefreshLayout.setRefreshing(false);
			}

		}
	}

	/**
	 * Runs only when the bookmark post succeeds; recording the id in favIdSend and
	 * favorite_flag.json keeps later re-bookmarks of that article from posting again.
	 */
	class doneFavoriteListener extends CustomVolleyResponseListener {

		int id;

		public doneFavoriteListener(FragmentManager fm, int id) {
			super(fm);
			this.id = id;
		}

		@Override
		public void onResponse(JSONObject response) {
			super.onResponse(response);
			// API送信済みのidリストに追加して保存する
			favIdSend.add(id);
			writeApiFile();
		}

	}

	class onNewsDetailItemClicked implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The boolean passed last to the listener is whether article.getType() equals 2.
			if (newsLoadedFlg && fragmentResumedFlg) {
				News article = favoriteNewsList.get(position);

				KtTreasureDataSender.sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_BOOKMARKLIST(article.getId());

				int articleId = Integer.parseInt(article.getId());
				listener.onNewsDetailItemClicked(articleId, position, true, article.getType() == 2);
			}
		}
	}

	/**
	 * Toggles the bookmark of the row at position. Removal deletes the id from favId, saves
	 * favorite.json and drops the row; adding updates favId and the row locally, and posts to the
	 * API only if favIdSend lacks the id. Both paths rebind and redraw the adapter at the end.
	 */
	protected class onFavoriteClicked implements NewsAdapter.OnNewsItemClickListener {
		@Override
		public void onFavoriteClicked(int position) {

			Activity activity = getActivity();
			if (activity == null || activity.isFinishing()) {
				KtLogUtil.d("activity is Finishing");
				return;
			}

			News article = favoriteNewsList.get(position);

			int articleId = Integer.parseInt(article.getId());
			if (article.isFavorite()) {

				// goodButton処理
				//favIdの配列内文字列検索
				int index = favId.indexOf(articleId);
				// When the id is not in favId, nothing changes locally, but the analytics event
				// below is still sent.
				if (index!=-1) {
					favId.remove(index);
					write();
					article.setFavorite(false);
					favoriteNewsList.remove(article);

					//お気に入りメッセージ
					if(favoriteNewsList.size() == 0) {
						noFavLayout.setVisibility(View.VISIBLE);
					}

					// Repro UserProfileに「お気に入り数」データ設定
					ReproUtil.setIntUserProfile(getString(R.string.repro_user_profile_news_favorite_num), favoriteNewsList.size());
				}

				KtTreasureDataSender.sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_BOOKMARKLIST_BOOKMARKBUTTON(article.getId());

			} else {

				// 重複チェック
				int index = favIdSend.indexOf(articleId);

				// Hidden before the network check, so the message stays hidden even when the
				// offline dialog appears.
				noFavLayout.setVisibility(View.GONE);

				if (index == -1) {
					//apiに重複リクエストが飛ぶことはないのでそのままapiリクエスト
					MainActivity mainActivity = (MainActivity) getActivity();
					// An unsent bookmark needs a connection. Offline, nothing is saved locally,
					// and the out-of-service dialog is shown only if MainActivity reports itself
					// resumed.
					if (mainActivity.signal.isSignalOn()) {
						favId.add(articleId);
						write();
						article.setFavorite(true);
						favoriteNewsList.add(article);
						sendFavorite(articleId);

						// Repro UserProfileに「お気に入り数」データ設定
						ReproUtil.setIntUserProfile(getString(R.string.repro_user_profile_news_favorite_num), favoriteNewsList.size());

					}else{
						AlertMessageDialogFragment alert_f = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
						if(((MainActivity)getActivity()).isResumedFlg()) {
							alert_f.show(getFragmentManager(), "yaoko_alert_dialog");
						}
					}
				}else{
					//重複する場合はサーバ側で保存されているのでapiリクエストを飛ばさない
					favId.add(articleId);
					write();
					article.setFavorite(true);
					favoriteNewsList.add(article);

					// Repro UserProfileに「お気に入り数」データ設定
					ReproUtil.setIntUserProfile(getString(R.string.repro_user_profile_news_favorite_num), favoriteNewsList.size());
				}

				KtTreasureDataSender.sendNEWS_1_10_BOOKMARKLIST_B_NEWS_1_10_BOOKMARKLIST_BOOKMARKBUTTON(article.getId());

			}

			// The same list object is handed back, and notifyDataSetChanged redraws the rows after
			// the edits above.
			adapter.setNewsList(favoriteNewsList);
			adapter.notifyDataSetChanged();
		}
	}

	public String getStatusScreenName() {
        return "NEWS-1-LIST";
    }

	/**
	 * Turns list scrolling into menu resize calls on the parent NewsFragment, filtering out noise
	 * so that only steady scrolling in one direction acts.
	 */
	protected class OnScrollNewsListViewListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView absListView, int i) {
		}


		@Override
		public void onScroll(
				AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


			if (newsListView.getChildAt(0) != null) {
				// Approximate scroll offset that assumes every row has the first visible row's
				// height: with row 3 first, height 200 and top -50, it is -50 - 600 = -650. It
				// grows more negative as the list scrolls down.
				int nowScrollY = newsListView.getChildAt(0).getTop() - (firstVisibleItem * newsListView.getChildAt(0).getMeasuredHeight());

				if (mScrollY == 99999){
					mScrollY = nowScrollY;
					return;
				}


				// Positive dy means scrolling down: moving from -600 to -650 gives dy 50.
				int dy = mScrollY - nowScrollY;

				if (dy == 0){
					mScrollY = nowScrollY;
					lastDy = dy;
					return;
				}

				// The first event after a change of direction only updates the baseline, so a
				// single reversed event cannot flip the menu.
				if (dy > 0 && lastDy < 0){
					mScrollY = nowScrollY;
					lastDy = dy;
					return;
				}else if (dy < 0 && lastDy > 0){
					mScrollY = nowScrollY;
					lastDy = dy;
					return;
				}


				// Jumps larger than 100 and moves of 1 to 15 only rebase; only a same-direction
				// delta from 16 to 100 resizes the menu.
				if (dy > 100 || dy < -100){
					mScrollY = nowScrollY;
					lastDy = dy;
					return;
				}

				if ((dy > 0 && dy <= 15) || (dy < 0 && dy >= -15)){
					mScrollY = nowScrollY;
					lastDy = dy;
					return;
				}

				// Example: baseline -600, now -650, previous dy 30; dy 50 passes every filter and
				// the menu shrinks. Scrolling back enlarges it only on the second reversed event.
				// Without a parent, the baseline is not moved.
				if (myNewsFragment == null){
					return;
				}else if (nowScrollY < mScrollY){
					myNewsFragment.changeToSmallMenu();
				}else if (nowScrollY > mScrollY){
					myNewsFragment.changeToLargeMenu();
				}
				mScrollY = nowScrollY;
				lastDy = dy;


			}
		}
	}

	/**
	 * Error path of sendFavorite. favId and favorite.json keep the bookmark while favIdSend does
	 * not get the id, so unbookmarking and bookmarking again posts it again.
	 */
	protected Response.ErrorListener ErrorDialogListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            if (getActivity() != null){
                AlertMessageDialogFragment input_error = AlertMessageDialogFragment.newInstance(getResources().getString(R.string.out_of_service));
                if(((MainActivity)getActivity()).isResumedFlg()) {
                    input_error.show(getFragmentManager(), "yaoko_alert_dialog");
                }
            }
        }
    };
}
