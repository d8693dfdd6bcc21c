/*
 * Menu response holding MenuSection entries from the JSON key "sections", starting from an empty
 * list.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.shop.MenuSection;

import java.util.ArrayList;

public class PizzaPizzaMenuResult extends WSResult {

	@SerializedName("sections")
	ArrayList<MenuSection> sections = new ArrayList<MenuSection>();

	public ArrayList<MenuSection> getSections() {
		return sections;
	}

	public void setSections(ArrayList<MenuSection> sections) {
		this.sections = sections;
	}

	@Override
	public String toString() {
		return "PizzaPizzaMenuResult [sections=" + sections + "]";
	}

}
