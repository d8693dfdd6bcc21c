package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Shop;

import java.util.ArrayList;

/**
 * Result of an endpoint that obtains groups information.
 * 
 */
public class GroupsResultNode {

  @SerializedName("name")
  String name;

  @SerializedName("logo")
  String logo;

  /**
   * The JSON key "restaurants" maps to shops. The list is null when absent.
   */
  @SerializedName("restaurants")
  ArrayList<Shop> shops;

  /**
   * Group logo.
   * @return The logo of the group
   */
  public String getLogo() {
    return logo;
  }

  /**
   * Group name.
   * @return The name of the group
   */
  public String getName() {
    return name;
  }

  /**
   * This node has no WSResult base and appears only inside GetRestaurantGroupsResult's data list.
   */
  public ArrayList<Shop> getShops() {
    return shops;
  }
  
}
