/*
 * Manages three image slots whose file paths are kept in SharedPreferences under memo_snap_1 to
 * memo_snap_3, and lets the user fill, view, delete and share them. Tapping an empty slot records
 * it in selectNum and calls showGallery, which checks storage and then camera permission before
 * opening a chooser that offers camera capture or document picking. onActivityResult then passes
 * either the camera file at mPath or a copy of the picked image to saveSnapImage, which updates
 * the slot's preference and view. headerState switches the menu and the slot listeners between
 * normal mode and share mode, where taps toggle shareCheckArray and the send button shares the
 * checked files. loadImage redraws every slot from the stored paths.
 */
package com.quabelix.app.memo;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentMemoSnapBinding;
import com.quabelix.app.util.SharedPreferencesUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.util.DpConvertUtil;
import jp.co.dratara.util.ImagePickupViewActivity;

/**
 * memoFragment is set only through newInstance, and getActivity() is cast to MemoActivity in
 * several places, so the fragment is meant to be created that way and hosted by that activity.
 */
public class MemoSnapFragment extends Fragment {

    /**
     * View binding created in onCreateView; every view access in this class goes through it, so
     * methods that touch views need onCreateView to have run first.
     */
    private FragmentMemoSnapBinding binding;

    // パーミッションの要求コード
    private final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    // 設定画面へ遷移
    private final int REQUEST_CODE_SETTING = 2;

    /**
     * Request code for the app settings screen opened from the storage dialog; onActivityResult
     * reopens the gallery flow if storage access was granted there.
     */
    private final int REQUEST_CODE_SETTING_STORAGE = 3;
    /**
     * Request code for the storage permission request made by showTutorial;
     * onRequestPermissionsResult answers it by writing the sample images and reloading the slots.
     */
    private final int REQUEST_CODE_WRITE_STORAGE = 1001;

    /**
     * Request code for the camera/gallery chooser; its result carries the new image for the slot
     * in selectNum.
     */
    private static final int REQUEST_CHOOSER = 1000;

    /**
     * Target file of the latest camera capture, renamed with the current time on each chooser
     * launch and saved in the instance state so a recreated fragment can still find the captured
     * file.
     */
    String mPath = "";
    /**
     * Slot (1 to 3) waiting for a new image; only saveSnapImage reads it, choosing which
     * preference key and views to update.
     */
    int selectNum = 0;

    private SharedPreferencesUtil sharedPrefUtil;
    /**
     * Makes onResume run the tutorial check only once for each fragment instance.
     */
    private boolean isFirstShow = true;

    /**
     * True while setTutorialData shows the sample pictures; it stops the storage permission result
     * from calling loadImage over them.
     */
    private boolean isTutorialShow = false;

    /**
     * 0 is normal mode (help and share icons, taps open or delete images) and 1 is share mode
     * (cancel menu item, taps toggle share checks).
     */
    private int headerState = 0;
    // ヘッダーのメニュー
    private static final int MENU_HELP_ID = 20200001;
    /**
     * Item ids compared in onOptionsItemSelected; they only need to differ from one another and
     * from other items in the same menu.
     */
    private static final int MENU_SHARE_ID = 20200002;
    private static final int MENU_CANCEL_ID = 20200003;

    // 遷移元Fragment
    private MemoFragment memoFragment;

