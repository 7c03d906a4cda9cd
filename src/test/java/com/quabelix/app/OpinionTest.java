/*
 * Covers the opinion screens: the main screen's opinion tab, the detail list of comments, and the
 * comment and reply screens it starts for a result. The tall screen qualifier gives the list room
 * to lay out its rows so findText can reach them. detail seeds the preferences and the opinion
 * session singleton with review 401 before launching, and waits for an existing comment to load. A
 * post is confirmed through the latest alert dialog and the poster must finish with result code 1.
 * The test then passes that result to the detail with receiveResult before checking for the new
 * text.
 */
package com.quabelix.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.ReviewNewsListData;
import com.quabelix.app.news.opinion.NewsOpinionCommentActivity;
import com.quabelix.app.news.opinion.NewsOpinionDetailActivity;
import com.quabelix.app.news.opinion.NewsOpinionReplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Opinions: list, detail, comment and reply stored by the server and shown afterwards. */
@Config(qualifiers = "w400dp-h4000dp")
public class OpinionTest extends NewsAreaTestBase {

    private static NewsOpinionDetailActivity detail() {
        pref("udid", "opinion-test");
        pref("cardNo", "2900123456785");
        pref("user_nickname", "はなこ");
        // The detail is launched without extras, so it takes its review from the session set here.
        ReviewNewsListData data = new ReviewNewsListData(1);
        data.reviewNewsId = "401";
        data.title = "新しいお弁当の感想を聞かせてください";
        data.scoreFlag = "1";
        NewsOpinionSession.getInstance().setData(data);
        NewsOpinionDetailActivity a = Robolectric.buildActivity(NewsOpinionDetailActivity.class).setup().get();
        // The wait ends once a comment already stored for review 401 has loaded.
        waitFor(() -> findText(a.getWindow().getDecorView(), "もう少し量がほしいです。") != null);
        return a;
    }

