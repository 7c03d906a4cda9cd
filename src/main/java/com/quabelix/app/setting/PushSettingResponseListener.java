package com.quabelix.app.setting;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.quabelix.app.R;
import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushSettingResponseListener extends CustomVolleyResponseListener{

    Context mContext;
    /**
     * Every constructor overwrites this, so the initial value is never used.
     */
    String mTiming = "111";
    boolean mIsToast = false;

    PushSettingCompleteListener mListener;

    public PushSettingResponseListener(Context context, FragmentManager fragmentManager, String timing) {
        super(fragmentManager);
        mContext = context;
        mTiming = timing;
        mIsToast = false;
    }

    public PushSettingResponseListener(Context context, FragmentManager fragmentManager, String timing, boolean isToast) {
        super(fragmentManager);
        mContext = context;
        mTiming = timing;
        mIsToast = isToast;
    }

    public PushSettingResponseListener(Context context, FragmentManager fragmentManager, String timing, boolean isToast, PushSettingCompleteListener listener) {
        super(fragmentManager);
        mContext = context;
        mTiming = timing;
        mIsToast = isToast;
        mListener = listener;
    }

    @Override
    public void onResponse(JSONObject json) {
        super.onResponse(json);
        try {
            // Only checks that the field is present; the value is discarded. A failure is logged
            // and only reported to the listener, with 1; nothing else below is run.
            json.getJSONObject("data").getString("resultCount");
        } catch (JSONException e) {
            e.printStackTrace();
            notifyComplete(1);
            return;
        }
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(mContext);

        // プッシュ通知の配信タイミング
        System.out.println("&&&&&&&&&&&&&& Point 1 : " + mTiming);
        sharedPreferencesUtil.write("push_delivery_timing", mTiming);

        // push_couponのTrue/False
        sharedPreferencesUtil.write("pref_name_push_coupon", "true");

        if(mIsToast) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.setting_change_complete), Toast.LENGTH_SHORT).show();
        }

        
        // The mode passed here is 0; a failed response passes 1 above.
        notifyComplete(0);
    }

    // Cleared after the first call, so later responses on this instance won't notify again.
    private void notifyComplete(int mode) {
        if(mListener != null){
            mListener.onPushSettingComplete(mode);
            mListener = null;
        }
    }

    public interface PushSettingCompleteListener{
        public void onPushSettingComplete(int Mode);
    }


}
