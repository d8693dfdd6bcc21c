/*
 * Gives each name an int id from 0 to 137, one id per name with no gaps or repeats, as public
 * static final fields of a class with no methods or state. Every initializer is a literal, so each
 * field is a compile-time constant. Code in other classes that reads one gets the number copied in
 * when that code is compiled, and a change here reaches it only when it is compiled again. The
 * numbers line up with the keys that DataBinderMapperImpl turns back into names, though that
 * lookup holds only 13 of the 138 ids.
 */
package com.renretix.notifications;

/**
 * Every member is static, so callers read the ids as BR.name and never need an instance.
 */
public class BR {
  /**
   * Zero goes to _all, and DataBinderMapperImpl maps 0 back to "_all"; named ids start at 1.
   */
  public static final int _all = 0;

  public static final int onClickButtonSelect = 1;

  /**
   * Here onClick is 2, and the name lookup in DataBinderMapperImpl lists "onClick" under 2 too,
   * so convertBrIdToString(2) gives "onClick".
   */
  public static final int onClick = 2;

  public static final int textButtonSelect = 3;

  public static final int showButtonSelect = 4;

  public static final int show = 5;

  /**
   * viewModel's 6 is one of the few ids DataBinderMapperImpl can turn back into a name. Most ids
   * have no entry there, so for them convertBrIdToString returns null; 3 (textButtonSelect) gives
   * null, while 6 gives "viewModel".
   */
  public static final int viewModel = 6;

  public static final int text = 7;

  public static final int loading = 8;

  public static final int message = 9;

  public static final int vm = 10;

  public static final int OnExpand = 11;

  public static final int headerInfo = 12;

  public static final int localSuggestions = 13;

  public static final int vendorDelivery = 14;

  public static final int onExpand = 15;

  public static final int onClear = 16;

  public static final int showSuggestion = 17;

  public static final int onTagClick = 18;

  public static final int noResultSuggestionsAdapter = 19;

  public static final int title = 20;

  public static final int empty = 21;

  public static final int onClickAction = 22;

  public static final int networkImage = 23;

  public static final int emptyMessage = 24;

  public static final int onCancel = 25;

  public static final int enable = 26;

  public static final int showSearch = 27;

  public static final int model = 28;

  public static final int onAccept = 29;

  public static final int placeHolder = 30;

  public static final int info = 31;

  public static final int image = 32;

  public static final int item = 33;

  public static final int showOnClickToAdd = 34;

  public static final int adapter = 35;

  public static final int suggestionProductAdapter = 36;

  public static final int isEmpty = 37;

  public static final int onItemClick = 38;

  public static final int counter = 39;

  public static final int columnCount = 40;

  public static final int expand = 41;

  public static final int showQuantityProducts = 42;

  public static final int onOneClickToAdd = 43;

  public static final int showTitle = 44;

  public static final int closed = 45;

  public static final int noResultToastText = 46;

  public static final int OnSearchClick = 47;

  public static final int suggestions = 48;

  public static final int unitPriceText = 49;

  public static final int OnTagClick = 50;

  public static final int onSeeMyOrderOnClick = 51;

  public static final int onSearchClick = 52;

  public static final int quantityProducts = 53;

  /**
   * Ids 54 through 61, option through textButtonCarousel, form one run of eight that
   * DataBinderMapperImpl's name lookup fully contains; color at 62 is the first id after the run
   * that it lacks.
   */
  public static final int option = 54;

  public static final int withButtonCarousel = 55;

  public static final int titleCarousel = 56;

  public static final int onNegativeClick = 57;

  public static final int onTextClick = 58;

  public static final int subTitleCarousel = 59;

  public static final int onPositiveClick = 60;

  public static final int textButtonCarousel = 61;

  public static final int color = 62;

  public static final int Color = 63;

  public static final int onSearchAction = 64;

  public static final int showFilter = 65;

  public static final int hint = 66;

  public static final int onFilterAction = 67;

  public static final int onAction = 68;

  public static final int partner = 69;

  public static final int date = 70;

  public static final int onCloseClick = 71;

  public static final int showLogo = 72;

  public static final int visible = 73;

  public static final int onClearAction = 74;

  public static final int showIndicator = 75;

  public static final int showShimmer = 76;

  public static final int query = 77;

  public static final int paymentMethodName = 78;

  public static final int showClear = 79;

  public static final int zrpButtonVisible = 80;

  public static final int titleText = 81;

  public static final int onCloseAction = 82;

  public static final int onChangeAction = 83;

  public static final int data = 84;

  public static final int showBinDiscount = 85;

  public static final int showTile = 86;

  public static final int showActionTextAdd = 87;

  public static final int companyName = 88;

  public static final int listener = 89;

  public static final int showJokerDiscount = 90;

  public static final int showSearchHint = 91;

  public static final int shippingModificatedMessage = 92;

  public static final int required = 93;

  public static final int order = 94;

  public static final int jokerDiscount = 95;

  public static final int bromatologyNumber = 96;

  public static final int count = 97;

  public static final int shippingCostAmount = 98;

  public static final int stampRemainedPositiveBalance = 99;

  public static final int voucherTitleText = 100;

  public static final int totalAmount = 101;

  public static final int stampsDiscountAmount = 102;

  public static final int voucherDiscountAmount = 103;

  public static final int showShipping = 104;

  public static final int header = 105;

  public static final int showVoucher = 106;

  public static final int orders = 107;

  public static final int position = 108;

  public static final int eventViewModel = 109;

  public static final int shop = 110;

  public static final int subTotalIncludingShippingCost = 111;

  public static final int document = 112;

  public static final int showStamps = 113;

  public static final int showITBMS = 114;

  public static final int onFilter = 115;

  public static final int companyNumber = 116;

  public static final int restaurantName = 117;

  public static final int statusViewModel = 118;

  public static final int onlyText = 119;

  public static final int contentDescription = 120;

  public static final int requiredAddress = 121;

  public static final int cashBackAmount = 122;

  public static final int showActionTextEdit = 123;

  public static final int value = 124;

  public static final int binDiscount = 125;

  public static final int onboardingViewModel = 126;

  public static final int binHeader = 127;

  public static final int address = 128;

  public static final int totalTaxes = 129;

  public static final int fontsUtil = 130;

  public static final int showTotalPrice = 131;

  public static final int icons = 132;

  public static final int subtotalAmount = 133;

  public static final int fragment = 134;

  public static final int enableWhiteLabel = 135;

  public static final int creditCard = 136;

  /**
   * 137 is the largest id, which makes 138 ids counting _all at 0. A name added here as 138 would
   * turn back into a string only once DataBinderMapperImpl's lookup also lists it, and it must not
   * collide with any id already in use.
   */
  public static final int variantControlVersion = 137;
}
