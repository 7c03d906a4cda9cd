/*
 * Edits a single free-form memo and saves it as a JSON object under the key "Memo" in an internal
 * file. The memo is loaded when the view is created and saved on each text change while the screen
 * is resumed. A global layout listener compares the visible window height against a baseline to
 * tell whether the soft keyboard is open; that flag, together with headerState, decides whether
 * the clear-all and share buttons are shown. The options menu switches between a normal header and
 * a share mode by changing headerState and rebuilding the menu. The tutorial methods swap in
 * sample text while isTutorialShow blocks saving, so the stored memo is kept.
 */
package com.quabelix.app.memo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentMemoFreeBinding;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.io.IOException;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * フリーメモ画面
 */
public class MemoFreeFragment extends Fragment {

    /**
     * Assigned in onCreateView; every UI helper below reads it, so they may only run after the
     * view exists.
     */
    private FragmentMemoFreeBinding binding;
    private SharedPreferencesUtil sharedPrefUtil;
    /**
     * Set only through newInstance; it supplies opinionCommentMemo and the isFirstShow flag, and
     * stays null if the fragment is created any other way.
     */
    private MemoFragment memoFragment;
    private static final String JSON_MEMO_FREE_FILENAME = "memo_free.json";
    /**
     * True only between onResume and onPause; it gates saving in the text watcher and keyboard
     * handling in the layout listener.
     */
    private boolean isShowView = false;
    private boolean isKeyboardVisible = false;
    /**
     * -1 means no baseline yet; the first layout pass stores the keyboard-free visible height
     * here.
     */
    private int windowHeight = -1;
    /**
     * Last computed keyboard height, kept so repeated layout passes with no change do nothing.
     */
    private int beforeKeyboardHeight = 0;
    /**
     * Makes showTutorial run only on the first onResume of this instance.
     */
    private boolean isFirst = true;
    private boolean isTutorialShow = false;

    // ツールバーの設定
    private static final int MENU_HELP_ID = 20200001;
    private static final int MENU_SHARE_ID = 20200002;
    private static final int MENU_CANCEL_ID = 20200003;
    /**
     * 0 is the normal header with help and share icons; 1 is share mode with a cancel item, set
     * when share is chosen.
     */
    private int headerState = 0;

