/*
 * Holds the filter options returned with a restaurant search, as parsed by Gson: lists of
 * channels, food categories, payment methods, price filters and verticals, plus counters for
 * special channels such as discount, favorites, free shipping, online payment and stamps, and the
 * open, closed and soon totals. Callers ask it whether a given channel can be offered, which
 * online payment method ids have results, and which of their own verticals appear in the response.
 * That last call marks the selected vertical on the caller's objects. The nested classes only
 * carry counters read from the same JSON.
 */
package com.renretix.models.models.filter.shops;

import com.google.gson.annotations.SerializedName;
import com.renretix.models.models.shopping.Channel;
import com.renretix.models.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RestaurantAvailableSearchFilters {

  @SerializedName(value = "channels")
  private List<ChannelFiltersSummary> channels;
  @SerializedName(value = "discount")
  private SpecialChannelFilterSummary discount;
  @SerializedName(value = "favorites")
  private SpecialChannelFilterSummary favorites;
  @SerializedName(value = "categories")
  private List<SimpleFoodCategory> foodCategories;
  @SerializedName(value = "freeShipping")
  private SpecialChannelFilterSummary freeShipping;
  @SerializedName(value = "onlinePayment")
  private SpecialChannelFilterSummary onlinePayment;
  @SerializedName(value = "paymentMethods")
  private List<PaymentMethodSummary> paymentMethods;
  @SerializedName(value = "prices")
  private List<PriceFilter> priceFilterList;
  @SerializedName(value = "summary")
  private SearchResultSummary searchResultSummary;
  @SerializedName(value = "stamps")
  private SpecialChannelFilterSummary stamps;
  @SerializedName(value = "verticals")
  private List<SimpleVertical> verticals;

  /**
   * Scans linearly, matching each response vertical's string id against the caller vertical's
   * business type. Returns null when the list is null or nothing matches.
   */
  private SimpleVertical getVertical(List<SimpleVertical> filterVerticals, Vertical vertical) {
    if (filterVerticals != null) {
      for (SimpleVertical simpleVertical : filterVerticals) {
        if (simpleVertical.getId().equals(vertical.getBusinessType())) {
          return simpleVertical;
        }
      }
    }
    return null;
  }

  private boolean hasDiscounts() {
    // A special channel counts as available only when its summary was present and its total is
    // above zero. A missing key leaves the field null, which yields false.
    return discount != null && discount.total > 0;
  }

  private boolean hasFavorites() {
    return favorites != null && favorites.total > 0;
  }

  private boolean hasFreeShipping() {
    return freeShipping != null && freeShipping.total > 0;
  }

  private boolean hasOnlinePayment() {
    return onlinePayment != null && onlinePayment.total > 0;
  }

  private boolean hasStamps() {
    return stamps != null && stamps.total > 0;
  }

  /**
   * Each kind of special channel passes only if its matching counter is positive. For example, a
   * stamp channel with stamps.total 0 gives false even though isStampChannel is true. A channel
   * that is of several kinds passes if any one of them has results.
   */
  private boolean isSpecialChannel(Channel channel) {

    boolean isStampValid = channel.isStampChannel() && hasStamps();
    boolean isFavoritesValid = channel.isFavoriteChannel() && hasFavorites();
    boolean isDiscountValid = channel.isDiscountChannel() && hasDiscounts();
    boolean isOnlinePaymentValid = channel.isOnlinePaymentChannel() && hasOnlinePayment();
    boolean isFreeShippingValid = channel.isFreeShipping() && hasFreeShipping();

    return isStampValid || isFavoritesValid || isDiscountValid || isOnlinePaymentValid || isFreeShippingValid;
  }

  public boolean channelIsInFilters(Channel channel) {
    // Checks ordinary channels first by int id, then falls back to the special-channel counters.
    // The channels list must be non-null here, since the loop walks it directly.
    for (ChannelFiltersSummary channelFiltersSummary : channels) {
      if (channelFiltersSummary.getId() == channel.getId()) {
        return true;
      }
    }

    return isSpecialChannel(channel);
  }

  /**
   * Collects the ids of payment methods that are flagged online and have a positive total. For
   * example, entries (id 1, online, 5), (id 2, offline, 3) and (id 4, online, 0) give [1]. The
   * paymentMethods list must be non-null.
   */
  public List<Integer> getAvailableOnlinePaymentMethodsIdList() {
    List<Integer> onlinePaymentMethods = new ArrayList<>();
    for (PaymentMethodSummary paymentMethodSummary : paymentMethods) {
      if (paymentMethodSummary.isOnline() && paymentMethodSummary.getTotal() > 0) {
        onlinePaymentMethods.add(paymentMethodSummary.getId());
      }
    }
    return onlinePaymentMethods;
  }

  public int getClossedRestaurantsQuantity() {
    // This and the open and soon getters read searchResultSummary directly, so it must have been
    // parsed or set first.
    return searchResultSummary.getClosed();
  }

  public List<SimpleFoodCategory> getFoodCategories() {
    return foodCategories;
  }

  public int getOpenRestaurantsQuantity() {
    return searchResultSummary.getOpen();
  }

  public int getOpenSoonRestaurantsQuantity() {
    return searchResultSummary.getSoon();
  }

  public List<PaymentMethodSummary> getPaymentMethods() {
    return paymentMethods;
  }

  public List<PriceFilter> getPriceFilterList() {
    return priceFilterList;
  }

  public SearchResultSummary getSearchResultSummary() {
    return searchResultSummary;
  }

  public List<SimpleVertical> getVerticals() {
    return verticals;
  }

  public void setFoodCategories(List<SimpleFoodCategory> foodCategories) {
    this.foodCategories = foodCategories;
  }

  public void setPriceFilterList(List<PriceFilter> priceFilters) {
    this.priceFilterList = priceFilters;
  }

  public void setSearchResultSummary(SearchResultSummary searchResultSummary) {
    this.searchResultSummary = searchResultSummary;
  }

  /**
   * Appends to verticalsFilters, in the caller's order, each vertical from verticals whose
   * business type appears in the response's verticals. It sets each such vertical's selected flag
   * to whether its id equals the chosen type. A null or empty choice falls back to RESTAURANT, so
   * with no choice the RESTAURANT vertical, if present, ends up selected. Verticals absent from
   * the response are neither added nor changed, and verticalsFilters is not cleared first.
   */
  public void verticalInFilters(List<Vertical> verticalsFilters,
                                List<Vertical> verticals, String selectedVerticalBusinessType) {
    if (StringUtils.isNullOrEmptyString(selectedVerticalBusinessType)) {
      selectedVerticalBusinessType = "RESTAURANT";
    }
    if (verticals != null) {
      for (Vertical vertical : verticals) {
        SimpleVertical filterSimpleVertical = getVertical(this.verticals, vertical);
        if (filterSimpleVertical != null) {
          vertical.setSelected(filterSimpleVertical.getId().equals(selectedVerticalBusinessType));
          verticalsFilters.add(vertical);
        }
      }
    }
  }

  /**
   * Per-method entry from the response; getAvailableOnlinePaymentMethodsIdList reads its online
   * flag, its id and its total.
   */
  public class PaymentMethodSummary {

    @SerializedName(value = "descriptionES")
    private String descriptionES;

    @SerializedName(value = "descriptionPT")
    private String descriptionPT;

    @SerializedName(value = "id")
    private int id;

    @SerializedName(value = "online")
    private boolean online;

    @SerializedName(value = "total")
    private int total;

    public String getDescriptionES() {
      return descriptionES;
    }

    public String getDescriptionPT() {
      return descriptionPT;
    }

    public int getId() {
      return id;
    }

    public int getTotal() {
      return total;
    }

    public boolean isOnline() {
      return online;
    }

  }

  /**
   * Id and count for an ordinary channel. channelIsInFilters compares only the id and ignores
   * total.
   */
  private class ChannelFiltersSummary {
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "total")
    private int total;

    public int getId() {
      return id;
    }

    public int getTotal() {
      return total;
    }
  }

  /**
   * Carries only a total. The has* checks read the field directly, which works because this is an
   * inner class of the outer type.
   */
  private class SpecialChannelFilterSummary {
    @SerializedName(value = "total")
    private int total;

    public int getTotal() {
      return total;
    }
  }

  public class SearchResultSummary {
    @SerializedName(value = "closed")
    private int closed;
    @SerializedName(value = "open")
    private int open;
    @SerializedName(value = "soon")
    private int soon;

    public int getClosed() {
      return closed;
    }

    public int getOpen() {
      return open;
    }

    public int getSoon() {
      return soon;
    }
  }
}
