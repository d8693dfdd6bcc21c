/*
 * Lets the user pick the sub-options of one menu product option, received as a serialized
 * MenuProductOption from the launching intent or saved state, and hands the edited option back as
 * the activity result. createSelector builds a RecyclerView of details whose plus and minus
 * callbacks add to or remove from mArraySelectedOptionsDetails, adjust mQuantityHaveToSelect and
 * restyle the header hint, separator and accept button. onAcceptClick copies that list into the
 * option and counts filled slots against the fixed quantity or the minimum. It then either returns
 * through returnToProductDetail or opens dialog 74, a single-choice list that fills the slot of
 * selectedOptionButton. A 25-minute timer checked on restore and on each resume leaves the screen
 * through onBackPressed.
 */
package com.renretix.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.R;
import com.renretix.baseui.utils.CustomTypefaceSpan;
import com.renretix.customtypeface.SpannableBuilder;
import com.renretix.listadapters.MenuProductOptionAdapter;
import com.renretix.listadapters.ProductDetailSecondaryAdapter;
import com.renretix.listadapters.items.MenuProductOptionItem;
import com.renretix.models.models.shopping.product.MenuProductOption;
import com.renretix.models.models.shopping.product.MenuProductOptionDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the option under edit and the view state derived from it; createSelector must run after
 * mMenuProductOption is set, since it reads the option's details and quantities at once.
 */
