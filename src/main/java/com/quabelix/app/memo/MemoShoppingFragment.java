/*
 * Shows a shopping memo list saved in an internal JSON file, with a horizontal strip of input
 * candidates, and lets the user add, edit, date, drag-reorder, select, delete and share items.
 * Memos are read into MemoShoppingRecyclerViewAdapter, which derives the displayed MemoData rows
 * from its Memo list. Each change goes through the adapter and is then saved by writeJsonFile,
 * which sorts and rewrites the whole file. New item ids come from a counter kept in shared
 * preferences and raised after each add. headerState switches the header between normal mode (help
 * and share) and share mode (cancel, select-all, send). setInit must run before
 * setMemoShoppingData because it creates both adapters.
 */
package com.quabelix.app.memo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentMemoShoppingBinding;
import com.quabelix.app.memo.adapter.MemoShoppingInputRecyclerViewAdapter;
import com.quabelix.app.memo.adapter.MemoShoppingRecyclerViewAdapter;
import com.quabelix.app.memo.data.Memo;
import com.quabelix.app.memo.data.MemoCandidateData;
import com.quabelix.app.memo.data.MemoData;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.SharedPreferencesUtil;
import com.quabelix.app.util.YesNoDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** メモ（買い物・アレコレ） Fragment */
public class MemoShoppingFragment extends Fragment {

    /**
     * Reference to this fragment, used inside anonymous listeners to pass the fragment to the
     * input screen and to reach the adapter.
     */
    private final MemoShoppingFragment mFragment = this;
    /**
     * Set in onCreateView; every handler below reaches views through it, so it must exist before
     * any of them fires.
     */
    private FragmentMemoShoppingBinding binding;
    /**
     * Holds both the persisted Memo list and the MemoData rows built from it, plus the share-mode
     * flag, so every edit goes through it.
     */
    private MemoShoppingRecyclerViewAdapter adapter;

    // 入力候補欄
    private MemoShoppingInputRecyclerViewAdapter inputAdapter;

    // MemoJSONデータ
    private static final String JSON_FILENAME = "memo.json";
    /**
     * Relative names passed to JSONControlUtil: the memo file holds an object with a "Memo" array,
     * the candidate file an object with a "Candidate" array.
     */
    private static final String JSON_CANDIDATE_FILENAME = "memo_candidate.json";

    // MEMOのFragment
    private MemoFragment memoFragment;
    /**
     * Built in onCreate, so any method that reads preferences depends on onCreate having run; it
     * stores the selected tab, tutorial flag and count, the candidate-seeded flag and the last
     * item id.
     */
    private SharedPreferencesUtil sharedPrefUtil;

    //メモリスト追加時に採番するID
    private Long memoItemId;
    /**
     * Row position of the item being edited; OnMemoEditClickListener sets it before opening the
     * input screen and candidateEditMemo reads it when the new text comes back.
     */
    private int editMemoPosition = 0;
    /**
     * True until the first onResume, so the automatic tutorial check runs at most once per
     * fragment instance.
     */
    private boolean isFirstShow = true;
    /**
     * 0 selects the normal header with help and share; any other value selects the share-mode
     * header with only cancel. onCreateOptionsMenu reads it, so set it before
     * invalidateOptionsMenu.
     */
    private int headerState = 0;

    // 日付指定ダイアログ------------------------------
    private static final String DIALOG_TAG = "MEMO_TARGET_DATE_DIALOG";

    /**
     * Ids given to the menu items created in onCreateOptionsMenu and compared in
     * onOptionsItemSelected.
     */
    private static final int MENU_HELP_ID = 20200001;
    private static final int MENU_SHARE_ID = 20200002;
    private static final int MENU_CANCEL_ID = 20200003;

