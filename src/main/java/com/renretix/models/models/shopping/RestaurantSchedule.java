/*
 * Describes one opening period of a restaurant (a numeric day, from and to strings, and an id),
 * deserialized by Gson. Schedules sort by day alone.
 */
package com.renretix.models.models.shopping;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantSchedule implements Serializable,
		Comparable<RestaurantSchedule> {

	private static final long serialVersionUID = 3436458810067172259L;

	@SerializedName("day")
	Long day;

	@SerializedName("to")
	String end;

	@SerializedName("id")
	Long id;

	@SerializedName("from")
	String start;

	public Long getDay() {
		return day;
	}

	public String getEnd() {
		return end;
	}

	public Long getId() {
		return id;
	}

	public String getStart() {
		return start;
	}

	public void setDay(Long day) {
		this.day = day;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setStart(String start) {
		this.start = start;
	}

	@Override
	public String toString() {
		return "RestaurantSchedule [id=" + id + ", , start=" + start + ", end="
				+ end + ", day=" + day + "]";
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public int compareTo(RestaurantSchedule another) {
		int ret = 0;
		// Both day values are unboxed here, so each must be non-null. Entries on the same day
		// compare as 0 whatever their times, so a stable sort keeps their existing order;
		// comparing day 3 with day 1 gives 1.
		if (this.getDay() < another.getDay()) {
			ret = -1;
		} else if (this.getDay() > another.getDay()) {
			ret = 1;
		}
		return ret;
	}
}