public class ProductDetailSecondaryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Selections still needed before the requirement is met; in minimum mode it is recomputed as
     * minimum minus current count and clamped at zero, otherwise the plus and minus callbacks step
     * it except when selection is optional.
     */
    private int mQuantityHaveToSelect;
    private Button button_Product_Detail_Secondary_Accept;
    private LinearLayout linearLayoutProductDetailSecondary;

    /**
     * Single-choice picker shown with id 74; choiceDialogOnCreate refills it each time it is
     * created or prepared.
     */
    Dialog choiceDialog;

    MenuProductOptionAdapter choiceAdapter;
    /**
     * Spans for the slot button text, one for the option title and one for the chosen value, both
     * using the regular font.
     */
    TypefaceSpan optionTitleSpan;
    TypefaceSpan optionValueSpan;

    /**
     * Slot button whose integer tag is a 1-based slot number; the tag minus one is the index in
     * getSelectedDetails that the picker writes to, and it is read with Integer.parseInt, so it
     * must hold a number.
     */
    Button selectedOptionButton;
    /**
     * Picker state: -1 when nothing is chosen, -2 when the picker opened with an existing choice
     * for the slot, otherwise the clicked list position.
     */
    int selectedPosition = -1;
    /**
     * Slot buttons in tag order; tag 1 gets the top balloon background and a tag equal to the list
     * size gets the bottom one.
     */
    ArrayList<Button> optionButtons = new ArrayList<>();
    /**
     * Flags read from the intent or saved state; they change how detail labels are built, which
     * label fills an empty slot on accept, and whether the picker counts ingredient use.
     */
    boolean isPizzaPizza = false;
    public boolean isPersonalPizza = false;
    boolean isSpecialtyByHalf = false;
    // LAYOUT
    private RecyclerView mRecycleProductOptions;
    /**
     * Working list of chosen details: one entry is added per plus click and one removed per minus
     * click, and it is written to the option only in onAcceptClick; it starts as the option's
     * existing selected list when there is one.
     */
    private ArrayList<MenuProductOptionDetail> mArraySelectedOptionsDetails;
    private MenuProductOption mMenuProductOption;
    private TextView mHeaderHint, mQuantityToSelect;
    private View mSeparator;
    private LinearLayout mHeaderContainer;
    private ProductDetailSecondaryAdapter mOptionsAdapter;
    /**
     * Details shown in the recycler; the plus and minus callbacks change quantitySelected on its
     * items by adapter position.
     */
    private List<MenuProductOptionDetail> mProductDetailList;
    private LinearLayoutManager mLayoutManager;
    ViewGroup detailContainer;
    /**
     * Boxed flags set in createSelector before any listener reads them: isMinimumActive means a
     * minimum quantity exists, and isSelectionOptional means that minimum is zero.
     */
    private Boolean isMinimumActive;
    private Boolean isSelectionOptional;

    /**
     * Centres the previously chosen row each time the list lays out, scrolling to
     * selectedOptionDetailPosition + 1 with a top offset of half the list height minus half a 40dp
     * row. For example, a 600px list at density 2 has 80px rows and gets an offset of 300 - 40 =
     * 260px. Exceptions are printed and ignored so a layout pass never throws.
     */
    private void addOnLayoutChangeListenerList(final ListView lv, final int selectedOptionDetailPosition) {
        lv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    int height = lv.getHeight();
                    int itemHeight = (int) (40 * metrics.density);
                    lv.setSelectionFromTop(selectedOptionDetailPosition + 1, height / 2 - itemHeight / 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the picker for the slot of selectedOptionButton and does nothing when no slot is set.
     * It lists every detail of the option, checks the one whose name equals the slot's current
     * choice, and wires item clicks to store the clicked detail into getSelectedDetails at the
     * slot index. The lint suppression covers setOverScrollMode, which the SDK check guards.
     */
    @SuppressLint("NewApi")
    private void choiceDialogOnCreate(Dialog dialog) {
        if (selectedOptionButton != null) {
            this.choiceDialog = dialog;
            this.choiceDialog.setContentView(R.layout.dialog_element_picker_single);
            ListView lv = (ListView) choiceDialog.findViewById(R.id.listView_ElementPicker_ItemsSingle);

            if (Build.VERSION.SDK_INT > 8) {
                lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }

            final MenuProductOption o = mMenuProductOption;
            TextView header = (TextView) choiceDialog.findViewById(R.id.textView_ElementPicker_HeaderSingle);
            header.setTypeface(fontsUtil.getRegular());
            // The generic option name is replaced by the localized word plus the slot number from
            // the button tag; any other name is shown as is.
            if (o.getName().equals("Opci\u00f3n")) {
                header.setText(getString(R.string.option) + " " + selectedOptionButton.getTag());
            } else {
                header.setText(o.getName());
            }

            final ArrayList<MenuProductOptionDetail> itemArray = o.getDetails();
            String[] items = new String[itemArray.size()];
            int index = -1;
            // The tag is 1-based, so slot 3 reads index 2 of getSelectedDetails; that list must
            // already have an entry at this index or get throws.
            int buttonIndex = Integer.parseInt(String.valueOf(selectedOptionButton.getTag())) - 1;
            boolean selected;
            String name;
            String nameOfSelected = "";
            ArrayList<MenuProductOptionItem> itemsArray = new ArrayList<>();

            // An empty name marks an unfilled slot, so no row starts checked; otherwise the row
            // with the same name is checked.
            boolean getString = o.getSelectedDetails().get(buttonIndex).getName().equals("");
            if (getString) {
                selected = false;
            } else {
                selected = true;
                nameOfSelected = o.getSelectedDetails().get(buttonIndex).getName();
            }
            // Each detail becomes one row with the same label in every branch; only the checked
            // flag differs, and index keeps the last row whose name matched.
            for (int j = 0; j < items.length; j++) {
                if (!selected) {
                    items[j] = String.valueOf(itemArray.get(j).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, isSpecialtyByHalf));
                    itemsArray.add(new MenuProductOptionItem(false, items[j]));
                    selectedPosition = -1;
                } else {
                    name = String.valueOf(itemArray.get(j).getName());
                    if (name.equals(nameOfSelected)) {
                        items[j] = String.valueOf(itemArray.get(j).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, isSpecialtyByHalf));
                        itemsArray.add(new MenuProductOptionItem(true, items[j]));
                        selectedPosition = -2;
                        index = j;
                    } else {
                        items[j] = String.valueOf(itemArray.get(j).getOptionNameProductDetailList(session.getCurrencySymbol(), isPizzaPizza, isSpecialtyByHalf));
                        itemsArray.add(new MenuProductOptionItem(false, items[j]));
                    }
                }

            }

            // Create the list adapter
            choiceAdapter = new MenuProductOptionAdapter(ProductDetailSecondaryActivity.this, itemsArray, true, fontsUtil.getRegular(), fontsUtil.getRegular(), o.getMaxQuantity(), (index != -1 ? 1 : 0));
            lv.setAdapter(choiceAdapter);

            // Scroll only when a matching row was found, since index stays -1 otherwise.
            if (selectedPosition == -2 && index != -1) {
                addOnLayoutChangeListenerList(lv, index);
            }


            // A click unchecks every row, checks the clicked one, stores its detail into the slot,
            // restyles the slot button and closes the picker.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    MenuProductOptionAdapter adapter = (MenuProductOptionAdapter) parent.getAdapter();
                    MenuProductOptionItem item = adapter.getItem(position);
                    MenuProductOptionItem temp;

                    for (int i = 0; i < adapter.getCount(); i++) {
                        temp = adapter.getItem(i);
                        temp.setSelected(false);
                    }
                    item.setSelected(true);
                    selectedPosition = position;
                    adapter.notifyDataSetChanged();

                    if (selectedPosition != -2) {
                        int buttonIndex = Integer.parseInt(String.valueOf(selectedOptionButton.getTag())) - 1;
                        MenuProductOptionDetail selectedItem = mMenuProductOption.getDetails().get(selectedPosition);

                        // For a personal pizza each ingredient has a use counter. A pick is
                        // accepted while the counter is below the detail's max, and the
                        // no-ingredient entry is always accepted without counting. Any other pick,
                        // including one whose max is null, shows the already-selected warning and
                        // leaves the slot unchanged, though the picker still closes below.
                        if (isPersonalPizza) {
                            if (selectedItem.getMaxQuantity() != null && selectedItem.getPizzaPizzaIngredientCount() < selectedItem.getMaxQuantity() && !selectedItem.getName().equals(getString(R.string.no_ingredient))) {
                                selectedItem.incrementPizzaPizzaIngredientCounter();
                                mMenuProductOption.getSelectedDetails().set(buttonIndex, selectedItem);
                                changeTypefaceOfOptionWhenSelected();
                            } else if (selectedItem.getName().equals(getString(R.string.no_ingredient))) {
                                mMenuProductOption.getSelectedDetails().set(buttonIndex, selectedItem);
                                changeTypefaceOfOptionWhenSelected();
                            } else if (!selectedItem.getName().equals(getString(R.string.no_ingredient))) {
                                warningMessage = getString(R.string.ingredient_already_selected);
                                // error dialog
                                showDialog(60);
                            }
                        } else {
                            mMenuProductOption.getSelectedDetails().set(buttonIndex, selectedItem);
                            changeTypefaceOfOptionWhenSelected();
                        }
                    }
                    // Restyle the slot with the white balloon for its place: tag 1 top, last tag
                    // bottom, others middle. Padding is 10dp on three sides and 5dp at the bottom,
                    // for example 20px and 10px at density 2.
                    if (Integer.parseInt(selectedOptionButton.getTag().toString()) == 1) {
                        selectedOptionButton.setBackgroundResource(R.drawable.white_balloon_top_selector);
                    } else if (Integer.parseInt(selectedOptionButton.getTag().toString()) == optionButtons.size()) {
                        selectedOptionButton.setBackgroundResource(R.drawable.white_balloon_bottom_selector);
                    } else {
                        selectedOptionButton.setBackgroundResource(R.drawable.white_balloon_middle_rect_selector);
                    }

                    float scale = metrics.density;
                    int pixels = (int) (10 * scale);
                    int right = (int) (5 * scale);
                    selectedOptionButton.setPadding(pixels, pixels, pixels, right);

                    choiceDialog.dismiss();

                }
            });

            Button btnCancelar = (Button) choiceDialog.findViewById(R.id.buttonCancelarElementPickerSingle);
            btnCancelar.setTypeface(fontsUtil.getRegular());

            // Cancel resets the picker position and closes without touching the slot.
            btnCancelar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectedPosition = -1;
                    choiceDialog.dismiss();

                }
            });
        }
    }

    /**
     * Rewrites the slot button as the option label with its slot number followed by the chosen
     * detail's name, styled with the spans built in createSelector; it needs createSelector to
     * have run and selectedOptionButton to be set.
     */
    public void changeTypefaceOfOptionWhenSelected() {
        int buttonIndex = Integer.parseInt(String.valueOf(selectedOptionButton.getTag())) - 1;
        String optionName = mMenuProductOption.getSelectedDetails().get(buttonIndex).getName();
        SpannableString spans = SpannableBuilder.createSpannableOptions(getString(R.string.option) + " " + ((buttonIndex + 1)), optionName, optionTitleSpan, optionValueSpan);
        selectedOptionButton.setText(spans, TextView.BufferType.SPANNABLE);
    }

    /**
     * Returns true when no selected detail has a nonzero quantitySelected, including when the list
     * is empty; createSelector uses it so counts are rebuilt from the selection only when none is
     * set, and not added on top of existing ones.
     */
    public boolean checkIfItemsQuantityIsEmpty() {
        for (int i = 0; i <= mMenuProductOption.getSelectedDetails().size() - 1; i++) {
            if (mMenuProductOption.getSelectedDetails().get(i).getQuantitySelected() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the screen from mMenuProductOption: it normalizes the quantities, derives the
     * remaining count and header state from any existing selection, creates the recycler adapter
     * and installs the plus/minus and scroll listeners. It changes the option itself (quantity,
     * min, max and detail counts), and that changed option is what returnToProductDetail later
     * sends back.
     */
    public void createSelector() {
        setContentView(R.layout.product_detail_secondary);
        mHeaderContainer = (LinearLayout) findViewById(R.id.product_detail_header_container);
        mHeaderHint = (TextView) findViewById(R.id.product_detail_header_hint);
        mHeaderHint.setTypeface(fontsUtil.getRegular());
        mQuantityToSelect = (TextView) findViewById(R.id.quantity_to_select_text);
        mQuantityToSelect.setTypeface(fontsUtil.getRegular());
        mSeparator = findViewById(R.id.separator_title_and_list);

        mRecycleProductOptions = (RecyclerView) findViewById(R.id.recycler_view_product_options);
        detailContainer = (ViewGroup) findViewById(R.id.relativeLayoutProductDetailSecondaryContainer);
        // create spans for option names
        optionTitleSpan = new CustomTypefaceSpan("", fontsUtil.getRegular());
        optionValueSpan = new CustomTypefaceSpan("", fontsUtil.getRegular());
        button_Product_Detail_Secondary_Accept = (Button) findViewById(R.id.btn_accept_detail);
        mRecycleProductOptions.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecycleProductOptions.setLayoutManager(mLayoutManager);
        mProductDetailList = mMenuProductOption.getDetails();

        // Equal min and max mean a fixed count. For example, min 2 and max 2 become quantity 2
        // with both cleared, so the rest of the screen runs in fixed-count mode.
        if (mMenuProductOption.getMaxQuantity() != null && mMenuProductOption.getMinQuantity() != null && mMenuProductOption.getMaxQuantity().equals(mMenuProductOption.getMinQuantity())) {
            mMenuProductOption.setQuantity(mMenuProductOption.getMaxQuantity());
            mMenuProductOption.setMaxQuantity(null);
            mMenuProductOption.setMinQuantity(null);
        }

        // Restore per-detail counts from an earlier selection only when no count is set yet.
        if (mMenuProductOption.getSelectedDetails() != null && checkIfItemsQuantityIsEmpty()) {
            setQuantitySelectedToEachItem();
        }

        int minimun;
        int actualSelectedDetailsCount;

        // minimun is the number of picks needed: the minimum when one exists, else the fixed
        // quantity. A minimum of zero makes the whole selection optional.
        if (mMenuProductOption.getMinQuantity() == null) {
            minimun = mMenuProductOption.getQuantity();
            isMinimumActive = false;
            isSelectionOptional = false;
        } else {
            isSelectionOptional = mMenuProductOption.getMinQuantity() == 0;
            minimun = mMenuProductOption.getMinQuantity();
            isMinimumActive = true;
        }

        if (mMenuProductOption.getSelectedDetails() != null) {
            mArraySelectedOptionsDetails = mMenuProductOption.getSelectedDetails();
            actualSelectedDetailsCount = mMenuProductOption.getSelectedDetails().size();

            // The remaining count never goes below zero. With a minimum of 3 and one prior pick it
            // is 2; with four prior picks it is 0.
            if (mMenuProductOption.getSelectedDetails().size() >= minimun) {
                mQuantityHaveToSelect = 0;
            } else {
                mQuantityHaveToSelect = minimun - mMenuProductOption.getSelectedDetails().size();
            }
        } else {
            if (isMinimumActive) {
                mQuantityHaveToSelect = mMenuProductOption.getMinQuantity();

            } else {
                mQuantityHaveToSelect = mMenuProductOption.getQuantity();
            }
            actualSelectedDetailsCount = 0;
            mArraySelectedOptionsDetails = new ArrayList<>();
        }

        String text;
        // Minimum mode shows the min–max range. The hint shows how many are chosen, in green, when
        // a nonzero max exists, and otherwise shows the minimum still needed in the secondary
        // colour.
        if (isMinimumActive) {
            mQuantityToSelect.setText(getResources().getString(R.string.product_detail_select_items_with_minimum_and_maximum, mMenuProductOption.getMinQuantity(), mMenuProductOption.getMaxQuantity()));

            if (mMenuProductOption.getMaxQuantity() != null && mMenuProductOption.getMaxQuantity() != 0) {
                text = getResources().getString(R.string.product_detail_cantidad_faltante_de_items_with_minimum_and_maximum, mArraySelectedOptionsDetails.size());
                mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.green));
                mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.green));

            } else {
                text = getResources().getString(R.string.product_detail_cantidad_faltante_de_items, mMenuProductOption.getMinQuantity());
                mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.secondary));
                mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
            }
            // Optional selection overrides both: accept stays visible, the range text names only
            // the max, and the hint ends in the secondary colour whatever it says.
            if (isSelectionOptional) {
                if (mArraySelectedOptionsDetails.size() == 0) {
                    text = "(" + getString(R.string.optional) + ")";
                    mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.secondary));
                    mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary));

                } else {
                    text = getResources().getString(R.string.product_detail_cantidad_faltante_de_items_with_minimum_and_maximum, mArraySelectedOptionsDetails.size());
                    mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.green));
                    mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                }
                button_Product_Detail_Secondary_Accept.setVisibility(View.VISIBLE);
                mQuantityToSelect.setText(getResources().getString(R.string.product_detail_select_items_with_optional_with_maximum, mMenuProductOption.getMaxQuantity()));
                mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.secondary));
                mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
            }
        } else {
            text = getResources().getString(R.string.product_detail_cantidad_faltante_de_items, mQuantityHaveToSelect);
            mQuantityToSelect.setText(getResources().getString(R.string.product_detail_select_items_mandatory, mMenuProductOption.getQuantity()));
        }
        mHeaderHint.setText(text);

        // From here quantity holds the max when one exists, so the adapter's cap and the plus
        // handler's full check both use the max.
        if (mMenuProductOption.getMaxQuantity() != null) {
            mMenuProductOption.setQuantity(mMenuProductOption.getMaxQuantity());
        }

        mOptionsAdapter = new ProductDetailSecondaryAdapter(this, mProductDetailList, mMenuProductOption.getQuantity(),
                actualSelectedDetailsCount, fontsUtil.getRegular(), fontsUtil.getRegular(), isPizzaPizza);

        mRecycleProductOptions.setAdapter(mOptionsAdapter);
        // Start in the complete state when a fixed-count option already has all its picks, or when
        // an optional option has more than one pick or already has a selection list.
        if ((minimun - actualSelectedDetailsCount == 0 && !isSelectionOptional && mMenuProductOption.getMinQuantity() == null && mMenuProductOption.getMaxQuantity() == null)
                || (isSelectionOptional && actualSelectedDetailsCount > 1)) {
            mOptionsAdapter.notifyDataSetChanged();
            modifyLayoutWhenGetToMaximum();
        } else if (isSelectionOptional && mMenuProductOption.getSelectedDetails() != null) {
            mOptionsAdapter.notifyDataSetChanged();
            modifyLayoutWhenGetToMaximum();
        }
        // Nothing is picked yet in a required option, so the hint stays hidden until the first
        // plus.
        if (actualSelectedDetailsCount == 0 && !isSelectionOptional) {
            mHeaderHint.setVisibility(View.GONE);
        }

        mOptionsAdapter.setOnItemClickListener(new ProductDetailSecondaryAdapter.OnSecondProductDetailClickListener() {
            // Undoes one pick: it removes one matching entry from the working list, raises the
            // remaining count unless selection is optional (both branches reduce to that), lowers
            // the row's count and recomputes the header. In minimum mode, a count still at or
            // above the minimum shows the picked count in green.
            @Override
            public void onMinusClick(final ImageButton minus, ImageButton plus, final int position) {
                int currentQuantity = mProductDetailList.get(position).getQuantitySelected();
                // remove(Object) drops only the first equal entry, so a detail picked twice keeps
                // one entry.
                mArraySelectedOptionsDetails.remove(mProductDetailList.get(position));

                if (mMenuProductOption.getSelectedDetails() != null || isSelectionOptional)  {
                    if (!isSelectionOptional) {
                        mQuantityHaveToSelect++;
                    }
                } else {
                    mQuantityHaveToSelect++;
                }
                mProductDetailList.get(position).setQuantitySelected(--currentQuantity);
                mOptionsAdapter.notifyDataSetChanged();
                modifyLayoutWhenNotAtMaximum();

                if (mMenuProductOption.getMinQuantity() != null && !isSelectionOptional) {
                    if (mOptionsAdapter.getCurrentQuantity() >= mMenuProductOption.getMinQuantity()) {
                        mHeaderHint.setText(getResources().getString(R.string.product_detail_cantidad_faltante_de_items_with_minimum_and_maximum, mOptionsAdapter.getCurrentQuantity()));
                        mHeaderHint.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                        mSeparator.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.green));
                    }
                }
            }

            // Adds one pick of the row, and a position of -1 is ignored. The header is first put
            // in the incomplete state, then switched to complete when the count equals quantity
            // (the max, if any) or reaches the minimum. For example, min 1 and max 3 become
            // complete after the first pick, and the hint shows the count while it stays at or
            // below 3.
            @Override
            public void onPlusClick(final ImageButton minus, ImageButton plus, final int position) {
                if (position == -1) {
                    return;
                }

                int currentQuantity = mProductDetailList.get(position).getQuantitySelected();
                mProductDetailList.get(position).setQuantitySelected(++currentQuantity);
                mOptionsAdapter.notifyDataSetChanged();
                if (mMenuProductOption.getSelectedDetails() != null || isSelectionOptional) {
                    if (!isSelectionOptional) {
                        mQuantityHaveToSelect--;
                    }
                } else {
                    mQuantityHaveToSelect--;
                }
                mArraySelectedOptionsDetails.add(mProductDetailList.get(position));

                modifyLayoutWhenNotAtMaximum();

                if (mOptionsAdapter.getCurrentQuantity() == mMenuProductOption.getQuantity()
                        || (mMenuProductOption.getMinQuantity() != null && mOptionsAdapter.getCurrentQuantity() >= mMenuProductOption.getMinQuantity())) {
                    modifyLayoutWhenGetToMaximum();
                    if (mMenuProductOption.getMaxQuantity() != null && mMenuProductOption.getMaxQuantity() >= mOptionsAdapter.getCurrentQuantity()) {
                        mHeaderHint.setText(getResources().getString(R.string.product_detail_cantidad_faltante_de_items_with_minimum_and_maximum, mOptionsAdapter.getCurrentQuantity()));
                    }
                }

                if (mHeaderHint.getVisibility() == View.GONE) {
                    mHeaderHint.setVisibility(View.VISIBLE);
                }

            }
        });

        // Once row 0 is no longer fully visible (including when no row is, which gives -1), the
        // header floats over the list with a white, slightly transparent background and a visible
        // separator; back at the top it returns to the page background.
        mRecycleProductOptions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                    mHeaderContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                    mSeparator.setVisibility(View.VISIBLE);

                    mHeaderContainer.setAlpha((float) 0.95);
                } else {
                    mHeaderContainer.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.background));
                    mSeparator.setVisibility(View.GONE);
                    mHeaderContainer.setAlpha(1);
                }
            }
        });
        loadActionBarTitle(mMenuProductOption.getName(), false, detailContainer, false);
    }

    /**
     * Leaves the screen when at least 25 minutes (1,500,000 ms) have passed since cal, and
     * otherwise restarts the timer from now. It runs on restore and on every resume, and
     * onSaveInstanceState also resets the timer, so the gap measured is the time since the last
     * resume or state save.
     */
    public void handleCalendar(Calendar cal) {
        Calendar curDate = Calendar.getInstance();
        long timeout = TimeUnit.MILLISECONDS.convert(25, TimeUnit.MINUTES);
        long diff = curDate.getTime().getTime() - cal.getTime().getTime();
        if (diff >= timeout) {
            onBackPressed();
        } else {
            calendarTimeout = Calendar.getInstance();
        }

    }

    /**
     * Complete state: accept is visible and the hint and separator turn green; required options
     * show the completion text, while optional ones keep their current text.
     */
    private void modifyLayoutWhenGetToMaximum() {
        button_Product_Detail_Secondary_Accept.setVisibility(View.VISIBLE);
        mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
        if (!isSelectionOptional) {
            mHeaderHint.setText(getString(R.string.product_detail_completo_seleccion));
        }
        mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.green));
    }

    /**
     * Puts the header in the incomplete state after every plus or minus, then switches it back to
     * complete or optional where the counts allow, so callers can run it unconditionally before
     * their own checks.
     */
    private void modifyLayoutWhenNotAtMaximum() {
        if (!isSelectionOptional) {
            button_Product_Detail_Secondary_Accept.setVisibility(View.GONE);
        }

        if (!isSelectionOptional && isMinimumActive) {
            // For example, a minimum of 3 with 5 picked gives -2, which is clamped to 0.
            mQuantityHaveToSelect = mMenuProductOption.getMinQuantity() - mOptionsAdapter.getCurrentQuantity();
            if (mQuantityHaveToSelect < 0) {
                mQuantityHaveToSelect = 0;
            }
        }
        mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.error));
        mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.error));
        if (!isMinimumActive) {
            // In fixed-count mode a remaining count of 1 uses the singular text; every other
            // value, including 0, uses the counted text.
            if (mQuantityHaveToSelect != 1) {
                mHeaderHint.setText(getResources().getString(R.string.product_detail_cantidad_faltante_de_items, mQuantityHaveToSelect));
            } else {
                mHeaderHint.setText(getString(R.string.product_detail_cantidad_faltante_de_items_singular));
            }

        } else {
            if (mQuantityHaveToSelect > 0) {
                if (mQuantityHaveToSelect == 1) {
                    mHeaderHint.setText(getResources().getString(R.string.product_detail_cantidad_faltante_de_items_singular));
                } else {
                    mHeaderHint.setText(getResources().getString(R.string.product_detail_cantidad_faltante_de_items, mQuantityHaveToSelect));
                }
            } else {
                if (mOptionsAdapter.getCurrentQuantity() == 0 && isSelectionOptional) {
                    mHeaderHint.setText("(" + getString(R.string.optional) + ")");
                    mQuantityToSelect.setText(getResources().getString(R.string.product_detail_select_items_with_optional_with_maximum, mMenuProductOption.getMaxQuantity()));
                    mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.secondary));
                    mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
                }
                // Without an earlier selection list, at least one pick is needed to count as
                // complete; with one, any non-negative count qualifies. The hint then shows the
                // picked count while it does not exceed the max.
                if ((mOptionsAdapter.getCurrentQuantity() >= 1 && mMenuProductOption.getSelectedDetails() == null) || (mOptionsAdapter.getCurrentQuantity() >= 0 && mMenuProductOption.getSelectedDetails() != null)) {
                    modifyLayoutWhenGetToMaximum();
                    if (mMenuProductOption.getMaxQuantity() != null && mMenuProductOption.getMaxQuantity() >= mOptionsAdapter.getCurrentQuantity()) {
                        mHeaderHint.setText(getResources().getString(R.string.product_detail_cantidad_faltante_de_items_with_minimum_and_maximum, mOptionsAdapter.getCurrentQuantity()));
                    }
                }
            }
        }
        // An empty pick hides the hint for required options and shows the optional label
        // otherwise, overriding the text set above.
        if (mOptionsAdapter.getCurrentQuantity() == 0) {
            if (!isSelectionOptional) {
                mHeaderHint.setVisibility(View.GONE);
            } else {
                mHeaderHint.setText("(" + getString(R.string.optional) + ")");
                mHeaderHint.setTextColor(ContextCompat.getColor(this, R.color.secondary));
                mSeparator.setBackgroundColor(ContextCompat.getColor(this, R.color.secondary));
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Writes the working list into the option and counts filled slots. The loop runs backwards, so
     * selectedOptionButton ends on the lowest-index empty slot that has a button. Empty names get
     * the no-ingredient label for a personal pizza (not counted) or the no-half label for a
     * pizza-pizza (counted); other empty slots are simply not counted.
     */
    public void onAcceptClick(View view) {
        mMenuProductOption.setSelectedDetails(mArraySelectedOptionsDetails);
        int selectedOptionsCounter = 0;

        for (int i = mMenuProductOption.getSelectedDetails().size() - 1; i >= 0; i--) {
            if (mMenuProductOption.getSelectedDetails().get(i).getName().equals("")) {
                if (isPersonalPizza) {
                    mMenuProductOption.getSelectedDetails().get(i).setName(getString(R.string.no_ingredient));
                } else if (isPizzaPizza) {
                    mMenuProductOption.getSelectedDetails().get(i).setName(getString(R.string.no_half));
                    selectedOptionsCounter += 1;
                }
                if (i < optionButtons.size()) {
                    selectedOptionButton = optionButtons.get(i);
                }
            } else {
                selectedOptionsCounter += 1;
            }
        }

        boolean isProductFullySelected;
        // Without min and max, the count must equal quantity exactly; otherwise only the minimum
        // matters, and no minimum means complete. For example, quantity 2 with the names Ham and
        // empty, not a pizza, counts 1 and is incomplete.
        if (mMenuProductOption.getMinQuantity() == null && mMenuProductOption.getMaxQuantity() == null) {
            isProductFullySelected = selectedOptionsCounter == mMenuProductOption.getQuantity();

        } else {
            isProductFullySelected = mMenuProductOption.getMinQuantity() == null || selectedOptionsCounter >= mMenuProductOption.getMinQuantity();

        }
        if (isProductFullySelected) {
            returnToProductDetail();
        } else {
            // When incomplete with a known empty slot, switch that slot to the yellow balloon
            // background and open the picker for it; with no slot button the option is returned as
            // is.
            if (selectedOptionButton != null) {

                if (Integer.parseInt(selectedOptionButton.getTag().toString()) == 1) {
                    selectedOptionButton.setBackgroundResource(R.drawable.yellow_balloon_top);
                } else if (Integer.parseInt(selectedOptionButton.getTag().toString()) == optionButtons.size()) {
                    selectedOptionButton.setBackgroundResource(R.drawable.yellow_balloon_bottom);
                } else {
                    selectedOptionButton.setBackgroundResource(R.drawable.yellow_balloon_middle_rect);
                }

                float scale = metrics.density;
                int pixels = (int) (10 * scale);
                int right = (int) (5 * scale);
                selectedOptionButton.setPadding(pixels, pixels, pixels, right);

                // option item picker dialog
                showDialog(74);
            } else {
                returnToProductDetail();
            }
        }
    }

    /**
     * Saved state takes precedence over the intent so a recreated screen keeps its edits, and a
     * restored timer is checked at once. createSelector must run last because it reads
     * mMenuProductOption and the pizza flags.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (savedInstanceState != null) {
            mMenuProductOption = (MenuProductOption) savedInstanceState.getSerializable("extra_menu_product_option");
            isPizzaPizza = savedInstanceState.getBoolean("is_pizza_pizza");
            isPersonalPizza = savedInstanceState.getBoolean("is_personal_pizza");
            isSpecialtyByHalf = savedInstanceState.getBoolean("is_especialidad_por_mitad");
            calendarTimeout = (Calendar) savedInstanceState.getSerializable("calendar_timeout");
            handleCalendar(calendarTimeout);
        } else {
            mMenuProductOption = (MenuProductOption) intent.getSerializableExtra("extra_menu_product_option");
            isPizzaPizza = intent.getBooleanExtra("is_pizza_pizza", false);
            isPersonalPizza = intent.getBooleanExtra("is_personal_pizza", false);
            isSpecialtyByHalf = intent.getBooleanExtra("is_especialidad_por_mitad", false);
            calendarTimeout = Calendar.getInstance();
        }

        createSelector();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 74 is the slot picker: untitled, and it closes on an outside touch or back.
        switch (id) {
            case 74:
                choiceDialog = new Dialog(this);
                choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                choiceDialog.setCanceledOnTouchOutside(true);
                choiceDialog.setCancelable(true);

                choiceDialogOnCreate(choiceDialog);
                return choiceDialog;
            default:
                return super.onCreateDialog(id);
        }
    }

    /**
     * Only replaces the stored intent; the option already loaded in onCreate is not read again.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        setIntent(newIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {

            // Up navigation clears the option's selected details before going back.
            case android.R.id.home:
                mMenuProductOption.setSelectedDetails(null);
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs before each showing of dialog 74 and refills it, so the list reflects the slot in
     * selectedOptionButton at that moment.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {

            case 74:
                choiceDialog = dialog;
                choiceDialog.setCanceledOnTouchOutside(true);
                choiceDialog.setCancelable(true);
                choiceDialogOnCreate(dialog);
                break;
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Each return to the screen checks the timer and either leaves or restarts it.
        handleCalendar(calendarTimeout);

    }

    /**
     * Saves the flags, the option and the current time, and restarts the in-memory timer from that
     * same time, so a later restore measures the timeout from the save.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("is_pizza_pizza", isPizzaPizza);
        outState.putBoolean("is_personal_pizza", isPersonalPizza);
        outState.putBoolean("is_especialidad_por_mitad", isSpecialtyByHalf);
        outState.putSerializable("extra_menu_product_option", mMenuProductOption);
        Calendar cal = Calendar.getInstance();
        outState.putSerializable("calendar_timeout", cal);
        calendarTimeout = cal;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Sends the edited option back with RESULT_OK and closes the screen.
     */
    public void returnToProductDetail() {
        Intent i = new Intent();
        i.putExtra("extra_menu_product_option", mMenuProductOption);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * Rebuilds per-detail counts from the selected list by id: each selected entry adds one to
     * every detail with an equal id, so a selection of A, A, B gives A 2 and B 1 when both start
     * at 0.
     */
    public void setQuantitySelectedToEachItem() {
        for (int i = 0; i <= mMenuProductOption.getSelectedDetails().size() - 1; i++) {
            for (int j = 0; j <= mMenuProductOption.getDetails().size() - 1; j++) {
                if (mMenuProductOption.getSelectedDetails().get(i).getId().equals(mMenuProductOption.getDetails().get(j).getId())) {
                    int sumQuantity = mMenuProductOption.getDetails().get(j).getQuantitySelected() + 1;
                    mMenuProductOption.getDetails().get(j).setQuantitySelected(sumQuantity);
                }
            }
        }
    }


}
