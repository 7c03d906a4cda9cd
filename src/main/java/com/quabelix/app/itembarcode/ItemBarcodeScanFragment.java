/*
 * Scans retail barcodes with the embedded ZXing scanner and passes the decoded text to
 * ItemBarcodeWebViewFragment. View creation limits decoding to five formats and checks the camera
 * permission. It starts a CustomCaptureManager only while canUseCameraFlg is still true; otherwise
 * it requests the permission or shows a settings dialog. The two launchers registered in onCreate
 * form a loop: a denial leads to the dialog, "yes" opens the app settings, and returning from
 * settings re-checks the permission and either starts the scanner or asks again. Lifecycle
 * callbacks are forwarded to captureManager once it exists.
 */
package com.quabelix.app.itembarcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.quabelix.app.R;
import com.quabelix.app.databinding.FragmentItemBarcodeScanBinding;
import com.quabelix.app.login.CameraSettingDialogFragment;

import java.util.ArrayList;

public class ItemBarcodeScanFragment extends Fragment {
    private FragmentItemBarcodeScanBinding binding;
    /**
     * Stays null until the camera permission is confirmed; every lifecycle forward checks for null
     * first.
     */
    private CaptureManager captureManager;

    // カメラ権限があるかどうかを管理するフラグ
    private boolean canUseCameraFlg = true;

    public static ItemBarcodeScanFragment newInstance() {
        return new ItemBarcodeScanFragment();
    }

    /**
     * Both launchers are registered here, before onCreateView, because the Activity Result API
     * requires registration before the fragment is started, and setBarcodeView may already call
     * mRequestPermission.launch.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 設定画面から戻ってきた時に呼ばれます
        mStartActivityForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Settings may return after the fragment has been detached, so the
                        // callback stops when there is no activity.
                        if (getActivity() == null) return;
                        // 権限が付与されたか確認する
                        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // 権限で拒否された場合
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                    Manifest.permission.CAMERA)) {
                                // 権限の再要求はできるが、「今後表示しない」をチェックされる可能性があるので、
                                // 再度ダイアログを表示して、設定画面へ遷移させるか選択させる
                                canUseCameraFlg = false;
                                // The dialog is added with a null tag through the activity's
                                // fragment manager. Its "yes" handler routes back through
                                // mStartActivityForResult, which closes the loop.
                                CameraSettingDialogFragment dialog = CameraSettingDialogFragment.newInstance();
                                dialog.setOnCameraSettingDialogListener(new OnClickCameraSettingButton());
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.add(dialog,null);
                                fragmentTransaction.commit();
                            } else {
                                // 許可ダイアログを表示
                                canUseCameraFlg = false;
                                // The outcome arrives in the mRequestPermission callback below,
                                // not here.
                                mRequestPermission.launch(Manifest.permission.CAMERA);
                            }
                        } else {
                            // With the permission now granted, this builds and starts the scanner
                            // the same way setBarcodeView does. initializeFromIntent gets the
                            // activity's intent and no saved state, and decode begins waiting for
                            // one barcode.
                            canUseCameraFlg = true;
                            captureManager = new CustomCaptureManager(getActivity(), binding.zxingBarcodeScanner);
                            captureManager.initializeFromIntent(getActivity().getIntent(), null);
                            captureManager.decode();
                        }
                    }
                });

        // カメラ権限の要求結果を受け取る
        mRequestPermission = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new ActivityResultCallback<Boolean>() {
                    @Override
                    public void onActivityResult(Boolean isGranted) {
                        // The permission is re-read with checkSelfPermission instead of trusting
                        // the isGranted argument.
                        if (getActivity() == null) return;
                        // カメラ権限が許可されたかチェック
                        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            // Any denial here, including an automatic one after "don't ask again",
                            // leads to the dialog that offers the settings screen.
                            canUseCameraFlg = false;
                            //権限が許可されなかった場合は設定画面へ遷移するか選択させるダイアログを出す
                            CameraSettingDialogFragment dialog = CameraSettingDialogFragment.newInstance();
                            dialog.setOnCameraSettingDialogListener(new OnClickCameraSettingButton());
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.add(dialog,null);
                            fragmentTransaction.commit();
                        } else {
                            // Same start sequence as in setBarcodeView, run once the user has
                            // granted the permission in the system prompt.
                            canUseCameraFlg = true;
                            captureManager = new CustomCaptureManager(getActivity(), binding.zxingBarcodeScanner);
                            captureManager.initializeFromIntent(getActivity().getIntent(), null);
                            captureManager.decode();
                        }
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated before setBarcodeView, which reads binding.zxingBarcodeScanner.
        binding = FragmentItemBarcodeScanBinding.inflate(inflater, container, false);
        setBarcodeView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // captureManager is null while the permission is pending, so the scanner is only resumed
        // after it has been created.
        if (captureManager != null) captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (captureManager != null) captureManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (captureManager != null) captureManager.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Scanner state is saved only after a manager exists; before that, nothing is added to
        // outState.
        if (captureManager != null) captureManager.onSaveInstanceState(outState);
    }

    /**
     * Order matters: the decoder is configured first, then the permission check may set
     * canUseCameraFlg to false synchronously, and only then is the flag read. For example, on API
     * 33 without the permission, requestCameraPermission clears the flag, so the scanner is not
     * started here but later in a launcher callback. Below API 23 the permission is granted at
     * install time, so the flag stays true.
     */
    private void setBarcodeView() {
        if (getActivity() == null) return;
        // An empty status text clears the prompt line that DecoratedBarcodeView draws over the
        // preview.
        binding.zxingBarcodeScanner.setStatusText("");
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.UPC_A); // JANコード
        formats.add(BarcodeFormat.UPC_E); // JANコード
        formats.add(BarcodeFormat.EAN_8); // JANコード
        formats.add(BarcodeFormat.EAN_13); // JANコード
        formats.add(BarcodeFormat.RSS_14); // GS1 DataBar

