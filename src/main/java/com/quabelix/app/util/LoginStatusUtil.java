/*
 * Turns the login data stored in SharedPreferences into one status string. Stored values are
 * compared with equals, so an empty string means "not set".
 */
package com.quabelix.app.util;

import android.content.Context;

/**
 * ログイン状態取得
 */
public class LoginStatusUtil {

    Context mContext;

    public LoginStatusUtil(Context context) {
        this.mContext = context;
    }

    /**
     * ログイン状態からステータス変換
     *
     * NONE :未ログイン
     * netclub_privacy_yes : プライバシー同意
     * netclub_privacy_no : プライバシー未同意
     * netclub_on_prepaid_start：ネットクラブ、プリペイドスタート情報
     * netclub_on_prepaid_stop : ネットクラブ、プリペイドストップ情報
     * netclub : ネットクラブ、その他
     */

    public String getLoginStatus(){
        String status;

        SharedPreferencesUtil util = new SharedPreferencesUtil(mContext);

        String netClubId = util.read("net_club_id");
        String phoneNumber = util.read("phone_number");
        String cardNo = util.read("cardNo");
        String netclubPrivacy = util.read("netclub_privacy");
        String userPrepaidStatus = util.read("user_prepaid_status");

        // Only when both net_club_id and phone_number are empty is the card number consulted. No
        // card gives NONE; with a card, netclub_privacy "1" gives netclub_privacy_yes and anything
        // else gives netclub_privacy_no.
        if (netClubId.equals("")  && phoneNumber.equals("")){
            if (cardNo.equals("")){
                status = "NONE";
            } else {
                if (netclubPrivacy.equals("1")){
                    status = "netclub_privacy_yes";
                } else {
                    status = "netclub_privacy_no";
                }
            }
        } else {
            // Any stored net club id or phone number leads here. user_prepaid_status "10" means
            // start, "20" or "30" means stop, and every other value, including empty, gives plain
            // netclub.
            switch (userPrepaidStatus){
                case "10":
                    //プリペイドスタート
                    status = "netclub_on_prepaid_start";
                    break;
                case "20":
                case "30":
                    //プリペイドストップ
                    status = "netclub_on_prepaid_stop";
                    break;
                default:
                    //他
                    status = "netclub";
            }
        }
        return status;
    }
}
