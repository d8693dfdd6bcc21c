/*
 * Menu response for one shop: a layout number, the menu id from the key "id", the list of
 * sections, and a banner URL and banner product. Gson fills the fields from the named keys, and
 * the setters can replace them.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.banner.BannerProduct;
import com.renretix.models.models.shopping.shop.MenuSection;

import java.util.ArrayList;

/**
 * Result of get menu sections of a restaurant
 *
 */
public class GetMenuByRestaurantIDResult extends WSResult {
	/**
	 * layout and menuId are primitives, so each stays 0 when its key is missing.
	 */
	@SerializedName("layout")
	int layout;
	
	/**
	 * Starts as an empty list, so getSections returns an empty list, not null, when "sections" is
	 * absent.
	 */
	@SerializedName("sections")
	ArrayList<MenuSection> sections = new ArrayList<MenuSection>();
	@SerializedName("bannerUrl")
	String bannerUrl;
	@SerializedName("bannerProduct")
	BannerProduct bannerProduct;
	@SerializedName("id")
    long menuId;

	public BannerProduct getBannerProduct() {
		return bannerProduct;
	}


	public String getBannerUrl() {
		return bannerUrl;
	}


	public int getLayout() {
		return layout;
	}

	public long getMenuId() {
		return menuId;
	}

	public ArrayList<MenuSection> getSections() {
		return sections;
	}

	public void setBannerProduct(BannerProduct bannerProduct) {
		this.bannerProduct = bannerProduct;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setLayout(int layout) {
		this.layout = layout;
	}

	public void setMenuId(long menuId) {
		this.menuId = menuId;
	}

	public void setSections(ArrayList<MenuSection> sections) {
		this.sections = sections;
	}

	/**
	 * Prints only the sections list.
	 */
	@Override
	public String toString() {
		return "GetMenuSectionsByRestaurantIDResult [sections=" + sections + "]";
	}

}