        // The decoder recognises only the five formats above; other symbologies, such as QR codes,
        // are not returned.
        binding.zxingBarcodeScanner.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // 23以上は実行時にカメラ権限を確認する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            }
        }

        // カメラ許可確認
        if (canUseCameraFlg) {
            captureManager = new CustomCaptureManager(getActivity(), binding.zxingBarcodeScanner);
            captureManager.initializeFromIntent(getActivity().getIntent(), null);
            captureManager.decode();
        }
    }

    /**
     * shouldShowRequestPermissionRationale is true after an earlier denial, and in that case the
     * settings dialog is shown instead of asking again. Otherwise, on a first request or after
     * "don't ask again", the system request is launched, and a denial there reaches the dialog
     * through the mRequestPermission callback.
     */
    private void requestCameraPermission() {
        if (getActivity() == null) return;

        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CAMERA)) {
            // 設定画面へ遷移するか選択させるダイアログを表示
            canUseCameraFlg = false;
            CameraSettingDialogFragment dialog = CameraSettingDialogFragment.newInstance();
            dialog.setOnCameraSettingDialogListener(new OnClickCameraSettingButton());
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(dialog,null);
            fragmentTransaction.commit();
        } else {
            // 権限を要求する
            canUseCameraFlg = false;
            mRequestPermission.launch(Manifest.permission.CAMERA);
        }
    }

    // アプリ情報の設定画面へ遷移し、戻ってきた結果を受け取る
    ActivityResultLauncher<Intent> mStartActivityForResult;
    // カメラ権限を要求し、結果を受け取る
    ActivityResultLauncher<String> mRequestPermission;

    /**
     * CaptureManager calls returnResult after a successful decode. This override replaces the
     * library's default result handling with a swap of the shared container to the web view
     * fragment.
     */
    class CustomCaptureManager extends CaptureManager {
        DecoratedBarcodeView barcodeView;
        Activity activity;

        public CustomCaptureManager(Activity context, DecoratedBarcodeView barcodeView) {
            super(context, barcodeView);
            this.barcodeView = barcodeView;
            this.activity = context;
        }

        // カメラからの読み取りした時のイベント
        @Override
        protected void returnResult(BarcodeResult rawResult) {
            Result mResult = rawResult.getResult();
            if (getActivity() == null) return;
            String text = mResult.getText();
            // The decoded text, for example a 13-digit EAN string, becomes the janCode argument of
            // the web view fragment.
            ItemBarcodeWebViewFragment fragment = ItemBarcodeWebViewFragment.newInstance(text);
            getActivity().getSupportFragmentManager()
                    .beginTransaction().replace(R.id.container, fragment).commit();
        }
    }

    /**
     * Handles the two buttons of the camera settings dialog. "Yes" opens this app's details screen
     * through mStartActivityForResult, so returning from it triggers the permission re-check.
     */
    class OnClickCameraSettingButton implements CameraSettingDialogFragment.OnCameraSettingDialogClickListener {
        @Override
        public void OnYesButtonClick() {
            // アプリ情報画面へ遷移
            if (getContext() == null) return;
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // ACTION_APPLICATION_DETAILS_SETTINGS expects a "package:<name>" URI to choose which
            // app's screen to open.
            Uri packageUri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(packageUri);
            mStartActivityForResult.launch(intent);
        }

        /**
         * "No" does nothing, so canUseCameraFlg stays false and the scanner is not started.
         */
        @Override
        public void OnNoButtonClick() {
        }
    }
}