    /**
     * Keeps the parent in a plain field, not in arguments; showTutorial null-checks it, so an
     * instance created without this factory just skips the tutorial.
     */
    public static MemoShoppingFragment newInstance(MemoFragment memoFragment) {
        MemoShoppingFragment fragment = new MemoShoppingFragment();
        fragment.memoFragment = memoFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate runs before onCreateView, so the preferences helper is ready when setInit reads
        // the candidate flag and the id counter.
        super.onCreate(savedInstanceState);
        YaokoApplication app = YaokoApplication.getInstance();
        sharedPrefUtil = new SharedPreferencesUtil(app);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching; the root is returned at the end and the fragment manager
        // attaches it.
        binding = FragmentMemoShoppingBinding.inflate(inflater, container, false);

        // オプションメニューを表示
        setHasOptionsMenu(true);

        // Must come before the listeners and setMemoShoppingData: it builds both adapters, reads
        // the id counter and attaches the drag helper.
        setInit();

        binding.memoAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TDログ送信
                KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_MEMO_TAPMEMO();

                // A tap can arrive after the fragment is detached; getActivity is null then and
                // the cast below would throw.
                if (getActivity() == null) {
                    // アプリが落ちた時の対応
                    return;
                }

                // Passes 1, this fragment and empty text; the pencil button passes 2, and row
                // editing passes 3 with the row's title.
                MemoShoppingInputFragment newFragment = MemoShoppingInputFragment.newInstance(1, mFragment, "");
                ((MemoActivity) getActivity()).showMemoCandidate(newFragment);
            }
        });

        // 編集アイコンクリック
        binding.memoCandidateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TDログ送信
                KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_MEMO_TAP_TAG_EDIT();

                // Same detached-fragment guard as the add button.
                if (getActivity() == null) {
                    // アプリが落ちた時の対応
                    return;
                }

                MemoShoppingInputFragment newFragment = MemoShoppingInputFragment.newInstance(2, mFragment, "");
                ((MemoActivity) getActivity()).showMemoCandidate(newFragment);
            }
        });


        // The send button is visible only in share mode. When rows are selected, generateShareText
        // joins them into one text, which goes out in an ACTION_SEND intent of type text/plain.
        binding.memoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.memoSendText.getText() == "送信") {
                    // 送信対象が未選択のため何もしない
                    return;
                } else {
                    // TDログ送信
                    KtTreasureDataSender.sendMEMO_7_FORWARD_B_SEND_SEND();

                    // mFragment.adapter is the same adapter field, reached through the self
                    // reference because this code runs in an anonymous class.
                    String sendText = mFragment.adapter.generateShareText();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, sendText);
                    startActivity(intent);
                }
            }
        });

        // One button with two roles: trash-all in normal mode, select-all in share mode;
        // OnAllButtonClickListener checks the adapter flag to pick one.
        binding.memoAllButton.setOnClickListener(new OnAllButtonClickListener());

        // Loads both files into the adapters and sets the all-button visibility from the memo
        // count.
        setMemoShoppingData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 選択タブ保持(買い物リスト選択中)
        long value = 0;
        // Writes 0 on every resume as a long value, so readers of this key must read a long.
        sharedPrefUtil.write("memo_selected_tab", value);

        // 初回チュートリアル
        if (isFirstShow) {
            // Only on the first resume of this instance; showTutorial itself decides from
            // persisted flags whether anything is shown.
            showTutorial();
            isFirstShow = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The menu is rebuilt from headerState on each invalidateOptionsMenu: mode 0 adds help and
        // share icons with orders 100 and 101, any other mode adds a single cancel entry with
        // order 102.
        if (headerState == 0) {
            // ヘルプ
            MenuItem menuList = menu.add(Menu.NONE, MENU_HELP_ID, 100, "");
            menuList.setIcon(R.drawable.ic_memo_header_help);
            menuList.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            // 送信
            MenuItem menuList2 = menu.add(Menu.NONE, MENU_SHARE_ID, 101, "");
            menuList2.setIcon(R.drawable.ic_memo_header_share);
            menuList2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else {
            // キャンセル
            MenuItem menuList2 = menu.add(Menu.NONE, MENU_CANCEL_ID, 102, "");
            // The color span covers the whole title, from 0 to its length, so the cancel text is
            // drawn in the memo blue color.
            SpannableString s = new SpannableString("キャンセル");
            s.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.memo_blue)),
                    0, s.length(), 0);
            menuList2.setTitle(s);
            menuList2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // If the activity is gone or finishing, the method returns false and the event stays
        // unhandled.
        MemoActivity activity = (MemoActivity) getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return false;
        }

        // Each id is checked on its own and only one can match. Help opens the tutorial with 0,
        // the same page showTutorial uses the first time.
        if (item.getItemId() == MENU_HELP_ID) {
            // TDログ送信[クリック]
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_TUTORIAL();
            // チュートリアル表示
            ((MemoActivity) getActivity()).showTutorial(0, true, this);
        }

        // Views switch first; headerState then flips and the menu is invalidated, so
        // onCreateOptionsMenu rebuilds it with only cancel.
        if (item.getItemId() == MENU_SHARE_ID) {
            // TDログ送信[クリック]
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_SHARE_SHARE();
            // 送信モードへ遷移
            setShareMode();
            headerState = 1;
            getActivity().invalidateOptionsMenu();
        }

        // Cancel restores the normal views, then clears every row's selection, so the next share
        // mode starts with nothing selected.
        if (item.getItemId() == MENU_CANCEL_ID) {
            // TDログ送信[クリック]
            KtTreasureDataSender.sendMEMO_7_FORWARD_B_CANCEL_SEND();
            // 通常モードへ戻す
            setNormalMode();
            for(MemoData data : adapter.getItemList()){
                data.isShared = false;
            }
            headerState = 0;
            getActivity().invalidateOptionsMenu();
        }

        // Fragment's default returns false, so the result tells the host the item was not consumed
        // here.
        return super.onOptionsItemSelected(item);
    }

    /* リストの順番入れ替え */
    private void setMemoSwap() {
        // Drag-only helper: up and down are the drag directions and the swipe directions are 0, so
        // rows can be moved but never swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A row can be dragged only when its position is valid, share mode is off, its
                // view type is 1 and its MemoData itemType is 0; returning 0 turns dragging off
                // for all other rows.
                final int fromPos = viewHolder.getAbsoluteAdapterPosition();
                if (fromPos == RecyclerView.NO_POSITION) {
                    // ドラッグ不可
                    return 0;
                }

                // 送信モード中の場合入れ替え不可
                if (adapter.isShareModeFlg()) {
                    return 0;
                }

                // The adapter position indexes the adapter's row list directly, so the rows and
                // the screen must agree; that is why each rebuild ends with notifyDataSetChanged.
                MemoData movingItem = adapter.getItemList().get(fromPos);
                // メモ項目以外はドラッグ不可
                if (viewHolder.getItemViewType() == 1
                        && movingItem.itemType == 0) {
                    return super.getMovementFlags(recyclerView, viewHolder);
                } else {
                    return 0;
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // When the drag ends, the state goes back to idle. Posting defers the rebuild
                // until this callback has returned, so the adapter is not reset while the helper
                // is still finishing the drag.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

                    // ドラッグ＆ドロップした後にリスト更新
                    binding.memoContentRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            // リストデータを再生成
                            ArrayList<MemoData> itemList = adapter.setRecyclerViewData(false);
                            adapter.setItem(itemList);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder) {

                // A target that is not view type 1 refuses the move: the full refresh redraws the
                // rows in their unchanged order and nothing is saved.
                int toViewType = toViewHolder.getItemViewType();
                if (toViewType != 1) {
                    adapter.notifyDataSetChanged();
                    return true;
                }
                // Both positions index itemList directly, which matches the screen because
                // ItemTouchHelper moves only one step at a time.
                int fromPos = fromViewHolder.getAbsoluteAdapterPosition();
                int toPos = toViewHolder.getAbsoluteAdapterPosition();

                // リストデータ配列
                ArrayList<MemoData> itemList = adapter.getItemList();

                // 移動元、移動先のデータをそれぞれ取得
                MemoData movingItem = itemList.get(fromPos);
                MemoData acrossItem = itemList.get(toPos);

                // 種別3の項目への移動はできないようにする
                if (acrossItem.itemType == 3) {
                    adapter.notifyDataSetChanged();
                    return true;
                }

                // アイテム移動
                adapter.notifyItemMoved(fromPos, toPos);

                // ソートする
                if (acrossItem.itemType == 0) {

                    // id入れ替え用
                    long movingId = movingItem.id;
                    long acrossId = acrossItem.id;
                    // データIDをそれぞれ入れ替え
                    movingItem.id = acrossId;
                    acrossItem.id = movingId;

                    // リストデータ配列のソート
                    itemList.remove(fromPos);
                    itemList.add(toPos, movingItem);

                    // メモデータのソート
                    ArrayList<Memo> memoList = adapter.getMemoList();
                    // The else-if matters: with two plain ifs, a memo just changed from movingId
                    // to acrossId would match the second test and be changed back. movingId is
                    // boxed to Long, so equals compares values.
                    for (Memo memoData : memoList) {
                        if (memoData.getId().equals(movingId)) {
                            memoData.setId(acrossId);
                        } else if (memoData.getId().equals(acrossId)) {
                            memoData.setId(movingId);
                        }
                    }

                    //　ソートした情報をjsonファイルに再保存
                    writeJsonFile(memoList);
                }

                // Dropping onto a row of itemType 1 or 2 moves the item into another date group.
                // Moving down, it takes that row's date. Moving up, it takes the date of the row
                // above the target; for example, a row dragged from 4 onto 3 takes row 2's date.
                if (acrossItem.itemType == 2
                        || acrossItem.itemType == 1) {
                    String fromDate;
                    if (fromPos < toPos) {
                        // 移動先の日付に変更
                        fromDate = itemList.get(toPos).date;
                    } else {
                        // 一つ上の日付に変更
                        MemoData targetData = itemList.get(toPos - 1);
                        // An empty date above the target becomes the placeholder string that the
                        // calendar dialog also uses for undated items.
                        fromDate = targetData.date;
                        // 未定の場合は1900/1/1をセットする
                        if (targetData.date.isEmpty()) fromDate = "1900/1/1";
                    }

                    // 日付移動
                    movingItem.date = fromDate;
                    // リストデータ配列のソート
                    itemList.remove(fromPos);
                    itemList.add(toPos, movingItem);

                    // ID並び替え
                    for (int i = 0; i < itemList.size() - 1; i++) {
                        MemoData sourceData = itemList.get(i);
                        if (sourceData.itemType == 0) {
                            MemoData destData = itemList.get(i + 1);
                            if (destData.itemType == 0
                                    && sourceData.id < destData.id) {
                                long sourceId = sourceData.id;
                                long destId = destData.id;
                                destData.id = sourceId;
                                sourceData.id = destId;
                            }
                        }
                    }

                    // Memoリスト生成
                    ArrayList<Memo> memoList = new ArrayList<>();
                    for (MemoData data : itemList) {
                        if (data.itemType == 0) {
                            Memo memo = new Memo();
                            memo.setId(data.id);
                            memo.setInputDate(data.date);
                            memo.setStatus(data.status);
                            memo.setItem(data.title);
                            memoList.add(memo);
                        }
                    }
                    // jsonファイルに保存
                    writeJsonFile(memoList);
                    adapter.setMemoList(memoList);

                }

                // Every path returns true, so the helper treats the drag as still running even
                // when the move was refused.
                return true;
            }

            // Never called, because the swipe directions passed to SimpleCallback are 0.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // X軸はスワイプなし
            }
        }).attachToRecyclerView(binding.memoContentRecycler);
    }

    /**
     * Fills both lists with sample data for the tutorial. Nothing is written to disk, so
     * removeTutorialData can restore the user's data by re-reading the files.
     */
    public void setTutorialData() {

        // チュートリアル用のデータを表示する
        Calendar rightNow = Calendar.getInstance();
        int year = rightNow.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so it gets +1 below; month index 2 is written as "03".
        int month = rightNow.get(Calendar.MONTH);
        int date = rightNow.get(Calendar.DAY_OF_MONTH);
        String strYear = String.format("%1$04d", year);
        String strMonth = String.format("%1$02d", month + 1);
        String strDate = String.format("%1$02d", date);
        // Zero padding gives the form yyyy/MM/dd, for example day 5 of month index 2 becomes
        // ".../03/05".
        String fullDate = strYear + "/" + strMonth + "/" + strDate;
        // リスト内容
        ArrayList<Memo> memoTutorialList = new ArrayList<>();
        Memo memo1 = new Memo();
        Long id1 = 1L;
        memo1.setId(id1);
        memo1.setItem("牛乳\u30002本");
        memo1.setStatus(0);
        memo1.setInputDate(fullDate);
        memoTutorialList.add(memo1);
        Memo memo2 = new Memo();
        Long id2 = 2L;
        memo2.setId(id2);
        memo2.setItem("納豆\u30003個");
        memo2.setStatus(1);
        memo2.setInputDate(fullDate);
        memoTutorialList.add(memo2);
        Memo memo3 = new Memo();
        Long id3 = 3L;
        memo3.setId(id3);
        memo3.setItem("たまご\u30006個");
        memo3.setStatus(0);
        // The third sample gets a fixed date that differs from today's, unlike the first two.
        memo3.setInputDate("2021/03/12");
        memoTutorialList.add(memo3);
        adapter.setMemoList(memoTutorialList);
        // true is passed here, unlike the false used in normal loading, and the adapter is set
        // again on the recycler so the sample rows are bound.
        ArrayList<MemoData> itemList = adapter.setRecyclerViewData(true);
        adapter.setItem(itemList);
        binding.memoContentRecycler.setAdapter(adapter);

        // 入力候補欄
        ArrayList<MemoCandidateData> memoCandidateList = new ArrayList<>();
        MemoCandidateData candidate1 = new MemoCandidateData();
        candidate1.id = id1;
        candidate1.title = "牛乳";
        memoCandidateList.add(candidate1);
        MemoCandidateData candidate2 = new MemoCandidateData();
        candidate2.id = id2;
        candidate2.title = "もやし";
        memoCandidateList.add(candidate2);
        MemoCandidateData candidate3 = new MemoCandidateData();
        candidate3.id = id3;
        candidate3.title = "ねぎ";
        memoCandidateList.add(candidate3);
        MemoCandidateData candidate4 = new MemoCandidateData();
        candidate4.id = 4L;
        candidate4.title = "たまご";
        memoCandidateList.add(candidate4);
        MemoCandidateData candidate5 = new MemoCandidateData();
        candidate5.id = 5L;
        candidate5.title = "じゃがいも";
        memoCandidateList.add(candidate5);
        MemoCandidateData candidate6 = new MemoCandidateData();
        candidate6.id = 6L;
        candidate6.title = "大根";
        memoCandidateList.add(candidate6);
        MemoCandidateData candidate7 = new MemoCandidateData();
        candidate7.id = 7L;
        candidate7.title = "納豆";
        memoCandidateList.add(candidate7);
        MemoCandidateData candidate8 = new MemoCandidateData();
        candidate8.id = 8L;
        candidate8.title = "たまねぎ";
        memoCandidateList.add(candidate8);
        // The candidate strip shows eight samples; the first three reuse the memo ids 1 to 3.
        inputAdapter.setItem(memoCandidateList);
        binding.memoInputRecycler.setAdapter(inputAdapter);
    }

    /**
     * Re-reads both files, which replaces the sample data and resets the trash button visibility.
     */
    public void removeTutorialData() {
        // リスト内容再読み込み
        setMemoShoppingData();
    }

    /* ---以下プライベートメソッド--- */

    /* チュートリアル表示 */
    private void showTutorial() {

        // This local shadows the field of the same name and holds the persisted "not yet shown"
        // flag. The count is stored as a long and cast to int.
        boolean isFirstShow = sharedPrefUtil.read("memo_tutorial_show_shopping", true);
        int showCount = (int) sharedPrefUtil.read("memo_tutorial_show_count", 0L);
        // Runs only when the parent exists, the fragment is attached and the parent has not yet
        // shown anything. The first time shows the full tutorial (0) and counts it. After that,
        // the short help (3) shows while the count is below 3. Counts 0, 1, 2 give one full
        // tutorial and two help screens, and then nothing more.
        if (memoFragment != null && getActivity() != null && memoFragment.isFirstShow) {
            // 買い物チュートリアルを未表示
            if (isFirstShow) {
                // チュートリアル表示
                ((MemoActivity) getActivity()).showTutorial(0, true, this);
                // フラグを更新
                sharedPrefUtil.write("memo_tutorial_show_shopping", false);
                // 表示回数を更新
                sharedPrefUtil.write("memo_tutorial_show_count", showCount + 1);

            } else {
                // 買い物ヘルプは3回まで表示
                if (showCount < 3) {
                    // チュートリアル表示
                    ((MemoActivity) getActivity()).showTutorial(3, true, this);
                    // 表示回数を更新
                    sharedPrefUtil.write("memo_tutorial_show_count", showCount + 1);
                }
            }
            // 買い物リストを表示済に
            memoFragment.isFirstShow = false;
        }
    }

    // 画面初期化
    private void setInit() {
        // 買い物リスト
        adapter = new MemoShoppingRecyclerViewAdapter();
        // setInit runs from onCreateView, so getActivity is set here for the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.memoContentRecycler.setLayoutManager(layoutManager);
        adapter.setOnMemoItemClickListener(new OnMemoItemClickListener());

        // 入力候補欄
        if (sharedPrefUtil.read("memo_candidate_default_data", true)) {
            // 初回アプリ起動時に入力候補データを用意する
            writeCandidateJsonFile(MemoShoppingInputFragment.getDefaultCandidateData());
            sharedPrefUtil.write("memo_candidate_default_data", false);
        }

        inputAdapter = new MemoShoppingInputRecyclerViewAdapter();
        LinearLayoutManager inputLayoutManager = new LinearLayoutManager(getActivity());
        inputLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.memoInputRecycler.setLayoutManager(inputLayoutManager);
        // Tapping a candidate adds a memo with the current counter as its id, saves, then raises
        // and stores the counter. Because the id is used before the increment, the stored value is
        // the next unused id: counter 7 gives a memo id of 7 and stores "8".
        inputAdapter.setOnMemoItemClickListener(new MemoShoppingInputRecyclerViewAdapter.OnMemoAddItemClickListener() {
            @Override
            public void OnMemoAddClickListener(String item) {
                // 入力候補欄項目追加
                adapter.addMemo(new Memo(item, memoItemId));
                adapter.notifyDataSetChanged();

                // jsonファイルに保存
                writeJsonFile(adapter.getMemoList());

                // IDをインクリメントして永続化
                memoItemId++;
                sharedPrefUtil.write("memo_item_last_id", String.valueOf(memoItemId));
            }
        });

        // メモ項目用Idの始まりを保存値から割り当て
        String lastId = sharedPrefUtil.read("memo_item_last_id");
        if (lastId.equals("")) {
            // 初回アプリ起動時
            memoItemId = 1L;
        } else {
            // 保存済みのIDを割り当て
            memoItemId = Long.valueOf(sharedPrefUtil.read("memo_item_last_id"));
        }

        // ドラッグでの並び替え設定
        setMemoSwap();
    }


    /* アレコレリストデータをセット */
    private void setMemoShoppingData() {

        // アレコレリスト
        // jsonを読み込み
        ArrayList<Memo> memoList = readMemoJsonFile();
        adapter.setMemoList(memoList);
        ArrayList<MemoData> itemList = adapter.setRecyclerViewData(false);
        adapter.setItem(itemList);
        binding.memoContentRecycler.setAdapter(adapter);

        // 入力候補欄
        // jsonを読み込み
        ArrayList<MemoCandidateData> memoCandidateList = readCandidateJsonFile();
        // The candidate strip is filled in file order, because readCandidateJsonFile does not
        // sort.
        inputAdapter.setItem(memoCandidateList);
        binding.memoInputRecycler.setAdapter(inputAdapter);

        // ゴミ箱アイコン表示設定
        visibleTrashButton();
    }

    // 通常モード
    private void setNormalMode() {
        //鉛筆アイコンを表示
        binding.memoCandidateEdit.setVisibility(View.VISIBLE);
        binding.memoCandidateEditBack.setVisibility(View.VISIBLE);
        //入力候補を表示
        binding.memoInputRecycler.setVisibility(View.VISIBLE);
        //送信モードを解除
        adapter.setShareModeFlg(false);
        adapter.notifyDataSetChanged();
        //ゴミ箱アイコンを表示
        binding.memoAllButton.setImageResource(R.drawable.memo_all_trash);
        //ゴミ箱アイコンの表示制御
        visibleTrashButton();
        //＋を表示
        binding.memoAdd.setVisibility(View.VISIBLE);
        //送信を非表示
        binding.memoSend.setVisibility(View.INVISIBLE);
    }

    // 送信モード
    private void setShareMode() {
        //鉛筆アイコンを非表示
        binding.memoCandidateEdit.setVisibility(View.INVISIBLE);
        binding.memoCandidateEditBack.setVisibility(View.INVISIBLE);
        //入力候補を非表示
        binding.memoInputRecycler.setVisibility(View.INVISIBLE);
        //リストの全選択ボタンの表示
        adapter.setShareModeFlg(true);
        adapter.notifyDataSetChanged();

        //＋を非表示
        binding.memoAdd.setVisibility(View.INVISIBLE);
        //送信を表示
        binding.memoSend.setVisibility(View.VISIBLE);

        //件数なしで表示
        binding.memoSendText.setText("送信");
        //未チェック状態でレイアウト反映
        binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_uncheck_send);
        //未チェックで表示
        binding.memoAllButton.setImageResource(R.drawable.memo_all_select_01);
    }

    /**
     * GONE, not INVISIBLE, so an empty list also frees the button's layout space. writeJsonFile
     * calls this after every save.
     */
    private void visibleTrashButton(){
        // ゴミ箱アイコン表示設定
        if (adapter.getMemoList().size() == 0) {
            binding.memoAllButton.setVisibility(View.GONE);
        } else {
            binding.memoAllButton.setVisibility(View.VISIBLE);
        }
    }

    // アレコレ入力欄からメモ（アレコレ項目）を追加した場合
    public void candidateAddMemo(String item) {
        // Entry point for adding from the input screen; uses the same counter sequence as a
        // candidate tap and stores the next id the same way.
        adapter.addMemo(new Memo(item, memoItemId));
        adapter.notifyDataSetChanged();
        writeJsonFile(adapter.getMemoList());

        // IDをインクリメントして永続化
        memoItemId++;
        sharedPrefUtil.write("memo_item_last_id", String.valueOf(memoItemId));
    }

    // アレコレ入力欄からメモ（アレコレ項目）を編集した場合
    public void candidateEditMemo(String item) {
        // Replaces the title of the row recorded in editMemoPosition, then saves the memo list.
        adapter.editMemo(item, editMemoPosition);
        adapter.notifyDataSetChanged();
        writeJsonFile(adapter.getMemoList());
    }

    // アレコレ入力欄リフレッシュ
    public void refreshCandidateAdapter(ArrayList<MemoCandidateData> itemList) {
        //　アレコレ入力候補リストを更新
        inputAdapter.setItem(itemList);
        // アレコレ入力候補リストの表示を更新
        inputAdapter.notifyDataSetChanged();
    }


    /* JSONファイル操作 */

    private ArrayList<Memo> readMemoJsonFile() {
        // Returns an empty list when the fragment is detached or the file is missing. If parsing
        // fails partway, the memos read so far are returned without sorting, because the sort is
        // inside the try.
        ArrayList<Memo> memoList = new ArrayList<>();

        // アプリが落ちた時の対応
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return memoList;
        }

        JSONControlUtil jsonControlUtil = new JSONControlUtil(getActivity().getApplicationContext());
        //ファイルが存在しない場合には空のリストで返す
        if (!jsonControlUtil.exists(JSON_FILENAME)) return memoList;
        try {
            //jsonファイル読み込み
            byte[] jsonData = jsonControlUtil.readInternalJsonFile(JSON_FILENAME);
            //jsonデータを文字列に変換
            String jsonString = new String(jsonData);
            //Memoオブジェクトに格納
            JSONObject emp = new JSONObject(jsonString);
            JSONArray mess = emp.getJSONArray("Memo");
            for (int i = 0; i < mess.length(); i++) {
                JSONObject ms = mess.getJSONObject(i);
                //メモオブジェクトを生成
                Memo memo = new Memo();
                // The id is read with getString and then parsed, so it works whether the file
                // stores it as a number, as writeJsonFile does, or as a string.
                memo.setId(Long.valueOf(ms.getString("id")));
                memo.setInputDate(ms.getString("date"));
                memo.setItem(ms.getString("item"));
                memo.setStatus(ms.getInt("status"));
                memoList.add(memo);
            }
            // 順序をソート
            Collections.sort(memoList, new MemoComparator());

        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return memoList;
    }

    // アレコレデータをJSONに書き込み
    private void writeJsonFile(ArrayList<Memo> memoList) {
        // 順序をソート
        Collections.sort(memoList, new MemoComparator());
        JSONControlUtil jsonControlUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());
        try {
            JSONObject job = new JSONObject();
            //メモ配列オブジェクトを定義
            JSONArray memo = new JSONArray();
            // メモ配列に記述を追加
            for (int i = 0; i < memoList.size(); i++) {
                JSONObject ms = new JSONObject();
                // The id is written as a numeric value, the date and item as strings, and the
                // status as an int, matching what readMemoJsonFile reads back.
                ms.put("id", memoList.get(i).getId());
                ms.put("date", memoList.get(i).getInputDate());
                ms.put("item", memoList.get(i).getItem());
                ms.put("status", memoList.get(i).getStatus());
                //メモ配列に追加
                memo.put(ms);
            }
            //その配列をオブジェクトとして"Memo"というタグで格納
            job.put("Memo", memo);
            // JSONデータをファイルに書き込む
            jsonControlUtil.writeInternalJsonFile(JSON_FILENAME, job);

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
        visibleTrashButton();
    }

    // アレコレ入力候補JSONファイルからリストを作成
    private ArrayList<MemoCandidateData> readCandidateJsonFile() {
        // Uses the same detached and missing-file guards as the memo reader; entries keep their
        // file order.
        ArrayList<MemoCandidateData> candidateList = new ArrayList<>();

        // アプリが落ちた時の対応
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return candidateList;
        }

        JSONControlUtil jsonControlUtil = new JSONControlUtil(getActivity().getApplicationContext());
        //ファイルが存在しない場合には空のリストで返す
        if (!jsonControlUtil.exists(JSON_CANDIDATE_FILENAME)) {
            return candidateList;
        }
        try {
            //jsonファイル読み込み
            byte[] jsonData = jsonControlUtil.readInternalJsonFile(JSON_CANDIDATE_FILENAME);
            //jsonデータを文字列に変換
            String jsonString = new String(jsonData);
            //入力候補オブジェクトに格納
            JSONObject emp = new JSONObject(jsonString);
            JSONArray mess = emp.getJSONArray("Candidate");
            // アレコレデータを配列に追加
            for (int i = 0; i < mess.length(); i++) {
                JSONObject ms = mess.getJSONObject(i);
                MemoCandidateData candidate = new MemoCandidateData();
                candidate.id = Long.valueOf(ms.getString("id"));
                candidate.title = ms.getString("title");
                candidateList.add(candidate);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return candidateList;
    }

    // 入力候補データをJSONに書き込み
    private void writeCandidateJsonFile(ArrayList<MemoCandidateData> candidateList) {
        // Called in this class only to seed the defaults in setInit; the whole file is rewritten
        // from the list passed in.
        JSONControlUtil jsonControlUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());
        try {
            JSONObject job = new JSONObject();
            //入力候補配列オブジェクトを定義
            JSONArray candidateArray = new JSONArray();
            // 配列に記述を追加
            for (int i = 0; i < candidateList.size(); i++) {
                JSONObject ms = new JSONObject();
                ms.put("id", candidateList.get(i).id);
                ms.put("title", candidateList.get(i).title);
                //配列に追加
                candidateArray.put(ms);
            }
            //その配列をオブジェクトとして"Candidate"というタグで格納
            job.put("Candidate", candidateArray);
            // JSONデータをファイルに書き込む
            jsonControlUtil.writeInternalJsonFile(JSON_CANDIDATE_FILENAME, job);

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles callbacks from the list adapter; each position is an index into the adapter's row
     * list.
     */
    class OnMemoItemClickListener implements MemoShoppingRecyclerViewAdapter.OnMemoItemClickListener {
        /**
         * Set only while a removal runs; a trash callback that arrives in that window is ignored.
         */
        private boolean isProcess = false;

        @Override
        public void OnMemoTrashClickListener(final int position) {
            if (!isProcess) {
                // TDログ送信
                KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_TRASH_TRASH();
                // メモとして内部データを削除
                isProcess = true;
                // Removes by row position, then saves; the save also hides the trash button when
                // the last memo is removed.
                adapter.removeMemo(position);
                adapter.notifyDataSetChanged();
                // jsonファイルに保存
                writeJsonFile(adapter.getMemoList());
                isProcess = false;
            }
        }

        @Override
        public void OnMemoCalendarClickListener(final int position) {
            // The chosen date string is applied to the row, saved, and the list redrawn. The
            // placeholder string for "no date" sends a different analytics event from a real date.
            ItemDateDialogFragment itemFragment = new ItemDateDialogFragment();
            itemFragment.setOnDateClickListener(new ItemDateDialogFragment.onDateClickListener() {
                @Override
                public void onDateItemClick(DialogFragment dialog, String date) {
                    // TDログ送信
                    if (date.equals("1900/1/1")) {
                        KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_NONE_CALENDAR();
                    } else {
                        KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_DATE_CALENDAR();
                    }
                    // メモデータを変更し、リストを更新
                    adapter.setItemDate(date, position);
                    //　リスト情報をjsonファイルに保存
                    writeJsonFile(adapter.getMemoList());
                    adapter.notifyDataSetChanged();
                }
            });
            // The dialog is shown only while the activity reports itself resumed, so no fragment
            // transaction is committed after its state is saved.
            if (getActivity() != null && getFragmentManager() != null
                    && ((MemoActivity) getActivity()).isResumedFlg()) {
                itemFragment.show(getFragmentManager(), DIALOG_TAG);
            }
        }

        /**
         * Only saves the adapter's current memo list; it does not refresh the view.
         */
        @Override
        public void OnMemoTodoClickListener(int position) {
            //　リスト情報をjsonファイルに保存
            writeJsonFile(adapter.getMemoList());
        }

        @Override
        public void OnMemoEditClickListener(int position) {
            // TDログ送信
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_EDIT_TAG_TAP();
            // 編集するアレコレアイテムを特定する
            editMemoPosition = position;
            // Reads the title of the tapped row and passes it with 3, so the input screen opens
            // already filled in.
            MemoData targetMemoItem = adapter.getItemList().get(editMemoPosition);
            // 入力画面を表示
            MemoShoppingInputFragment newFragment = MemoShoppingInputFragment.newInstance(3, mFragment, targetMemoItem.title);
            if (getActivity() != null) {
                ((MemoActivity) getActivity()).showMemoCandidate(newFragment);
            }
        }

        /**
         * Counts the selected rows to label the send button, for example two selected gives the
         * send label followed by "(2)" and the checked background. It then shows the select-all
         * image as checked only when every item is selected.
         */
        @Override
        public void OnMemoShareItemClickListener(int position) {
            int shareCount = 0;

            // 送信ボタンの表示を変える
            for(MemoData memoData : adapter.getItemList()){
                if(memoData.isShared){
                    shareCount++;
                }
            }
            if(shareCount > 0){
                //（）で表示
                String s = "送信" + "(" + shareCount + ")";
                binding.memoSendText.setText(s);
                //チェック状態でレイアウト反映
                binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_check_send);
            }else{
                //件数なしで表示
                binding.memoSendText.setText("送信");
                //未チェックで表示
                binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_uncheck_send);
            }

            // 全選択ボタンの表示を切り替える
            if(adapter.isAllItemShare()){
                //チェックで表示
                binding.memoAllButton.setImageResource(R.drawable.memo_all_select_02);
            }else{
                //未チェックで表示
                binding.memoAllButton.setImageResource(R.drawable.memo_all_select_01);
            }

        }
    }

    class OnAllButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // Returns early if the adapter is not built yet or the fragment is detached.
            if(adapter == null || getActivity() == null){
                return;
            }

            // In share mode the button toggles the selection of every row, then counts the
            // selection again and updates the send label the same way as a single toggle.
            if(adapter.isShareModeFlg()){
                // 全選択ボタン
                if(adapter.isAllItemShare()){
                    // 解除
                    adapter.setAllItemShared(false);
                    adapter.notifyDataSetChanged();
                    binding.memoAllButton.setImageResource(R.drawable.memo_all_select_01);
                }else{
                    // 選択
                    adapter.setAllItemShared(true);
                    adapter.notifyDataSetChanged();
                    binding.memoAllButton.setImageResource(R.drawable.memo_all_select_02);
                }

                int shareCount = 0;
               for(MemoData memoData : adapter.getItemList()){
                   if(memoData.isShared){
                       shareCount++;
                   }
               }

                // 送信ボタンの表示を変える
                if(shareCount > 0){
                    //（）で表示
                    String s = "送信" + "(" + shareCount + ")";
                    binding.memoSendText.setText(s);
                    //チェック状態でレイアウト反映
                    binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_check_send);
                }else{
                    //件数なしで表示
                    binding.memoSendText.setText("送信");
                    //未チェックで表示
                    binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_uncheck_send);
                }

            }else{
                // ゴミ箱ボタン押下　- 全削除ダイアログの表示
                YesNoDialogFragment dialog = YesNoDialogFragment.newInstance(getResources().getString(R.string.memo_all_delete_message));
                // はい押下でリストを全削除
                dialog.setOnYesNoDialogClickListener(new OnDeleteDialogClickListener());
                // In normal mode it asks for confirmation with a yes/no dialog, shown only while
                // the activity is resumed.
                MemoActivity activity = ((MemoActivity) getActivity());
                if (activity.isResumedFlg()) {
                    dialog.show(activity.getSupportFragmentManager(), "yaoko_alert_dialog");
                }
            }
        }
    }

    /**
     * Yes empties the list and saves an empty "Memo" array; the id counter is not reset, so new
     * memos keep counting up.
     */
    class OnDeleteDialogClickListener implements YesNoDialogFragment.OnYesNoDialogClickListener {
        @Override
        public void OnYesButtonClick() {
            // リストを全削除する
            adapter.removeAllMemo();
            adapter.notifyDataSetChanged();
            // リスト情報をjsonファイルに保存
            writeJsonFile(adapter.getMemoList());
        }

        @Override
        public void OnNoButtonClick() {
            // なにもしない
        }
    }


}