    // インスタンス化
    public static MemoSnapFragment newInstance(MemoFragment memoFragment) {
        // The caller's MemoFragment is kept so showTutorial can read and clear its isFirstShow
        // flag.
        MemoSnapFragment fragment = new MemoSnapFragment();
        fragment.memoFragment = memoFragment;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring selectNum and mPath here lets a result that arrives after the fragment was
        // recreated still go to the right slot and file.
        super.onCreate(savedInstanceState);
        final YaokoApplication app = YaokoApplication.getInstance();
        sharedPrefUtil = new SharedPreferencesUtil(app);
        if (savedInstanceState != null) {
            selectNum = savedInstanceState.getInt("select_num", 0);
            mPath = savedInstanceState.getString("m_path", "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate.
        outState.putInt("select_num", selectNum);
        outState.putString("m_path", mPath);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        this.binding = FragmentMemoSnapBinding.inflate(layoutInflater, container, false);

        // Enables onCreateOptionsMenu, and the views are wired and filled before the root view is
        // returned.
        setHasOptionsMenu(true);
        setEvent();
        loadImage();
        setLayout();

        return binding.getRoot();
    }

    // 各imageViewのサイズ設定
    private boolean isSetLayout = false;
    /**
     * Sizes the three slot frames from the height of memoSnapFrame, which is known only after the
     * first layout pass, hence the global layout listener.
     */
    private void setLayout() {
        isSetLayout = false;
        binding.getRoot().getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // The listener stays registered and fires on every layout pass, and
                        // setting the layout params below triggers another pass; the flag keeps
                        // the sizing to the first call after each setLayout.
                        if (isSetLayout) {
                            return;
                        }
                        isSetLayout = true;

                        // Example: if memoSnapFrame is 1000 px high and the 50 dp conversion gives
                        // 150 px, height is (1000 - 150) × 0.7 = 595 px.
                        double height = (float) ((binding.memoSnapFrame.getHeight()
                                - DpConvertUtil.convertDpToPx(50, YaokoApplication.getInstance())) * 0.7);
                        // Each frame then gets 595 × 0.3 = 178.5 px high (178 after the int cast),
                        // a width of 178.5 × 1.46 ≈ 260 px and a bottom margin of 595 × 0.05 ≈ 29
                        // px.
                        float frameHeight = (float) (height * 0.3);
                        double width = (float) (frameHeight * 1.46); // snapFrameの比率は1:1.46
                        double bottom = (float) (height * 0.05);

                        // All three frames get identical sizes; the casts assume their parents use
                        // MarginLayoutParams.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.memoSnapFrame1.getLayoutParams();
                        params.height = (int) frameHeight;
                        params.width = (int) width;
                        params.bottomMargin = (int) bottom;
                        binding.memoSnapFrame1.setLayoutParams(params);

                        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) binding.memoSnapFrame2.getLayoutParams();
                        params2.height = (int) frameHeight;
                        params2.width = (int) width;
                        params2.bottomMargin = (int) bottom;
                        binding.memoSnapFrame2.setLayoutParams(params2);

                        ViewGroup.MarginLayoutParams params3 = (ViewGroup.MarginLayoutParams) binding.memoSnapFrame3.getLayoutParams();
                        params3.height = (int) frameHeight;
                        params3.width = (int) width;
                        params3.bottomMargin = (int) bottom;
                        binding.memoSnapFrame3.setLayoutParams(params3);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the selected memo tab each time it resumes.
        sharedPrefUtil.write("memo_selected_tab", 1L);
        if (isFirstShow) {
            showTutorial();
            isFirstShow = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // invalidateOptionsMenu after a headerState change rebuilds the menu through this method,
        // so the menu always follows the current mode.
        if (headerState == 0) {

            // ヘルプ
            MenuItem menuItem = menu.add(0, MENU_HELP_ID, 100, "");
            menuItem.setIcon(R.drawable.ic_memo_header_help);
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            // 共有
            MenuItem menuItem2 = menu.add(0, MENU_SHARE_ID, 101, "");
            menuItem2.setIcon(R.drawable.ic_memo_header_share);
            menuItem2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        } else {

            // In share mode the only item is a text-only cancel entry, colored by a span because
            // it has no icon.
            MenuItem menuItem2 = menu.add(0, MENU_CANCEL_ID, 102, "");
            SpannableString spannableString = new SpannableString("キャンセル");
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.memo_blue)), 0, spannableString.length(), 0);
            menuItem2.setTitle(spannableString);
            menuItem2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MemoActivity activity = (MemoActivity) getActivity();
        // Returns false without handling the item when the activity is missing or finishing, so
        // none of the branches below run.
        if (activity == null || activity.isFinishing()) {
            KtLogUtil.d("activity is Finishing");
            return false;
        }

        if(item.getItemId()==MENU_HELP_ID) {
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_TUTORIAL();
            // Scrolls to the top before asking MemoActivity to show tutorial page 1, with true
            // passed as its second argument.
            binding.memoSnapScroll.scrollTo(0, 0);
            ((MemoActivity) getActivity()).showTutorial(1, true, this);
        }

        if(item.getItemId()==MENU_SHARE_ID) {
            KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_SHARE_SHARE();
            setShareMode();
            // headerState is changed after setShareMode, and the menu is rebuilt so the cancel
            // item replaces the help and share icons.
            headerState = 1;
            getActivity().invalidateOptionsMenu();
        }

        if(item.getItemId()==MENU_CANCEL_ID) {
            KtTreasureDataSender.sendMEMO_7_FORWARD_B_CANCEL_SEND();
            setNormalMode();
            // Clearing every check means the next share mode starts with nothing selected.
            Arrays.fill(shareCheckArray, false);
            headerState = 0;
            getActivity().invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Undoes setShareMode: hides the send button, shows all three frames again and restores the
     * delete icons on the check buttons.
     */
    private void setNormalMode() {
        binding.memoSend.setVisibility(View.INVISIBLE);
        binding.memoSnapFrame1.setVisibility(View.VISIBLE);
        binding.memoSnapFrame2.setVisibility(View.VISIBLE);
        binding.memoSnapFrame3.setVisibility(View.VISIBLE);

        binding.memoSnapDelete1.setImageResource(R.drawable.ic_menu_memo_delete);
        binding.memoSnapDelete2.setImageResource(R.drawable.ic_menu_memo_delete);
        binding.memoSnapDelete3.setImageResource(R.drawable.ic_menu_memo_delete);
    }

    /**
     * One share flag per slot; index 0 is memo_snap_1, 1 is memo_snap_2 and 2 is memo_snap_3.
     */
    private final boolean[] shareCheckArray = {false, false, false};
    /**
     * Shows the send button with its bare label and unchecked background, hides empty slots so
     * they can't be picked, and turns the delete icon of each filled slot into an unchecked box.
     */
    private void setShareMode() {
        binding.memoSend.setVisibility(View.VISIBLE);
        binding.memoSendText.setText("送信");
        binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_uncheck_send);

        String memo_snap_1 = sharedPrefUtil.read("memo_snap_1");
        if (memo_snap_1.isEmpty()) {
            binding.memoSnapFrame1.setVisibility(View.INVISIBLE);
        } else {
            binding.memoSnapDelete1.setImageResource(R.drawable.memo_check_03);
        }

        String memo_snap_2 = sharedPrefUtil.read("memo_snap_2");
        if (memo_snap_2.isEmpty()) {
            binding.memoSnapFrame2.setVisibility(View.INVISIBLE);
        } else {
            binding.memoSnapDelete2.setImageResource(R.drawable.memo_check_03);
        }

        String memo_snap_3 = sharedPrefUtil.read("memo_snap_3");
        if (memo_snap_3.isEmpty()) {
            binding.memoSnapFrame3.setVisibility(View.INVISIBLE);
        } else {
            binding.memoSnapDelete3.setImageResource(R.drawable.memo_check_03);
        }
    }


    // 初回のみ実行
    private void setInitSampleImage() {
        // Runs the sample setup only while memo_snap_sample is false; the flag is set at the end
        // or as soon as permission is missing, so this runs its body at most once.
        boolean memo_snap_show = sharedPrefUtil.read("memo_snap_sample", false);
        if (memo_snap_show) {
            return;
        }
        // 書き込み権限チェック
        if (PermissionChecker.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Without write permission the samples are skipped for good, because the flag is still
            // set to true.
            sharedPrefUtil.write("memo_snap_sample", true);
            return;
        }

        // Copies the two bundled sample pictures into files in Pictures/Yaoko named by the current
        // time and stores their paths in slots 1 and 2; slot 3 stays empty.
        Bitmap bm1 = BitmapFactory.decodeResource(getResources(), R.drawable.snap_sample1);
        String path1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko/" + System.currentTimeMillis() + ".jpg";
        saveAsImage(bm1, path1);
        sharedPrefUtil.write("memo_snap_1", path1);

        Bitmap bm2 = BitmapFactory.decodeResource(getResources(), R.drawable.snap_sample2);
        String path2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko/" + System.currentTimeMillis() + ".jpg";
        saveAsImage(bm2, path2);
        sharedPrefUtil.write("memo_snap_2", path2);

        // The flag is set only after both samples have been written and stored.
        sharedPrefUtil.write("memo_snap_sample", true);
    }

    // チュートリアル表示
    private void showTutorial() {

        // memo_tutorial_show_snap defaults to true until it is cleared below, and
        // memo_tutorial_show_count counts how often the start tutorial was shown.
        boolean isTutorialSnap = sharedPrefUtil.read("memo_tutorial_show_snap", true);
        int showCount = (int) sharedPrefUtil.read("memo_tutorial_show_count", 0L);

        // Does nothing when the fragment was not given a MemoFragment or is detached.
        if (this.memoFragment != null && getActivity() != null) {

            // 最初の起動時とっからチュートリアル開始する時
            if (memoFragment.isFirstShow) {
                // On the MemoFragment's first show, tutorial page 4 is shown at most three times
                // overall (counts 0, 1 and 2), while the flag is cleared each time whether or not
                // it was shown.
                if (showCount < 3) {
                    ((MemoActivity) getActivity()).showTutorial(4, true, this);
                    sharedPrefUtil.write("memo_tutorial_show_count", showCount + 1);
                }
                memoFragment.isFirstShow = false;
            }

            // Fragmentをみる時
            else if (isTutorialSnap) {
                // The storage permission is requested alongside the page 1 tutorial; its result,
                // code 1001, triggers setInitSampleImage and a reload in
                // onRequestPermissionsResult. The flag is then cleared so this branch runs once.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_STORAGE);
                ((MemoActivity) getActivity()).showTutorial(1, false, this);
                sharedPrefUtil.write("memo_tutorial_show_snap", false);
            }
        }
    }

    // ボタン
    private void setEvent() {
        // Each slot listener does the same work with its own key and views: in normal mode an
        // empty slot opens the image chooser and a filled slot opens the image viewer; in share
        // mode the tap toggles the slot's share check.
        binding.memoSnap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (headerState == 0) {

                    // An empty string means no image is stored, which is how deleteMemo leaves a
                    // cleared slot.
                    String imageUrl = sharedPrefUtil.read("memo_snap_1");
                    if (imageUrl.isEmpty()) {
                        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGEAREATAP();
                        // selectNum must be set before showGallery, because the chosen image comes
                        // back later in onActivityResult and saveSnapImage routes it by this
                        // value.
                        selectNum = 1;
                        showGallery();
                    } else {
                        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGETAP();
                        startImagePickupActivity(binding.memoSnap1, imageUrl);
                    }

                } else {
                    // Share index is zero-based, so slot 1 uses index 0.
                    shareEvent(0,binding.memoSnapDelete1);
                }
            }
        });

        binding.memoSnap2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (headerState == 0) {

                    String imageUrl = sharedPrefUtil.read("memo_snap_2");
                    if (imageUrl.isEmpty()) {
                        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGEAREATAP();
                        selectNum = 2;
                        showGallery();
                    } else {
                        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGETAP();
                        startImagePickupActivity(binding.memoSnap2, imageUrl);
                    }

                } else {
                    shareEvent(1, binding.memoSnapDelete2);
                }
            }
        });

        binding.memoSnap3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerState == 0) {

                    String imageUrl = sharedPrefUtil.read("memo_snap_3");
                    if (imageUrl.isEmpty()) {
                        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGEAREATAP();
                        selectNum = 3;
                        showGallery();
                    } else {
                        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGETAP();
                        startImagePickupActivity(binding.memoSnap3, imageUrl);
                    }

                } else {
                    shareEvent(2, binding.memoSnapDelete3);
                }
            }
        });

        // In normal mode the button asks before deleting; in share mode it acts as the slot's
        // check box, matching the slot image tap.
        binding.memoSnapDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerState == 0) {
                    showDeleteDialog("memo_snap_1", binding.memoSnap1, binding.memoSnapDelete1);
                } else {
                    shareEvent(0, binding.memoSnapDelete1);
                }
            }
        });

        binding.memoSnapDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerState == 0) {
                    showDeleteDialog("memo_snap_2", binding.memoSnap2, binding.memoSnapDelete2);
                } else {
                    shareEvent(1, binding.memoSnapDelete2);
                }
            }
        });

        binding.memoSnapDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (headerState == 0) {
                    showDeleteDialog("memo_snap_3", binding.memoSnap3, binding.memoSnapDelete3);
                } else {
                    shareEvent(2, binding.memoSnapDelete3);
                }
            }
        });

        // Builds one content URI per checked slot and sends them together with
        // ACTION_SEND_MULTIPLE.
        binding.memoSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked against the bare 送信 label, which setShareMode and shareEvent show when
                // no slot is checked.
                if (binding.memoSendText.getText() == "送信") {
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                KtTreasureDataSender.sendMEMO_7_FORWARD_B_SEND_SEND();

                // Slots are added in order 1, 2, 3, so the shared list follows slot order.
                ArrayList<Uri> uriList = new ArrayList<>();
                if(shareCheckArray[0]) {
                    final String memo_snap_1 = sharedPrefUtil.read("memo_snap_1");
                    File file = new File(memo_snap_1);
                    // FileProvider needs an authority matching a provider declared for this
                    // package; here it is the package name plus .provider, and the file must sit
                    // in a path that provider exposes.
                    uriList.add(FileProvider.getUriForFile(requireContext(), getActivity().getApplicationContext().getPackageName() + ".provider", file));
                }
                if(shareCheckArray[1]) {
                    final String memo_snap_2 = sharedPrefUtil.read("memo_snap_2");
                    File file = new File(memo_snap_2);
                    uriList.add(FileProvider.getUriForFile(requireContext(), getActivity().getApplicationContext().getPackageName() + ".provider", file));
                }
                if(shareCheckArray[2]) {
                    final String memo_snap_3 = sharedPrefUtil.read("memo_snap_3");
                    File file = new File(memo_snap_3);
                    uriList.add(FileProvider.getUriForFile(requireContext(), getActivity().getApplicationContext().getPackageName() + ".provider", file));
                }

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                intent.setType("image/*");

                startActivity(intent);
            }
        });

    }

    // 送信用のイベント
    private void shareEvent(int i, ImageView imageView) {
        // The icon is chosen from the state before the toggle: a checked slot returns to the
        // unchecked box (memo_check_03) and an unchecked one shows memo_check_04.
        if(shareCheckArray[i]) {
            KtTreasureDataSender.sendMEMO_7_FORWARD_B_SEND_OFF();
            imageView.setImageResource(R.drawable.memo_check_03);
        } else {
            KtTreasureDataSender.sendMEMO_7_FORWARD_B_SEND_ON();
            imageView.setImageResource(R.drawable.memo_check_04);
        }
        shareCheckArray[i] = !shareCheckArray[i];

        // Recounts all three flags after each toggle rather than tracking a running total.
        int cnt = 0;
        for(boolean b: shareCheckArray) {
            if(b) {
                cnt++;
            }
        }

        // Example: with slots 1 and 3 checked, cnt is 2 and the label becomes 送信(2) with the
        // checked background; once every check is cleared it goes back to the bare label.
        if (cnt > 0) {
            String str = "送信(" + cnt + ")";
            binding.memoSendText.setText(str);
            binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_check_send);
        } else {
            binding.memoSendText.setText("送信");
            binding.memoSend.setBackgroundResource(R.drawable.ic_memo_memo_uncheck_send);
        }
    }

    // メモ削除
    private void deleteMemo(String sharedPrefKey, ImageView imageView, ImageView delete) {
        // Removes the stored file, clears the key to an empty string so the slot reads as empty,
        // and shows the placeholder with its delete button hidden; the result of delete() is not
        // checked.
        final String imageUrl = sharedPrefUtil.read(sharedPrefKey);
        File file = new File(imageUrl);
        file.delete();

        sharedPrefUtil.write(sharedPrefKey, "");
        imageView.setImageResource(R.drawable.memo_unregist);
        delete.setVisibility(View.INVISIBLE);
    }

    // メモ削除時のダイアログ
    private void showDeleteDialog(String sharedPrefKey, ImageView imageView, ImageView delete) {

        // The delete tap is logged before the dialog, so a cancelled dialog is counted too.
        KtTreasureDataSender.sendMEMO_1_2_SNAPMEMO_B_MEMO_IMAGEDELETE();

        // Only OK calls deleteMemo; cancel just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("削除してよろしいですか")
                .setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteMemo(sharedPrefKey, imageView, delete);
                            }
                        })
                .setNegativeButton(
                        "キャンセル",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
        builder.show();
    }


    // 画像詳細を表示
    private void startImagePickupActivity(ImageView imageView, String imageUrl) {
        // Opens the image viewer with the stored path and call_type 3.
        final Intent intent = new Intent(getActivity(), ImagePickupViewActivity.class);
        intent.putExtra("image_url", imageUrl);
        intent.putExtra("call_type", 3);
        // The intent is built before the null check, but nothing is started when the fragment is
        // detached.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getActivity() == null) {
            return;
        }
        // From Lollipop on, the slot's ImageView is shared with the viewer through the transition
        // name image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(getActivity(), imageView, "image")
                            .toBundle()
            );
        } else {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Shows the bundled samples in slots 1 and 2 and an empty slot 3 without touching the stored
     * paths; removeTutorialData brings back the real state.
     */
    public void setTutorialData() {

        isTutorialShow = true;
        binding.memoSnap1.setImageResource(R.drawable.snap_sample1);
        binding.memoSnapDelete1.setVisibility(View.VISIBLE);

        binding.memoSnap2.setImageResource(R.drawable.snap_sample2);
        binding.memoSnapDelete2.setVisibility(View.VISIBLE);

        binding.memoSnap3.setImageResource(R.drawable.memo_unregist);
        binding.memoSnapDelete3.setVisibility(View.INVISIBLE);

    }

    public void removeTutorialData() {
        // Redraws from the stored paths before clearing the flag.
        loadImage();
        isTutorialShow = false;
    }

    /**
     * Draws each slot from its stored path, or the placeholder with the delete button hidden when
     * the path is empty.
     */
    private void loadImage() {

        String imageUrl = sharedPrefUtil.read("memo_snap_1");
        if (!imageUrl.isEmpty()) {
            setSnapImageView(binding.memoSnap1, imageUrl);
            binding.memoSnapDelete1.setVisibility(View.VISIBLE);
        } else {
            binding.memoSnap1.setImageResource(R.drawable.memo_unregist);
            binding.memoSnapDelete1.setVisibility(View.INVISIBLE);
        }

        String imageUrl2 = sharedPrefUtil.read("memo_snap_2");
        if (!imageUrl2.isEmpty()) {
            setSnapImageView(binding.memoSnap2, imageUrl2);
            binding.memoSnapDelete2.setVisibility(View.VISIBLE);
        } else {
            binding.memoSnap2.setImageResource(R.drawable.memo_unregist);
            binding.memoSnapDelete2.setVisibility(View.INVISIBLE);
        }

        String imageUrl3 = sharedPrefUtil.read("memo_snap_3");
        if (!imageUrl3.isEmpty()) {
            setSnapImageView(binding.memoSnap3, imageUrl3);
            binding.memoSnapDelete3.setVisibility(View.VISIBLE);
        } else {
            binding.memoSnap3.setImageResource(R.drawable.memo_unregist);
            binding.memoSnapDelete3.setVisibility(View.INVISIBLE);
        }
    }

    // イメージビューにセットする
    private void setSnapImageView(ImageView imageView, String filePath) {
        // Returns without touching the view when detached, because the content resolver comes from
        // the activity.
        if (getActivity() == null) {
            return;
        }

        Bitmap bitmap = null;
        try {
            // The path is decoded through a file URI and turned upright with its EXIF orientation.
            Uri uri = Uri.fromFile(new File(filePath));
            Bitmap tmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
            // rotateImageIfRequired may recycle tmp, so only its return value is used afterwards.
            bitmap = rotateImageIfRequired(tmp, getActivity(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // When decoding or EXIF reading throws an IOException, bitmap stays null and the ImageView
        // loads the raw path itself, without the orientation fix.
        if (bitmap == null) {
            Uri uri = Uri.parse(filePath);
            imageView.setImageURI(uri);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    // カメラ・ギャラリー・設定画面からの結果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Handles three results: images from the chooser, and returns from app settings for
        // storage or camera; the request codes differ, so at most one branch runs.
        if (requestCode == REQUEST_CHOOSER) {
            // On cancel or failure no slot changes; the folder and mPath are handed to the media
            // scanner.
            if (resultCode != Activity.RESULT_OK) {
                scanFile();
                return;
            }

            // カメラ
            if (intent == null) {
                // A null result intent is taken as a camera capture, which wrote to the MediaStore
                // entry made for mPath.
                saveSnapImage(mPath);
                return;
            }

            // ギャラリー
            if (intent.getData() != null) {
                // A picked document is copied to a new time-named file in Pictures/Yaoko so the
                // slot owns its own file; a failed copy leaves the slot unchanged.
                final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko/" + System.currentTimeMillis() + ".jpg";
                try {
                    copyFile(intent.getData(), Uri.parse(path));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                saveSnapImage(path);
            } else {
                // A result intent with no data is also treated as a camera capture into mPath.
                saveSnapImage(mPath);
            }

        }

        // After returning from app settings the permission is checked again, and the chooser flow
        // restarts only when access is now granted.
        if (requestCode == REQUEST_CODE_SETTING_STORAGE && PermissionChecker.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showGallery();
        }

        // Camera permission is a runtime permission only from Android M on, so the version is
        // checked together with it.
        if (requestCode == REQUEST_CODE_SETTING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showChooserCameraAndGallery();
        }

    }

    // 画像をセットする
    private void saveSnapImage(String path) {
        // Maps selectNum to the slot's preference key and views; any value other than 1, 2 or 3
        // leaves both views null.
        String memoImagePath;
        ImageView imageView = null, delete = null;

        if (this.selectNum == 1) {
            imageView = binding.memoSnap1;
            delete = binding.memoSnapDelete1;
            memoImagePath = "memo_snap_1";
        } else {
            memoImagePath = "";
        }
        if (this.selectNum == 2) {
            imageView = binding.memoSnap2;
            delete = binding.memoSnapDelete2;
            memoImagePath = "memo_snap_2";
        }
        if (this.selectNum == 3) {
            imageView = binding.memoSnap3;
            delete = binding.memoSnapDelete3;
            memoImagePath = "memo_snap_3";
        }

        // すでにメモ画像があったら削除する
        String url = sharedPrefUtil.read(memoImagePath);
        // The slot's previous file is deleted before the new path is stored, so each slot keeps at
        // most one file.
        File file = new File(url);
        file.delete();

        sharedPrefUtil.write(memoImagePath, path);
        setSnapImageView(imageView, path);
        // delete is null only when selectNum is not 1 to 3, and then no delete button is shown.
        if (delete != null) {
            delete.setVisibility(View.VISIBLE);
        }
    }

    // 保存フォルダと撮影画像をメディアスキャンする
    private void scanFile() {
        // Passes the Pictures/Yaoko folder and the file at mPath to MediaScannerConnection with no
        // completion callback, so the scans finish in the background.
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko/";
        File direcotry = new File(directoryPath);

        String[] paths = {new File(direcotry.getAbsolutePath()).getAbsolutePath()};
        String[] mimeTypes = {"image/*"};

        MediaScannerConnection.scanFile(requireContext(), paths, mimeTypes, null);


        // When mPath is still empty, this scans the File built from an empty path.
        String[] paths2 = {new File(mPath).getAbsolutePath()};
        String[] mimeType2 = {"image/*"};
        MediaScannerConnection.scanFile(requireContext(), paths2, mimeType2, null);
    }

    // 画像の保存
    private void saveAsImage(Bitmap bm, String path) {
        // Makes sure Pictures/Yaoko exists before writing; the result of mkdirs is ignored because
        // it also returns false when the folder already exists.
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko";
        File directoryFile = new File(directoryPath);
        directoryFile.mkdirs();
        try {
            final File imageFile = new File(path);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // Writes JPEG at quality 50; errors are only printed, and setInitSampleImage stores
            // the path either way.
            bm.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // URIのコピー
    public void copyFile(Uri uri, Uri destUri) throws IOException {
        ContentResolver resolver = requireActivity().getContentResolver();

        // try-with-resources closes both streams even when reading or writing throws; the
        // IOException reaches the caller, which skips the slot update.
        try (InputStream inputStream = resolver.openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(String.valueOf(destUri))) {
            byte[] buffer = new byte[1024];
            int len;
            // Copies 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
        }
    }

    private void requestStoragePermission() {
        // When Android says a rationale should be shown, the dialog below leads to app settings;
        // otherwise the permission is requested with code 1, the same code the camera request
        // uses.
        boolean isNeedRequest = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (isNeedRequest) {
            // 必要であれば許可を求めるダイアログに、その意図を説明する文字列を表示する
            showStorageDialog();
        } else {
            // 許可を求める
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    // 写真の取得
    private void showGallery() {
        // ストレージの許可確認
        if (PermissionChecker.checkSelfPermission(requireActivity().getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Storage is checked before the camera, and each missing permission ends the call; a
            // granted result comes back through onRequestPermissionsResult, which calls
            // showGallery again, so the two checks run one after the other.
            requestStoragePermission();
            return;
        }

        // カメラの許可確認
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionChecker.checkSelfPermission(requireActivity().getApplication(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
            return;
        }

        // Reached only with storage permission granted and, from Android M on, camera permission
        // too.
        showChooserCameraAndGallery();
    }

    // 写真
    private void showChooserCameraAndGallery() {
        // Scans the folder and the previous mPath before mPath is replaced below.
        scanFile();

        // A new time-named target file for this launch; it is also the file saved later when the
        // camera returns.
        mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko/" + System.currentTimeMillis() + ".jpg";
        String fileName = new File(mPath).getName();

        // アプリ名のフォルダ内でジェネレート
        String directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Yaoko";
        File directoryFile = new File(directoryPath);
        // The folder must exist before the MediaStore entry points into it.
        directoryFile.mkdirs();

        // カメラ用
        ContentValues values = new ContentValues();
        // Describes the camera output as a JPEG in MediaStore, with DATA holding the full path.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.TITLE, fileName);
        values.put(MediaStore.MediaColumns.DATA, mPath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        // From Android Q on, RELATIVE_PATH places the entry in Pictures/Yaoko.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, getRelativeDir(mPath));
        }
        Uri uri = getExternalStorageUri();
        // Inserting the row gives the content URI that the camera app writes its picture to.
        Uri contentResolverUri = requireActivity().getContentResolver().insert(uri, values);

        // カメラ
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentResolverUri);

        // 写真
        Intent contentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // The document picker only offers images that can be opened as a stream.
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentIntent.setType("image/*");

        // The camera intent is the chooser's main target and the document picker is added as an
        // extra initial option, so both appear in one chooser.
        Intent chooserIntent = Intent.createChooser(cameraIntent, "画像の選択");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{contentIntent});

        // The result comes back to onActivityResult as REQUEST_CHOOSER.
        startActivityForResult(chooserIntent, REQUEST_CHOOSER);
    }

    // デバイスからの保存ファイルパス
    public String getRelativeDir(String fullPath) {
        // Example: with storage root /storage/emulated/0 and fullPath
        // /storage/emulated/0/Pictures/Yaoko/123.jpg, stripping the root and slash leaves
        // Pictures/Yaoko/123.jpg, and its parent Pictures/Yaoko is returned.
        String relativeDirPath = fullPath.replace(Environment.getExternalStoragePublicDirectory("").getPath() + "/", "");
        File relativeDir = new File(relativeDirPath);
        return relativeDir.getParent();
    }

    // 保存先
    public Uri getExternalStorageUri() {
        // Before Android Q the generic external images URI is used; from Q on, the primary
        // external volume is named explicitly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            return MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }
    }

    /**
     * Same flow as requestStoragePermission but for the camera, and also with request code 1;
     * onRequestPermissionsResult tells them apart by the first permission in the result.
     */
    private void requestCameraPermission() {
        boolean isNeedRequest = ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA);
        if (isNeedRequest) {
            // 必要であれば許可を求めるダイアログに、その意図を説明する文字列を表示する
            showCameraDialog();
        } else {
            // 許可を求める
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    /**
     * OK opens this app's settings page; returning from it arrives in onActivityResult as
     * REQUEST_CODE_SETTING_STORAGE.
     */
    private void showStorageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("スナップメモの使用にはストレージを利用します。\nストレージへのアクセスを許可してください")
                .setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 設定画面へ遷移
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: URI selects this app's details page.
                                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                startActivityForResult(intent, REQUEST_CODE_SETTING_STORAGE);
                            }
                        })
                .setNegativeButton(
                        "キャンセル",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
        builder.show();
    }

    /**
     * Same as showStorageDialog, but the return from settings arrives as REQUEST_CODE_SETTING and
     * restarts the chooser.
     */
    private void showCameraDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("スナップメモの使用にはカメラを利用します。\nカメラへのアクセスを許可してください")
                .setPositiveButton(
                        "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 設定画面へ遷移
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                startActivityForResult(intent, REQUEST_CODE_SETTING);
                            }
                        })
                .setNegativeButton(
                        "キャンセル",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the user answered, the one-time sample setup runs, and setInitSampleImage
        // checks the actual grant itself.
        if (requestCode == REQUEST_CODE_WRITE_STORAGE) {
            setInitSampleImage();
            // The slots are not reloaded while tutorial samples are shown; removeTutorialData
            // reloads them later.
            if (!isTutorialShow) {
                loadImage();
            }
        }
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // An interrupted permission request can deliver empty arrays, and then nothing
            // happens.
            if (permissions.length == 0) {
                return;
            }

            //  ストレージ許可
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Only the first requested permission is looked at, which is enough because each
                // request here asks for exactly one permission.
                showGallery();
            }

            // カメラ許可
            if (permissions[0].equals(Manifest.permission.CAMERA) && PermissionChecker.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Camera granted means storage was already granted, since showGallery asks for
                // storage first, so the chooser opens directly.
                showChooserCameraAndGallery();
            }
        }
    }

    /**
     * Reads the EXIF orientation through a read-only file descriptor and rotates the bitmap to
     * match; if rotated, the input bitmap is recycled and a new one is returned.
     */
    public static Bitmap rotateImageIfRequired(
            Bitmap img, Context context, Uri imageUri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(imageUri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        ExifInterface ei = new ExifInterface(fileDescriptor);
        // A missing orientation tag counts as normal.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        parcelFileDescriptor.close();
        // Example: ORIENTATION_ROTATE_90 gives a 90 degree clockwise rotation, so a 4000×3000
        // image comes back as 3000×4000.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(img, 90);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(img, 180);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(img, 270);
            // Any other value, mirrored orientations included, returns the bitmap unchanged.
            default:
                return img;
        }
    }

    private static Bitmap rotateImage(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap with the rotation matrix returns a new bitmap whose width and height are
        // swapped for 90 and 270 degrees; true enables filtering.
        Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // The source is recycled straight away, so callers must use only the returned bitmap.
        img.recycle();
        return rotatedImg;
    }
}
