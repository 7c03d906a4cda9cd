/*
 * Robolectric tests that open a coupon grid, a coupon detail, a campaign detail and an opinion
 * screen, tap each gated action and check the linking flow that follows. Each test builds its
 * activity with setup(), polls with waitFor until loaded content appears, clicks the action, then
 * passes the activity to linkingOffered. That helper confirms the unlink dialog under the given
 * tag, clicks its positive button and returns the choices dialog. netclubStarted then picks the
 * net club choice and checks the next started activity; the coupon detail case picks the barcode
 * choice instead. The main looper is idled after each dialog click so posted work has run before
 * the checks.
 */
package com.quabelix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.etsy.android.grid.StaggeredGridView;
import com.quabelix.app.coupon.Coupon;
import com.quabelix.app.coupon.CouponDetailActivity;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.netclub.NetclubActivity;
import com.quabelix.app.news.model.NewsOpinionSession;
import com.quabelix.app.news.model.ReviewNewsListData;
import com.quabelix.app.news.opinion.NewsOpinionDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import jp.co.dratara.gui.news.CampaignDetailActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A user without a linked card (no cardNo) who uses a coupon, enters a campaign or comments is led to linking. */
@Config(qualifiers = "w400dp-h4000dp")
public class UnlinkedUserTest extends NewsAreaTestBase {

    /** The unlink dialog under this tag shows; its positive button opens the linking choices. */
    private static DialogFragment linkingOffered(AppCompatActivity a, String tag) {
        // The unlink dialog is a platform android.app.DialogFragment, so it is found through
        // getFragmentManager. The choices dialog below is an androidx one and is looked up in the
        // support manager, and looking either one up in the other manager gives null.
        waitFor(() -> a.getFragmentManager().findFragmentByTag(tag) != null);
        android.app.DialogFragment unlink = (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag(tag);
        assertTrue(unlink.getDialog().isShowing());
        unlink.getDialog().findViewById(R.id.positive_button).performClick();
        // Runs the work the click posted on the main looper, so the choices dialog has been added
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The choices dialog is looked up under this one tag, whatever tag the caller passed.
        DialogFragment choices = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("yaoko_cooperation");
        assertTrue(choices.getDialog().isShowing());
        return choices;
    }

    /**
     * Checks the class of the next activity the shadow recorded; getNextStartedActivity takes that
     * intent off the queue, and when nothing was started it gives null, so the test stops in
     * getComponent.
     */
    private static void netclubStarted(Activity a, DialogFragment choices) {
        choices.getDialog().findViewById(R.id.cooperation_netclub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NetclubActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void couponUseAsksToLinkInListAndDetail() {
        pref("policy_agreement", "read");
        pref("first", "not_first");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("APP_EXEC_TYPE", 3)).setup().get();
        StaggeredGridView grid = main.findViewById(R.id.coupon_grid_view);
        waitFor(() -> grid.getAdapter() != null);
        // Every Coupon with id 301 gets its use button clicked, not just the first, and items of
        // other types are skipped. getView with a null convert view binds a fresh row, so the
        // click goes to that row rather than one on screen.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            Object item = grid.getAdapter().getItem(i);
            if (item instanceof Coupon && "301".equals(((Coupon) item).getCouponId())) {
                grid.getAdapter().getView(i, null, grid).findViewById(R.id.coupon_use_button).performClick();
            }
        }
        netclubStarted(main, linkingOffered(main, "yaoko_coupon_use"));

        CouponDetailActivity detail = Robolectric.buildActivity(CouponDetailActivity.class,
                new Intent(app(), CouponDetailActivity.class).putExtra("couponId", "304")).setup().get();
        waitFor(() -> findText(detail.getWindow().getDecorView(), "お惣菜 10ポイント") != null);   // bound from the answer
        detail.findViewById(R.id.coupon_use_button_container).performClick();
        // the card's barcode is read for the fragment the detail screen holds in R.id.container
        linkingOffered(detail, "yaoko_coupon_use").getDialog().findViewById(R.id.cooperation_barcode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CaptureActivityAnyOrientation.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void campaignEntryAndOpinionCommentAskToLink() {
        pref("udid", "unlinked-test");
        CampaignDetailActivity campaign = Robolectric.buildActivity(CampaignDetailActivity.class,
                new Intent(app(), CampaignDetailActivity.class).putExtra("news_id", 1006)).setup().get();
        waitFor(() -> findText(campaign.getWindow().getDecorView(), "C01") != null);
        campaign.findViewById(R.id.activity_news_campaign_detail_point_linear_layout_btn_group).performClick();
        linkingOffered(campaign, "yaoko_campaign_use");

        ReviewNewsListData data = new ReviewNewsListData(1);
        data.reviewNewsId = "401";
        data.title = "新しいお弁当の感想を聞かせてください";
        data.scoreFlag = "1";
        // The opinion screen gets no intent extras, so the review is put into the
        // NewsOpinionSession singleton before setup() builds the screen.
        NewsOpinionSession.getInstance().setData(data);
        NewsOpinionDetailActivity opinion = Robolectric.buildActivity(NewsOpinionDetailActivity.class).setup().get();
        waitFor(() -> findText(opinion.getWindow().getDecorView(), "もう少し量がほしいです。") != null);
        opinion.findViewById(R.id.comment_add).performClick();
        assertNull(shadowOf(opinion).getNextStartedActivityForResult());   // no comment screen yet
        // The comment action uses the same dialog tag as coupon use.
        netclubStarted(opinion, linkingOffered(opinion, "yaoko_coupon_use"));
    }
}
