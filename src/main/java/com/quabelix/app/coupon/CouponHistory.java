/*
 * Holds one coupon-use history entry: the use date reformatted by DateFormatUtil, the point total,
 * the response date and time, and the CouponHistoryDetail items parsed from its details array.
 */
package com.quabelix.app.coupon;

import com.quabelix.app.customlog.LogUtil;
import com.quabelix.app.util.DateFormatUtil;
import com.quabelix.app.util.YaokoJSONObject;

import java.util.ArrayList;

import org.json.JSONArray;

public class CouponHistory {

	private String useDate;
	private String totalPoint;
	private ArrayList<CouponHistoryDetail> detailArrayList;
	private String resDate;
	private String resTime;

	/**
	 * historyJson supplies the entry's own fields, and resJson supplies the response-wide resDate
	 * and resTime.
	 */
	public CouponHistory(YaokoJSONObject resJson, YaokoJSONObject historyJson) {
		setUseDate(historyJson.getString("useDate"));
		setTotalPoint(historyJson.getString("pointTotal"));

		setDetailArrayList(historyJson.getJSONArray("details"));
		setResDate(resJson.getString("resDate"));
		setResTime(resJson.getString("resTime"));
	}

	public void setUseDate(String useDate) {
		// Reformatted when set, so getUseDate returns the display form.
		this.useDate = DateFormatUtil.reFormatDate(useDate);
	}

	public String getUseDate() {
		return useDate;
	}

	public void setTotalPoint(String totalPoint) {
		this.totalPoint = totalPoint;
	}

	public String getTotalPoint() {
		return totalPoint;
	}

	/**
	 * Builds a fresh list each call. If a detail fails to parse, the loop stops with the earlier
	 * details kept and the error only logged; a null array throws into the same catch and leaves
	 * the list empty.
	 */
	public void setDetailArrayList(JSONArray jsonArray) {
		this.detailArrayList = new ArrayList<CouponHistoryDetail>();
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				CouponHistoryDetail detail = new CouponHistoryDetail(jsonArray.getJSONObject(i));
				this.detailArrayList.add(detail);
			}
		} catch (Exception e) {
			LogUtil.d(e);
		}
	}

	public ArrayList<CouponHistoryDetail> getDetailArrayList() {
		return detailArrayList;
	}

	public void setResDate(String resDate) {
		this.resDate = resDate;
	}

	public String getResDate() {
		return resDate;
	}

	public void setResTime(String resTime) {
		this.resTime = resTime;
	}

	public String getResTime() {
		return resTime;
	}

}
