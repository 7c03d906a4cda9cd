package jp.co.dratara.basefw.controller.service.json;

import jp.co.dratara.basefw.util.KtLogUtil;
import jp.co.dratara.basefw.util.KtStringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json形式のデータ解析クラス.
 * 
 */
public class KTCBaseJSONDataParser {

	/** データオブジェクトキー */
	private static String JSON_KEY_DATA = "data";
	/** エラーオブジェクトキー */
	private static String JSON_KEY_ERROR = "error";
	/** エラーコードキー */
	private static String JSON_KEY_ERROR_CODE = "errorCode";
	/** エラーメッセージキー */
	private static String JSON_KEY_ERROR_MESSAGE = "errorMessage";
	/** リクエストキー */
	private static String JSON_KEY_REQ = "req";
	
	/**
	 * JSONObjectの中のJSONData Objectを取り出す
	 * 
	 * @param object
	 */
	public static JSONObject getDataObject(JSONObject object) {
		
		JSONObject json = null;
		
		// Any failure, including a missing key, a value of another type or a null object, is
		// caught and logged at debug level, so this and the other getters return null, "" or 0
		// instead of throwing.
		try{
			json = object.getJSONObject(JSON_KEY_DATA);
		}catch(Exception e){
			KtLogUtil.d("No JSON Object [ValueName:" + JSON_KEY_DATA + "]");
			json = null;
		}
		return json;
	}
	
