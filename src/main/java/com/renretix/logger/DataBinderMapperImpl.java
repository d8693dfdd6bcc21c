/*
 * Turns layout resource ids and view tags into this module's binding objects, and turns binding
 * variable ids back into names. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, checks the root view's tag, then builds the
 * matching binding class. getLayoutId runs the other way, from a tag string to a resource id. The
 * two nested tables hold the tag and name lookups, and collectDependencies returns the mappers of
 * other modules so their layouts are resolved there.
 */
package com.renretix.logger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renretix.logger.databinding.DeeplinkBindingImpl;
import com.renretix.logger.databinding.ExceptionBindingImpl;
import com.renretix.logger.databinding.FwfBindingImpl;
import com.renretix.logger.databinding.GtmTrackingBindingImpl;
import com.renretix.logger.databinding.RequestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean a layout that is not in this module.
   */
  private static final int LAYOUT_LOGGERDEEPLINKFRAGMENT = 1;

  private static final int LAYOUT_LOGGEREXCEPTIONFRAGMENT = 2;

  private static final int LAYOUT_LOGGERFWFFRAGMENT = 3;

  private static final int LAYOUT_LOGGERGTMTRACKINGFRAGMENT = 4;

  private static final int LAYOUT_LOGGERREQUESTFRAGMENT = 5;

  /**
   * Keyed by R.layout id with the local constant as the value; the capacity matches the five
   * layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_deeplink_fragment, LAYOUT_LOGGERDEEPLINKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_exception_fragment, LAYOUT_LOGGEREXCEPTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_fwf_fragment, LAYOUT_LOGGERFWFFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_gtmtracking_fragment, LAYOUT_LOGGERGTMTRACKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_request_fragment, LAYOUT_LOGGERREQUESTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.logger_fwf_fragment yields 3, while a layout from another module yields 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout id with an untagged view throws, unlike an unknown layout id, which returns
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGGERDEEPLINKFRAGMENT: {
          // The tag must equal this exact string, including the _0 suffix; any other tag for this
          // layout throws IllegalArgumentException that reports the tag received.
          if("layout/logger_deeplink_fragment_0".equals(tag)) {
            return new DeeplinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for logger_deeplink_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGEREXCEPTIONFRAGMENT: {
          if("layout/logger_exception_fragment_0".equals(tag)) {
            return new ExceptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for logger_exception_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGERFWFFRAGMENT: {
          if("layout/logger_fwf_fragment_0".equals(tag)) {
            return new FwfBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for logger_fwf_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGERGTMTRACKINGFRAGMENT: {
          if("layout/logger_gtmtracking_fragment_0".equals(tag)) {
            return new GtmTrackingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for logger_gtmtracking_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGGERREQUESTFRAGMENT: {
          if("layout/logger_request_fragment_0".equals(tag)) {
            return new RequestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for logger_request_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every switch
    // case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before any lookup, which avoids an index error on views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout of this module, only the first view's tag is checked, and a missing tag throws.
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
    // A null tag gives 0, the same result as a tag that is not recognised.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/logger_request_fragment_0" gives R.layout.logger_request_fragment, while a
    // tag without the _0 suffix is absent and gives 0. Checking the boxed value for null avoids
    // unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids that have no entry, so 6 gives "viewModel" and 20 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below, each of which resolves its own module's
    // layouts.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renretix.commons.DataBinderMapperImpl());
    result.add(new com.renretix.models.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only ids 0 and 6 resolve to names here. This table is read instead of BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(6, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder tests, each mapped to that
     * layout's resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/logger_deeplink_fragment_0", R.layout.logger_deeplink_fragment);
      sKeys.put("layout/logger_exception_fragment_0", R.layout.logger_exception_fragment);
      sKeys.put("layout/logger_fwf_fragment_0", R.layout.logger_fwf_fragment);
      sKeys.put("layout/logger_gtmtracking_fragment_0", R.layout.logger_gtmtracking_fragment);
      sKeys.put("layout/logger_request_fragment_0", R.layout.logger_request_fragment);
    }
  }
}
