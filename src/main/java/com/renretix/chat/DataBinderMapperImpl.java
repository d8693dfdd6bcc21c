/*
 * Turns a layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, then lets the root view's
 * tag pick the generated binding class for one of this module's three layouts. getLayoutId and
 * convertBrIdToString answer the reverse lookups from the two inner tables. collectDependencies
 * hands data binding the other modules' mappers, which resolve the layouts this one returns null
 * for.
 */
package com.renretix.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.chat.databinding.RiderCardBindingImpl;
import com.renretix.chat.databinding.UserChatBindingImpl;
import com.renretix.chat.databinding.UsersListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTRIDERCARD = 1;

  private static final int LAYOUT_FRAGMENTUSERCHAT = 2;

  private static final int LAYOUT_FRAGMENTUSERSLIST = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local ids start at 1 and 0 means the
   * layout belongs to another module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rider_card, LAYOUT_FRAGMENTRIDERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_chat, LAYOUT_FRAGMENTUSERCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_list, LAYOUT_FRAGMENTUSERSLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another module maps to 0, skips the switch and ends in null, which gives a
    // dependency mapper the chance to bind it.
    if(localizedLayoutId > 0) {
      // The root's tag names the inflated layout, and a view with no tag fails at once rather than
      // being bound to the wrong class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRIDERCARD: {
          // For example, fragment_rider_card inflated with the tag "layout/fragment_rider_card_0"
          // yields a RiderCardBindingImpl, and the same layout with any other tag throws
          // IllegalArgumentException.
          if ("layout/fragment_rider_card_0".equals(tag)) {
            return new RiderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rider_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCHAT: {
          if ("layout/fragment_user_chat_0".equals(tag)) {
            return new UserChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSLIST: {
          if ("layout/fragment_users_list_0".equals(tag)) {
            return new UsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_users_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: a tag string gives its layout id, and a null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that InnerBrLookup doesn't hold.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.baseui.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.fwf.DataBinderMapperImpl());
    result.add(new com.renretix.logger.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    result.add(new com.renretix.servicecore.DataBinderMapperImpl());
    return result;
  }

  /**
   * In this holder class the JVM builds the table on the first use of sKeys, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_rider_card_0", R.layout.fragment_rider_card);
      sKeys.put("layout/fragment_user_chat_0", R.layout.fragment_user_chat);
      sKeys.put("layout/fragment_users_list_0", R.layout.fragment_users_list);
    }
  }
}
