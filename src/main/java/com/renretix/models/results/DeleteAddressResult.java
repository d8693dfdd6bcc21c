/*
 * Response of an address delete call, carrying a list of ids.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Result of a delete address operation
 *
 */
public class DeleteAddressResult extends WSResult {

  /**
   * Gson fills this from the key "addresses", not from the field name, so only the annotation ties
   * it to the JSON.
   */
  @SerializedName("addresses")
  ArrayList<Long> addressesID;

  public ArrayList<Long> getAddressesId() {
    return addressesID;
  }

  public void setAddressesId(ArrayList<Long> addresses) {
    this.addressesID = addresses;
  }

  @Override
  public String toString() {
    return "DeleteAddressResult [addressesId=" + addressesID + "]";
  }
}