    /** The row of the recycler that holds this view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void confirmPost(android.app.Activity poster) {
        // The post button opens a confirmation, and pressing its positive button sends the post.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(poster::isFinishing);
        // Result code 1 is the same code the tests then hand back to the detail.
        assertEquals(1, shadowOf(poster).getResultCode());
    }

    @Test
    public void opinionTabListsOpinionsAndOpensDetail() {
        pref("policy_agreement", "read");
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("APP_EXEC_TYPE", 1)).setup().get();
        View root = a.getWindow().getDecorView();
        // Clicking this frame brings up the opinion list.
        a.findViewById(R.id.menu_2_frame).performClick();
        waitFor(() -> findText(root, "新しいお弁当の感想を聞かせてください") != null);
        row(findText(root, "新しいお弁当の感想を聞かせてください")).performClick();
        assertEquals(NewsOpinionDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Opening a row stores the chosen review in the session singleton, where the detail reads
        // it.
        assertEquals("401", NewsOpinionSession.getInstance().getData().reviewNewsId);
    }

    @Test
    public void commentIsStoredAndShownInDetail() {
        NewsOpinionDetailActivity d = detail();
        d.findViewById(R.id.comment_add).performClick();
        Intent launched = shadowOf(d).getNextStartedActivityForResult().intent;
        NewsOpinionCommentActivity c = Robolectric.buildActivity(NewsOpinionCommentActivity.class, launched).setup().get();
        // A star rating is chosen together with the text before posting.
        c.findViewById(R.id.star4).performClick();
        ((EditText) c.findViewById(R.id.comment)).setText("ご飯の量がちょうどよかったです");
        c.findViewById(R.id.postBtn).performClick();
        confirmPost(c);

        // The result is delivered by hand, with the same code 1 the comment screen set.
        shadowOf(d).receiveResult(launched, 1, null);
        waitFor(() -> findText(d.getWindow().getDecorView(), "ご飯の量がちょうどよかったです") != null);
    }

    @Test
    public void commentWithHalfWidthKanaOnItsSecondLineIsRefused() {
        NewsOpinionDetailActivity d = detail();
        d.findViewById(R.id.comment_add).performClick();
        Intent launched = shadowOf(d).getNextStartedActivityForResult().intent;
        NewsOpinionCommentActivity c = Robolectric.buildActivity(NewsOpinionCommentActivity.class, launched).setup().get();
        c.findViewById(R.id.star4).performClick();
        ((EditText) c.findViewById(R.id.comment)).setText("ご飯の量がちょうどよかったです\nｵｶｽﾞﾓｵｲｼｲ");
        c.findViewById(R.id.postBtn).performClick();
        // A refused comment shows this alert instead of a confirmation, so confirmPost is not
        // called. The half-width kana sit only on the second line.
        assertEquals("絵文字や半角カナ・特殊文字はご利用できません", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void replyIsStoredAndCountedInDetail() {
        NewsOpinionDetailActivity d = detail();
        View comment = row(findText(d.getWindow().getDecorView(), "もう少し量がほしいです。"));
        // The reply link in the existing comment's row opens the reply screen for that comment.
        comment.findViewById(R.id.replyText).performClick();
        Intent launched = shadowOf(d).getNextStartedActivityForResult().intent;
        NewsOpinionReplyActivity r = Robolectric.buildActivity(NewsOpinionReplyActivity.class, launched).setup().get();
        ((EditText) r.findViewById(R.id.comment)).setText("大盛りがあるとうれしいですね");
        r.findViewById(R.id.replyBtn).performClick();
        confirmPost(r);

        shadowOf(d).receiveResult(launched, 1, null);
        // Waits until the reply count label on that comment's row reads one reply.
        waitFor(() -> {
            View v = findText(d.getWindow().getDecorView(), "もう少し量がほしいです。");
            return v != null && "返信1件".contentEquals(((android.widget.TextView) row(v).findViewById(R.id.replyCommentText)).getText());
        });
    }

    @Test
    public void nicknameChosenBeforeCommentingShowsOnTheComment() {
        NewsOpinionDetailActivity d = detail();
        // Switching to a card with no nickname makes the comment screen ask for one first.
        pref("cardNo", "2900876543213");
        pref("user_nickname", "");
        d.findViewById(R.id.comment_add).performClick();
        Intent launched = shadowOf(d).getNextStartedActivityForResult().intent;
        NewsOpinionCommentActivity c = Robolectric.buildActivity(NewsOpinionCommentActivity.class, launched).setup().get();
        ((EditText) c.findViewById(R.id.editName)).setText("たろちゃん");
        c.findViewById(R.id.decisionBtn).performClick();
        // After the nickname is decided, the comment form with its post button takes its place.
        waitFor(() -> c.findViewById(R.id.postBtn) != null);
        c.findViewById(R.id.star3).performClick();
        ((EditText) c.findViewById(R.id.comment)).setText("おかずの種類が多くてうれしいです");
        c.findViewById(R.id.postBtn).performClick();
        confirmPost(c);

        shadowOf(d).receiveResult(launched, 1, null);
        // The chosen nickname appears with the new comment.
        waitFor(() -> findText(d.getWindow().getDecorView(), "たろちゃん") != null);
    }

    @Test
    public void typedCommentIsKeptWhenTheScreenIsRecreated() {
        NewsOpinionDetailActivity d = detail();
        d.findViewById(R.id.comment_add).performClick();
        ActivityController<NewsOpinionCommentActivity> c = Robolectric.buildActivity(NewsOpinionCommentActivity.class,
                shadowOf(d).getNextStartedActivityForResult().intent).setup();
        ((EditText) c.get().findViewById(R.id.comment)).setText("ご飯の量がちょうどよかったです");
        // recreate saves and restores instance state, so the typed text must survive it.
        c.recreate();
        assertEquals("ご飯の量がちょうどよかったです", ((EditText) c.get().findViewById(R.id.comment)).getText().toString());
    }

    @Test
    public void typedReplyIsKeptWhenTheScreenIsRecreated() {
        NewsOpinionDetailActivity d = detail();
        row(findText(d.getWindow().getDecorView(), "もう少し量がほしいです。")).findViewById(R.id.replyText).performClick();
        ActivityController<NewsOpinionReplyActivity> r = Robolectric.buildActivity(NewsOpinionReplyActivity.class,
                shadowOf(d).getNextStartedActivityForResult().intent).setup();
        ((EditText) r.get().findViewById(R.id.comment)).setText("大盛りがあるとうれしいですね");
        // Same check for the reply screen: its typed text must survive recreation.
        r.recreate();
        assertEquals("大盛りがあるとうれしいですね", ((EditText) r.get().findViewById(R.id.comment)).getText().toString());
    }
}
