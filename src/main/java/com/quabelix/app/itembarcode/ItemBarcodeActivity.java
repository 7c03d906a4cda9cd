/*
 * Hosts the item barcode flow in a single fragment container. On first creation it shows the
 * tutorial fragment while a stored flag is still true, and otherwise goes straight to the scan
 * fragment; the fragments then replace one another in that same container. The toolbar's up button
 * works as a close button: it sends an analytics event chosen by whichever fragment is in the
 * container, then finishes the activity.
 */
package com.quabelix.app.itembarcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quabelix.app.R;
import com.quabelix.app.databinding.ActivityItemBarcodeBinding;
import com.quabelix.app.util.SharedPreferencesUtil;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;

public class ItemBarcodeActivity extends AppCompatActivity {

    private ActivityItemBarcodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemBarcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar();

        SharedPreferencesUtil prefs = new SharedPreferencesUtil(getApplication());
        // Adds a fragment only on a fresh start. After recreation the fragment manager restores
        // the current fragment, and replacing it here would throw the user back to the first
        // screen.
        if (savedInstanceState == null) {
            // Defaults to true, so the tutorial shows until ItemBarcodeTutorialFragment writes
            // false to this key.
            if (prefs.read("item_barcode_tutorial", true)) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, ItemBarcodeTutorialFragment.newInstance())
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, ItemBarcodeScanFragment.newInstance())
                        .commit();
            }
        }

    }

    private void setToolBar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setBackgroundColor(Color.WHITE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Swaps the up arrow for a cancel icon, so the home button acts as a close.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel);
            actionBar.setTitle(R.string.title_barcode_scan);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The event is sent before finish so it reflects the screen being closed. The call then
        // falls through to super, so the result comes from the superclass.
        if (id == android.R.id.home) {
            sendTdBatsu();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lets ItemBarcodeWebViewFragment replace the toolbar title at run time.
     */
    public void setTitle(String titleText) {
        binding.toolbar.setTitle(titleText);
    }

    private void sendTdBatsu() {
        // The three fragment types are distinct, so at most one event is sent. If the container
        // holds no fragment or some other fragment, nothing is sent.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f instanceof ItemBarcodeTutorialFragment) {
            KtTreasureDataSender.sendBARCODE_TUTORIAL_B_BATSU();
        }
        if (f instanceof ItemBarcodeScanFragment) {
            KtTreasureDataSender.sendBARCODE_SCAN_B_BATSU();
        }
        if (f instanceof ItemBarcodeWebViewFragment) {
            KtTreasureDataSender.sendBARCODE_SCAN_RESULT_B_BATSU();
        }
    }
}
