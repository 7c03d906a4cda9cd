package com.quabelix.app.linkage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabelix.app.MainActivity;

import jp.co.dratara.basefw.util.KtLogUtil;

/**
 *  アプリを起動するための中継Activity
 */
public class ReproInAppLinkageActivity extends AppCompatActivity {

    private String mUri;
    private Uri mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int appExecType = 0;
        mData = getIntent().getData();
        // A missing or non-hierarchical URI leaves the exec type at 0.
        if (mData != null) {
            // Repro用独自DeepLink設定
            if ( mData.isHierarchical() ) {

                mUri = getIntent().getDataString();
                if ( mUri.startsWith("yaokoapp://") ) {
                    String category = mUri.replace("yaokoapp://", "").toLowerCase();
                    switch (category) {
                        case "news":
                            appExecType = 1;
                            break;
                        case "flyer":
                            appExecType = 2;
                            break;
                        case "coupon":
                            appExecType = 3;
                            break;
                        case "shop":
                            appExecType = 6;
                            break;
                        case "memo":
                            appExecType = 5;
                            break;
                        default:
                            appExecType = 0;
                            break;
                    }
                    KtLogUtil.d("+++++++++++++++++++++++++++ execType:"+ appExecType);
                }
            }
        }

        Intent txIntent = getIntent();

        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.setAction(Intent.ACTION_VIEW);
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.putExtra("APP_EXEC_TYPE", appExecType);
        // Only extras are copied, after APP_EXEC_TYPE is set; the incoming URI itself is not
        // placed on the new intent.
        mainActivity.putExtras(txIntent);
        startActivity(mainActivity);
        finish();
    }
}
