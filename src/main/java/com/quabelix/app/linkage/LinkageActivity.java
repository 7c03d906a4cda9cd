/*
 * Turns a notification launch into a screen start, reading a notification id (only logged) and a
 * JSON payload from the launching Intent's extras. When the payload has a category plus an id or
 * shopCode, it builds a deep-link URI and hands off to LinkageDeeplinkActivity. Otherwise the
 * category is sent to analytics through sendTD and mapped to a numeric APP_EXEC_TYPE code.
 * MainActivity is then started with that code, and this activity finishes either way.
 */
package com.quabelix.app.linkage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabelix.app.MainActivity;
import com.quabelix.app.R;

import jp.co.dratara.basefw.analytics.KtTreasureDataSender;
import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 外部連携時のActivity
 */
public class LinkageActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        String PushId;
        // Launch-type code passed to MainActivity; it stays 0 when there is no Intent or no
        // payload.
        int setSW = 0;

        if (intent != null) {
            // 通知のIDを取得する場合
            PushId = intent.getStringExtra("com.nifty.PushId");

            if (KtStringUtil.isNotBlank(PushId)) {
                KtLogUtil.d("+++++++ PushId:" + PushId);

            }

            // 通知のユーザーが入力した値を取得する場合
            String userSettingValue = intent.getStringExtra("com.nifcloud.mbaas.Data");
            KtLogUtil.d("+++++++++++++++++++++++++++ userSettingValue:" + userSettingValue);

            // The payload is expected to be a JSON object with the string keys category, id,
            // detailId and shopCode.
            if (KtStringUtil.isNotBlank(userSettingValue)) {
                String category = "";
                String id = "";
                String detailId = "";
                String shopCode = "";
                // Each field starts as an empty string, so if parsing throws partway, the fields
                // not yet read stay blank and the flow falls into the else branch below.
                try {
                    JSONObject jsonObject = new JSONObject(userSettingValue);
                    category = KTCJSONDataParser.getStringObject(jsonObject, "category");
                    id = KTCJSONDataParser.getStringObject(jsonObject, "id");
                    detailId = KTCJSONDataParser.getStringObject(jsonObject, "detailId");
                    shopCode = KTCJSONDataParser.getStringObject(jsonObject, "shopCode");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                KtLogUtil.d("+++++++++++++++++++++++++++ category:" + category);

                // Deep-linking needs a category plus at least one target key; detailId alone is
                // not enough.
                if (KtStringUtil.isNotBlank(category) && (KtStringUtil.isNotBlank(id) || KtStringUtil.isNotBlank(shopCode))) {
                    // DeeplinkをつくってIntentへ渡す
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.getString(R.string.deeplink_scheme));
                    sb.append("://");
                    sb.append(this.getString(R.string.deeplink_host));
                    sb.append("/");
                    sb.append(this.getString(R.string.deeplink_path));
                    sb.append("?category=");
                    sb.append(category);
                    if (KtStringUtil.isNotBlank(id)) {
                        sb.append("&id=");
                        sb.append(id);
                    }
                    if (KtStringUtil.isNotBlank(detailId)) {
                        sb.append("&detailId=");
                        sb.append(detailId);
                    }
                    if (KtStringUtil.isNotBlank(shopCode)) {
                        sb.append("&shopCode=");
                        sb.append(shopCode);
                    }

                    Uri uri = Uri.parse(sb.toString());

                    // DeeplinkがあるときはDeeplinkからComponentに処理を飛ばす
                    Intent newIntent = new Intent(LinkageActivity.this,
                                                  LinkageDeeplinkActivity.class);
                    newIntent.setAction(Intent.ACTION_VIEW);
                    // Asks for any copy of the target already in the task, and the activities
                    // above it, to be cleared before the deep-link screen opens.
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    newIntent.setData(uri);
                    // Deeplink経由の起動であることをExtraで渡す
                    newIntent.putExtra("START_TYPE", true);
                    startActivity(newIntent);
                    finish();
                    // Returning here keeps the MainActivity launch below from also running.
                    return;
                } else {
                    // Analytics are sent only on this non-deep-link path, and the category string
                    // is reused for the code mapping below.
                    sendTD(category);

                    // カテゴリから起動種別を決める
                    switch (category) {
                        case "coupon":
                            setSW = 3;
                            break;
                        case "news":
                        case "campaign":
                            setSW = 1;
                            break;
                        case "memo":
                            setSW = 5;
                            break;
                        case "flyer":
                            setSW = 2;
                            break;
                        case "shop":
                            setSW = 8;
                            break;
                        case "card":
                        // Any unlisted category, including the blank one left by a parse failure
                        // or a missing key, is treated as card and gives 7.
                        default:
                            setSW = 7;
                            break;
                    }
                }

                KtLogUtil.d("+++++++++++++++++++++++++++ execType:" + setSW);
            }
        }

        Intent callerIntent = this.getIntent();
        Intent nowIntent = new Intent(LinkageActivity.this, MainActivity.class);
        nowIntent.setAction(Intent.ACTION_VIEW);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so MainActivity becomes its
        // only activity.
        nowIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

        nowIntent.putExtra("APP_EXEC_TYPE", setSW);
        // All caller extras are copied after APP_EXEC_TYPE is set, so a caller extra with that
        // same key would replace the computed code.
        nowIntent.putExtras(callerIntent);
        startActivity(nowIntent);
        finish();
    }


    /**
     * Mirrors the category mapping in onCreate and sends two analytics events per category;
     * unlisted or blank categories send the card events.
     */
    private void sendTD(String category) {
        switch (category) {
            case "coupon":
                KtTreasureDataSender.sendPUSH_TO_COUPON();
                KtTreasureDataSender.sendDEEPLINK_TO_COUPON();
                break;
            case "news":
            case "campaign":
                KtTreasureDataSender.sendPUSH_TO_NEWS();
                KtTreasureDataSender.sendDEEPLINK_TO_NEWS();
                break;
            case "memo":
                KtTreasureDataSender.sendPUSH_TO_MEMO();
                KtTreasureDataSender.sendDEEPLINK_TO_MEMO();
                break;
            case "flyer":
                KtTreasureDataSender.sendPUSH_TO_FLYER();
                KtTreasureDataSender.sendDEEPLINK_TO_FLYER();
                break;
            case "shop":
                KtTreasureDataSender.sendPUSH_TO_SHOP();
                KtTreasureDataSender.sendDEEPLINK_TO_SHOP();
                break;
            case "card":
            default:
                KtTreasureDataSender.sendPUSH_TO_CARD();
                KtTreasureDataSender.sendDEEPLINK_TO_CARD();
                break;
        }

    }


}
