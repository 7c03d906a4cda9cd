package com.quabelix.app.setting;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.quabelix.app.util.CustomVolleyResponseListener;
import com.quabelix.app.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRegisterResponseListener extends CustomVolleyResponseListener{

    Context context;

    PushRegisteredListener listener;

    public PushRegisterResponseListener(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    public void setOnPushRegisteredListener(PushRegisteredListener listener){
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json) {
        // The base class handles the response first. The result is stored and reported afterwards.
        super.onResponse(json);
        String objectId = "";
        try {
            // If "data" or "objectId" is absent, the exception is logged, nothing is stored and
            // the listener hears onRegisterFailed instead.
            objectId = json.getJSONObject("data").getString("objectId");
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onRegisterFailed();
            return;
        }
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(context);
        sharedPreferencesUtil.write("push_object_id", objectId);
        // Called after a successful parse, so it must be set before the request returns.
        listener.onRegister();
    }

    public interface PushRegisteredListener{
        public void onRegister();
        public default void onRegisterFailed() {
        }
    }
}
