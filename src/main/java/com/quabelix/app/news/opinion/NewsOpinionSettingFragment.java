/*
 * onCreate loads the saved icon number and onCreateView fills the nickname field and the
 * horizontal icon list. The adapter receives the fragment through setmFragment, and postIconNo is
 * the state they share, changed through setPostIconNo and read through getPostIconNo. The decision
 * button posts the nickname and postIconNo, and the response handler saves both to preferences and
 * moves on only when the response's errorCode is "0".
 */
package com.quabelix.app.news.opinion;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentNewsOpinionSettingBinding;
import com.quabelix.app.setting.SettingNicknameActivity;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.MyRequest;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

/**
 * 意見箱のアイコンとニックネームの登録・編集画面
 * 決定ボタンでサーバーに登録してから"user_nickname"と"user_icon_no"に保存し、コメント・返信画面では入力欄へ切り替え、
 * 設定画面からの場合は閉じる。
 */
public class NewsOpinionSettingFragment extends Fragment {
    private FragmentNewsOpinionSettingBinding binding;
    private SharedPreferencesUtil prefUtil;

    /** アイコン番号 0〜6 */
    private static final int ICON_COUNT = 7;

    /** 選択中のアイコン番号 */
    private int postIconNo = 0;

    private NewsOpinionSettingAdapter adapter;

    public static NewsOpinionSettingFragment newInstance() {
        NewsOpinionSettingFragment fragment = new NewsOpinionSettingFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefUtil = new SharedPreferencesUtil(YaokoApplication.getInstance());

        // A missing or non-numeric icon number falls back to 0.
        try {
            // A missing value makes Integer.parseInt throw, and the empty catch keeps the default
            // 0.
            postIconNo = Integer.parseInt(prefUtil.read("user_icon_no"));
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewsOpinionSettingBinding.inflate(inflater, container, false);

        // Pre-filled with the saved nickname, so editing starts from the current value.
        binding.editName.setText(prefUtil.read("user_nickname"));
        binding.editName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_NICKNAME_INPUT();
                }
            }
        });

        // アイコン一覧
        ArrayList<Integer> iconList = new ArrayList<>();
        for (int i = 0; i < ICON_COUNT; i++) {
            // The list holds the indexes themselves, 0 to 6.
            iconList.add(i);
        }
        adapter = new NewsOpinionSettingAdapter();
        adapter.setmFragment(this);
        adapter.setItemList(iconList);
        binding.iconRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.iconRecycler.setAdapter(adapter);

        // 決定
        binding.decisionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KtTreasureDataSender.sendIDOBATA_MEETING_ICON_NICKNAME_EDIT_B_NICKNAME_DECISION();

                // String.valueOf turns the field's Editable into plain text.
                String nickname = String.valueOf(binding.editName.getText());
                // ニックネームは必須
                if (KtStringUtil.isBlank(KtStringUtil.trimAll(nickname))) {
                    // A blank or whitespace-only nickname sends nothing and shows no message.
                    return;
                }
                // サーバーに登録し（以後のコメント・返信に使われる）、受け付けられたら保存して次へ進む
                Map<String, String> param = new HashMap<String, String>();
                // The nickname is sent as typed: only the blank check uses the trimmed text, so "
                // abc " is sent and saved with its spaces.
                param.put("nickname", nickname);
                param.put("iconNo", String.valueOf(postIconNo));
                MyRequest request = new MyRequest(YaokoApplication.getInstance(), Request.Method.POST, "https://api.store-app.example/api/set_review_news_nickname",
                        new CustomVolleyResponseListener(getParentFragmentManager()) {
                            @Override
                            public void onResponse(JSONObject response) {
                                // The base listener handles the response first, and only then is
                                // the error object checked here.
                                super.onResponse(response);
                                JSONObject error = response.optJSONObject("error");
                                // A missing error object or any code other than "0" leaves the
                                // saved values unchanged and keeps this screen open.
                                if (error == null || !"0".equals(error.optString("errorCode"))) return;
                                prefUtil.write("user_nickname", nickname);
                                prefUtil.write("user_icon_no", String.valueOf(postIconNo));

                                // If the fragment has been detached by the time the response
                                // arrives, getActivity returns null, and none of the instanceof
                                // checks match.
                                Activity activity = getActivity();
                                if (activity instanceof NewsOpinionCommentActivity) {
                                    ((NewsOpinionCommentActivity) activity).transitionCommentFragment();
                                } else if (activity instanceof NewsOpinionReplyActivity) {
                                    ((NewsOpinionReplyActivity) activity).transitionCommentFragment();
                                } else if (activity instanceof SettingNicknameActivity) {
                                    // Any other host activity stays open after the save.
                                    activity.finish();
                                }
                            }
                        }, error -> KtLogUtil.d(String.valueOf(error)));
                request.setParams(param);
                request.setUdid();
                // The udid and card number are added to the request along with the form parameters
                // before it is queued.
                request.setCardNo();
                // The request runs asynchronously, and Volley delivers its response to the main
                // thread.
                YaokoApplication.getInstance().getRequestQueue().add(request);
            }
        });

        return binding.getRoot();
    }

    public int getPostIconNo() {
        return postIconNo;
    }

    /**
     * 選択されたアイコンを保持し、一覧を描き直して他のアイコンを非選択表示に戻す
     */
    public void setPostIconNo(Integer iconNo) {
        postIconNo = iconNo;
        // The whole list is redrawn so that the previously selected icon loses its highlight.
        adapter.notifyDataSetChanged();
    }
}
