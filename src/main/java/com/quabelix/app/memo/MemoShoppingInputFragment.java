/*
 * Shows an input sheet over the shopping memo list, run in a mode given by showMemoStatus: 1 adds
 * a memo, 3 edits the memo text passed in, and 2 manages the candidate tags. newInstance packs the
 * arguments, onCreate reads them back, and onCreateView builds the views, runs setInit and then
 * registers the keyboard listener from setKeyboard. That listener compares the window's visible
 * height with the first height it saw, lifts the memo field above the keyboard, and closes the
 * sheet once the keyboard hides again. Tags live in candidateDataArrayList and are laid out as
 * wrapping chips by setMemoCandidateData. They are saved to a JSON file only when a parent list
 * exists, and the next tag id is kept in shared preferences. Finished memos and tag changes are
 * handed to the parent MemoShoppingFragment.
 */
package com.quabelix.app.memo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentMemoShoppingInputBinding;
import com.quabelix.app.memo.data.MemoCandidateData;
import com.quabelix.app.util.JSONControlUtil;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.io.IOException;
import java.util.ArrayList;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.util.DpConvertUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemoShoppingInputFragment extends Fragment {

    /**
     * Internal-storage file holding a root object whose "Candidate" array lists the tags as id and
     * title pairs.
     */
    private static final String JSON_CANDIDATE_FILENAME = "memo_candidate.json";
    private static final String ARG_STATUS = "showMemoStatus";
    private static final String ARG_EDIT_MEMO_TEXT = "editMemoText";
    private static final String ARG_HAS_PARENT = "hasParent";
    private FragmentMemoShoppingInputBinding binding;

    private SharedPreferencesUtil sharedPrefUtil;

    /**
     * 1 = add memo, 2 = tags, 3 = edit memo; stays -1 until onCreate reads the arguments.
     */
    private int showMemoStatus = -1;

    /**
     * Id for the next tag the user adds; loaded in setInit and incremented after each add.
     */
    private Long memoCandidateItemId;

    private boolean isKeyboardShown = false;
    /**
     * Visible window height from the first layout pass, taken as the height with no keyboard; -1
     * until that pass has run.
     */
    private int windowHeight = -1;
    /**
     * Keyboard height from the last handled layout pass, used to skip passes where nothing
     * changed.
     */
    private int beforeKeyboardHeight = 0;

    /**
     * Set only by newInstance and not kept in the arguments, so it is null on an instance the
     * framework rebuilt.
     */
    private MemoShoppingFragment memoShoppingFragment;
    /**
     * False when no list fragment was passed: the sheet then starts invisible, tags come from the
     * built-in set, and nothing is written to the JSON file.
     */
    private boolean hasParent;
    private String editMemoText = "";
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Tag list shown in mode 2; setInit fills it only in that mode, so it stays null in the memo
     * modes.
     */
    ArrayList<MemoCandidateData> candidateDataArrayList;

    /**
     * The parent reference goes straight into the field, while hasParent goes into the arguments
     * so a rebuilt instance can still find a list through getMemoShoppingFragment.
     */
    public static MemoShoppingInputFragment newInstance(int showMemoStatus, MemoShoppingFragment memoShoppingFragment, String editMemoText) {
        MemoShoppingInputFragment f = new MemoShoppingInputFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, showMemoStatus);
        args.putString(ARG_EDIT_MEMO_TEXT, editMemoText);
        args.putBoolean(ARG_HAS_PARENT, memoShoppingFragment != null);
        f.setArguments(args);
        f.memoShoppingFragment = memoShoppingFragment;
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showMemoStatus = requireArguments().getInt(ARG_STATUS);
        editMemoText = requireArguments().getString(ARG_EDIT_MEMO_TEXT);
        hasParent = requireArguments().getBoolean(ARG_HAS_PARENT);
    }

    /**
     * A sheet rebuilt by the framework (e.g. after rotation) has lost the list it was opened from,
     * so the list page now shown under MemoFragment in R.id.container is used instead.
     */
    private MemoShoppingFragment getMemoShoppingFragment() {
        if (memoShoppingFragment == null && hasParent) {
            Fragment memoFragment = getParentFragmentManager().findFragmentById(R.id.container);
            // If no MemoShoppingFragment is found among the children, the method returns the
            // still-null field.
            for (Fragment f : memoFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof MemoShoppingFragment) return (MemoShoppingFragment) f;
            }
        }
        return memoShoppingFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMemoShoppingInputBinding.inflate(inflater, container, false);

        // sharedPrefUtil must exist before setInit, which reads the stored tag id counter from it.
        YaokoApplication application = YaokoApplication.getInstance();
        sharedPrefUtil = new SharedPreferencesUtil(application);
        setInit();
        // Runs after setInit so the listener starts watching the fields that setInit has already
        // shown or hidden.
        setKeyboard();
        binding.memoText.setOnEditorActionListener(new ImeOnKeyListener());
        binding.candidateText.setOnEditorActionListener(new CandidateImeOnKeyListener());
        binding.memoClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeThisFragment();
            }
        });
        binding.candidateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeThisFragment();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the keyboard listener so it cannot fire on a destroyed binding; skipped when
        // the fragment is already detached.
        if (getActivity() != null && keyboardLayoutListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    /**
     * Lets the caller show the memo frame, which setInit leaves invisible and transparent when
     * there is no parent.
     */
    public void setVisibility(int type){
        binding.memoFrame.setVisibility(type);
    }

    private void setInit(){
        if(!hasParent){
            binding.memoFrame.setVisibility(View.INVISIBLE);
            binding.memoFrame.setBackgroundColor(Color.TRANSPARENT);
        }

        // An empty stored value means no tag was ever added; numbering follows the built-in tags.
        if(sharedPrefUtil.read("memo_candidate_item_id").equals("")){
            memoCandidateItemId = Long.valueOf(getDefaultCandidateData().size() + 1);
        }else{
            memoCandidateItemId = Long.valueOf(sharedPrefUtil.read("memo_candidate_item_id"));
        }
        // In both memo modes the tag field is hidden, and after 200 ms the memo field takes focus,
        // puts the cursor at the end and asks for the soft keyboard. Every other mode shows the
        // tag field and hides the memo field.
        if(showMemoStatus == 1 || showMemoStatus == 3) {
            binding.candidateField.setVisibility(View.GONE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.memoText.requestFocus();
                    binding.memoText.setSelection(binding.memoText.getText().length());
                    if (getActivity() != null) {
                        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(binding.memoText, 0);
                    }
                }
            }, 200);
        }else {
            binding.candidateField.setVisibility(View.VISIBLE);
            binding.candidateFooter.setVisibility(View.VISIBLE);
            binding.memoField.setVisibility(View.GONE);
        }
        // This runs before the delayed focus step, so in edit mode the cursor lands after the
        // existing text.
        if(showMemoStatus == 3) binding.memoText.setText(editMemoText);

        // Tag mode with no parent shows the built-in tags; with a parent it loads the saved file.
        // At 20 tags or more the input is swapped for the limit notice.
        if(showMemoStatus == 2){
            if(!hasParent){
                candidateDataArrayList = getDefaultCandidateData();
                setMemoCandidateData();
                binding.candidateLimitText.setVisibility(View.INVISIBLE);
                binding.candidateText.setVisibility(View.VISIBLE);
            }else {
                candidateDataArrayList = readCandidateJsonFile();
                setMemoCandidateData();
                if (candidateDataArrayList.size() >= 20){
                    binding.candidateLimitText.setVisibility(View.VISIBLE);
                    binding.candidateText.setVisibility(View.INVISIBLE);
                }else{
                    binding.candidateLimitText.setVisibility(View.INVISIBLE);
                    binding.candidateText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Builds a new list of the eight built-in tags with ids 1 to 8 on each call; setInit also uses
     * its size to seed the id counter.
     */
    public static ArrayList<MemoCandidateData> getDefaultCandidateData(){
        ArrayList<MemoCandidateData> arrayList = new ArrayList<>();
        MemoCandidateData data1 = new MemoCandidateData();
        data1.id = 1L;
        data1.title = "牛乳";
        arrayList.add(data1);
        MemoCandidateData data2 = new MemoCandidateData();
        data2.id = 2L;
        data2.title = "もやし";
        arrayList.add(data2);
        MemoCandidateData data3 = new MemoCandidateData();
        data3.id = 3L;
        data3.title = "ねぎ";
        arrayList.add(data3);
        MemoCandidateData data4 = new MemoCandidateData();
        data4.id = 4L;
        data4.title = "たまご";
        arrayList.add(data4);
        MemoCandidateData data5 = new MemoCandidateData();
        data5.id = 5L;
        data5.title = "じゃがいも";
        arrayList.add(data5);
        MemoCandidateData data6 = new MemoCandidateData();
        data6.id = 6L;
        data6.title = "大根";
        arrayList.add(data6);
        MemoCandidateData data7 = new MemoCandidateData();
        data7.id = 7L;
        data7.title = "納豆";
        arrayList.add(data7);
        MemoCandidateData data8 = new MemoCandidateData();
        data8.id = 8L;
        data8.title = "たまねぎ";
        arrayList.add(data8);
        return arrayList;
    }

    /**
     * Example: the first pass sees a visible height of 1800 px and stores it. When the keyboard
     * opens and the visible height drops to 1100, the keyboard height is 700, so the memo field
     * gets a 700 px bottom margin and isKeyboardShown becomes true. When the height returns to
     * 1800, the result is 0 and the sheet closes.
     */
    private void setKeyboard() {
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getActivity() == null) return;
                int windowVisibleDisplayHeight = getWindowVisibleDisplayHeight();
                if (windowHeight == -1) {
                    windowHeight = windowVisibleDisplayHeight;
                    return;
                }

                int keyboardHeight = windowHeight - windowVisibleDisplayHeight;

                // Layout passes that leave the height unchanged return here, including the pass
                // caused by the margin change below.
                if(beforeKeyboardHeight == keyboardHeight) return;
                beforeKeyboardHeight = keyboardHeight;

                // A height of 0 closes the sheet only after some non-zero height was handled, so
                // the sheet closes when the keyboard goes away, not before it appears.
                if(keyboardHeight == 0 && isKeyboardShown){
                    closeThisFragment();
                    return;
                }

                if(showMemoStatus == 1 || showMemoStatus == 3) {
                    binding.memoField.setVisibility(View.VISIBLE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.memoField.getLayoutParams();
                    params.setMargins(0, 0, 0, keyboardHeight);
                    binding.memoField.setLayoutParams(params);
                }

                isKeyboardShown = true;
            }
        };
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Hides the keyboard if a view has focus and logs a close event chosen by mode. It then
     * removes the sheet with commitAllowingStateLoss, so the removal still goes through after the
     * activity has saved its state. It does nothing once the fragment is detached.
     */
    public void closeThisFragment(){
        if (getActivity() == null) return;
        if(requireActivity().getCurrentFocus() != null){
            InputMethodManager imm = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if(showMemoStatus == 2){
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_CLOSE_INPUT_TAG();
        }else{
            KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_CLOSE_INPUT_MEMO();
        }
        // Removing the sheet destroys its view, and onDestroyView then unregisters the keyboard
        // listener.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Height of the part of the window left visible, which shrinks by the area the soft keyboard
     * covers.
     */
    private int getWindowVisibleDisplayHeight(){
        Rect r = new Rect();
        Window window = requireActivity().getWindow();
        View view = window.getDecorView();
        view.getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    /**
     * Done with non-empty text sends the text to the list, as a new memo in mode 1 and as an edit
     * otherwise. Any other action, or empty text, only closes the sheet. Every action is reported
     * as handled.
     */
    class ImeOnKeyListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if(actionId == EditorInfo.IME_ACTION_DONE && !v.getText().toString().equals("")) {
                if(showMemoStatus == 1) getMemoShoppingFragment().candidateAddMemo(v.getText().toString());
                else getMemoShoppingFragment().candidateEditMemo(v.getText().toString());

                closeThisFragment();
                return true;
            }else{
                closeThisFragment();
            }
            return true;
        }
    }
    /**
     * Done with non-empty text adds a tag and keeps the sheet open for more; other actions and
     * empty text are consumed with no effect.
     */
    class CandidateImeOnKeyListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if(actionId == EditorInfo.IME_ACTION_DONE && !v.getText().toString().equals("")){
                // Once 20 tags exist, further entries are ignored, even though the input is
                // normally hidden by then.
                if(candidateDataArrayList.size() >= 20) return true;

                KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_ADDTAG_ADDTAG();
                MemoCandidateData data = new MemoCandidateData();
                data.id = memoCandidateItemId;
                data.title = v.getText().toString();
                candidateDataArrayList.add(data);
                // The list is saved first when a parent list is shown. The id counter is then
                // advanced and stored, so the next tag gets a new id even after a restart.
                if (hasParent) writeCandidateJsonFile();
                setMemoCandidateData();

                Long itemId = memoCandidateItemId;
                memoCandidateItemId++;
                sharedPrefUtil.write("memo_candidate_item_id", String.valueOf(memoCandidateItemId));
                // Clears the field so the next tag can be typed right away.
                v.getEditableText().clear();
                if (hasParent) getMemoShoppingFragment().refreshCandidateAdapter(candidateDataArrayList);
                // Reaching 20 here swaps the input for the limit notice; a delete restores the
                // input.
                if (candidateDataArrayList.size() >= 20){
                    binding.candidateLimitText.setVisibility(View.VISIBLE);
                    binding.candidateText.setVisibility(View.INVISIBLE);
                }
            }
            return true;
        }
    }

    /**
     * Places each tag chip in a FrameLayout by margins, flowing left to right and wrapping at the
     * screen width minus 10 dp. Example: a 1080 px screen with 30 px padding gives maxWidth 1050.
     * Chips 300 px wide land at left 30, 360 and 690. The fourth chip would reach 990 + 30 + 300 =
     * 1320, which is past 1050, so it starts a new row at left 30, one chip height plus 30 px
     * lower.
     */
    private void setMemoCandidateData(){
        WindowManager windowManager = (WindowManager)requireActivity().getSystemService(Context.WINDOW_SERVICE);
        Display disp = windowManager.getDefaultDisplay();
        Point size = new Point();
        disp.getRealSize(size);
        int padding = DpConvertUtil.convertDpToPx(10, requireActivity());
        int maxWidth = size.x - padding;
        int pos_left = 0;
        int pos_top = 0;

        // The whole chip area is rebuilt on every call, after each add and each delete.
        binding.candidateContent.removeAllViews();

        for(MemoCandidateData data : candidateDataArrayList){
            LayoutInflater inflater = getLayoutInflater();
            LinearLayout cell = (LinearLayout)inflater.inflate(R.layout.adapter_item_memo_candidate, null);
            TextView cellText = cell.findViewById(R.id.memo_candidate_text);
            cellText.setText(data.title);
            // Measuring with no limits gives the chip's natural size, which the wrap test needs
            // before layout has run.
            cell.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            if(maxWidth < pos_left + padding + cell.getMeasuredWidth()){
                pos_top += cell.getMeasuredHeight() + DpConvertUtil.convertDpToPx(10, requireActivity());
                pos_left = padding;
            }else{
                pos_left += padding;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(pos_left, pos_top, 0, 0);
            cell.setLayoutParams(params);
            binding.candidateContent.addView(cell);
            cell.findViewById(R.id.memo_candidate_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KtTreasureDataSender.sendMEMO_1_MEMOLIST_B_TRASHTAG_TRASHTAG();

                    // Removes the first tag whose id matches the chip's, then saves and notifies
                    // the parent if there is one. The chips are rebuilt, and the input is shown
                    // again because the count is now below 20.
                    for(MemoCandidateData d : candidateDataArrayList){
                        if(d.id.equals(data.id)){
                            candidateDataArrayList.remove(d);
                            break;
                        }
                    }
                    if (hasParent) {
                        writeCandidateJsonFile();
                        getMemoShoppingFragment().refreshCandidateAdapter(candidateDataArrayList);
                    }
                    setMemoCandidateData();
                    binding.candidateLimitText.setVisibility(View.INVISIBLE);
                    binding.candidateText.setVisibility(View.VISIBLE);
                }
            });

            pos_left += cell.getMeasuredWidth();
        }
        String count = String.valueOf(candidateDataArrayList.size());
        // Shows the current count against the limit, for example "8/20".
        binding.candidateCountText.setText(String.format("%s/20", count));
    }

    /**
     * A missing file gives an empty list. On a read or parse error the trace is printed and the
     * tags read so far are returned. Ids are read as strings and parsed, and getString also
     * accepts the numeric ids that writeCandidateJsonFile writes.
     */
    private ArrayList<MemoCandidateData> readCandidateJsonFile() {
        ArrayList<MemoCandidateData> candArray = new ArrayList<>();
        JSONControlUtil jsonControlUtil = new JSONControlUtil(requireActivity().getApplicationContext());
        if (!jsonControlUtil.exists(JSON_CANDIDATE_FILENAME)) {
            // ファイルがない場合
            return candArray;
        }
        try {
            byte[] bytes = jsonControlUtil.readInternalJsonFile(JSON_CANDIDATE_FILENAME);
            String jsonData = new String(bytes);
            JSONObject root = new JSONObject(jsonData);
            JSONArray jsonArray = root.getJSONArray("Candidate");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject cell = jsonArray.getJSONObject(i);
                MemoCandidateData data = new MemoCandidateData();
                data.id = Long.valueOf(cell.getString("id"));
                data.title = cell.getString("title");
                candArray.add(data);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return candArray;
    }

    /**
     * Rewrites the whole file from the current list in list order. Errors are printed, and the
     * file may then not reflect the list.
     */
    private void writeCandidateJsonFile() {
        YaokoApplication application = YaokoApplication.getInstance();
        JSONControlUtil jsonControlUtil = new JSONControlUtil(application.getApplicationContext());
        try {
            JSONObject root = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < candidateDataArrayList.size(); i++) {
                JSONObject cell = new JSONObject();
                cell.put("id", candidateDataArrayList.get(i).id);
                cell.put("title", candidateDataArrayList.get(i).title);
                jsonArray.put(cell);
            }
            root.put("Candidate", jsonArray);
            jsonControlUtil.writeInternalJsonFile(JSON_CANDIDATE_FILENAME, root);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }
}
