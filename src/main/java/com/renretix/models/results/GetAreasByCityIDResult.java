/*
 * Holds a city's areas parsed from the JSON key "data" and returns them sorted by name, with
 * incomplete entries dropped.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.location.Area;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Obtain all areas in a city
 *
 */
public class GetAreasByCityIDResult extends WSResult {

	@SerializedName("data")
	ArrayList<Area> areas = new ArrayList<>();

	/**
	 * An area counts as complete only when it, its id and its name are all non-null.
	 */
	private boolean assertArea(Area area) {
		return (area != null && area.getId() != null && area.getName() != null);
	}

	/**
	 * Sorts the field in place, so toString shows the sorted order after the first getAreas call.
	 * Incomplete areas sort first and compare equal to each other: [B, null, A] becomes [null, A,
	 * B].
	 */
	private ArrayList<Area> getAreaSortByName() {
		Collections.sort(areas, new Comparator<Area>() {
			public int compare(Area area1, Area area2) {
				if (!assertArea(area1)) {
					return assertArea(area2) ? -1 : 0;
				}
				if (!assertArea(area2)) {
					return 1;
				}
				return area1.getName().compareTo(area2.getName());
			}
		});

		return areas;
	}

	/**
	 * Continuing [null, A, B], the null is skipped and a new list [A, B] is returned.
	 */
	public ArrayList<Area> getAreas() {
		ArrayList<Area> toRet = new ArrayList<>();
		for (Area area : getAreaSortByName()) {
			if (assertArea(area)) {
				toRet.add(area);
			}
		}
		return toRet;
	}

	public void setAreas(ArrayList<Area> areas) {
		this.areas = areas;
	}

	@Override
	public String toString() {
		return "GetAreasByCityIDResult [areas=" + areas + "]";
	}

}
