package com.quabelix.app.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject のラッパー
 * 値が取得できない場合も例外を投げず、文字列は空文字、配列は空の配列を返す
 */
public class YaokoJSONObject {

    private JSONObject jsonObject;

    public YaokoJSONObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * 文字列取得
     * A JSON null comes back as the text "null", as JSONObject.getString gives it.
     * @param key キー
     * @return 値（キーが無い場合は空文字）
     */
    public String getString(String key) {
        try {
            return jsonObject.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * 配列取得
     * @param key キー
     * @return 値（キーが無い、または配列でない場合は空の配列）
     */
    public JSONArray getJSONArray(String key) {
        try {
            return jsonObject.getJSONArray(key);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    @Override
    public String toString() {
        return jsonObject.toString();
    }
}
