/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications that open an
 * activity when tapped. onMessageReceived clears the shared picture state, then picks a branch by
 * payload key: a NIFCLOUD mobile backend push (key com.nifcloud.mbaas.PushId) or a Repro push (key
 * repro). Each branch pulls a title, body and extras out of the data map, the Repro branch
 * optionally downloading a picture first, and both hand off to sendPushNotification with a
 * different target activity. The picture URL and bitmap live in static fields written by
 * onMessageReceived and read by sendPushNotification, so the download must finish before the
 * notification is built.
 */
package jp.co.dratara.basefw.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quabelix.app.R;
import com.quabelix.app.linkage.LinkageActivity;
import com.quabelix.app.linkage.LinkageReproActivity;

import io.repro.android.Repro;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;
import java.util.Random;

import jp.co.dratara.basefw.controller.service.json.KTCJSONDataParser;
import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class KtFcmListenerService extends FirebaseMessagingService {
    private final Random mRandom = new Random();
    /**
     * Static, and reset at the start of each message. sendPushNotification reads
     * them for every notification it builds, in both branches.
     */
    private static String mUrl = "";
    private static Bitmap mBmp;

    /**
     * Called when Firebase issues a new registration token; the token is handed to Repro as its
     * push registration ID.
     */
    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Repro.setPushRegistrationID(newToken);
        KtLogUtil.d("@@@@@@@@@@@@@@@@@@ NewToken : "+newToken);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map data = message.getData();
        mUrl = "";
        mBmp = null;
        // If both keys are present the NIFCLOUD branch wins; a message with neither key falls
        // through both branches and shows no notification.
        if (data.containsKey("com.nifcloud.mbaas.PushId") == true) {
            // NIFCLOUD SDK PARSEをつかった場合

            KtLogUtil.d("@@@@@@@@@@@@@@@@ from : "+from);
            KtLogUtil.d("@@@@@@@@@@@@@@@@ data : "+data.toString());
            String title = "";
            String messageStr = "";
            try{
                title = (String)data.get("title");
                // Values arrive URL-encoded, so '+' and %XX sequences are decoded, e.g.
                // 'Sale+now%21' becomes 'Sale now!'. If the key is absent the cast yields null and
                // decode throws, so title ends up null rather than the empty default.
                title = URLDecoder.decode(title, "UTF-8");
            } catch (Exception e) {
                KtLogUtil.d("Exception:" + e.getMessage());
            }
            try{
                messageStr = (String)data.get("message");
                // Same handling as the title: a missing key leaves messageStr null, and bad
                // encoding such as '%zz' leaves the raw undecoded text.
                messageStr = URLDecoder.decode(messageStr, "UTF-8");
            } catch (Exception e) {
                KtLogUtil.d("Exception:" + e.getMessage());
            }

            KtLogUtil.d("@@@@@@@@@@@@@@@@ title : "+title);
            KtLogUtil.d("@@@@@@@@@@@@@@@@ messageStr : "+messageStr);

            // NIFTY cloud mobile backend SDKのプッシュIDを取得
            String pushId = (String) data.get("com.nifcloud.mbaas.PushId");
            String pushData = (String) data.get("com.nifcloud.mbaas.Data");

            KtLogUtil.d("@@@@@@@@@@@@@@@@ pushId : "+pushId);
            KtLogUtil.d("@@@@@@@@@@@@@@@@ pushData : "+pushData);

            // The push ID is stored under a key different from the one it was read from, so the
            // launched activity must read the bundle keys as written here.
            Bundle bundle = new Bundle();
            bundle.putString("com.nifty.PushId", pushId);
            bundle.putString("com.nifcloud.mbaas.Data", pushData);
            // A random int serves as both the PendingIntent request code and the notification ID,
            // so successive pushes normally appear as separate notifications instead of replacing
            // one another.
            sendPushNotification(this,
                    title,
                    messageStr,
                    false,
                    new Random().nextInt(),
                    bundle,
                    LinkageActivity.class);
        } else if (data.containsKey("repro") == true) {
            // REPROをつかった場合

            // いずれのデータもRemoteMessage#getData()から取得可能です
            Map<String, String> reproData = message.getData();
            KtLogUtil.d("@@@@@@@@@@@@@@@@ from : "+from);
            KtLogUtil.d("@@@@@@@@@@@@@@@@ data : "+data.toString());

            // 画像プッシュ
            if (data.containsKey("rpr_picture") == true) {
                try {
                    // rpr_picture holds a JSON object string whose url field names the image; a
                    // malformed string throws JSONException and leaves mUrl empty, so no picture
                    // style is used.
                    JSONObject priJson = new JSONObject(reproData.get("rpr_picture"));
                    mUrl = KTCJSONDataParser.getStringObject(priJson, "url");

                    // get image from web
                    try {
                        URL imageUrl = new URL(mUrl);
                        HttpURLConnection conn = (HttpURLConnection)imageUrl.openConnection();
                        try {
                            conn.setDoInput(true);
                            conn.connect();
                            // BitmapFactory.decodeStream returns null for data it cannot decode;
                            // any IOException, including a malformed URL, is caught and leaves
                            // mBmp null.
                            try (InputStream is = conn.getInputStream()) {
                                mBmp = BitmapFactory.decodeStream(is);
                            }
                        } finally {
                            conn.disconnect();
                        }
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // コンソールで入力したタイトルを表示
            String title = "";
            // Without rpr_title the title stays empty and is passed on as such.
            if (reproData.containsKey("rpr_title") == true) {
                title = reproData.get("rpr_title");
            }

            // コンソールで入力した本文を表示、
            // コンソールではタイトルを入力しているが本文を入力していない場合
            // 通知に "default message" と表示します
            String message2 = "default message";
            if (reproData.containsKey("rpr_body") == true) {
                message2 = reproData.get("rpr_body");
            }

            // カスタムURLを表示
            String customUrl = "";
            if (reproData.containsKey("rpr_url") == true) {
                customUrl = reproData.get("rpr_url");
                // replace removes every occurrence of the custom scheme prefix, not only the
                // leading one; e.g. a URL of the form prefix followed by 'coupon/12' keeps just
                // 'coupon/12'.
                if (customUrl.startsWith("yaokoapp://")) {
                    customUrl = customUrl.replace("yaokoapp://", "");
                }
            }

            // Handle processing REPRO SDK push notifications.
            Repro.markPushNotificationReceived(this, data);

            KtLogUtil.d("@@@@@@@@@@@@@@@@ title : "+message2);
            KtLogUtil.d("@@@@@@@@@@@@@@@@ messageStr : "+customUrl);

            // Repro SDKのプッシュIDを取得
            String reproId = reproData.get("repro");

            KtLogUtil.d("@@@@@@@@@@@@@@@@ title : "+message2);
            KtLogUtil.d("@@@@@@@@@@@@@@@@ messageStr : "+customUrl);

            Bundle bundle = new Bundle();
            bundle.putString("reproId", reproId);
            bundle.putString("reproUrl", customUrl);
            sendPushNotification(this,
                    title,
                    message2,
                    false,
                    new Random().nextInt(),
                    bundle,
                    LinkageReproActivity.class);
        }
    }

    // Creates notification based on title and body received
    private void sendPushNotification(Context con,
                                      String title,
                                      String message,
                                      Boolean showButton,
                                      int intId,
                                      Bundle bundle,
                                      Class cls) {
        // The activity is started as the main action with flags that clear the existing task and
        // back stack and keep it out of history.
        Intent intent = new Intent(con, cls);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(
                // 既存のタスクをクリアしてから起動する
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        // すでにアクティビティがあるなら、それ以上のアクティビティを全て破棄して新しいタスクを始める
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        // 履歴からのアクティビティの追加を抑止
                        Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtras(bundle);

        KtLogUtil.d("*********** id:" + intId);

        // The request code distinguishes this PendingIntent; reusing a code with an equal intent
        // would return the existing PendingIntent carrying its old extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(con,
                intId /* Request code */, intent,
                PendingIntent.FLAG_MUTABLE);

        Notification.Builder notificationBuilder;
        // From Android 8.0 notifications need a channel, so the builder is bound to a fixed
        // channel ID; that channel must already exist for the notification to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new Notification.Builder(con,"yaoko_notify_id");
        } else {
            notificationBuilder = new Notification.Builder(con);
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(con.getResources(),R.mipmap.ic_launcher));
            notificationBuilder.setSmallIcon(R.drawable.statusbar);
        } else {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(con.getResources(),R.mipmap.ic_launcher));
            notificationBuilder.setSmallIcon(R.drawable.statusbar);
        }

        // 画像プッシュ
        if (mUrl.equals("") == false) {
            // A non-empty mUrl marks that this message carried a picture URL, and the downloaded
            // bitmap becomes the expanded image.
            Notification.BigPictureStyle bp = new Notification.BigPictureStyle();
            bp.bigPicture(mBmp);
            notificationBuilder.setStyle(bp);
        }

        if(KtStringUtil.isNotBlank(title)) {
            notificationBuilder.setContentTitle(title);
        }
        if(KtStringUtil.isNotBlank(message)) {
            notificationBuilder.setContentText(message);
        }

        // Tapping fires the PendingIntent, and auto-cancel then removes the notification.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(intId /* ID of notification */, notificationBuilder.build());

    }

}
