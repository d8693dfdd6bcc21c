/*
 * Holds the parameters for a filtered restaurant query and carries them between Android components
 * as a Parcelable. The parameters are the location point, country, area, included and online
 * payment methods, channel, vertical, price bounds and tracking ids. createQueryParams fills the
 * base fields and clears the vertical, after which setters add the channel, online payment ids,
 * prices and vertical. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so the two must always change together.
 */
package com.renretix.models.models.filter.shops;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.renretix.models.utils.StringUtils;

import javax.inject.Inject;

public class RestaurantsForFilterQueryParameters implements Parcelable {

  private Long area;
  private String channelId;
  private String point;
  private Long countryId;
  private String gaTrackingId;
  private String gaClientId;
  private String includedPaymentMethods;
  private String onlinePaymentMethodsIdList;
  private Vertical vertical;
  private int maximumPrice;
  private int minimumPrice;

  @Inject
  public RestaurantsForFilterQueryParameters() {
  }

  /**
   * Resets vertical to null, so a new query falls back to the RESTAURANT business type. channelId,
   * prices and online payment ids keep whatever values they already had.
   */
  public void createQueryParams(String point, Long countryId, Long area, String includedPaymentMethods,
                                String gaTrackingId, String gaClientId) {
    this.point = point;
    this.countryId = countryId;
    this.area = area;
    this.includedPaymentMethods = includedPaymentMethods;
    this.gaTrackingId = gaTrackingId;
    this.gaClientId = gaClientId;
    this.vertical = null;
  }

  public Long getArea() {
    return area;
  }

  public String getChannelId() {
    return channelId;
  }

  public long getCountryId() {
    // Maps a missing country to 0, which hasData treats as absent.
    return countryId != null ? countryId.longValue() : 0;
  }

  public String getGaClientId() {
    return gaClientId;
  }

  public String getGaTrackingId() {
    return gaTrackingId;
  }

  public String getIncludedPaymentMethods() {
    return includedPaymentMethods;
  }

  @Nullable
  public int getMaximumPrice() {
    return maximumPrice;
  }

  @Nullable
  public int getMinimumPrice() {
    return minimumPrice;
  }

  public String getOnlinePaymentMethodsIdList() {
    return onlinePaymentMethodsIdList;
  }

  public String getPoint() {
    return point;
  }

  public Vertical getVertical() {
    return vertical;
  }

  public String getVerticalBusinessType() {
    // A null vertical means the default RESTAURANT type.
    return vertical == null ? "RESTAURANT" : vertical.getBusinessType();
  }

  public boolean hasData() {
    // True only when point is non-empty, countryId is set and non-zero, and includedPaymentMethods
    // is null or empty. For example, point set, countryId 5 and includedPaymentMethods "" gives
    // true, while includedPaymentMethods "1,2" gives false.
    return (!StringUtils.isNullOrEmptyString(this.point) &&
      (getCountryId() != 0) && StringUtils.isNullOrEmptyString(this.includedPaymentMethods));
  }

  public void setArea(Long area) {
    this.area = area;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public void setMaximumPrice(int maximumPrice) {
    this.maximumPrice = maximumPrice;
  }

  public void setMinimumPrice(int minimumPrice) {
    this.minimumPrice = minimumPrice;
  }

  public void setOnlinePaymentMethodsIdList(String onlinePaymentMethodsIdList) {
    this.onlinePaymentMethodsIdList = onlinePaymentMethodsIdList;
  }

  public void setVertical(Vertical vertical) {
    this.vertical = vertical;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.point);
    if (this.countryId == null) {
      dest.writeByte((byte) 0x00);
    } else {
      dest.writeByte((byte) 0x01);
      dest.writeLong(this.countryId);
    }
    if (this.area == null) {
      dest.writeByte((byte) 0x00);
    } else {
      dest.writeByte((byte) 0x01);
      dest.writeLong(this.area);
    }
    dest.writeString(this.channelId);
    dest.writeString(this.includedPaymentMethods);
    // Stores vertical through Java serialization, so Vertical must stay Serializable.
    dest.writeSerializable(this.vertical);
    dest.writeString(this.onlinePaymentMethodsIdList);
    dest.writeString(this.gaTrackingId);
    dest.writeString(this.gaClientId);
    dest.writeInt(this.maximumPrice);
    dest.writeInt(this.minimumPrice);
  }

  /**
   * Must mirror writeToParcel field for field. A presence byte of 0 restores null rather than 0,
   * which keeps getCountryId returning 0 for a missing country.
   */
  protected RestaurantsForFilterQueryParameters(Parcel in) {
    this.point = in.readString();
    if (in.readByte() == 0x00) {
      this.countryId = null;
    } else {
      this.countryId = in.readLong();
    }
    if (in.readByte() == 0x00) {
      this.area = null;
    } else {
      this.area = in.readLong();
    }
    this.channelId = in.readString();
    this.includedPaymentMethods = in.readString();
    this.vertical = (Vertical) in.readSerializable();
    this.onlinePaymentMethodsIdList = in.readString();
    this.gaTrackingId = in.readString();
    this.gaClientId = in.readString();
    this.maximumPrice = in.readInt();
    this.minimumPrice = in.readInt();
  }

  /**
   * Required by the Parcelable contract to rebuild single instances and arrays from a Parcel.
   */
  public static final Parcelable.Creator<RestaurantsForFilterQueryParameters> CREATOR = new Parcelable.Creator<RestaurantsForFilterQueryParameters>() {
    @Override
    public RestaurantsForFilterQueryParameters createFromParcel(Parcel source) {
      return new RestaurantsForFilterQueryParameters(source);
    }

    @Override
    public RestaurantsForFilterQueryParameters[] newArray(int size) {
      return new RestaurantsForFilterQueryParameters[size];
    }
  };

}
