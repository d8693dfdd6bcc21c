/*
 * Response listing OrderInProgress entries from the key "data", together with the integers count,
 * max, offset and total, a sort string and an optional stats object. Each field is private and is
 * read by Gson from the key in its annotation.
 */
package com.renretix.models.results;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.orderstatus.OrderInProgress;
import com.renretix.models.models.orderstatus.orderstatusreview.StatsResult;

import java.io.Serializable;
import java.util.List;

public class OrderInProgressResponse extends WSResult implements Serializable {

	@SerializedName("count")
	@Expose
	private int count;
	/**
	 * Set to null explicitly, so getData returns null when the key is missing, not an empty list.
	 */
	@SerializedName("data")
	@Expose
	private List<OrderInProgress> data = null;
	/**
	 * The int fields max, offset, count and total default to 0 when their keys are missing.
	 */
	@SerializedName("max")
	@Expose
	private int max;
	@SerializedName("offset")
	@Expose
	private int offset;
	@SerializedName("sort")
	@Expose
	private String sort;
	@SerializedName("stats")
	@Expose
	private StatsResult stats = null;
	@SerializedName("total")
	@Expose
	private int total;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<OrderInProgress> getData() {
		return data;
	}

	public void setData(List<OrderInProgress> data) {
		this.data = data;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * stats starts null and stays null whenever the response has no "stats" key, so callers must
	 * check it before use.
	 */
	@Nullable
	public StatsResult getStats() {
		return stats;
	}

	public void setStats(StatsResult stats) {
		this.stats = stats;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
