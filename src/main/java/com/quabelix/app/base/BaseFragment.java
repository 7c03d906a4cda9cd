/*
 * Gives fragments two shared behaviours: setting the host activity's action bar title and up icon,
 * and a dialog callback that either starts a login intent or launches a barcode scan. Each checks
 * first that the host activity exists and is not finishing, and otherwise only logs.
 */
package com.quabelix.app.base;

import android.content.Intent;
import android.text.Html;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.zxing.integration.android.IntentIntegrator;
import com.quabelix.app.R;
import com.quabelix.app.login.CaptureActivityAnyOrientation;
import com.quabelix.app.login.CooperationDialogFragment;
import com.quabelix.app.util.HtmlUtil;

import jp.co.dratara.basefw.util.KtLogUtil;

/**
 * 共通Fragmentクラス(Fragment内でスキャンする可能性のある処理のみクリック時に、スキャンインテントを発行するメソッド作成)
 *
 */
public class BaseFragment extends Fragment {

    /**
     * 共通　FragmentにてActionBar設定
     * @param title
     * @param upMaskId
     */
    public void setupActionBar(String title, int upMaskId) {
        // getActivity() returns null while the fragment is detached, so this check guards every
        // action-bar call below.
        androidx.appcompat.app.AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // The title is wrapped in a white colour tag and parsed as HTML, so the action bar
                // shows it in that colour.
                actionBar.setTitle(Html.fromHtml(HtmlUtil.addColorTag(title, getString(R.string.color_code_white))));
                // ActionBarにボタンを設置
                actionBar.setHomeAsUpIndicator(upMaskId);
            }
        } else {
            KtLogUtil.d("activity is Finishing");
        }
    }

    /**
     * CooperationStatus用のCallBackクラス(バーコードのボタンが押された場合、スキャンインテントを発行する用)
     */

    public class OnCooperationDialogClickListener implements CooperationDialogFragment.onCooperationDialogListener {

        @Override
        public void onNetClubLoginClick(Intent intent) {
                // This is a non-static inner class, so startActivity and getActivity run against
                // the enclosing fragment; the intent from the dialog is started unchanged.
                startActivity(intent);
        }

        @Override
        public void onBarcodeReadClick() {

            androidx.appcompat.app.AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null && !activity.isFinishing()) {
                // The scan is bound to the fragment now in R.id.container, so the result comes
                // back to that fragment's onActivityResult, not the activity's.
                IntentIntegrator integrator = IntentIntegrator.forSupportFragment(activity.getSupportFragmentManager().findFragmentById(R.id.container));
                // Only one-dimensional barcode formats are accepted.
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                integrator.setCaptureActivity(CaptureActivityAnyOrientation.class);   // 縦横両方OKのやつをバーコード読み込み用とする。
                integrator.setOrientationLocked(false);     // 縦固定のやつはfalseにする。
                integrator.initiateScan();
            } else {
                KtLogUtil.d("activity is Finishing");
            }

        }
    }
}
