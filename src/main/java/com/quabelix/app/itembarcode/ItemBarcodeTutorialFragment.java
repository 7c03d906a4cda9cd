/*
 * Shows the barcode tutorial screen. Creating its view writes false to the "item_barcode_tutorial"
 * flag, so ItemBarcodeActivity opens the scan screen directly from then on. Tapping the image
 * sends an analytics event and replaces this fragment with ItemBarcodeScanFragment in the same
 * container.
 */
package com.quabelix.app.itembarcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.YaokoApplication;
import com.quabelix.app.databinding.FragmentItemBarcodeTutorialBinding;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class ItemBarcodeTutorialFragment extends Fragment {
    private FragmentItemBarcodeTutorialBinding binding;
    private SharedPreferencesUtil sharedPrefUtil;

    public static ItemBarcodeTutorialFragment newInstance() {
        return new ItemBarcodeTutorialFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences helper is built from the application instance, not from the hosting
        // activity.
        YaokoApplication application = YaokoApplication.getInstance();
        sharedPrefUtil = new SharedPreferencesUtil(application);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentItemBarcodeTutorialBinding.inflate(inflater, container, false);

        // 次へボタン
        binding.itemScanImage.setOnClickListener(view -> {
            // The tap may arrive after detachment; without an activity there is no fragment
            // manager to swap fragments.
            if (getActivity() == null) return;
            KtTreasureDataSender.sendBARCODE_TUTORIAL_B_TUTORIAL();
            ItemBarcodeScanFragment fragment = ItemBarcodeScanFragment.newInstance();
            getActivity().getSupportFragmentManager()
                    .beginTransaction().replace(R.id.container, fragment).commit();
        });

        // チュートリアルは表示済みに更新
        sharedPrefUtil.write("item_barcode_tutorial", false);
        // The flag was written above as soon as the view was created, not on the tap. Leaving
        // through the close button therefore still marks the tutorial as seen.
        return binding.getRoot();
    }
}
