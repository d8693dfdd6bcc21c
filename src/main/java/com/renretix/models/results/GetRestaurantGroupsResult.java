/*
 * Response holding a count from "total" and GroupsResultNode entries from "data", each with a
 * name, logo and shop list.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Result of an endpoint that obtains groups information.
 * 
 */
public class GetRestaurantGroupsResult extends WSResult {

  @SerializedName("total")
  int total;

  @SerializedName("data")
  ArrayList<GroupsResultNode> data;

  public ArrayList<GroupsResultNode> getData() {
    return data;
  }

  public int getTotal() {
    return total;
  }
  
}
