/*
 * Holds one shop category as read from JSON by Gson: foodCategory, id, name, percentage, quantity
 * and sortingIndex come from their @SerializedName keys. Background, the selected flag and the
 * restaurant id list are set through setters. Equality and hashing both rest on name alone, so two
 * categories with the same name but different ids count as one in sets and as map keys. Both
 * constructors start restaurantsIds as an empty list, so callers can add to it without a null
 * check unless setRestaurantsIds later replaces it.
 */
package com.renretix.models.models.filter.shops;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {

  private static final long serialVersionUID = 2898141605545138058L;

  private String background;
  @SerializedName("foodCategory")
  FoodCategory foodCategory;

  @SerializedName("id")
  Long id;

  @SerializedName("name")
  String name;

  @SerializedName("percentage")
  Double percentage;

  @SerializedName("quantity")
  int quantity;

  @SerializedName("sortingIndex")
  Integer sortingIndex;

  /**
   * Starts false and changes only through setSelected.
   */
  private boolean selected = false;

  private ArrayList<Long> restaurantsIds;

  /**
   * Leaves every field except restaurantsIds at its default, so name stays null until setName is
   * called.
   */
  public Category() {
    restaurantsIds = new ArrayList<Long>();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Category))
      return false;
    Category category = (Category) obj;
    if (this.name.equals(category.getName()))
      return true;
    return false;
  }

  @Override
  public int hashCode() {
    // Hashes the same single field that equals compares, so equal categories always hash alike. A
    // null name hashes to 0.
    return name == null ? 0 : name.hashCode();
  }

  public String getBackground() {
    return background;
  }

  public FoodCategory getFoodCategory() {
    return foodCategory;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Double getPercentage() {
    return percentage;
  }

  public int getQuantity() {
    return quantity;
  }

  public ArrayList<Long> getRestaurantsIds() {
    return restaurantsIds;
  }

  public Integer getSortingIndex() {
    return sortingIndex;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  /**
   * Replaces the single foodCategory reference that getFoodCategory returns.
   */
  public void setFoodCategories(FoodCategory foodCategories) {
    this.foodCategory = foodCategories;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPercentage(Double percentage) {
    this.percentage = percentage;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public void setRestaurantsIds(ArrayList<Long> restaurantsIds) {
    this.restaurantsIds = restaurantsIds;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setSortingIndex(Integer sortingIndex) {
    this.sortingIndex = sortingIndex;
  }

  @Override
  public String toString() {
    // Prints only the name and restaurantsIds, for example Category [name=Pizza,
    // restaurantsIds=[3, 7]].
    return "Category [name=" + name + ", restaurantsIds=" + restaurantsIds + "]";
  }

  /**
   * Like the no-arg constructor, but it also sets name, which equals and hashCode depend on.
   */
  public Category(String name) {
    this.name = name;
    this.restaurantsIds = new ArrayList<Long>();
  }
}
