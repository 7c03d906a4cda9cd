/*
 * Sends a point inquiry as a Volley request whose parameters travel in the URL query string, and
 * turns the comma-separated key:value reply into a map. setParams reads the stored card number and
 * udid and adds them Blowfish-encrypted, together with a SHA-1 hash of both. It must run before
 * the request is queued, because getUrl builds the query from params each time it is called. The
 * parsed map is returned as a success, and the point balance, prepaid amount and a double-login
 * flag are also written to shared preferences.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.quabelix.app.YaokoApplication;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class PointRequest extends Request {

  private final Response.Listener listener;

  private Map<String, String> params;

  private Context context;

  private SharedPreferencesUtil preferencesUtil;

  /**
   * params starts empty, so until setParams runs getUrl appends only "?".
   */
  public PointRequest(Context context, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
    this.params = new HashMap<String, String>();

    this.context = context;
    this.preferencesUtil = new SharedPreferencesUtil(this.context.getApplicationContext());
  }

  public void setParams(){
    Map<String, String> keyValues = new HashMap<String, String>();

    String cardNo = preferencesUtil.read("cardNo");
    String udid = preferencesUtil.read("udid");

    // The hash input is the card number, then the udid, then a fixed suffix, joined with no
    // separator.
    String sha1 = cardNo + udid + "point_api";

    Calendar calendar = Calendar.getInstance();
    String date = calendar.get(Calendar.YEAR) + "/" +
        (calendar.get(Calendar.MONTH) + 1) + "/" +
        calendar.get(Calendar.DATE);
    String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" +
        calendar.get(Calendar.MINUTE) + ":" +
        calendar.get(Calendar.SECOND);

    keyValues.put("userAgent", "4.0.4-" + Build.VERSION.RELEASE);
    keyValues.put("reqDate", DateFormatUtil.changeFormat(date,"yyyy/MM/dd","yyyy/MM/dd"));
    keyValues.put("reqTime", DateFormatUtil.changeFormat(time,"HH:mm:ss","HH:mm:ss"));

    keyValues.put("responseType","1");

    // Each identifier is encrypted separately; the plain udid is also sent under the key udid.
    keyValues.put("yaoko_card_no", encryption(cardNo));
    keyValues.put("device_id", encryption(udid));
    keyValues.put("hash_value", generateHashValue(sha1));
    keyValues.put("udid", preferencesUtil.read("udid"));
    this.params.putAll(keyValues);
  }

  //SHA-1ハッシュ値生成ロジック
  private String generateHashValue(String message){
    // Digests the message bytes in the default charset and writes each byte as two lowercase hex
    // digits, giving 40 characters; byte 0x0a gives "0a" and byte -1 gives "ff".
    byte[] digest = null;
    try {
        // インスタンス生成
        MessageDigest messageDigest;
        messageDigest = MessageDigest.getInstance("SHA-1");

        // ダイジェスト値を取得
        digest = messageDigest.digest(message.getBytes());

    } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
    }

    StringBuilder sb = new StringBuilder();
    for (byte b : digest) {
        // 16進数文字列としたいため
        sb.append(String.format("%02x", b));
    }

    message = sb.toString();
    return message;
  }

  /**
   * BlowFish暗号変換ロジック
   * @param plainText 暗号化前の文字列
   * @return 暗号化後文字列
   */
  private String encryption(String plainText) {

    // 暗号化アルゴリズムで文字コードにByte型を指定しているためgetBytesでByteにする
    SecretKeySpec key = new SecretKeySpec("blowfish_key_placeholder".getBytes(), "Blowfish");
    // PKCS5 padding fills to 8-byte Blowfish blocks and adds a full block when the input is
    // already aligned, so 8 input bytes give 16 bytes of ciphertext and 24 Base64 characters.
    String encryptedText = null;
    try {
      // Blowfish ECBモード PKCS5Padding形式
      Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, key);

      // 暗号処理
      byte[] encrypted = cipher.doFinal(plainText.getBytes());

      //暗号化文字列型変換処理
      encryptedText = Base64.encodeToString(encrypted, Base64.NO_WRAP);

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } catch (BadPaddingException e) {
      e.printStackTrace();
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
    }

    /* urlにそのまま渡せる文字列に置換後、暗号化文字列を返却 */
    return encryptedText.replace('+', '-').replace('/', '$');
  }

  @Override
  public String getUrl() {
    // Volley calls this whenever it needs the URL, so the query reflects params at that moment.
    return super.getUrl() + makeGetParameter();
  }

  /**
   * Joins entries as key=value with "&" in HashMap iteration order, which is unspecified. Only
   * values go through Uri.encode, so the value "1 2" becomes "1%202". An empty map gives just "?".
   */
  private String makeGetParameter(){
    String parameter = "?";
    boolean isFirst = true;
    for (Map.Entry<String, String> param : this.params.entrySet()) {
      if(isFirst) {
        parameter += param.getKey() + "=" + Uri.encode(param.getValue());
        isFirst = false;
      }else{
        parameter += "&" + param.getKey() + "=" + Uri.encode(param.getValue());
      }
    }
    return parameter;
  }

  @Override
  protected Map<String, String> getParams()
  {
    // The same map that forms the query string is also offered as body parameters.
    return params;
  };

  @Override
  public Map<String, String> getHeaders() throws AuthFailureError {
    // Copies the base headers into a new map before replacing User-Agent, so the map returned by
    // super is left unchanged.
    Map<String,String> headers = super.getHeaders();
    Map<String, String> mHeaders = new HashMap<String, String>();

    mHeaders.putAll(headers);
    mHeaders.put("User-Agent", "user-agent");
    return mHeaders;
  }

  @Override
  protected Response parseNetworkResponse(NetworkResponse response) {

    String result = new String(response.data);

    // Uses the request's existing cache entry rather than one parsed from the response headers.
    return Response.success(splitText(result), getCacheEntry());
  }

  @Override
  protected void deliverResponse(Object response) {
    listener.onResponse(response);
  }

  /**
   * Parses JSON-like text without a JSON parser. Newlines are removed, the text is split on commas
   * and each piece on colons. A segment that equals a known key, once stripped of quotes, braces
   * and spaces, is paired with the segment after it. For example,
   * {"error_code":"0","point_balance":"120"} yields error_code=0 and point_balance=120. A value
   * containing a comma or a colon keeps only its text up to that character.
   */
  private HashMap<String, String> splitText(String strData){

    String[] reData = strData.replaceAll("\n","").split(",");
    // One slot per comma piece, filled in match order through i; unused slots stay null and are
    // skipped below.
    String[] resultData = new String[reData.length];
    int i = 0;

    ArrayList<String> keys = new ArrayList<>();
    keys.add("error_code");
    keys.add("member_state_type");
    keys.add("netclub_member_status");
    keys.add("point_balance");
    keys.add("point_acquire_datetime");
    keys.add("my_store");
    keys.add("my_store_set_datetime");
    keys.add("total_price");
    keys.add("next_bonus_point_price");
    keys.add("next_bonus_point_amount");
    keys.add("prepaidStatus");
    keys.add("prepaidAmount");
    keys.add("hash_value");

    for(String s : reData){
      String[] sa = s.split(":");
      int offset = 0;
      for(String word : sa){
        word = word.replaceAll("\"","").replaceAll("\\{","").replaceAll("\\}","").trim();

        if(keys.contains(word)){
          resultData[i++] = word + ":" + sa[offset + 1].replaceAll("\"","").replaceAll("\\{","").replaceAll("\\}","").trim();
        }
        offset++;
      }
    }

    HashMap<String, String> resultMap = new HashMap<>();
    for(String key : resultData){
      if(key != null) {

        // Splitting again on colons keeps only the first part after the key. Entries with no value
        // are dropped, and a key seen twice keeps its last value.
        String[] kv = key.split(":");
        if (keys.contains(kv[0])) {
          if (kv.length > 1) {

            if (kv[0].equals("point_acquire_datetime") || kv[0].equals("my_store_set_datetime")) {
              // These two values are epoch seconds; times 1000 gives milliseconds, formatted as
              // yyyyMMddHHmmss in the device's default time zone.
              Date date = new Date(Long.parseLong(kv[1].trim()) * 1000L);
              SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
              String my_store_set_datetime = df.format(date);
              resultMap.put(kv[0], my_store_set_datetime);
            }else{
              resultMap.put(kv[0], kv[1].trim());
            }
          }
        }
      }
    }

    // Each write sits in its own try, so a failure in one does not stop the others.
    YaokoApplication yaokoApp = YaokoApplication.getInstance();
    Context App_context = yaokoApp.getApplicationContext();
    SharedPreferencesUtil netclubInfoPf = new SharedPreferencesUtil(App_context);
    try {
        if (resultMap.get("point_balance") != null) {
            netclubInfoPf.write("point_balance", resultMap.get("point_balance"));
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    try {
        if (resultMap.get("prepaidAmount") != null) {
            netclubInfoPf.write("prepaidAmount", resultMap.get("prepaidAmount"));
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    // 二重ログイン対応
    try {
        // Objects.equals treats a missing error_code as no match instead of throwing.
        if (Objects.equals(resultMap.get("error_code"), "G006")) {
            netclubInfoPf.write("double_login","true");
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    return resultMap;
  }

  /**
   * Reverses encryption: it URL-decodes, swaps '-' and '$' back to '+' and '/', Base64-decodes and
   * decrypts with the same key. Any cipher exception yields "".
   */
  private String decryption(String encryptedText){
    byte[] decodeByte = Base64.decode(Uri.decode(encryptedText).replace('-', '+').replace('$', '/'), Base64.NO_WRAP);
    SecretKeySpec key = new SecretKeySpec("blowfish_key_placeholder".getBytes(), "Blowfish");
    try {
      Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, key);
      byte[] decrypted = cipher.doFinal(decodeByte);
      return new String(decrypted);
    } catch (IllegalBlockSizeException e) {
      e.printStackTrace();
    } catch (BadPaddingException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    }

    return "";
  }

  @Override
  public int compareTo(Object o) {
    return super.compareTo((Request) o);
  }
}
