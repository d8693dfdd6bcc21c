/*
 * Menu section list response: the sections come from the key "data", together with three integers
 * read from "count", "total" and "max".
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.shop.MenuSection;

import java.util.ArrayList;

public class GetMenuSectionsServiceResult extends WSResult{
	/**
	 * The three ints are primitives, so a missing key leaves 0. The section list has no
	 * initializer and stays null.
	 */
	@SerializedName("count")
	int count;
	@SerializedName("total")
	int total;
	@SerializedName("max")
	int max;
	@SerializedName("data")
	ArrayList<MenuSection> menuSections;
	
	public int getCount() {
		return count;
	}
	public int getMax() {
		return max;
	}
	public ArrayList<MenuSection> getMenuSections() {
		return menuSections;
	}
	public int getTotal() {
		return total;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setMax(int max) {
		this.max = max;
	}
	public void setMenuSections(ArrayList<MenuSection> menuSections) {
		this.menuSections = menuSections;
	}
	public void setTotal(int total) {
		this.total = total;
	}

}
