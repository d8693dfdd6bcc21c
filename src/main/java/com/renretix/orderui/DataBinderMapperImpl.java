/*
 * Resolves this module's five layouts to their binding classes and names the mappers of other
 * modules to consult. `getDataBinder` maps a layout resource id to a small local constant, then
 * checks the root view's tag against the expected string before building the matching BindingImpl.
 * `getLayoutId` goes the other way, from tag to resource id. `convertBrIdToString` turns BR ids
 * into names. The two nested holder classes are initialized by the JVM on first use, so their
 * tables are built only when those lookups run.
 */
package com.renretix.orderui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.orderui.databinding.InfoCardBindingImpl;
import com.renretix.orderui.databinding.OrderIconAmountBindingImpl;
import com.renretix.orderui.databinding.OrderLottieRowBindingImpl;
import com.renretix.orderui.databinding.OrderTicketBottomBindingImpl;
import com.renretix.orderui.databinding.OrderTicketRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0
   * means the layout is not one of these.
   */
  private static final int LAYOUT_INFOCARD = 1;

  private static final int LAYOUT_ORDERICONAMOUNT = 2;

  private static final int LAYOUT_ORDERLOTTIEROW = 3;

  private static final int LAYOUT_ORDERTICKETBOTTOM = 4;

  private static final int LAYOUT_ORDERTICKETROW = 5;

  /**
   * Keyed by R.layout id; the capacity 5 matches the five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_card, LAYOUT_INFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_icon_amount, LAYOUT_ORDERICONAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_lottie_row, LAYOUT_ORDERLOTTIEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_ticket_bottom, LAYOUT_ORDERTICKETBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_ticket_row, LAYOUT_ORDERTICKETROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, `R.layout.order_ticket_row` gives 5 and reaches the `LAYOUT_ORDERTICKETROW`
    // case. A layout id not in the table gives 0 and skips to `return null`.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not passed on as null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INFOCARD: {
          // Only this exact tag builds the binding; any other tag for this layout throws
          // IllegalArgumentException, quoting the tag it received.
          if ("layout/info_card_0".equals(tag)) {
            return new InfoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERICONAMOUNT: {
          if ("layout/order_icon_amount_0".equals(tag)) {
            return new OrderIconAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_icon_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERLOTTIEROW: {
          if ("layout/order_lottie_row_0".equals(tag)) {
            return new OrderLottieRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_lottie_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTICKETBOTTOM: {
          if ("layout/order_ticket_bottom_0".equals(tag)) {
            return new OrderTicketBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_ticket_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTICKETROW: {
          if ("layout/order_ticket_row_0".equals(tag)) {
            return new OrderTicketRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_ticket_row is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout, only the first view's tag is
    // checked; with no case for any layout here, the method then returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag, so callers can read 0 as no match.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/info_card_0" gives `R.layout.info_card`. The null check comes before
    // unboxing, so an unknown tag returns 0 instead of throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns null for an absent id; for example, 2 gives "onClick", while 137
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 7 matches the seven mappers added below; layouts and BR ids these mappers own
    // are not resolved in this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.cart.service.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 15 entries, each matching the BR constant of the same name and value; adding a BR id
     * here means keeping the number and the name in step with BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "onClick");
      sKeys.put(55, "withButtonCarousel");
      sKeys.put(56, "titleCarousel");
      sKeys.put(57, "onNegativeClick");
      sKeys.put(58, "onTextClick");
      sKeys.put(38, "onItemClick");
      sKeys.put(28, "model");
      sKeys.put(59, "subTitleCarousel");
      sKeys.put(60, "onPositiveClick");
      sKeys.put(61, "textButtonCarousel");
      sKeys.put(54, "option");
      sKeys.put(6, "viewModel");
      sKeys.put(68, "onAction");
      sKeys.put(69, "partner");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each tag is the same string that `getDataBinder` accepts for that layout, so the two lookups
     * agree. Adding a layout means updating this map, `INTERNAL_LAYOUT_ID_LOOKUP` and the switch
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/info_card_0", com.renretix.R.layout.info_card);
      sKeys.put("layout/order_icon_amount_0", com.renretix.R.layout.order_icon_amount);
      sKeys.put("layout/order_lottie_row_0", com.renretix.R.layout.order_lottie_row);
      sKeys.put("layout/order_ticket_bottom_0", com.renretix.R.layout.order_ticket_bottom);
      sKeys.put("layout/order_ticket_row_0", com.renretix.R.layout.order_ticket_row);
    }
  }
}
