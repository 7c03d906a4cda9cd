/*
 * Shows a single-choice list of lot counts from 0 up to the maximum in the arguments, with the
 * current count pre-checked. onCreateDialog reads the arguments into fields that the adapter and
 * both button handlers share. Tapping a row stores its count in mSelectLot and rebinds the list,
 * so only that row stays checked. OK passes the chosen count and the units per lot to the
 * listener, cancel passes only the chosen count, and both then dismiss. The dialog is built by
 * hand with no title bar and a transparent window background.
 */
package jp.co.dratara.gui.news;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelix.app.databinding.CampaignCourseLotSelectItemLayoutBinding;
import com.quabelix.app.databinding.DialogFragmentCampaignCourseLotSelectBinding;

/**
 * <pre>
 * 応募コースの回数選択ダイアログ
 * 引数: "required_number_of_units" 1回に必要な口数, "lot_count" 選択できる最大回数, "apply_number" 現在の回数
 * 0回から最大回数までを一覧表示する。
 * </pre>
 */
public class CampaignCourseLotSelectDialogFragment extends DialogFragment {

    /**
     * Set by the caller and not kept in the arguments, so after the fragment is recreated it is
     * null and the buttons only dismiss.
     */
    private CampaignCourseLotSelectDialogFragmentListener mListener;
    private int mRequiredNumberOfUnits;
    /**
     * Highest selectable count; the list has mLotCount + 1 rows because 0 is included.
     */
    private int mLotCount;
    /**
     * Checked count; it starts from the argument value and changes with each row tap.
     */
    private int mSelectLot;

    /**
     * OK・キャンセルボタンのリスナー
     */
    public interface CampaignCourseLotSelectDialogFragmentListener {
        void onLotSelectPositiveBtn(int lot, int requiredNumberOfUnits);

        void onLotSelectNegativeBtn(int lot);
    }

    public static CampaignCourseLotSelectDialogFragment newInstance() {
        return new CampaignCourseLotSelectDialogFragment();
    }

    public void setCampaignCourseLotSelectDialogFragmentListener(CampaignCourseLotSelectDialogFragmentListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Absent arguments or missing keys leave every value at 0, which gives a single row, 0,
        // already checked.
        if (args != null) {
            mRequiredNumberOfUnits = args.getInt("required_number_of_units");
            mLotCount = args.getInt("lot_count");
            mSelectLot = args.getInt("apply_number");
        }

        DialogFragmentCampaignCourseLotSelectBinding binding = DialogFragmentCampaignCourseLotSelectBinding.inflate(requireActivity().getLayoutInflater());

        binding.dialogFragmentCampaignCourseLotSelectRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.dialogFragmentCampaignCourseLotSelectRecyclerView.setAdapter(new LotAdapter());

        // OK
        binding.dialogFragmentCampaignCourseLotSelectPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports mSelectLot as last tapped, which is the starting value if the user
                    // tapped nothing.
                    mListener.onLotSelectPositiveBtn(mSelectLot, mRequiredNumberOfUnits);
                }
                dismiss();
            }
        });

        // キャンセル
        binding.dialogFragmentCampaignCourseLotSelectNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Cancel also reports the current selection, not the original apply_number, so
                    // a caller wanting the old value must keep it itself.
                    mListener.onLotSelectNegativeBtn(mSelectLot);
                }
                dismiss();
            }
        });

        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default window background so only the inflated layout is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * 回数の一覧（位置 = 回数）
     */
    private class LotAdapter extends RecyclerView.Adapter<LotViewHolder> {

        @Override
        public LotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LotViewHolder(CampaignCourseLotSelectItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(LotViewHolder holder, int position) {
            // The position doubles as the count: position 3 shows 3回 and stores 3 when tapped.
            final int lot = position;
            holder.binding.campaignCourseLotSelectItemLayoutLot.setText(lot + "回");
            holder.binding.campaignCourseLotSelectItemLayoutLot.setChecked(lot == mSelectLot);
            holder.binding.campaignCourseLotSelectItemLayoutLot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectLot = lot;
                    // Rebinding every row is what unchecks the previously chosen row; without it,
                    // the earlier choice would still show as checked.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // For example, a lot_count of 3 gives the rows 0, 1, 2 and 3.
            return mLotCount + 1;
        }
    }

    private static class LotViewHolder extends RecyclerView.ViewHolder {
        final CampaignCourseLotSelectItemLayoutBinding binding;

        LotViewHolder(CampaignCourseLotSelectItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
