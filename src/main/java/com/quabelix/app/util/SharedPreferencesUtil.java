/*
 * Wraps one private preferences file named "pref". Every method looks the file up again through
 * the stored context, and writes use commit, so they are finished on return. Reads fall back to
 * "", 0 or the given default when a key is missing. String, int, long and boolean values share one
 * key space.
 */
package com.quabelix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SharedPreferencesUtil {
  private Context context;

  public SharedPreferencesUtil(Context context){
    this.context = context;
  }

  public boolean contains(String key){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    return prefs.contains(key);
  }

  public void write(String key, String value){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(key, value);
    // commit writes synchronously; its result is ignored here, unlike in the long and boolean
    // writers.
    editor.commit();
  }

  public void writeIntData(String key, int intValue){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(key, intValue);
    editor.commit();
  }

  public void write(HashMap<String, String> values) {
    SharedPreferences pref = this.context.getSharedPreferences("pref",Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = pref.edit();
    // All entries go through one editor and one commit, so they are saved together.
    for (Map.Entry<String, String> entrySet : values.entrySet()) {
      editor.putString(entrySet.getKey(), entrySet.getValue());
    }
    editor.commit();
  }

  public boolean write(String key, long value){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    // Returns commit's result, which is false when the write failed.
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putLong(key, value);
      return editor.commit();
    }
    return false;
  }

  public String read(String key){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    // A key stored with another type, for example through writeIntData, makes getString throw
    // ClassCastException.
    return prefs.getString(key, "");
  }

  public int readIntData(String key){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    return prefs.getInt(key, 0);
  }

  public boolean write(String key, boolean value){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    if (prefs != null) {
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(key, value);
      return editor.commit();
    }
    return  false;
  }


  public boolean read(String key, boolean fallback_value){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    return prefs.getBoolean(key, fallback_value);
  }

  public HashMap<String, String> read(ArrayList<String> keys) {
    final HashMap<String, String> data = new HashMap<>();

    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    for(int i = 0 ; i< keys.size(); i++) {
      // Every requested key appears in the result, with "" for missing ones; duplicate keys
      // collapse into one entry.
      data.put(keys.get(i),prefs.getString(keys.get(i),""));
    }
    return data;
  }

  public long read(String key, long fallback_value){
    SharedPreferences prefs = this.context.getSharedPreferences("pref", Context.MODE_PRIVATE);
    if (prefs != null){
      return prefs.getLong(key, fallback_value);
    }else{
      return fallback_value;
    }
  }
}
