/*
 * Drives the memo screen's three tabs. It covers shopping items added from tag candidates and
 * typed memos, editing own tags, surviving activity recreation, and taking a camera photo into an
 * empty slot and sharing it through a content provider. It also covers the photo delete mark.
 * Views are found by walking the decor view tree with collect, keeping shown views with a given id
 * after shown has advanced the main looper. Most tests first write tutorial preferences marking it
 * as seen. A second activity built later reads the same preferences, which is how persistence
 * across a restart is checked.
 */
package com.quabelix.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quabelix.app.memo.MemoActivity;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemoTest extends AppTestBase {

    /** Shown text views with the given id, after the views are laid out. */
    private static List<TextView> shown(Activity activity, int id) {
        // Advancing 100 ms of looper time runs pending layout passes and posted callbacks before
        // isShown is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<TextView> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<TextView> out) {
        // Checks the view itself before its children, so results come in depth-first tree order;
        // the cast assumes every matching view is a TextView.
        if (v.getId() == id && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static List<String> texts(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView t : views) out.add(t.getText().toString());
        return out;
    }

    @Test
    public void shoppingItemAddedFromACandidateIsKeptAcrossARestart() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("memo_tutorial_show_shopping", false);   // tutorial already seen
        pref.write("memo_tutorial_show_count", 3L);
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        // A fresh memo screen starts with an empty shopping list.
        assertEquals(new ArrayList<String>(), texts(shown(memo, R.id.memo_item_title_text)));
        // Takes the first shown candidate, whatever its text, and uses that text as the expected
        // item.
        TextView candidate = shown(memo, R.id.memo_input_text).get(0);
        String item = candidate.getText().toString();
        candidate.performClick();
        assertEquals(List.of(item), texts(shown(memo, R.id.memo_item_title_text)));

        // Builds a second, separate activity rather than recreating the first, so the item is
        // found only if it was stored outside the first instance.
        MemoActivity again = Robolectric.buildActivity(MemoActivity.class).setup().get();
        assertTrue(texts(shown(again, R.id.memo_item_title_text)).contains(item));
    }

    /** An own tag's ids follow the built-in tags', so deleting it keeps 牛乳 (id 1). */
    @Test
    public void deletingAnOwnTagKeepsTheBuiltInTags() throws Exception {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("memo_tutorial_show_shopping", false);
        pref.write("memo_tutorial_show_count", 3L);
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        // Called for its looper idle, so the input row is laid out before the edit button is
        // clicked.
        shown(memo, R.id.memo_input_text);
        memo.findViewById(R.id.memo_candidate_edit).performClick();
        shown(memo, R.id.memo_candidate_text);
        TextView input = shown(memo, R.id.candidate_text).get(0);
        input.setText("鶏むね肉");
        // IME_ACTION_DONE on the field submits the new tag, as the keyboard's done key would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        for (TextView t : shown(memo, R.id.memo_candidate_text)) {
            // Finds the delete view inside the same row as the matching text, through the text's
            // parent.
            if (t.getText().toString().equals("鶏むね肉")) ((View) t.getParent()).findViewById(R.id.memo_candidate_delete).performClick();
        }
        List<String> tags = texts(shown(memo, R.id.memo_candidate_text));
        assertTrue(tags.contains("牛乳"));
        assertFalse(tags.contains("鶏むね肉"));
    }

    /** The sheets have no fixed orientation; text typed after a rotation still reaches the list. */
    @Test
    public void tagAndMemoTypedAfterARotationAreAdded() {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("memo_tutorial_show_shopping", false);
        pref.write("memo_tutorial_show_count", 3L);
        ActivityController<MemoActivity> controller = Robolectric.buildActivity(MemoActivity.class).setup();
        shown(controller.get(), R.id.memo_input_text);
        controller.get().findViewById(R.id.memo_candidate_edit).performClick();
        shown(controller.get(), R.id.memo_candidate_text);
        // Recreates while the tag sheet is open; the new instance must still route typed text to
        // its list.
        MemoActivity memo = controller.recreate().get();
        TextView input = shown(memo, R.id.candidate_text).get(0);
        input.setText("鶏むね肉");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(texts(shown(memo, R.id.memo_candidate_text)).contains("鶏むね肉"));
        // the list's tag row now has the 8 built-in tags and the new one
        assertEquals(9, ((RecyclerView) memo.findViewById(R.id.memo_input_recycler)).getAdapter().getItemCount());

        memo.findViewById(R.id.candidate_close).performClick();
        // Closes the tag sheet, then presses memo_add so that a memo_text field is shown.
        memo.findViewById(R.id.memo_add).performClick();
        shown(memo, R.id.memo_text);
        // A second recreate, this time with the memo input open.
        memo = controller.recreate().get();
        input = shown(memo, R.id.memo_text).get(0);
        input.setText("豆腐");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Uses equality because adding the tag earlier added no shopping item, so the new memo
        // must be the only one.
        assertEquals(List.of("豆腐"), texts(shown(memo, R.id.memo_item_title_text)));
    }

    @Test
    public void photoTakenForAnEmptySlotShowsThereAndIsShared() throws Exception {
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("memo_selected_tab", 1L);                // the photo tab
        pref.write("memo_tutorial_show_count", 3L);         // tutorial already seen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // an empty slot opens the camera, which writes its photo where the new media entry's _data says
        memo.findViewById(R.id.memo_snap1).performClick();
        // Takes the file path from the first insert the screen made through its content resolver;
        // the test writes a 40x30 JPEG there before returning the camera result.
        String path = shadowOf(memo.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA);
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returns RESULT_OK with no data for the intent the screen started for a result; the
        // screen must then save the path under memo_snap_1 and show slot 1's delete mark.
        shadowOf(memo).receiveResult(shadowOf(memo).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(path, pref.read("memo_snap_1"));
        assertEquals(View.VISIBLE, memo.findViewById(R.id.memo_snap_delete1).getVisibility());

        // share mode: pick the photo and send it as a content uri the receiving app can read
        shadowOf(memo).clickMenuItem(20200002);         // the header's share item (MENU_SHARE_ID)
        memo.findViewById(R.id.memo_snap1).performClick();
        memo.findViewById(R.id.memo_send).performClick();
        // The share intent carries a list of uris under EXTRA_STREAM, and its first uri must use
        // the app's provider authority.
        Uri shared = shadowOf(memo).getNextStartedActivity().<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals("com.quabelix.app.provider", shared.getAuthority());
        // Reading through the resolver must give exactly the file's byte count, so the uri
        // resolves to the saved photo.
        try (InputStream in = memo.getContentResolver().openInputStream(shared)) {
            assertEquals(new File(path).length(), in.readAllBytes().length);
        }
    }

    /** In normal mode a photo's × shows, so it can be tapped to delete the photo. */
    @Test
    public void photoDeleteMarkShowsInNormalMode() throws Exception {
        // A photo file in the cache directory, saved under memo_snap_1 before launch, fills slot 1
        // when the screen starts.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "snap.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SharedPreferencesUtil pref = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
        pref.write("memo_selected_tab", 1L);
        pref.write("memo_tutorial_show_count", 3L);
        pref.write("memo_snap_1", photo.getPath());
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ImageView delete = memo.findViewById(R.id.memo_snap_delete1);
        assertTrue(delete.isShown());
        assertNotNull(delete.getDrawable());
        // A non-zero size shows that the × is laid out with room to tap, not just marked visible.
        assertTrue(delete.getWidth() > 0 && delete.getHeight() > 0);
    }

    @Test
    public void tabsSwitchTheMemoPages() {
        MemoActivity memo = Robolectric.buildActivity(MemoActivity.class).setup().get();
        TabLayout tabs = memo.findViewById(R.id.tab_layout);
        // Three tabs, so index 2 is the last one.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(2).view.performClick();   // フリーメモ
        // Clicking a tab's view must move the pager to the same index.
        assertEquals(2, ((ViewPager) memo.findViewById(R.id.pager)).getCurrentItem());
    }
}
