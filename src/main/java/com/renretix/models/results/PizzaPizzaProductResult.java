/*
 * Single product response. The id, name, description, tags, price and position come straight from
 * JSON keys, along with the product's MenuSection and its MenuProductOption list. Every field is a
 * boxed or object type, so any missing key leaves null.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.shop.MenuSection;

import java.util.ArrayList;

public class PizzaPizzaProductResult extends WSResult {

	@SerializedName("id")
	Long id;
	@SerializedName("name")
	String name;
	@SerializedName("description")
	String description;
	/**
	 * The JSON key is "index", while the field, getter and setter use the name order.
	 */
	@SerializedName("index")
	Integer order;
	@SerializedName("tags")
	String tags;
	@SerializedName("price")
	Double price;
	@SerializedName("section")
	MenuSection section;
	/**
	 * Read from "optionGroups", not "options"; it has no initializer, so it is null when that key
	 * is absent.
	 */
	@SerializedName("optionGroups")
	ArrayList<MenuProductOption> options;

	public String getDescription() {
		return description;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public ArrayList<MenuProductOption> getOptions() {
		return options;
	}

	public Integer getOrder() {
		return order;
	}

	public Double getPrice() {
		return price;
	}

	public MenuSection getSection() {
		return section;
	}

	public String getTags() {
		return tags;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOptions(ArrayList<MenuProductOption> options) {
		this.options = options;
	}

	public void setOrder(Integer order) {
		this.order = order;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setSection(MenuSection section) {
		this.section = section;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	@Override
	public String toString() {
		// Shows only the product name.
		return "PizzaPizzaProductResult [productOptions=" + getName() + "]";
	}

}
