/*
 * Forwards a launch to MainActivity, choosing APP_EXEC_TYPE from the reproUrl extra after
 * lower-casing it: news 1, flyer 2, coupon 3, shop 6, memo 5, and 0 for anything else or nothing.
 * All incoming extras are copied onto the forwarded intent before this activity finishes.
 */
package com.quabelix.app.linkage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabelix.app.MainActivity;

import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

public class LinkageReproActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        // Stays 0 when the intent is null or reproUrl is absent or blank.
        int appExecType = 0;

        if ( intent != null ) {

            // IntentからReproの情報を取得
            String reproID = intent.getStringExtra("reproId");
            if ( KtStringUtil.isNotBlank(reproID) ) {
                KtLogUtil.d("+++++++ reproId:" + reproID);
            }

            String reproUrl = intent.getStringExtra("reproUrl");
            // Lower-casing lets "NEWS" or "News" match, and the null check keeps toLowerCase from
            // running on a missing extra.
            String category = reproUrl != null ? reproUrl.toLowerCase() : null;

            if ( KtStringUtil.isNotBlank(category) ) {
                KtLogUtil.d("+++++++++++++++++++++++++++ category:" + category);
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

        // MainActivityにIntentで遷移する
        Intent txIntent = getIntent();

        Intent mainActivity = new Intent(this, MainActivity.class);
        mainActivity.setAction(Intent.ACTION_VIEW);
        // NEW_TASK together with CLEAR_TASK clears any existing task before MainActivity starts.
        mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainActivity.putExtra("APP_EXEC_TYPE", appExecType);
        // Extras are copied after APP_EXEC_TYPE is set, reproUrl and reproId included, so an
        // incoming extra of that name would replace the chosen value.
        mainActivity.putExtras(txIntent);
        startActivity(mainActivity);
        finish();

    }
}
