/*
 * Carries a food category for display: an id, a count read from JSON under total or count, a name,
 * an image URL read under imageUrl or image, and a selection flag. Equality and hashing ignore
 * letter case in the name, so Pizza and PIZZA collapse into a single entry in a set.
 */
package com.renretix.models.models.filter.shops;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoodCategoryViewModel implements Serializable {

  private long id;
  @SerializedName(value = "total", alternate = "count")
  private int total;
  private String name;
  @SerializedName(value = "imageUrl", alternate = "image")
  private String imageUrl;
  private boolean selected = false;

  public FoodCategoryViewModel(long id, int total, String name, String imageUrl) {
    this.id = id;
    this.total = total;
    this.name = name;
    this.imageUrl = imageUrl;
  }

  @Override
  public boolean equals(@Nullable Object obj){
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FoodCategoryViewModel)) {
      return false;
    }
    FoodCategoryViewModel foodCategoryViewModelItem = (FoodCategoryViewModel) obj;
    // Upper-cases both names before comparing them; toUpperCase uses the default locale.
    return name.toUpperCase().equals(foodCategoryViewModelItem.getName().toUpperCase());
  }

  @Override
  public int hashCode() {
    // Upper-cases before hashing so that names equal under equals also hash alike. A null name
    // gives 0.
    return name == null ? 0 : name.toUpperCase().hashCode();
  }

  public long getId() {
    return id;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }

  public int getTotal() {
    return total;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

}
