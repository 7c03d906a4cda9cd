/*
 * Runs the news screens end to end under Robolectric: the main screen's tabs, the detail screen's
 * bookmark, survey and opinion link, and list reloads that fail. detail launches a detail screen
 * with a fixed udid and waits for its modules to render, so later api checks can query the server
 * by that same udid. The failure tests put null in place of the contents in the map that
 * CardTest.field("db") returns, and restore it in finally so later tests see the data. Request
 * completion is observed through a listener on the app's request queue instead of by sleeping.
 */
package com.quabelix.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.news.NewsDetailActivity;
import com.quabelix.app.news.adapter.NewsRecyclerViewAdapter;
import com.quabelix.app.news.opinion.NewsOpinionDetailActivity;
import com.quabelix.app.util.JSONControlUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** News tabs, bookmarks, detail and surveys. */
public class NewsTest extends NewsAreaTestBase {

    private static NewsDetailActivity detail(int id) {
        // The udid is set before launch so that server-side checks can be made under it.
        pref("udid", "news-test");
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(app(), NewsDetailActivity.class).putExtra("news_id", id)).setup().get();
        // The detail counts as loaded once the progress bar has left VISIBLE and the module layout
        // holds at least one child.
        waitFor(() -> a.findViewById(R.id.news_detail_progress).getVisibility() != View.VISIBLE
                && a.findViewById(R.id.news_detail_module_layout) != null
                && ((ViewGroup) a.findViewById(R.id.news_detail_module_layout)).getChildCount() > 0);
        return a;
    }

    @Test
    public void newsTabsListArticlesAndOpenDetail() {
        pref("policy_agreement", "read");
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("APP_EXEC_TYPE", 1)).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> findText(root, "新店舗オープンのお知らせ") != null);
        // An article due to appear next week must not be listed yet.
        assertNull(findText(root, "来週公開の記事"));

        ((View) findText(root, "新店舗オープンのお知らせ").getParent()).performClick();
        // Clicking the title's parent row starts the detail with the article's id, 1001.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001, next.getIntExtra("news_id", -1));

        View recipe = a.findViewById(R.id.large_menu_4);   // recipe tab of the header shown first
        assertTrue(recipe.isShown());
        recipe.performClick();
        waitFor(() -> findText(root, "かんたん肉じゃがレシピ") != null);
        // Switching tabs replaces the list, so the news article is no longer shown.
        assertNull(findText(root, "新店舗オープンのお知らせ"));
    }

    @Test
    public void bookmarkFromDetailIsSentToServer() throws Exception {
        NewsDetailActivity a = detail(1001);
        assertNotNull(findText(a.getWindow().getDecorView(), "新店舗オープンのお知らせ"));
        Toolbar toolbar = a.findViewById(R.id.news_detail_toolbar);
        // The bookmark is triggered through the toolbar menu by the item's id.
        toolbar.getMenu().performIdentifierAction(20202020, 0);
        // Polls until the server's favorite list for this udid holds one item. The checked
        // exception from api is rethrown unchecked because the lambda cannot throw it.
        waitFor(() -> {
            try {
                return api("get_content_favoritelist", "udid=news-test").getJSONObject("data").getJSONArray("item").length() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("1001", api("get_content_favoritelist", "udid=news-test").getJSONObject("data")
                .getJSONArray("item").getJSONObject(0).getString("contentid"));
        // This flag makes the list reload on return, as the reload test below relies on.
        assertEquals("1", pref("is_news_favorite_change"));
    }

    @Test
    public void surveyAnswerIsStoredByServer() throws Exception {
        NewsDetailActivity a = detail(1002);
        View root = a.getWindow().getDecorView();
        // A choice is selected first. The answer image is then found among the shown module
        // children by the drawable it was created from, and if several match, the last one wins.
        findText(root, "作ってみたい").performClick();
        ViewGroup modules = a.findViewById(R.id.news_detail_module_layout);
        ImageView answer = null;
        for (int i = 0; i < modules.getChildCount(); i++) {
            View v = modules.getChildAt(i);
            if (v instanceof ImageView && v.isShown() && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.drawable.otoku_news_detail_enquete_01) answer = (ImageView) v;
        }
        answer.performClick();
        // A second fragment appearing means the answer has been handled, and only then is the
        // server asked.
        waitFor(() -> a.getSupportFragmentManager().getFragments().size() > 1);
        // Content index 2 is the question that was answered, and isAnswer holds the chosen text.
        JSONObject q = api("get_content_detail", "contentid=1002&udid=news-test").getJSONObject("data")
                .getJSONArray("contents").getJSONObject(2).getJSONObject("content");
        assertEquals("作ってみたい", q.getString("isAnswer"));
    }

    /** When a reload of the news list fails, the saved list is shown once. */
    @Test
    @SuppressWarnings("unchecked")
    public void failedReloadShowsTheSavedNewsOnce() {
        pref("policy_agreement", "read");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("APP_EXEC_TYPE", 1)).setup();
        View root = c.get().getWindow().getDecorView();
        waitFor(() -> findText(root, "新店舗オープンのお知らせ") != null);
        View list = findText(root, "新店舗オープンのお知らせ");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        RecyclerView news = (RecyclerView) list;
        // The number of article rows shown before the failed reload, for comparison afterwards.
        int rows = newsRows(news);

        pref("is_news_favorite_change", "1");   // a bookmark changed elsewhere: the list reloads on return
        AtomicBoolean done = new AtomicBoolean();
        // The listener is added before the reload so the finished list request cannot be missed.
        // It fires for every request, so it filters by URL.
        YaokoApplication.getInstance().getRequestQueue().addRequestFinishedListener(r -> {
            if (r.getUrl().contains("get_content_list")) done.set(true);
        });
        Map<String, Object> db = (Map<String, Object>) CardTest.field("db");
        // put returns the old contents for restoring later, and null makes the server fail the
        // list request.
        Object contents = db.put("contents", null);   // the server fails the list request
        try {
            // Pausing then resuming triggers the reload because of the flag set above.
            c.pause().resume();
            waitFor(done::get);
        } finally {
            db.put("contents", contents);
        }
        // An unchanged count shows the saved list came back once, neither doubled nor emptied.
        assertEquals(rows, newsRows(news));
    }

    /** When the first load of the bookmarks fails (no list saved yet), a return to the screen loads them. */
    @Test
    @SuppressWarnings("unchecked")
    public void bookmarksLoadOnReturnAfterAFailedFirstLoad() throws Exception {
        pref("policy_agreement", "read");
        // A saved favorites file names 1001, so the bookmark list has an article to load once the
        // server answers again.
        new JSONControlUtil(app()).writeInternalJsonFile("favorite.json", new JSONObject("{\"Favorite\":[{\"id\":1001}]}"));
        AtomicBoolean done = new AtomicBoolean();
        Map<String, Object> db = (Map<String, Object>) CardTest.field("db");
        Object contents = db.put("contents", null);   // the server fails the list requests
        ActivityController<MainActivity> c;
        try {
            c = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app(), MainActivity.class).putExtra("APP_EXEC_TYPE", 1)).setup();
            YaokoApplication.getInstance().getRequestQueue().addRequestFinishedListener(r -> {
                if (r.getUrl().contains("get_content_favoritelist")) done.set(true);
            });
            // Opens the bookmark list while the server is failing, so the first load fails with no
            // list saved.
            shadowOf(c.get()).clickMenuItem(20202020);   // the bookmark list
            waitFor(done::get);
        } finally {
            db.put("contents", contents);
        }
        // With the contents restored, returning to the screen must retry and show the bookmarked
        // article.
        c.pause().resume();
        View root = c.get().getWindow().getDecorView();
        waitFor(() -> findText(root, "新店舗オープンのお知らせ") != null);
    }

    /** Rows of article pairs, without the movie rows. */
    private static int newsRows(RecyclerView list) {
        // Only items of the news view type are counted, so rows of any other type are left out.
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == NewsRecyclerViewAdapter.VIEW_TYPE_NEWS_ITEM) rows++;
        }
        return rows;
    }

    /** The opinion link shows the detail's own progress bar while it looks the opinion up. */
    @Test
    public void opinionLinkShowsProgressAndOpensOpinion() {
        NewsDetailActivity a = detail(1005);
        a.findViewById(R.id.opinion_link_button).performClick();
        // The progress bar must show right after the click, before the lookup answers, and go away
        // once it does.
        assertEquals(View.VISIBLE, a.findViewById(R.id.news_detail_progress).getVisibility());
        waitFor(() -> a.findViewById(R.id.news_detail_progress).getVisibility() == View.GONE);
        assertEquals(NewsOpinionDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
