/*
 * Collects a 13-digit number, one digit per EditText, and hands it to the host activity when the
 * user confirms. Fields 1–12 have key listeners that copy a digit typed into an already filled
 * field into the next empty field. From field 2 on, a DEL pressed in an empty field empties the
 * field before it. Each field's TextWatcher records or removes its digit in the shared position
 * map, moves focus forward when filled or back when emptied, and refreshes which of the two
 * layouts is shown. A shared builder is emptied in every beforeTextChanged and refilled when a
 * field gets a digit; the complete button joins the map in position order for the activity stored
 * by onAttach.
 */
package com.quabelix.app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.util.GoogleAnalyticsSender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NumberInputFragment extends Fragment{

    /**
     * Host activity, set in onAttach; it receives the joined digits when the complete button is
     * clicked.
     */
    private InputActivityOnClickListener listener;
    private View rootView;

    /**
     * Reused buffer for the joined number, rebuilt from the digit map on every complete-button
     * click.
     */
    StringBuilder meberNo = new StringBuilder();
    /**
     * Position 1–13 mapped to that field's one-character text; an entry exists only while its
     * field holds a digit, and a TreeMap keeps iteration in ascending position order.
     */
    Map<Integer,String> digit =  new TreeMap<Integer, String>();

 // 入力モード　テンキーのみ
    private List<Integer> inputkey = new ArrayList<>(Arrays.asList(KeyEvent.KEYCODE_0,KeyEvent.KEYCODE_1,KeyEvent.KEYCODE_2,KeyEvent.KEYCODE_3,KeyEvent.KEYCODE_4,KeyEvent.KEYCODE_5,
    KeyEvent.KEYCODE_6,KeyEvent.KEYCODE_7,KeyEvent.KEYCODE_8,KeyEvent.KEYCODE_9 ));

    /**
     * Digit keycode to the digit string written into the next field; it has the same ten keys as
     * inputkey, which the key listeners test first.
     */
    private Map<Integer,String> keyToNumber = new HashMap<Integer,String>(){{
        put(KeyEvent.KEYCODE_0,"0");
        put(KeyEvent.KEYCODE_1,"1");
        put(KeyEvent.KEYCODE_2,"2");
        put(KeyEvent.KEYCODE_3,"3");
        put(KeyEvent.KEYCODE_4,"4");
        put(KeyEvent.KEYCODE_5,"5");
        put(KeyEvent.KEYCODE_6,"6");
        put(KeyEvent.KEYCODE_7,"7");
        put(KeyEvent.KEYCODE_8,"8");
        put(KeyEvent.KEYCODE_9,"9");
    }};

    /**
     * Exactly one of these two is visible after each checkOkButton call: the input layout while
     * digits are missing, the complete layout when all 13 are present.
     */
    private RelativeLayout inputLayout;
    private RelativeLayout completeLayout;

    /**
     * Takes no arguments; all of the fragment's view state is built in onCreateView.
     */
    public static NumberInputFragment newInstance() {
        NumberInputFragment fragment = new NumberInputFragment();
        return fragment;
    }

    /**
     * Builds the 13-field view and wires every listener. The fields are final locals captured by
     * the anonymous listeners, so each listener reaches its neighbouring fields directly, and a
     * new set of listeners is made with each new view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_number_input, container, false);

        // Both layouts are looked up before any watcher is added, since every watcher calls
        // checkOkButton, which toggles them.
        inputLayout = view.findViewById(R.id.barcode_info_layout);
        completeLayout = view.findViewById(R.id.barcode_complete_layout);

        // Field N holds digit N of the number, and N is also that digit's key in the digit map.
        final EditText editNo1 = (EditText) view.findViewById(R.id.CardEditText1);
        final EditText editNo2 = (EditText) view.findViewById(R.id.CardEditText2);
        final EditText editNo3 = (EditText) view.findViewById(R.id.CardEditText3);
        final EditText editNo4 = (EditText) view.findViewById(R.id.CardEditText4);
        final EditText editNo5 = (EditText) view.findViewById(R.id.CardEditText5);
        final EditText editNo6 = (EditText) view.findViewById(R.id.CardEditText6);
        final EditText editNo7 = (EditText) view.findViewById(R.id.CardEditText7);
        final EditText editNo8 = (EditText) view.findViewById(R.id.CardEditText8);
        final EditText editNo9 = (EditText) view.findViewById(R.id.CardEditText9);
        final EditText editNo10 = (EditText) view.findViewById(R.id.CardEditText10);
        final EditText editNo11 = (EditText) view.findViewById(R.id.CardEditText11);
        final EditText editNo12 = (EditText) view.findViewById(R.id.CardEditText12);
        final EditText editNo13 = (EditText) view.findViewById(R.id.CardEditText13);

        // Shared by all 13 watchers and holds at most one character: a filled branch appends only
        // into an empty builder and only a one-character text, and each beforeTextChanged removes
        // that character before the next change.
        final StringBuilder sb = new StringBuilder();

        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editNo1, InputMethodManager.SHOW_IMPLICIT);

        // Typing starts at field 1, the only field not locked against touch focus below.
        editNo1.requestFocus();

        //textViewのカーソルを非表示
        editNo1.setCursorVisible(false);
        editNo2.setCursorVisible(false);
        editNo3.setCursorVisible(false);
        editNo4.setCursorVisible(false);
        editNo5.setCursorVisible(false);
        editNo6.setCursorVisible(false);
        editNo7.setCursorVisible(false);
        editNo8.setCursorVisible(false);
        editNo9.setCursorVisible(false);
        editNo10.setCursorVisible(false);
        editNo11.setCursorVisible(false);
        editNo12.setCursorVisible(false);
        editNo13.setCursorVisible(false);

        //２桁目以降はタッチでのフォーカスを無効化
        editNo2.setFocusableInTouchMode(false);
        // Leaving only the current field focusable in touch mode keeps a tap from jumping ahead;
        // the watchers hand this flag on one field at a time, forward on fill and back on clear.
        editNo3.setFocusableInTouchMode(false);
        editNo4.setFocusableInTouchMode(false);
        editNo5.setFocusableInTouchMode(false);
        editNo6.setFocusableInTouchMode(false);
        editNo7.setFocusableInTouchMode(false);
        editNo8.setFocusableInTouchMode(false);
        editNo9.setFocusableInTouchMode(false);
        editNo10.setFocusableInTouchMode(false);
        editNo11.setFocusableInTouchMode(false);
        editNo12.setFocusableInTouchMode(false);
        editNo13.setFocusableInTouchMode(false);
        /**
         * テンキーイベントの処理
         * 数値キーの場合、次の桁が空なら次の桁に値を入れる
         * DELキーの場合、前の桁をクリアする
         */
        editNo1.setOnKeyListener(new View.OnKeyListener() {
            // Field 1 has no DEL handling. A digit key while it already holds one digit and field
            // 2 is empty writes that digit into field 2. The setText runs field 2's watcher at
            // once, which records digit 2 and moves focus on. This covers focus sitting on field 1
            // after field 2 was emptied.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // The event action is not checked, so one press can call this for both the down
                // and up event; the field-2-empty test lets only the first write. Example:
                // pressing 3 with field 1 = "8" and field 2 empty sets field 2 to "3".
                if (editNo1.length() == 1 && inputkey.contains(keyCode) &&  editNo2.length() == 0){
                    // Scans the map for the pressed keycode; key is unboxed for the == against the
                    // int, so values are compared, not references.
                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                                String edit = keyToNumber.get(key);
                                editNo2.setText(edit);
                                // Locks field 1 against taps once field 2 has been filled this
                                // way.
                                editNo1.setFocusableInTouchMode(false);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the field's own key handling
                // still runs after this listener.
                return false;
            }
        });

        // Field 2 handles DEL when it does not hold exactly one character, and otherwise forwards
        // a digit to field 3, as field 1 does for field 2.
        editNo2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                // Example: field 2 empty, DEL pressed: field 1 is set to "", and its watcher drops
                // digit 1 and focuses field 1. With one character in field 2 this branch is
                // skipped; the default DEL handling deletes it and field 2's watcher runs instead.
                if(keyCode == KeyEvent.KEYCODE_DEL && editNo2.length()!=1){
                    editNo2.clearFocus();
                    editNo1.setText("");
                }else if(editNo2.length()==1 && inputkey.contains(keyCode)&& editNo3.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo3.setText(edit);
                        }
                    }

                }
                return false;

            }
        });


        // DEL in an empty field 3 clears field 2; field 2's watcher then removes digit 2 and moves
        // focus to field 1, which still holds its digit and whose key listener refills field 2 on
        // the next digit.
        editNo3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo3.length()!=1){
                    editNo3.clearFocus();
                    editNo2.setText("");
                }else if(editNo3.length()==1 && inputkey.contains(keyCode)&& editNo4.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo4.setText(edit);

                        }
                    }

                }


                return false;

            }
        });


        // A digit key in field 4, while it holds one digit and field 5 is empty, writes into field
        // 5; field 5's watcher stores digit 5 and moves focus to field 6.
        editNo4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo4.length()!=1){
                    editNo4.clearFocus();
                    editNo3.setText("");
                }else if(editNo4.length()==1 && inputkey.contains(keyCode)&& editNo5.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo5.setText(edit);

                        }
                    }


                }
                return false;

            }
        });

        // Same DEL test as fields 2–4, anything but exactly one character; it empties field 4,
        // whose watcher then focuses field 3.
        editNo5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo5.length()!=1){
                    editNo5.clearFocus();
                    editNo4.setText("");
                }else if(editNo5.length()==1 && inputkey.contains(keyCode)&& editNo6.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo6.setText(edit);

                        }
                    }
                }
                return false;

            }
        });

        // Last field with the not-one-character DEL test. DEL empties field 5 and focus ends on
        // field 4; a digit goes to field 7 only while field 7 is empty.
        editNo6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo6.length()!=1){
                    editNo6.clearFocus();
                    editNo5.setText("");
                }else if(editNo6.length()==1 && inputkey.contains(keyCode)&& editNo7.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo7.setText(edit);

                        }
                    }
                }
                return false;

            }
        });


        // From field 7 on, DEL empties the previous field only when this field is empty. With one
        // digit here the default handling deletes it, and this field's watcher steps focus back.
        editNo7.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Example: field 7 empty, DEL: field 6 is set to "", digit 6 is removed and focus
                // moves to field 5.
                if(keyCode == KeyEvent.KEYCODE_DEL && editNo7.length()==0){
                    editNo7.clearFocus();
                    editNo6.setText("");
                }else if(editNo7.length()==1 && inputkey.contains(keyCode)&& editNo8.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo8.setText(edit);

                        }
                    }
                }
                return false;
            }
        });

        // Field 8 empty plus DEL clears field 7; field 8 holding a digit plus a digit key fills an
        // empty field 9.
        editNo8.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo8.length()==0){
                    editNo8.clearFocus();
                    editNo7.setText("");
                }else if(editNo8.length()==1 && inputkey.contains(keyCode)&& editNo9.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo9.setText(edit);

                        }
                    }
                }
                return false;

            }
        });


        // Copies a digit into field 9's successor, field 10, whose watcher records position 10 and
        // focuses field 11.
        editNo9.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo9.length()==0){
                    editNo9.clearFocus();
                    editNo8.setText("");
                }else if(editNo9.length()==1 && inputkey.contains(keyCode)&& editNo10.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo10.setText(edit);
                        }
                    }
                }
                return false;

            }
        });


        // DEL in an empty field 10 clears field 9, whose watcher sends focus to field 8.
        editNo10.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo10.length()==0){
                    editNo10.clearFocus();
                    editNo9.setText("");
                }else if(editNo10.length()==1 && inputkey.contains(keyCode)&& editNo11.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo11.setText(edit);
                        }
                    }
                }
                return false;

            }
        });

        // A digit typed here goes to field 12 only while field 12 is empty, so repeated down and
        // up calls write once.
        editNo11.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo11.length()==0){
                    editNo11.clearFocus();
                    editNo10.setText("");
                }else if(editNo11.length()==1 && inputkey.contains(keyCode)&& editNo12.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo12.setText(edit);
                        }
                    }
                }
                return false;

            }
        });

        // Writes into field 13, the last; field 13's watcher keeps focus there, and that entry can
        // complete the map.
        editNo12.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo12.length()==0){
                    editNo12.clearFocus();
                    editNo11.setText("");
                }else if(editNo12.length()==1 && inputkey.contains(keyCode)&& editNo13.length()==0){

                    for(Integer key :keyToNumber.keySet()){
                        if(key == keyCode){
                            String edit = keyToNumber.get(key);
                            editNo13.setText(edit);
                        }
                    }
                }
                return false;

            }
        });


        // Field 13 has no next field, so only DEL is handled: in an empty field 13 it clears field
        // 12, whose watcher focuses field 11.
        editNo13.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(keyCode == KeyEvent.KEYCODE_DEL && editNo13.length()==0){
                    editNo13.clearFocus();
                    editNo12.setText("");
                }
                return false;

            }
        });


        // Watcher for position 1. On a one-character text it records digit 1 and passes focus to
        // field 2. On an empty text it drops digit 1 and takes focus back itself, since no field
        // precedes it. Its text changes by typing and by field 2's DEL handler.
        editNo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo1.length() == 1) {
                    // beforeTextChanged has just emptied the shared builder, so a text of exactly
                    // one character lands here; the append leaves the builder non-empty for the
                    // rest of this call.
                    sb.append(s);
                    editNo1.clearFocus();
                    // In touch mode requestFocus does nothing on a view that is not focusable in
                    // touch mode, so field 2 is made focusable first; field 1 is locked afterwards
                    // so a tap cannot move focus back to it.
                    editNo2.setFocusableInTouchMode(true);
                    editNo2.requestFocus();
                    editNo1.setFocusableInTouchMode(false);
                    // s is the field's whole text, one digit here; this map is what checkOkButton
                    // counts and the OK listener joins.
                    digit.put(1,String.valueOf(s));
                }else if(sb.length() == 0 & editNo1.length() == 1 & editNo2.length() == 2){
                    editNo1.requestFocus();
                    digit.put(1,String.valueOf(s));
                }
                // Reached when field 1 is emptied, for example by field 2's DEL handler. Digit 1
                // leaves the map, so its size drops below 13 and checkOkButton shows the input
                // layout again.
                if(sb.length() == 0 & editNo1.length() == 0){
                    digit.remove(1);
                    editNo2.setFocusableInTouchMode(false);
                    editNo1.setFocusableInTouchMode(true);
                    editNo1.requestFocus();
                    // setSelection with the text length puts the cursor after any text, here at 0
                    // in the emptied field.
                    editNo1.setSelection(editNo1.getText().length());
                }
                // Called after every change to this field, so the visible layout follows the map
                // size after each edit.
                checkOkButton();
            }

            // Runs before field 1's text changes and empties the shared builder, whichever field
            // last filled it.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Position 2 follows the same pattern, but an emptied field 2 hands focus to field 1, not
        // itself; field 1's key listener then copies the next digit into field 2.
        editNo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo2.length() == 1) {
                    sb.append(s);
                    editNo2.clearFocus();
                    editNo3.setFocusableInTouchMode(true);
                    editNo3.requestFocus();
                    editNo2.setFocusableInTouchMode(false);
                    // Typing 5 here stores 2="5"; with positions 1 and 2 filled the map size is 2,
                    // far from the 13 checkOkButton waits for.
                    digit.put(2,String.valueOf(s));
                }else if(sb.length() == 0 & editNo2.length() == 1 & editNo3.length() == 1){
                    editNo2.requestFocus();
                    digit.put(2,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo2.length() == 0){
                    // Fields 3 and 2 lose touch focus and field 1 regains it, leaving field 1 as
                    // the only tap target among the three.
                    digit.remove(2);
                    editNo3.setFocusableInTouchMode(false);
                    editNo2.setFocusableInTouchMode(false);
                    editNo1.setFocusableInTouchMode(true);
                    editNo1.requestFocus();
                    editNo1.setSelection(editNo1.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 3: filled, focus passes to field 4; emptied, focus goes to field 2 with the
        // cursor after its digit, where the field's own DEL handling deletes it.
        editNo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo3.length() == 1) {
                    sb.append(s);
                    editNo3.clearFocus();
                    editNo4.setFocusableInTouchMode(true);
                    editNo4.requestFocus();
                    editNo3.setFocusableInTouchMode(false);
                    // Records position 3; its key stays in the map until field 3 is emptied.
                    digit.put(3,String.valueOf(s));
                }else if(sb.length() == 0 & editNo3.length() == 1 & editNo4.length() == 1){
                    editNo3.requestFocus();
                    digit.put(3,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo3.length() == 0){
                    // Removing 3 while positions 1 and 2 remain gives a map of size 2.
                    digit.remove(3);
                    editNo4.setFocusableInTouchMode(false);
                    editNo3.setFocusableInTouchMode(false);
                    editNo2.setFocusableInTouchMode(true);
                    editNo2.requestFocus();
                    editNo2.setSelection(editNo2.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Position 4 locks field 4 before focusing field 5, the reverse of the order used for
        // fields 1–3; field 5 is still made touch-focusable before its requestFocus.
        editNo4.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo4.length() == 1) {
                    sb.append(s);
                    editNo4.clearFocus();
                    editNo4.setFocusableInTouchMode(false);
                    editNo5.setFocusableInTouchMode(true);
                    editNo5.requestFocus();
                    digit.put(4,String.valueOf(s));
                }else if(sb.length() == 0 & editNo4.length() == 1 & editNo5.length() == 1){
                    editNo4.requestFocus();
                    digit.put(4,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo4.length() == 0){
                    // Emptying field 4 removes key 4 and returns focus to field 3 with the cursor
                    // after its digit.
                    digit.remove(4);
                    editNo5.setFocusableInTouchMode(false);
                    editNo4.setFocusableInTouchMode(false);
                    editNo3.setFocusableInTouchMode(true);
                    editNo3.requestFocus();
                    editNo3.setSelection(editNo3.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 5 passes focus to field 6 when filled and to field 4 when emptied.
        editNo5.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo5.length() == 1) {
                    sb.append(s);
                    editNo5.clearFocus();
                    editNo5.setFocusableInTouchMode(false);
                    editNo6.setFocusableInTouchMode(true);
                    editNo6.requestFocus();
                    // After fields 1–5 hold 1, 2, 3, 4, 5 the map is {1=1,…,5=5}, size 5, so
                    // checkOkButton still shows the input layout.
                    digit.put(5,String.valueOf(s));
                }else if(sb.length() == 0 & editNo5.length() == 1 & editNo6.length() == 1){
                    editNo5.requestFocus();
                    digit.put(5,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo5.length() == 0){
                    digit.remove(5);
                    editNo6.setFocusableInTouchMode(false);
                    editNo5.setFocusableInTouchMode(false);
                    editNo4.setFocusableInTouchMode(true);
                    editNo4.requestFocus();
                    editNo4.setSelection(editNo4.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Position 6: filled, focus moves to field 7, the first field whose key listener handles
        // DEL only when empty.
        editNo6.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo6.length() == 1) {
                    sb.append(s);
                    editNo6.clearFocus();
                    editNo6.setFocusableInTouchMode(false);
                    editNo7.setFocusableInTouchMode(true);
                    editNo7.requestFocus();
                    digit.put(6,String.valueOf(s));
                }else if(sb.length() == 0 & editNo6.length() == 1 & editNo7.length() == 1){
                    editNo6.requestFocus();
                    digit.put(6,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo6.length() == 0){
                    // Emptying field 6 removes key 6 and sends focus to field 5.
                    digit.remove(6);
                    editNo7.setFocusableInTouchMode(false);
                    editNo6.setFocusableInTouchMode(false);
                    editNo5.setFocusableInTouchMode(true);
                    editNo5.requestFocus();
                    editNo5.setSelection(editNo5.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 7 follows the same forward and back focus rules as field 6.
        editNo7.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo7.length() == 1) {
                    sb.append(s);
                    editNo7.clearFocus();
                    editNo7.setFocusableInTouchMode(false);
                    editNo8.setFocusableInTouchMode(true);
                    editNo8.requestFocus();
                    // Records position 7; fields 1–7 filled make a map of size 7.
                    digit.put(7,String.valueOf(s));
                }else if(sb.length() == 0 & editNo7.length() == 1 & editNo8.length() == 1){
                    editNo7.requestFocus();
                    digit.put(7,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo7.length() == 0){
                    digit.remove(7);
                    editNo8.setFocusableInTouchMode(false);
                    editNo7.setFocusableInTouchMode(false);
                    editNo6.setFocusableInTouchMode(true);
                    editNo6.requestFocus();
                    editNo6.setSelection(editNo6.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Field 7's key listener can fill field 8 with setText, which runs this watcher
        // synchronously, so digit 8 is recorded and focus moves to field 9 within that key event.
        editNo8.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo8.length() == 1) {
                    sb.append(s);
                    editNo8.clearFocus();
                    editNo8.setFocusableInTouchMode(false);
                    editNo9.setFocusableInTouchMode(true);
                    editNo9.requestFocus();
                    digit.put(8,String.valueOf(s));
                }else if(sb.length() == 0 & editNo8.length() == 1 & editNo9.length() == 1){
                    editNo8.requestFocus();
                    digit.put(8,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo8.length() == 0){
                    // Emptying field 8 removes key 8 and hands focus and touch focusability to
                    // field 7.
                    digit.remove(8);
                    editNo9.setFocusableInTouchMode(false);
                    editNo8.setFocusableInTouchMode(false);
                    editNo7.setFocusableInTouchMode(true);
                    editNo7.requestFocus();
                    editNo7.setSelection(editNo7.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 9 passes focus to field 10 when filled and to field 8 when emptied.
        editNo9.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo9.length() == 1) {
                    sb.append(s);
                    editNo9.clearFocus();
                    editNo9.setFocusableInTouchMode(false);
                    editNo10.setFocusableInTouchMode(true);
                    editNo10.requestFocus();
                    // With positions 1–9 present the map size is 9.
                    digit.put(9,String.valueOf(s));
                }else if(sb.length() == 0 & editNo9.length() == 1 & editNo10.length() == 1){
                    editNo9.requestFocus();
                    digit.put(9,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo9.length() == 0){
                    digit.remove(9);
                    editNo10.setFocusableInTouchMode(false);
                    editNo9.setFocusableInTouchMode(false);
                    editNo8.setFocusableInTouchMode(true);
                    editNo8.requestFocus();
                    editNo8.setSelection(editNo8.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 10: key 10 sorts after 9 because the TreeMap compares Integer values, not
        // strings, so this digit is joined tenth.
        editNo10.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo10.length() == 1) {
                    sb.append(s);
                    editNo10.clearFocus();
                    editNo10.setFocusableInTouchMode(false);
                    editNo11.setFocusableInTouchMode(true);
                    editNo11.requestFocus();
                    digit.put(10,String.valueOf(s));
                }else if(sb.length() == 0 & editNo10.length() == 1 & editNo11.length() == 1){
                    editNo10.requestFocus();
                    digit.put(10,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo10.length() == 0){
                    // Emptying field 10 removes key 10 and returns focus to field 9.
                    digit.remove(10);
                    editNo11.setFocusableInTouchMode(false);
                    editNo10.setFocusableInTouchMode(false);
                    editNo9.setFocusableInTouchMode(true);
                    editNo9.requestFocus();
                    editNo9.setSelection(editNo9.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 11 passes focus to field 12 when filled and to field 10 when emptied.
        editNo11.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo11.length() == 1) {
                    sb.append(s);
                    editNo11.clearFocus();
                    editNo11.setFocusableInTouchMode(false);
                    editNo12.setFocusableInTouchMode(true);
                    editNo12.requestFocus();
                    // With positions 1–11 present the map size is 11.
                    digit.put(11,String.valueOf(s));
                }else if(sb.length() == 0 & editNo11.length() == 1 & editNo12.length() == 1){
                    editNo11.requestFocus();
                    digit.put(11,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo11.length() == 0){
                    digit.remove(11);
                    editNo12.setFocusableInTouchMode(false);
                    editNo11.setFocusableInTouchMode(false);
                    editNo10.setFocusableInTouchMode(true);
                    editNo10.requestFocus();
                    editNo10.setSelection(editNo10.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Position 12: filled, focus moves to field 13, the last field.
        editNo12.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 次のEdittextにフォーカス
                if (sb.length() == 0 & editNo12.length() == 1) {
                    sb.append(s);
                    editNo12.clearFocus();
                    editNo12.setFocusableInTouchMode(false);
                    editNo13.setFocusableInTouchMode(true);
                    editNo13.requestFocus();
                    // After this put, positions 1–12 give a map of size 12; only field 13 remains
                    // before the complete layout appears.
                    digit.put(12,String.valueOf(s));
                }else if(sb.length() == 0 & editNo12.length() == 1 & editNo13.length() == 1){
                    editNo12.requestFocus();
                    digit.put(12,String.valueOf(s));
                }
                if(sb.length() == 0 & editNo12.length() == 0){
                    // Emptying field 12 removes key 12 and sends focus to field 11.
                    digit.remove(12);
                    editNo13.setFocusableInTouchMode(false);
                    editNo12.setFocusableInTouchMode(false);
                    editNo11.setFocusableInTouchMode(true);
                    editNo11.requestFocus();
                    editNo11.setSelection(editNo11.getText().length());
                }
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Last position: nothing follows, so a filled field 13 keeps focus, with field 12 locked
        // and the cursor after the digit; emptied, it returns focus to field 12.
        editNo13.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 最終桁のためフォーカスを維持
                if (sb.length() == 0 & editNo13.length() == 1) {
                    sb.append(s);
                    editNo12.setFocusableInTouchMode(false);
                    editNo13.setFocusableInTouchMode(true);
                    editNo13.requestFocus();
                    editNo13.setSelection(editNo13.getText().length());
                    // When positions 1–12 are present this makes the map size 13, and the
                    // checkOkButton call below swaps to the complete layout.
                    digit.put(13,String.valueOf(s));
                }else if(sb.length() == 0 & editNo13.length() == 0){
                    // Removing key 13 drops the size to 12 or less, so the input layout returns.
                    digit.remove(13);
                    editNo13.setFocusableInTouchMode(false);
                    editNo12.setFocusableInTouchMode(true);
                    editNo12.requestFocus();
                    editNo12.setSelection(editNo12.getText().length());
                }
                // The usual place where the map reaches 13 entries and the complete layout
                // appears.
                checkOkButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Empties the shared builder before field 13's text changes.
                if (sb.length() == 1) {
                    sb.deleteCharAt(0);
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The listener reads the digit map at click time, not when it is attached here.
        ImageView okButton = (ImageView)view.findViewById(R.id.barcode_complete_button);
        okButton.setOnClickListener(new OnClickCompleteButtonListener());

        return view;
    }

    /**
     * アナリティクス送信
     */
    @Override
    public void onResume() {
        // The analytics event is sent on every resume, before the superclass handling runs.
        GoogleAnalyticsSender.sendFBEvent("REGISTER_4_INPUTNUMBER",  "");
        super.onResume();
    }

    /**
     * Chooses the layout from the map size alone. Keys run 1–13 and each can be present once, so
     * size 13 means every field holds a digit.
     */
    public void checkOkButton(){

        // Example: 12 entries show the input layout and hide the complete layout; the 13th entry
        // reverses both.
        if(digit.size()==13){
            completeLayout.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.GONE);
        }else{
            completeLayout.setVisibility(View.GONE);
            inputLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback the host activity must implement; its single method receives the joined digits.
     */
    public interface InputActivityOnClickListener {

        void OnClickCompleteButtonListener(String number);
    }

    /**
     * Stores the host as the callback target; the cast is guarded by the instanceof check.
     */
    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);

        //　親Activity取得
        if( activity instanceof InputActivityOnClickListener){
            this.listener = (InputActivityOnClickListener) activity;
        }else{ //　親ActivityがInterfaceを実装していなかったら例外発生
            // Attachment fails at once when the host cannot receive the number, so listener is
            // non-null whenever the fragment is attached.
            throw new ClassCastException("not implements.");
        }
    }

    /**
     * Joins the digits and passes them to the host activity.
     */
    class OnClickCompleteButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // Cleared first so repeated clicks do not append to the previous number.
            meberNo.setLength(0);
            // TreeMap iterates keys in ascending order, so digits join by position: {1="4", 2="9",
            // …, 13="2"} gives "49…2". With fewer entries only the positions present are joined.
            for(Integer index : digit.keySet()){
                meberNo.append(digit.get(index));
            }
            // Passes the joined string to the host stored by onAttach.
            listener.OnClickCompleteButtonListener(String.valueOf(meberNo));
        }
    }
}
