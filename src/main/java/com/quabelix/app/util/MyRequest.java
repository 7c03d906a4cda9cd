/*
 * Builds Volley requests whose body parameters start with a user agent, a request date and a
 * request time. Callers then add stored identifiers to those parameters. Each JSON reply is
 * parsed, and parts of it are copied into shared preferences before it reaches the listener. The
 * Context constructor loads the preferences helper and creates the parameter map, the set methods
 * add entries to that same map, and Volley reads it through getParams. A body that is not JSON
 * becomes an empty object, and a reply carrying an error object is still returned as a success.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quabelix.app.YaokoApplication;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import jp.co.dratara.basefw.util.KtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRequest extends Request {

  private Context context;

  private SharedPreferencesUtil preferencesUtil;

  private final Response.Listener listener;

  private Map<String, String> params;

  private final static String TAG = "@@@@@@@@@ API REQUEST";


  /**
   * Leaves context, preferencesUtil and params unset; only the Context constructor prepares the
   * map and helper that the set methods and getParams use.
   */
  public MyRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.listener = listener;
    KtLogUtil.d(TAG + ": " + url);
  }

  public MyRequest(Context context, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
    super(method, url, errorListener);
    this.context = context;
    this.listener = listener;

    this.preferencesUtil = new SharedPreferencesUtil(this.context.getApplicationContext());

    // Must run before any set method, because it creates the map those methods write into.
    setRequiredParameter();
    KtLogUtil.d(TAG + ": " + url);
  }

  /**
   * Adds to the existing map rather than replacing it, so the user agent, date and time entries
   * stay; a key already present is overwritten.
   */
  public void setParams(Map<String, String> keyValues){
    params.putAll(keyValues);
  }

  public void setRequiredParameter(){
    // Calling this again replaces the whole map and drops udid, card number or any other entries
    // added earlier.
    Map<String, String> keyValues = new HashMap<String, String>();

    Calendar calendar = Calendar.getInstance();
    // Calendar.MONTH counts from zero, hence the +1. The fields are joined without zero padding,
    // so month 3 and day 5 give "3/5" after the year, and 9:05:07 gives "9:5:7". Both strings then
    // go through DateFormatUtil.changeFormat with the same input and output pattern.
    String date = calendar.get(Calendar.YEAR) + "/" +
            (calendar.get(Calendar.MONTH) + 1) + "/" +
            calendar.get(Calendar.DATE);
    String time = calendar.get(Calendar.HOUR_OF_DAY) + ":" +
            calendar.get(Calendar.MINUTE) + ":" +
            calendar.get(Calendar.SECOND);
    keyValues.put("userAgent", "4.0.4-" + Build.VERSION.RELEASE);
    keyValues.put("reqDate", DateFormatUtil.changeFormat(date,"yyyy/MM/dd","yyyy/MM/dd"));
    keyValues.put("reqTime", DateFormatUtil.changeFormat(time,"HH:mm:ss","HH:mm:ss"));

    this.params = keyValues;
  }

  public void setUdid(){
    String udid = preferencesUtil.read("udid");
    this.params.put("udid", udid);
  }

  /**
   * Unlike setUdid(), this leaves params untouched and returns false when no udid is stored, since
   * read gives "" for a missing key; true means the udid was added.
   */
  public boolean setUdid(boolean udidRetry){
    String udid = preferencesUtil.read("udid");
    if(udid.equals("")){
      return false;
    }

    this.params.put("udid", udid);
    return true;
  }

  public void setCardNo(){
    String cardNo = preferencesUtil.read("cardNo");
    this.params.put("cardno", cardNo);
  }

  /**
   * An empty number adds nothing.
   */
  public void setPhoneNo(String phoneNo){
    if(!phoneNo.equals("")){
      this.params.put("tel", phoneNo);
    }
  }

  /**
   * Adds shopid only when a shop id has been stored.
   */
  public void setMyshopId(){
    String shopId = preferencesUtil.read("my_shop_id");
    if(!shopId.equals("")){
      this.params.put("shopid", shopId);
    }
  }

  @Override
  protected Map<String, String> getParams()
  {
    return params;
  };

  @Override
  protected Response parseNetworkResponse(NetworkResponse response) {
    Map<String, String> headers = response.headers;
    // Decodes the bytes with the platform default charset.
    String jsonString  = new String(response.data);//response.data[] -> String
    JSONObject jsonObj = null;

    try {
      jsonObj = new JSONObject(jsonString );
    } catch (Exception e) {
      // An empty object has neither error nor data, so nothing below writes preferences for such a
      // body.
      jsonObj = new JSONObject();
    }

    try {

      // 継続プランのエラー(90083)時の呼び出し制御
      String callApi= "";
      // The error block and the data block share one try. A JSONException in the error block, such
      // as a missing errorCode, therefore also skips the barcode step.
      SharedPreferencesUtil infoPref = new SharedPreferencesUtil(YaokoApplication.getInstance().getApplicationContext());
      if (jsonObj.optJSONObject("error") != null) {
        String errorJsonStr = jsonObj.getJSONObject("error").getString("errorCode");
        // For this code only, the stored contiPlanCallApi decides the flag: PurikaGetPoint or
        // PurikaAgreement set contiPlanFlag to "true", and anything else clears it. The stored API
        // name is cleared in every case.
        if (errorJsonStr.equals("90083")) {
          callApi = infoPref.read("contiPlanCallApi");
          if (callApi.equals("PurikaGetPoint")) {
            infoPref.write("contiPlanFlag", "true");
            infoPref.write("contiPlanCallApi", "");

          } else if (callApi.equals("PurikaAgreement")) {
            infoPref.write("contiPlanFlag", "true");
            infoPref.write("contiPlanCallApi", "");
          } else {
            infoPref.write("contiPlanFlag", "");
            infoPref.write("contiPlanCallApi", "");
          }
        }
      }

      // getJSONObject throws JSONException when data is missing; the catch below absorbs it, so a
      // reply without data still comes back as a success.
      if (jsonObj.getJSONObject("data") != null) {

        // 型を指定するときに「JSONObject」を使う
        JSONObject dataJson = jsonObj.getJSONObject("data");

        // getString throws when paymentBarcode is absent, so the barcode and the prepaid amount
        // are written only together.
        if(dataJson.getString("paymentBarcode") != null) {

          // 読み込んだデータを設定する
          infoPref.write("settlement_barcode", dataJson.getString("paymentBarcode"));
          String prepaidAmount = dataJson.getString("prepaidAmount");
          if(!prepaidAmount.equals("")) {
            // Stored with the default locale's grouping, so "12345" becomes "12,345"; an empty
            // amount is stored as "0".
            infoPref.write("prepaidAmount", String.format("%,d",Integer.parseInt(prepaidAmount)));
          }else{
            infoPref.write("prepaidAmount", "0");
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Error replies also arrive here as successes, so they reach the listener, not the error
    // listener.
    return Response.success(jsonObj,
            HttpHeaderParser.parseCacheHeaders(response));
  }

  @Override
  protected void deliverResponse(Object response) {
    // With a null listener the parsed reply is dropped.
    if(this.listener != null) {
      this.listener.onResponse(response);
    }
  }


  @Override
  public int compareTo(Object o) {
    return super.compareTo((Request) o);
  }
}
