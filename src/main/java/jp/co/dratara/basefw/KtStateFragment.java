package jp.co.dratara.basefw;

import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quabelix.app.base.BasePauseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class KtStateFragment
 * @brief 状態保存用フラグメント（画面なし）
 * handler に送られたダイアログ表示要求を、一時停止中は保留し、再開時に
 * ホストActivityの StateFragmentListener.stateFragmentShowDialog に渡します。
 * The host adds it once under the tag "KtStateFragment" and sends
 * handler.obtainMessage(what, dialogId, 0); arg1 is the dialog id handed to the host.
 */
public class KtStateFragment extends Fragment {

    /** 保留するレスポンスのキー：ダイアログID */
    private static final String KEY_DIALOG_ID = "dialogId";

    /**
     * ダイアログ表示要求のHandler（一時停止中は保留）
     */
    public BasePauseHandler handler = new BasePauseHandler() {
        @Override
        public void handleMessage(Message msg) {
            // メッセージをレスポンスとして受け取る（一時停止中は保留）
            JSONObject res = new JSONObject();
            try {
                res.put(KEY_DIALOG_ID, msg.arg1);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            handleResponse(res);
        }

        @Override
        protected void processResponse(JSONObject res) {
            // ホストActivityにダイアログ表示を依頼
            FragmentActivity activity = getActivity();
            if (activity instanceof StateFragmentListener) {
                ((StateFragmentListener) activity).stateFragmentShowDialog(res.optInt(KEY_DIALOG_ID));
            }
        }
    };

    /**
     * インスタンス生成
     * @return KtStateFragment
     */
    public static KtStateFragment newInstance() {
        return new KtStateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across a configuration change, so requests held while paused reach the
        // recreated activity.
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 保留中の要求を処理
        handler.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.paused();
    }

    /**
     * ダイアログ表示のコールバック（ホストActivityが実装）
     */
    public interface StateFragmentListener {
        void stateFragmentShowDialog(int id);
    }
}