    /**
     * The parent is stored directly in a field rather than in fragment arguments.
     */
    public static MemoFreeFragment newInstance(MemoFragment memoFragment) {
        MemoFreeFragment fragment = new MemoFreeFragment();
        fragment.memoFragment = memoFragment;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YaokoApplication application = YaokoApplication.getInstance();
        // Created here so it exists before onResume and showTutorial read from it.
        sharedPrefUtil = new SharedPreferencesUtil(application);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMemoFreeBinding.inflate(inflater, container, false);
        // Without this call onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);

        // メモの読み込み
        binding.memoFreeTextEdit.setText(readFreeMemoJsonFile());

        // 入力内容変化リスナー
        binding.memoFreeTextEdit.addTextChangedListener(new InputMemoItemTextWatcher());

        // 画面変化リスナー
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The visible height shrinks by the keyboard's height because onResume sets
                // adjust-resize.
                int windowVisibleHeight = getWindowVisibleDisplayHeight();
                // On the first pass the baseline is recorded and the blank filler is sized, and
                // nothing is compared.
                if (windowHeight == -1) {
                    windowHeight = windowVisibleHeight;
                    setBlankViewHeight();
                    return;
                }
                // Layouts are ignored while not resumed, and beforeKeyboardHeight stays unchanged,
                // so a difference is still seen after returning.
                if (!isShowView) {
                    return;
                }
                // Example: a baseline of 1800 and a visible height of 1000 give 800, so the
                // keyboard counts as open; when the visible height is back at 1800 the result is
                // 0.
                int keyboardHeight = windowHeight - windowVisibleHeight;
                if (beforeKeyboardHeight == keyboardHeight) {
                    return;
                }
                beforeKeyboardHeight = keyboardHeight;
                if (keyboardHeight == 0) {
                    isKeyboardVisible = false;
                    // The filler is recomputed only when the keyboard closes, once the layout has
                    // its full height again.
                    setBlankViewHeight();
                } else {
                    isKeyboardVisible = true;
                }
                setVisibleMemoDeleteAllButton();
                setStatusMemoSendButton();
            }
        });

        // 共有
        binding.memoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // メモが空
                if (stringMemoText().length() < 1) {
                    return;
                }
                // TreasureDataイベント送信
                KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_B_SHARE_SHARE();
                Resources resources = YaokoApplication.getInstance().getApplicationContext().getResources();
                // The shared text is a header line, a star line, the raw unstripped memo, a blank
                // line and a closing star line.
                String send = resources.getString(R.string.memo_send_free_header) + "\n";
                send += resources.getString(R.string.memo_send_free_star) + "\n";
                send += binding.memoFreeTextEdit.getText().toString() + "\n\n";
                send += resources.getString(R.string.memo_send_free_star);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, send);
                // Sends a plain-text ACTION_SEND intent directly, without wrapping it in a
                // chooser.
                startActivity(intent);
            }
        });

        // フリーメモをクリア
        binding.memoAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoActivity activity = (MemoActivity) getActivity();
                // The confirmation dialog is built only while the activity reports itself resumed.
                if (activity != null && activity.isResumedFlg()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("フリーメモをクリア");
                    builder.setMessage("フリーメモをクリアしますか？")
                            .setPositiveButton("はい", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // setText fires the text watcher, which saves the now empty
                                    // memo and updates the buttons while the screen is resumed.
                                    binding.memoFreeTextEdit.setText("");
                                }
                            })
                            .setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 何もしない
                                }
                            });
                    builder.show();
                }
            }
        });
        // Sets the initial visibility from the loaded text; the keyboard flag is still false at
        // this point.
        setVisibleMemoDeleteAllButton();

        // 受け取ったコメントをメモの先頭に追加
        if (memoFragment != null && memoFragment.opinionCommentMemo != null) {
            String memo = memoFragment.opinionCommentMemo + binding.memoFreeTextEdit.getText().toString();
            binding.memoFreeTextEdit.setText(memo);
            writeFreeMemoJsonFile();
            memoFragment.opinionCommentMemo = null;
        }

        return binding.getRoot();
    }

    private void setBlankViewHeight() {
        // Fills the space left in the frame below the text. Example: 1600 − 100 − 200 − 900 gives
        // 400. An editor 1400 high gives −100, which is clamped to 0.
        int height = binding.memoFreeFrame.getMeasuredHeight() - binding.memoFreeTitle.getMeasuredHeight() - binding.memoFreeFooter.getMeasuredHeight() - binding.memoFreeTextEdit.getMeasuredHeight();
        if (height < 0) {
            height = 0;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.memoFreeBlankView.getLayoutParams();
        layoutParams.height = height;
        binding.memoFreeBlankView.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 選択している画面を更新
        sharedPrefUtil.write("memo_selected_tab", 2L);
        // 画面が隠れないように処理
        if (getActivity() != null) {
            // Adjust-resize makes the window shrink with the keyboard, which the layout listener
            // relies on; onPause switches back to adjust-pan.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // チュートリアル
        if (isFirst) {
            showTutorial();
            isFirst = false;
        }

        // Set last, so saving and keyboard tracking start only once the resume steps above are
        // done.
        isShowView = true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is rebuilt from headerState each time the options menu is invalidated.
        if (headerState == 0) {
            MenuItem item = menu.add(Menu.NONE, MENU_HELP_ID, 100, "");
            item.setIcon(R.drawable.ic_memo_header_help);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            item = menu.add(Menu.NONE, MENU_SHARE_ID, 101, "");
            item.setIcon(R.drawable.ic_memo_header_share);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        } else {
            MenuItem item = menu.add(Menu.NONE, MENU_CANCEL_ID, 102, "");
            SpannableString title = new SpannableString("キャンセル");
            // The span covers the whole title so the entire cancel label is blue.
            title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.memo_blue)), 0, title.length(), 0);
            item.setTitle(title);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MemoActivity activity = (MemoActivity) getActivity();
        // Returns false without handling any item when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return false;
        }
        if (item.getItemId() == MENU_HELP_ID) {
            // TreasureDataイベント送信
            KtTreasureDataSender.sendMEMO_1_3_FREEMEMO_B_TUTORIAL();
            // フォーカスをクリア
            if (requireActivity().getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                binding.memoFreeTextEdit.clearFocus();
            }
            ((MemoActivity)getActivity()).showTutorial(2, true, this);
        }
        if (item.getItemId() == MENU_SHARE_ID) {
            // TreasureDataイベント送信
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_SHARE_SHARE();
            // headerState must be 1 before the menu is rebuilt and before setShareMode, because
            // setStatusMemoSendButton returns early while it is 0.
            headerState = 1;
            getActivity().invalidateOptionsMenu();
            setShareMode();
        }
        if (item.getItemId() == MENU_CANCEL_ID) {
            // TreasureDataイベント送信
            KtTreasureDataSender.sendMEMO_7_FORWARD_B_CANCEL_SEND();
            // Hides the send button; resetting headerState makes the rebuilt menu show help and
            // share again.
            setNormalMode();
            headerState = 0;
            getActivity().invalidateOptionsMenu();
        }

        // Every branch ends here, so handled items still return the superclass result.
        return super.onOptionsItemSelected(item);
    }

    private void setNormalMode() {
        binding.memoSend.setVisibility(View.INVISIBLE);
    }
    private void setShareMode() {
        binding.memoSend.setVisibility(View.VISIBLE);
        // Adjusts visibility for the keyboard and picks the checked or unchecked background.
        setStatusMemoSendButton();
    }

    /**
     * 空白と改行を省いたメモ
     * @return メモ
     */
    private String stringMemoText() {
        String memo = binding.memoFreeTextEdit.getText().toString();
        memo = memo.replace("　", "");
        memo = memo.replace(" ", "");
        memo = memo.replace("\n", "");
        return memo;
    }

    /**
     * フリーメモクリアボタンの表示・非表示設定
     */
    private void setVisibleMemoDeleteAllButton() {
        // While the keyboard is open the clear-all button is hidden whatever the text is.
        if (isKeyboardVisible) {
            binding.memoAllButton.setVisibility(View.INVISIBLE);
            return;
        }

        if (stringMemoText().length() > 0) {
            binding.memoAllButton.setVisibility(View.VISIBLE);
        } else {
            binding.memoAllButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 共有ボタンの状態更新
     */
    private void setStatusMemoSendButton() {
        // In normal mode the send button is left as setNormalMode set it.
        if (headerState == 0) {
            return;
        }

        if (isKeyboardVisible) {
            binding.memoSend.setVisibility(View.INVISIBLE);
        } else {
            binding.memoSend.setVisibility(View.VISIBLE);
        }
        // The background shows whether there is anything worth sharing, using the same
        // whitespace-stripped test as the share click.
        if (stringMemoText().length() > 0) {
            binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_check_send);
        } else {
            binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_uncheck_send);
        }
    }

    // メモ内容変更リスナー
    class InputMemoItemTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // nop
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires for each edit and for each setText call, and rewrites the whole file each
            // time while resumed.
            if (isShowView) {
                writeFreeMemoJsonFile();
                setVisibleMemoDeleteAllButton();
                setStatusMemoSendButton();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // nop
        }
    }

    /**
     * チュートリアル用テキストを設定
     */
    public void setTutorialData() {
        // Set before setText so the watcher's save is skipped for the sample text.
        isTutorialShow = true;
        String text = "田中さんにお礼の電話する\n";
        text += "パパ月曜から出張\n\n";
        text += "次男予防注射\n\n";
        text += "水曜までに銀行行って月謝振り込む\n";
        binding.memoFreeTextEdit.setText(text);

        // Posted 100 ms later so the filler height is measured after the new text is laid out;
        // this Handler uses the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBlankViewHeight();
            }
        }, 100);
    }

    /**
     * チュートリアル用テキストを消去
     */
    public void removeTutorialData() {
        // Reloads the saved memo; the flag is cleared only afterwards, so this setText does not
        // rewrite the file.
        binding.memoFreeTextEdit.setText(readFreeMemoJsonFile());
        isTutorialShow = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBlankViewHeight();
            }
        }, 100);
    }

    /**
     * 初回表示時チュートリアル表示
     */
    private void showTutorial() {
        // Defaults: show is true and count is 0 when nothing has been stored yet.
        boolean show = sharedPrefUtil.read("memo_tutorial_show_free", true);
        int count = (int)sharedPrefUtil.read("memo_tutorial_show_count", 0L);
        if (memoFragment != null && getActivity() != null) {
            // When the parent is on its first showing, tutorial 5 appears while the stored count
            // is 0, 1 or 2, which is three times across launches. Otherwise tutorial 2 appears
            // once, and its flag is then stored as false.
            if (memoFragment.isFirstShow) {
                if (count < 3) {
                    ((MemoActivity) getActivity()).showTutorial(5, true, this);
                    sharedPrefUtil.write("memo_tutorial_show_count", count + 1);
                }
                memoFragment.isFirstShow = false;
            } else if (show) {
                ((MemoActivity) getActivity()).showTutorial(2, false, this);
                sharedPrefUtil.write("memo_tutorial_show_free", false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null) {
            // 画面隠れないように対処を戻す
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        // Stops saving and keyboard tracking while the fragment is not resumed.
        isShowView = false;

        // フォーカスをクリア
        if (requireActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 画面の高さを取得
     * @return 高さ
     */
    private int getWindowVisibleDisplayHeight() {
        // Returns 0 when detached, so no window is measured.
        if (getActivity() == null) {
            return 0;
        }
        Rect windowRect = new Rect();
        // The visible display frame excludes the area covered by the soft keyboard.
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
        return windowRect.height();
    }


    /**
     * フリーメモJSONファイルを読み込む
     */
    private String readFreeMemoJsonFile() {
        Activity activity = getActivity();
        // A missing or finishing activity yields an empty memo.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return "";
        }
        JSONControlUtil jsonControlUtil = new JSONControlUtil(getActivity().getApplicationContext());
        String memo = "";
        // A missing file means no memo has been saved yet, so an empty string is returned.
        if (!jsonControlUtil.exists(JSON_MEMO_FREE_FILENAME)) {
            return memo;
        }

        try {
            byte[] buf = jsonControlUtil.readInternalJsonFile(JSON_MEMO_FREE_FILENAME);
            // Decodes the bytes with the platform default charset.
            String readStr = new String(buf);
            JSONObject readObj = new JSONObject(readStr);
            // If the key is absent getString throws JSONException; that is caught, and memo stays
            // empty.
            memo = readObj.getString("Memo");

        } catch (IOException | JSONException e) {
            // Read or parse failures are only printed, and the caller receives an empty string.
            e.printStackTrace();
        }

        return memo;
    }

    /**
     * フリーメモJSONファイルに書き込む
     */
    private void writeFreeMemoJsonFile() {

        // チュートリアル用テキストの場合は書き込まない
        if (isTutorialShow) {
            return;
        }

        String memo = String.valueOf(binding.memoFreeTextEdit.getText());
        // Uses the application context, so writing does not depend on this fragment being
        // attached.
        JSONControlUtil jsonControlUtil = new JSONControlUtil(YaokoApplication.getInstance().getApplicationContext());

        try {
            JSONObject writeJsonObject = new JSONObject();
            writeJsonObject.put("Memo", memo);
            // Each call replaces the whole file with a one-key object holding the current text.
            jsonControlUtil.writeInternalJsonFile(JSON_MEMO_FREE_FILENAME, writeJsonObject);
        } catch (JSONException | IOException e) {
            // Write failures are only printed; the text in the editor is not affected.
            e.printStackTrace();
        }
    }

}
