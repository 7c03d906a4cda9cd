/*
 * Static helpers that read typed values from an org.json JSONObject and turn a raw response string
 * into an error code or a server time. Each getter wraps one JSONObject lookup; when the key is
 * absent or of the wrong type, it logs the key through KtLogUtil.e and returns a fixed fallback
 * (null, "", 0, "0" or false) instead of throwing. The two convert methods parse the string
 * themselves, then read it through getErrorObject, getIntObject, getJSONObject and getLongObject,
 * so those fallbacks decide their results. No state is shared between calls apart from the
 * constant key names.
 */
package jp.co.dratara.basefw.controller.service.json;

import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KTCJSONDataParser {

	private static String JSON_KEY_DATA = "data";
	private static String JSON_KEY_ERROR = "error";
	private static String JSON_KEY_ERROR_CODE = "errorCode";
	private static String JSON_KEY_ERROR_MESSAGE = "errorMessage";
	private static String JSON_KEY_REQ = "req";
	
	/**
	 * Returns null when "data" is missing or is not an object. Every exception is caught, so a
	 * null argument also gives null.
	 */
	public static JSONObject getDataObject(JSONObject object) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(JSON_KEY_DATA);
		}catch(Exception e){
			KtLogUtil.e("No JSON Object [ValueName:" + JSON_KEY_DATA + "]");
			json = null;
		}
		return json;
	}
	
	public static JSONObject getErrorObject(JSONObject object) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(JSON_KEY_ERROR);
		}catch(Exception e){
			KtLogUtil.e("No JSON Object [ValueName:" + JSON_KEY_ERROR + "]");
			json = null;
		}
		return json;
	}
	
	public static JSONObject getRequestObject(JSONObject object) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(JSON_KEY_REQ);
		}catch(Exception e){
			KtLogUtil.e("No JSON Object [ValueName:" + JSON_KEY_REQ + "]");
			json = null;
		}
		return json;
	}

	/**
	 * Callers must check for null, as convertJSONStringToServerTime does.
	 */
	public static JSONObject getJSONObject(JSONObject object, String key) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(key);
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			json = null;
		}
		return json;
	}

	public static JSONArray getJSONArray(JSONObject object, String key) {
		
		JSONArray jArray = null;
		
		try{
			jArray = object.getJSONArray(key);
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			jArray = null;
		}
		return jArray;
	}

	/**
	 * The fallback is "", so a missing key looks the same to the caller as an empty value.
	 */
	public static String getStringObject(JSONObject object, String key) {
		
		String value = "";
		
		try{
			value = object.getString(key);
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			value = "";
		}
		return value;
	}
	
	/**
	 * Returns 0 on failure, so a missing key cannot be told apart from a stored 0.
	 * convertJSONStringToErrorCode depends on this.
	 */
	public static int getIntObject(JSONObject object, String key) {
		
		int value;
		
		try{
			value = object.getInt(key);
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			value = 0;
		}
		return value;
	}

	/**
	 * JSONObjectの中の持定の取数値を取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 * @return データ
	 */
	public static long getLongObject(JSONObject object, String key) {
		
		long value;
		
		try{
			value = object.getLong(key);
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			value = 0;
		}
		return value;
	}

	/**
	 * JSONObject列の持定のBoolデータを取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 * @return データ
	 */
	public static Boolean getBooleanObject(JSONObject object, String key) {
		
		// The result is boxed but never null: it starts as false and changes only on a successful
		// read.
		Boolean value = false;
		
		try{
			value = object.getBoolean(key);
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
		}
		return value;
	}

	
	/**
	 * For example, {"n":5} gives "5", and a missing "n" gives "0".
	 */
	public static String getIntObjectWithConvertString(JSONObject object, String key) {
		
		String value;
		
		try{
			value = String.valueOf(object.getInt(key));
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			value = "0";
		}
		return value;
	}

	
	public static String getLongObjectWithConvertString(JSONObject object, String key) {
		
		String value;
		
		try{
			value = String.valueOf(object.getLong(key));
		}catch(Exception e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
			value = "0";
		}
		return value;
	}


	/**
	 * Blank text keeps 0 without parsing, and text such as "12a" also leaves 0. Only
	 * NumberFormatException and JSONException are caught, so other runtime exceptions reach the
	 * caller.
	 */
	public static int getStringObjectWithConvertInt(JSONObject object, String key) {
		
		int value = 0;
		
		try{
			String data = object.getString(key);
			
			if(KtStringUtil.isNotBlank(data)){
				value = Integer.valueOf(data);
			}
		}catch(NumberFormatException e){
			KtLogUtil.e("No Number Format [ValueName:" + key + "]");
		}catch(JSONException e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
		}
		
		return value;
	}
	
	/**
	 * JSONObjectの中の持定の文字列を数値に変換して取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 * @param value 初期値 
	 * @return 変換データ
	 */
	public static int getStringObjectWithConvertInt(JSONObject object, String key, int value) {

		// The passed-in value is the fallback, returned unchanged when the key is missing, blank
		// or not numeric. With a default of 7, "abc" gives 7 and "3" gives 3.
		try{
			String data = object.getString(key);
			if(KtStringUtil.isNotBlank(data)){
				value = Integer.valueOf(data);
			}
		}catch(NumberFormatException e){
			KtLogUtil.e("No Number Format [ValueName:" + key + "]");
		}catch(JSONException e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
		}
		
		return value;
	}
	
	/**
	 * JSONObjectの中の持定の文字列を数値に変換して取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 * @return 変換データ
	 */
	public static long getStringObjectWithConvertLong(JSONObject object, String key) {
		
		// Uses the same rule with Long.valueOf, so "3000000000" is kept, though it is beyond int
		// range.
		long value = 0;
		
		try{
			String data = object.getString(key);

			if(KtStringUtil.isNotBlank(data)){
				value = Long.valueOf(data);
			}
		}catch(NumberFormatException e){
			KtLogUtil.e("No Number Format [ValueName:" + key + "]");
		}catch(JSONException e){
			KtLogUtil.e("No JSON Column [ValueName:" + key + "]");
		}
		
		return value;
	}

	/**
	 * JSONデータからエラーコードを変換.
	 * 
	 * @param jsonStr JSONデータ
	 * @return int エラーコードData
	 */
	public static int convertJSONStringToErrorCode(String jsonStr) {
		
		// Returns 0 only when an "error" object exists and its errorCode reads as 0, and a missing
		// errorCode also reads as 0. For example, {"error":{"errorCode":0}} gives 0,
		// {"error":{"errorCode":10080}} gives 999, and a response without "error" gives 999.
		int code = 0;
		
		try {
			// There is no blank check: an empty string fails to parse, is caught as JSONException
			// and returns 999.
			JSONObject rootOjb = new JSONObject(jsonStr);
			JSONObject errorObj = getErrorObject(rootOjb);
			if (errorObj != null) {
				// エラーコード
				int errorCode = getIntObject(errorObj, JSON_KEY_ERROR_CODE);

				// エラー内容
				getStringObject(errorObj, JSON_KEY_ERROR_MESSAGE);

				if (errorCode == 0) {
					return code;
				}
			}
			// 正常以外はエラー扱い
			code = 999;
		} catch (JSONException e) {
			// A parse failure is treated as an error.
			e.printStackTrace();
			code = 999;
		}
		return code;
		
	}
	
	/**
	 * JSONデータからサーバの現在時間を変換.
	 * 
	 * @param jsonStr JSONデータ
	 * @return long サーバの現在時間
	 */
	public static long convertJSONStringToServerTime(String jsonStr) {
		
		// Stays 0 when the text fails to parse or when "data" or "resDateTime" is absent, so 0
		// means no time was read.
		long serverTime = 0;
		
		try {
			JSONObject rootOjb = new JSONObject(jsonStr);
			JSONObject dataObj = getJSONObject(rootOjb, "data");
			if(dataObj != null){
				// サーバ時間
				serverTime = getLongObject(dataObj, "resDateTime");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return serverTime;
	}
}
