/*
 * Shows the five-tab footer and routes taps to MainActivity. onClick matches the clicked view
 * against the binding's containers by identity, sends an analytics event carrying the current
 * screen name through KtTreasureDataSender, then calls selectMenu with the matching menu constant.
 * Of the three badges, which all start hidden, only the news badge is toggled by the otoku
 * methods. The binding is created in onCreateView, so onClick and the badge methods rely on it
 * having run.
 */
package com.quabelix.app.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quabelix.app.MainActivity;
import com.quabelix.app.databinding.FragmentFooterBinding;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

/**
 * フッターメニュー（カード・チラシ・クーポン・ニュース・レシピ）
 * MainActivityのfooter_containerにタグ"YAOKO_FOOTER"で置かれる
 */
public class FooterFragment extends Fragment implements View.OnClickListener {

    private FragmentFooterBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFooterBinding.inflate(inflater, container, false);

        // バッジは新着があるときだけ表示する
        binding.footerNewsBadge.setVisibility(View.INVISIBLE);
        binding.footerChirashiBadge.setVisibility(View.INVISIBLE);
        binding.footerCouponBadge.setVisibility(View.INVISIBLE);

        // All five containers share this fragment as their listener, and onClick tells them apart
        // by comparing references.
        binding.footerCardImageContainer.setOnClickListener(this);
        binding.footerChirashiImageContainer.setOnClickListener(this);
        binding.footerCouponImageContainer.setOnClickListener(this);
        binding.footerNewsImageContainer.setOnClickListener(this);
        binding.footerRecipeImageContainer.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * タブタップ：TreasureDataに今の画面名を添えて送信し、MainActivityで画面を切り替える
     */
    @Override
    public void onClick(View v) {
        MainActivity activity = (MainActivity) getActivity();
        // A fragment with no activity, or one whose activity is finishing, neither sends an event
        // nor switches screens.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The screen name is read before selectMenu runs, so the event records the screen the tap
        // came from.
        String screen = activity.getCurrentScreenName();
        if (v == binding.footerCardImageContainer) {
            KtTreasureDataSender.sendB_FOOTER_CARD(screen);
            activity.selectMenu(MainActivity.MENU_CARD, false);
        } else if (v == binding.footerChirashiImageContainer) {
            KtTreasureDataSender.sendB_FOOTER_CHIRASHI(screen);
            activity.selectMenu(MainActivity.MENU_CHIRASHI, false);
        } else if (v == binding.footerCouponImageContainer) {
            KtTreasureDataSender.sendB_FOOTER_COUPON(screen);
            activity.selectMenu(MainActivity.MENU_COUPON, false);
        } else if (v == binding.footerNewsImageContainer) {
            KtTreasureDataSender.sendB_FOOTER_NEWS(screen);
            activity.selectMenu(MainActivity.MENU_NEWS, false);
        } else if (v == binding.footerRecipeImageContainer) {
            KtTreasureDataSender.sendB_FOOTER_RECIPE(screen);
            activity.selectMenu(MainActivity.MENU_RECIPE, false);
        }
    }

    /**
     * おとく情報（ニュース・チラシ）の新着バッジ表示
     * @param count 新着件数（バッジは画像のため件数は表示しない）
     */
    public void otokuBadgeVisible(String count) {
        binding.footerNewsBadge.setVisibility(View.VISIBLE);
    }

    /**
     * おとく情報の新着バッジ非表示
     */
    public void otokuBadgeInvisible() {
        // The chirashi and coupon badges are left as onCreateView set them.
        binding.footerNewsBadge.setVisibility(View.INVISIBLE);
    }
}
