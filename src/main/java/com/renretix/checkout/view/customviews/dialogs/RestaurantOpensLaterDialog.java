/*
 * Offers two choices when the store opens later, shown as a single-choice list with a cancel
 * button. Each click clears every item's selected flag, marks the clicked one and redraws the
 * list. The chosen option is then matched by its text against the two string resources: the first
 * just closes the dialog, and the second closes it and sends a back press to the activity.
 */
package com.renretix.checkout.view.customviews.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renretix.baseui.dialogs.BaseDialogFragment;
import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.entities.RestoOpensLaterItem;
import com.renretix.checkout.view.adapter.RestoOpensLaterAdapter;

import java.util.ArrayList;

import org.koin.java.KoinJavaComponent;

public class RestaurantOpensLaterDialog extends BaseDialogFragment {
  private FontsUtil fontsUtil = KoinJavaComponent.get(FontsUtil.class);

  /**
   * Becomes true only when the second option is chosen, just before the back press.
   */
  private boolean anotherScheduleRequested = false;

  public static RestaurantOpensLaterDialog newInstance() {
    return new RestaurantOpensLaterDialog();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.dialog_resto_opens_later_option_picker, container, false);

    setCancelable(true);

    ListView listView = view.findViewById(R.id.listView_RestoOpensLater_ItemsSingle);
    listView.setOverScrollMode(View.OVER_SCROLL_NEVER);

    TextView headerTextView = view.findViewById(R.id.textView_RestoOpensLater_HeaderSingle);
    headerTextView.setTypeface(fontsUtil.getRegular());
    headerTextView.setText(getString(R.string.multiple_results_title));

    // Two items, both unselected at first; their text is also what the click handler uses to tell
    // them apart.
    ArrayList<RestoOpensLaterItem> restoOpensLaterOptions = new ArrayList<RestoOpensLaterItem>();
    restoOpensLaterOptions.add(new RestoOpensLaterItem(false, getString(R.string.checkout_preorder_resto_opens_later_opt_1)));
    restoOpensLaterOptions.add(new RestoOpensLaterItem(false, getString(R.string.checkout_preorder_resto_opens_later_opt_2)));

    listView.setAdapter(new RestoOpensLaterAdapter(getContext(), restoOpensLaterOptions));

    listView.setOnItemClickListener((parent, view1, position, id) -> {
      RestoOpensLaterAdapter adapter = (RestoOpensLaterAdapter) parent.getAdapter();
      RestoOpensLaterItem selectedItem = (RestoOpensLaterItem) adapter.getItem(position);

      // Single selection: every item is cleared before the clicked one is marked.
      for (int i = 0; i < adapter.getCount(); i++)
        ((RestoOpensLaterItem) adapter.getItem(i)).setSelected(false);

      ((RestoOpensLaterItem) adapter.getItem(position)).setSelected(true);
      adapter.notifyDataSetChanged();

      // Options are identified by comparing the displayed name with the same resources, so the two
      // option strings must differ; if they were equal, the first branch would always win.
      if (selectedItem.getName().equals(getString(R.string.checkout_preorder_resto_opens_later_opt_1))) {
        dismiss();
      } else if (selectedItem.getName().equals(getString(R.string.checkout_preorder_resto_opens_later_opt_2))) {
        dismiss();
        anotherScheduleRequested = true;
        // Dismisses, then triggers the activity's back handling, which leaves the current screen.
        getActivity().onBackPressed();
      }
    });

    Button cancelarButton = view.findViewById(R.id.buttonCancelarRestoOpensLater);
    cancelarButton.setTypeface(fontsUtil.getRegular());
    // Cancel closes the dialog without selecting anything and without a back press.
    cancelarButton.setOnClickListener(v -> dismiss());

    return view;
  }
}
