/*
 * Pairs a vertical's string id with its total; RestaurantAvailableSearchFilters matches that id
 * against business types.
 */
package com.renretix.models.models.filter.shops;

import com.google.gson.annotations.SerializedName;

public class SimpleVertical {

  @SerializedName(value = "id")
  private String id;
  @SerializedName(value = "total")
  private int total;

  public String getId() {
    return id;
  }

  public int getTotal() {
    return total;
  }
}
