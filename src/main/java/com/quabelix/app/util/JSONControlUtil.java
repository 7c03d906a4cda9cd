package com.quabelix.app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONControlUtil {
	private Context context;

	/**
	 * コンストラクタ
	 * @param context
	 */
	public JSONControlUtil(Context context) {
		this.context = context;
	}

	/**
	 * JSONファイルをアセットから読み込み
	 * @param fileName 読み込みファイル名
	 * @return 読み取ったJSON
	 * @throws IOException
	 * @throws JSONException
	 */
	public byte[] readAssetsJsonFile(String fileName) throws IOException,
			JSONException {
		// ローカルのJSONファイル読み込み
		AssetManager am = this.context.getResources().getAssets();
		InputStream is = null;
		is = am.open(fileName);
		// Returns raw bytes for the caller to decode and parse. The buffer is sized by available()
		// and filled by a single read.
		byte[] buffer = new byte[is.available()];
		is.read(buffer);
		is.close();
		return buffer;
	}

	/**
	 * JSONファイルを内部ストレージから読み込み
	 * @param fileName 読み込みファイル名
	 * @return 読み取ったJSON
	 * @throws IOException
	 * @throws JSONException
	 */
	public byte[] readInternalJsonFile(String fileName) throws IOException,
			JSONException {
		// Reads from the app-private files directory. A missing file throws FileNotFoundException,
		// so check exists() first.
		android.content.Context context2 = this.context
				.getApplicationContext();

		// ファイルに保存された値を読み出し
		try (FileInputStream fis = context2.openFileInput(fileName)) {
			byte[] buffer = new byte[fis.available()];
			fis.read(buffer);
			return buffer;
		}
	}

	/**
	 * JSONファイルを内部ストレージへ保存
	 * @param fileName 書き込みファイル名
	 * @param json 保存するJSON
	 * @return 常にtrue
	 * @throws IOException
	 * @throws JSONException
	 */
	public boolean writeInternalJsonFile(String fileName, JSONObject json) throws IOException,JSONException {
		// MODE_PRIVATE overwrites any existing file. The JSON text is encoded in the platform
		// default charset.
		try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			fos.write(json.toString().getBytes());
		}
		return true;
	}

	public boolean exists(String fileName){

		// Checks the same directory that openFileInput and openFileOutput use, and also requires
		// the file to be readable.
		File f = new File(context.getFilesDir(),fileName);

		if(f.exists()&&f.canRead()){
			return true;
		}else{
			return false;
		}

	}

}
