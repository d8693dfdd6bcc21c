/*
 * Describes one entry in a payment-method refine list: the method id, its Spanish description, how
 * many restaurants involve it, whether it is online, and display state (selected, background,
 * header flag and header type). Identity rests on paymentMethodId alone, because equals, hashCode
 * and toString all read only that field. The id field and every other field therefore have no
 * effect on set or map membership.
 */
package com.renretix.models.models.filter.shops;

import java.io.Serializable;

public class PaymentMethodForRefine implements Serializable {

  private static final long serialVersionUID = 2898141605545138058L;

  private long id;

  private String descriptionES;

  private long paymentMethodId;

  private int totalRestaurantsInvolved;

  private boolean selected = false;

  private boolean online;

  private String background;

  /**
   * Starts false and is set through setHeader, alongside headerType.
   */
  private boolean header = false;

  private String headerType;

  @Override
  public boolean equals(Object o) {

    if (o == null)
      return false;
    if (o == this)
      return true;
    if (!(o instanceof PaymentMethodForRefine))
      return false;

    PaymentMethodForRefine pm = (PaymentMethodForRefine) o;

    // Two entries match whenever paymentMethodId agrees, even if their id, description or
    // selection state differ.
    if (pm.getPaymentMethodId() == paymentMethodId)
      return true;

    return false;
  }

  public String getBackground() {
    return background;
  }

  public String getDescriptionES() {
    return descriptionES;
  }

  public String getHeaderType() {
    return headerType;
  }

  public long getId() {
    return id;
  }

  public long getPaymentMethodId() {
    return paymentMethodId;
  }

  public int getTotalRestaurantsInvolved() {
    return totalRestaurantsInvolved;
  }

  @Override
  public int hashCode() {
    // Narrows the long to int to stay consistent with equals. For example, id 12 hashes to 12. Ids
    // that differ only above the low 32 bits share a hash, and equals then tells them apart by the
    // full long.
    return (int) this.paymentMethodId;
  }

  public boolean isHeader() {
    return header;
  }

  public boolean isOnline() {
    return online;
  }

  public boolean isSelected() {
    return this.selected;
  }

  public void setBackground(String background) {
    this.background = background;
  }

  public void setDescriptionES(String descriptionES) {
    this.descriptionES = descriptionES;
  }

  public void setHeader(boolean header) {
    this.header = header;
  }

  public void setHeaderType(String headerType) {
    this.headerType = headerType;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setOnline(boolean isOnline) {
    this.online = isOnline;
  }

  public void setPaymentMethodId(long v) {
    this.paymentMethodId = v;
  }

  public void setSelected(boolean v) {
    this.selected = v;
  }

  public void setTotalRestaurantsInvolved(int v) {
    this.totalRestaurantsInvolved = v;
  }

  @Override
  public String toString() {
    // Returns just the method id as text, for example "12".
    return String.valueOf(this.paymentMethodId);
  }
}