	/**
	 * JSONObjectの中のJSONError Objectを取り出す
	 * 
	 * @param object
	 */
	public static JSONObject getErrorObject(JSONObject object) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(JSON_KEY_ERROR);
		}catch(Exception e){
			KtLogUtil.d("No JSON Object [ValueName:" + JSON_KEY_ERROR + "]");
			json = null;
		}
		return json;
	}
	
	/**
	 * JSONObjectの中のJSONRequest Objectを取り出す
	 * 
	 * @param object
	 */
	public static JSONObject getRequestObject(JSONObject object) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(JSON_KEY_REQ);
		}catch(Exception e){
			KtLogUtil.d("No JSON Object [ValueName:" + JSON_KEY_REQ + "]");
			json = null;
		}
		return json;
	}

	/**
	 * JSONObjectの中の持定のJSONObjectを取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static JSONObject getJSONObject(JSONObject object, String key) {
		
		JSONObject json = null;
		
		try{
			json = object.getJSONObject(key);
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			json = null;
		}
		return json;
	}

	/**
	 * JSONObjectの中の持定のJSONArrayObjectを取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static JSONArray getJSONArray(JSONObject object, String key) {
		
		JSONArray jArray = null;
		
		try{
			jArray = object.getJSONArray(key);
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			jArray = null;
		}
		return jArray;
	}

	/**
	 * JSONObjectの中の持定の文字列を取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static String getStringObject(JSONObject object, String key) {
		
		// A missing key and a failed read both return "", so an empty value cannot be told apart
		// from an absent one.
		String value = "";
		
		try{
			value = object.getString(key);
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			value = "";
		}
		return value;
	}


	/**
	 * JSONObjectの中の持定の取数値を取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static int getIntObject(JSONObject object, String key) {
		
		int value;
		
		try{
			// 0 is returned on any failure, so a stored 0 and a missing key look the same to
			// callers.
			value = object.getInt(key);
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			value = 0;
		}
		return value;
	}

	/**
	 * JSONObjectの中の持定の取数値を取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static long getLongObject(JSONObject object, String key) {
		
		long value;
		
		try{
			value = object.getLong(key);
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			value = 0;
		}
		return value;
	}

	/**
	 * JSONObjectの中の持定の標識を取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static Boolean getBooleanObject(JSONObject object, String key) {
		
		// The default stays false when the read fails, so the boxed result is never null.
		Boolean value = false;
		
		try{
			value = object.getBoolean(key);
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
		}
		return value;
	}


	/**
	 * JSONObjectの中の持定の取数値を文字列で取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static String getIntObjectWithConvertString(JSONObject object, String key) {
		
		String value;
		
		try{
			// Failure yields the string "0", not an empty string.
			value = String.valueOf(object.getInt(key));
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			value = "0";
		}
		return value;
	}

	/**
	 * JSONObjectの中の持定の取数値を文字列で取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static String getLongObjectWithConvertString(JSONObject object, String key) {
		
		String value;
		
		try{
			value = String.valueOf(object.getLong(key));
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
			value = "0";
		}
		return value;
	}

	/**
	 * JSONObjectの中の持定の文字列を数値に変換して取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static int getStringObjectWithConvertInt(JSONObject object, String key) {
		
		int value = 0;
		
		// NumberFormatException must be caught before Exception; in the other order the second
		// catch is unreachable and will not compile.
		try{
			String data = object.getString(key);
			
			// Blank text skips parsing and returns 0 without logging.
			if(KtStringUtil.isNotBlank(data)){
				// Text that is not a decimal int, or is outside int range such as "3000000000",
				// throws NumberFormatException and gives 0.
				value = Integer.valueOf(data);
			}
		}catch(NumberFormatException e){
			KtLogUtil.d("No Number Format [ValueName:" + key + "]");
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
		}
		
		return value;
	}
	
	/**
	 * JSONObjectの中の持定の文字列を数値に変換して取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 * @param value 初期値
	 */
	public static int getStringObjectWithConvertInt(JSONObject object, String key, int value) {

		// The parameter doubles as the result, so the caller's default comes back unchanged when
		// the key is missing, blank or unparsable; "abc" with default -1 returns -1.
		try{
			String data = object.getString(key);
			if(KtStringUtil.isNotBlank(data)){
				value = Integer.valueOf(data);
			}
		}catch(NumberFormatException e){
			KtLogUtil.d("No Number Format [ValueName:" + key + "]");
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
		}
		
		return value;
	}
	
	/**
	 * JSONObjectの中の持定の文字列を数値に変換して取り出す
	 * 
	 * @param object JSONオブジェクト
	 * @param key キー
	 */
	public static long getStringObjectWithConvertLong(JSONObject object, String key) {
		
		long value = 0;
		
		try{
			String data = object.getString(key);

			if(KtStringUtil.isNotBlank(data)){
				value = Long.valueOf(data);
			}
		}catch(NumberFormatException e){
			KtLogUtil.d("No Number Format [ValueName:" + key + "]");
		}catch(Exception e){
			KtLogUtil.d("No JSON Column [ValueName:" + key + "]");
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
		
		// Returns 0 for blank input or for an errorCode of 0; text that cannot be parsed gives
		// 999.
		int code = 0;
		
		try {
			
			// A response with no error object also falls through to 999.
			if (KtStringUtil.isNotBlank(jsonStr)) {
				JSONObject rootOjb = new JSONObject(jsonStr);
				JSONObject errorObj = getErrorObject(rootOjb);
				if (errorObj != null) {
					// エラーコード
					int errorCode = getIntObject(errorObj, JSON_KEY_ERROR_CODE);
					
					// エラー内容
					getStringObject(errorObj, JSON_KEY_ERROR_MESSAGE);
					
					// A missing errorCode reads as 0 through getIntObject and so counts as
					// success.
					if (errorCode == 0) {
						return code;
					}
					if (errorCode == 10080) {
						return 912;
					}
					if (errorCode == 20022) {
						return 913;
					}
					if (errorCode == 20000) {
						return 914;
					}
					if (errorCode == 10000) {
						return 901;
					}
				}
				// 上記以外のエラー
				code = 999;
			} else {
				KtLogUtil.d("JSON is NULL");
			}
		} catch (Exception e) {
			// Malformed JSON lands here and is treated as an unspecified error.
			e.printStackTrace();
			code = 999;
		}
		return code;
	}

	/**
	 * JSONデータからエラーメッセージを変換.
	 * 
	 * @param jsonStr JSONデータ
	 * @return String エラーメッセージ
	 */
	public static String convertJSONStringToErrorMessage(String jsonStr) {
		
		String data = "";
		
		try {
			// Null or malformed input is caught below and returns "".
			JSONObject rootOjb = new JSONObject(jsonStr);
			JSONObject errorObj = getErrorObject(rootOjb);
			if(errorObj != null){
				// エラー内容
				data = getStringObject(errorObj, JSON_KEY_ERROR_MESSAGE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;

	}
	
	/**
	 * JSONデータからサーバの現在時間を変換.
	 * 
	 * @param jsonStr JSONデータ
	 * @return long サーバの現在時間
	 */
	public static long convertJSONStringToServerTime(String jsonStr) {
		
		long serverTime = 0;
		
		try {
			JSONObject rootOjb = new JSONObject(jsonStr);
			// Returns 0 when the text cannot be parsed or when data or resDateTime is missing or
			// not a long.
			JSONObject dataObj = getJSONObject(rootOjb, "data");
			if(dataObj != null){
				// サーバ時間
				serverTime = getLongObject(dataObj, "resDateTime");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverTime;
	}
}
