/*
 * Holds JSON responses while paused and passes them to the subclass's processResponse otherwise. A
 * response is held only if paused() ran before it arrived, and resume() replays the held ones in
 * arrival order.
 */
package com.quabelix.app.base;

import android.os.Handler;

import com.quabelix.app.customlog.LogUtil;

import java.util.Vector;

import org.json.JSONObject;

/**
 * レスポンス処理Queue
 *
 * レスポンスQueueを保持して、
 * 一時停止、再開処理を行う
 */
public abstract class BasePauseHandler extends Handler
{
	/**
	 * レスポンス格納用Vector
	 */
	final Vector<JSONObject> responseVector = new Vector<JSONObject>();
	/** 一時停止中フラグ */
	private boolean pausedFlg = false;
	
	/**
	 * 再開
	 * 保留中のレスポンスを処理
	 */
	public void resume()
	{
		pausedFlg = false;

		LogUtil.d("call: resume");

		// Taking from the front until the queue is empty keeps processing first-in first-out.
		while (responseVector.size() > 0)
		{
			JSONObject res = responseVector.elementAt(0);
			responseVector.remove(0);
			processResponse(res);
		}
	}

	/**
	 * 一時停止
	 */
	public void paused()
	{
		pausedFlg = true;
		LogUtil.d("call: paused");
	}
	
	/**
	 * レスポンス受信（一時停止中は保留）
	 * @param res
	 */
	public void handleResponse(JSONObject res)
	{
		LogUtil.d("call: handleResponse");
		if (pausedFlg)
		{
			responseVector.add(res);
		} else
		{
			processResponse(res);
		}
	}
	
	/**
	 * @param res
	 */
	abstract protected void processResponse(JSONObject res);
	
}
