/*
 * A text-input view that combines a floating label, message line, colored separator, clear or
 * drop-down button, progress spinner and character counter around a TextInputEditText. The
 * constructors inflate the layout into this frame, bind the child views, attach the focus listener
 * and an internal text watcher, and only then apply the XML attributes through the same public
 * setters callers use. A mode field (normal, loading, drop-down) decides whether text changes
 * refresh the counter and clear button, and what a tap on the right-hand button does. Focus
 * handling and the error, neutral and success setters all recolor the same separator, so the most
 * recent call decides its color.
 */
package com.renretix.baseui.components.views.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.renretix.baseui.R;
import com.renretix.baseui.R2;
import com.renretix.baseui.utils.ImageSvgUtils;
import com.renretix.baseui.utils.InputUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Component composed for: <br/>
 * - TextView/hint <br/>
 * - Input <br/>
 * - TextView/messages like errorMessages, neutralMessages, successMessages <br/>
 * - Line Separator <br/>
 * - Clear button <br/>
 * - Progress bar <br/>
 * - TextView / charactercount <br/>
 */
public class LabeledEditText extends FrameLayout implements View.OnFocusChangeListener {
    /**
     * Passed to setBackgroundResource, where a resource id of zero removes the background.
     */
    private final static int NO_BACKGROUND_ID = 0;
    private final static int DEFAULT_PADDING = 0;
    private static final String REQUIRED = " *";
    /**
     * Milliseconds between the inner field gaining focus and the placeholder being shown as its
     * hint.
     */
    private static final long SHOW_HINT_DELAY = 200L;
    /**
     * Default for the let_inputType attribute, so setInputType runs only when the attribute is
     * actually present.
     */
    private final static int NO_INPUT_TYPE = -1;
    private final static float ALPHA_ENABLE = 1.0f;
    /**
     * Alpha applied to the whole view, label and field included, while it is disabled.
     */
    private final static float ALPHA_DISABLE = 0.6f;
    @BindView(R2.id.text_input_wrapper)
    TextInputLayout tilInputWrapper;
    /**
     * Public, so callers can reach the inner field directly; changes made that way skip the cached
     * values kept below, such as inputType or imeOptions.
     */
    @BindView(R2.id.edittext_wrapper)
    public TextInputEditText editText;
    @BindView(R2.id.character_count)
    TextView tvCharacterCount;
    @BindView(R2.id.tv_user_message)
    TextView tvUserMessage;
    @BindView(R2.id.separator)
    View separator;
    @BindView(R2.id.progress_bar)
    ProgressBar pbProgressBar;
    @BindView(R2.id.btn_clear)
    ImageView btnClearText;
    /**
     * Notified only by a tap on the clear button while the mode is NORMAL.
     */
    private LabeledEditTextListener labeledEditTextListener;
    private View mainView;
    /**
     * When false, checkForClearButton does nothing at all, so the button keeps whatever visibility
     * it last had.
     */
    private boolean showCrossButton = true;
    private boolean showTvCharacterCount = true;
    private boolean textAllCaps;
    private float textSize;
    private String prefix;
    /**
     * Set to NORMAL in initView before the internal watcher is created; the watcher and
     * onCLearClicked both branch on it.
     */
    private MODE currentMode;
    /**
     * Last positive limit passed to setMaxCharCount; the internal watcher shows the "n/max"
     * counter only while this is above zero.
     */
    private int maxCount;
    private int lines, minLines, maxLines;
    private String imeActionLabel;
    private boolean enabled = true;
    private boolean requiredField = false;
    /**
     * True only while the inner field holds focus and this view is enabled; setHasError reads it
     * to decide whether to recolor.
     */
    private boolean hasFocus = false;
    private int inputType, imeOptions;
    /**
     * Gates setVisibilityClearButton; it can come from XML and is also set to true by
     * checkForClearButton as soon as the field holds text.
     */
    private boolean isCancelButtonEnable;
    /**
     * Stored rather than registered on the frame, so onFocusChange can forward the inner field's
     * focus events to it.
     */
    private OnFocusChangeListener onFocusChangeListener;
    /**
     * Kept so the drop-down arrow in onCLearClicked can deliver the same click a tap on the field
     * delivers.
     */
    private OnClickListener onClickListener;
    /**
     * The one external watcher that setTextChangedListener and onTextChangedNoPrefix remove before
     * adding another.
     */
    private TextWatcher currentTextWatcher;
    private TextWatcher prefixTextWatcher;
    /**
     * When true, setHasError recolors even while the field has focus; turning on the filled
     * background forces it to true.
     */
    private boolean ignoreInputFocusOnError = false;
    private boolean materialComponentFilled = false;
    private boolean hideClearButtonPermanent;
    private String placeholder;
    private boolean hideMaxCountPermanent;
    private TextWatcher textWatcher;

    /**
     * Every constructor funnels into initView; this form passes null attributes, so the XML step
     * is skipped.
     */
    public LabeledEditText(Context context) {
        super(context);
        initView(null);
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * The button becomes visible only when crosses are allowed, it is not permanently hidden and
     * the field holds text. Non-empty text also sets isCancelButtonEnable, so from then on
     * visibility changes are no longer blocked by that flag. Any exception is printed and
     * swallowed.
     */
    private void checkForClearButton() {
        if (showCrossButton) {
            try {
                if (!hideClearButtonPermanent) {
                    // getText() on an EditText may be null, so it is checked before its length is
                    // read.
                    if (editText.getText() != null && editText.getText().length() > 0) {
                        isCancelButtonEnable = true;
                        setVisibilityClearButton(VISIBLE);
                    } else {
                        setVisibilityClearButton(INVISIBLE);
                    }
                } else {
                    setVisibilityClearButton(INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void clearMessage() {
        tvUserMessage.setVisibility(GONE);
    }

    /**
     * In the layout editor preview the spinner is hidden.
     */
    private void configForEditMode() {
        if (this.isInEditMode()) {
            pbProgressBar.setVisibility(GONE);
        }
    }

    /**
     * The null check makes sure only one internal watcher is ever attached, even if this runs
     * again.
     */
    private void createTextChangedListener() {
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Only NORMAL mode updates the counter and clear button, so a visible
                        // spinner or drop-down arrow is not overwritten by text changes. Example:
                        // maxCount 20 and text "hello" give "5/20".
                        if (currentMode == MODE.NORMAL) {
                            // hideMaxCountPermanent hides the counter even when a limit is set.
                            if (maxCount > 0 && !hideMaxCountPermanent) {
                                // With showTvCharacterCount false the counter text still updates,
                                // but the view is never made visible here.
                                if (showTvCharacterCount) {
                                    tvCharacterCount.setVisibility(VISIBLE);
                                }
                                tvCharacterCount.setText(editable.length() + "/" + maxCount);
                            } else {
                                if (tvCharacterCount != null) {
                                    tvCharacterCount.setVisibility(GONE);
                                }
                            }
                            checkForClearButton();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            editText.addTextChangedListener(textWatcher);
        }
    }

    private void hideTvCharCount() {
        if (tvCharacterCount != null) {
            tvCharacterCount.setVisibility(GONE);
        }
    }

    private void hideTvMessage() {
        if (tvUserMessage != null) {
            tvUserMessage.setVisibility(GONE);
        }
    }

    /**
     * The order matters: the watcher and focus listener exist before loadXMLAttrs, so the setText
     * from the attributes already runs through the watcher. At that point maxCount is still zero,
     * so the counter is hidden and the clear button is recomputed.
     */
    private void initView(AttributeSet attrs) {
        // Passing this as the root attaches the inflated children directly to the frame, which
        // ButterKnife then binds.
        mainView = FrameLayout.inflate(getContext(), R.layout.labeled_edit_text, this);
        ButterKnife.bind(mainView);
        currentMode = MODE.NORMAL;
        // The label receives the same typeface as the field, so both use Lato.
        editText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.lato_regular));
        tilInputWrapper.setTypeface(editText.getTypeface());
        // The field's own background is made transparent; the separator view supplies the visible
        // underline color.
        editText.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        editText.clearFocus();
        editText.setOnFocusChangeListener(this);
        createTextChangedListener();
        loadXMLAttrs(attrs);
        configForEditMode();
    }

    /**
     * Text is set before the prefix, so setPrefix places the prefix in front of it. hasError is
     * applied before the messages, so any message's separator color overrides it. Message
     * precedence is error, then neutral, then success.
     */
    private void loadXMLAttrs(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.LabeledEditText, 0, 0);

            try {
                final String text = attributes.getString(R.styleable.LabeledEditText_text);
                this.setText(text);
                final String hint = attributes.getString(R.styleable.LabeledEditText_hint);
                // requiredField has to be read before setHint so the " *" suffix is appended.
                this.requiredField = attributes.getBoolean(R.styleable.LabeledEditText_required, false);
                this.setHint(hint);
                this.placeholder = attributes.getString(R.styleable.LabeledEditText_placeholder);
                final String errorMessage = attributes.getString(R.styleable.LabeledEditText_errorMessage);
                final String neutralMessage = attributes.getString(R.styleable.LabeledEditText_neutralMessage);
                final String successMessage = attributes.getString(R.styleable.LabeledEditText_successMessage);
                this.isCancelButtonEnable = attributes.getBoolean(R.styleable.LabeledEditText_isCancelButtonEnable, false);
                this.setImeOptions(attributes.getInt(R.styleable.LabeledEditText_imeOptions, EditorInfo.IME_ACTION_UNSPECIFIED));
                this.ignoreInputFocusOnError = attributes.getBoolean(R.styleable.LabeledEditText_ignoreFocusOnError, false);
                this.materialComponentFilled = attributes.getBoolean(R.styleable.LabeledEditText_materialComponentFilledBackground, false);
                // A filled background also forces ignoring focus when an error is shown.
                if (materialComponentFilled) {
                    this.ignoreInputFocusOnError = true;
                    tilInputWrapper.setBackgroundResource(R.drawable.rounded_light_grey_background);
                }

                final boolean hasError = attributes.getBoolean(R.styleable.LabeledEditText_hasError, false);
                this.setHasError(hasError);

                // Only the first non-empty message in this chain is applied.
                if (!Strings.isNullOrEmpty(errorMessage)) {
                    this.setErrorMessage(errorMessage);
                } else if (!Strings.isNullOrEmpty(neutralMessage)) {
                    this.setNeutralMessage(neutralMessage);
                } else if (!Strings.isNullOrEmpty(successMessage)) {
                    this.setSuccessMessage(successMessage);
                }

                // Drop-down mode is entered with a null listener, so tapping does nothing until a
                // click listener is set.
                final boolean isDropDown = attributes.getBoolean(R.styleable.LabeledEditText_isDropDown, false);
                if (isDropDown) {
                    this.setIsDropDown(isDropDown, null, text);
                }

                final boolean isLoading = attributes.getBoolean(R.styleable.LabeledEditText_isLoading, false);
                if (isLoading) {
                    this.setIsLoading(isLoading);
                }

                // The default of 0 means no limit, and the counter is hidden.
                final int maxCount = attributes.getInt(R.styleable.LabeledEditText_maxCharacterCount, 0);
                if (maxCount > 0) {
                    this.setMaxCharCount(maxCount);
                } else {
                    this.deactivateCharacterCount();
                }

                final boolean enabled = attributes.getBoolean(R.styleable.LabeledEditText_isLabelEnabled, true);
                this.setLabelEnabled(enabled);
                this.setEnabled(attributes.getBoolean(R.styleable.LabeledEditText_isEnabled, true));
                final boolean invisible = attributes.getBoolean(R.styleable.LabeledEditText_hideCross, false);
                if (invisible) {
                    this.showCrossButton = false;
                }

                // hideClear is applied at once by recomputing the clear button.
                final boolean hideClearButton = attributes.getBoolean(R.styleable.LabeledEditText_hideClear, false);
                if (hideClearButton) {
                    this.hideClearButtonPermanent = true;
                    checkForClearButton();
                }

                final boolean hideCount = attributes.getBoolean(R.styleable.LabeledEditText_hideCount, false);
                if (hideCount) {
                    this.tvCharacterCount.setVisibility(GONE);
                    this.showTvCharacterCount = false;
                }

                // getDimensionPixelSize already returns pixels and 0 means unset, so the size is
                // applied in px units to avoid scaling it a second time.
                float tempTextSize = attributes.getDimensionPixelSize(R.styleable.LabeledEditText_textSize, 0);
                if (tempTextSize != 0) {
                    this.textSize = tempTextSize;
                    this.editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }

                // Applied after the text attribute, so any initial text ends up behind the prefix.
                final String prefix = attributes.getString(R.styleable.LabeledEditText_prefix);
                if (prefix != null) {
                    this.setPrefix(prefix);
                }

                final int inputType = attributes.getInt(R.styleable.LabeledEditText_let_inputType, NO_INPUT_TYPE);
                if (inputType != NO_INPUT_TYPE) {
                    this.setInputType(inputType);
                }

            } finally {
                // The TypedArray is recycled in finally so it is released even when a setter
                // throws.
                attributes.recycle();
            }
        }
    }

    /**
     * Disabled dims the whole frame to 0.6 alpha, grays the separator and hides the message.
     * Enabled restores the line color and full alpha but does not re-show a message.
     */
    private void setBackgroundAccordingState(boolean isEnabled) {
        if (isEnabled) {
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
            setAlpha(ALPHA_ENABLE);
        } else {
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.input_disable));
            setAlpha(ALPHA_DISABLE);
            tvUserMessage.setVisibility(GONE);
        }
    }

    /**
     * 2dp marks the active look used on focus and in clearError, and 1dp the resting look. The
     * cast requires the separator's parent to be a ConstraintLayout.
     */
    private void setDoubleSeparator(final boolean isDouble) {
        if (isDouble) {
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) separator.getLayoutParams();
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_2dp);
            separator.setLayoutParams(params);
        } else {
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) separator.getLayoutParams();
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dimen_1dp);
            separator.setLayoutParams(params);
        }
    }

    /**
     * Blue hint styling, shared by focus, clearError and neutral messages.
     */
    private void setHintBlueAppearance() {
        tilInputWrapper.setHintTextAppearance(R.style.LabeledEditTextHintBlue);
    }

    private void setHintErrorAppearance() {
        tilInputWrapper.setHintTextAppearance(R.style.LabeledEditTextHintError);
    }

    private void setHintNormalAppearance() {
        tilInputWrapper.setHintTextAppearance(R.style.LabeledEditTextHintNormal);
    }

    /**
     * Does nothing while isCancelButtonEnable is false.
     */
    private void setVisibilityClearButton(final int visibility) {
        if (isCancelButtonEnable) {
            btnClearText.setVisibility(visibility);
        }
    }

    /**
     * Records the watcher as current so a later setTextChangedListener removes it. A watcher added
     * earlier through this method stays attached, because this field is overwritten without
     * removing it.
     */
    public void addTextChangedListener(final TextWatcher textWatcher) {
        currentTextWatcher = textWatcher;
        editText.addTextChangedListener(currentTextWatcher);
    }

    /**
     * After clearing the message, the field gets the focused look (blue 2dp separator and blue
     * hint) whether or not it actually has focus.
     */
    public void clearError() {
        setErrorMessage(null);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
        setDoubleSeparator(true);
        setHintBlueAppearance();
    }

    /**
     * sets the error to null and the background directly to normal
     */
    public void clearErrorAndSetNormal() {
        // setErrorMessage(null) already resets the hint appearance, so only the separator and
        // focus are handled here.
        setErrorMessage(null);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.input_disable));
        clearFocus();
        editText.clearFocus();
    }

    public void clearText() {
        // Clearing fires every attached watcher; in NORMAL mode the internal one then hides the
        // clear button because the text is empty.
        editText.getText().clear();
    }

    /**
     * Only hides the view; maxCount and its length filter remain, so the next edit shows the
     * counter again when a limit is set.
     */
    public void deactivateCharacterCount() {
        if (tvCharacterCount != null) {
            tvCharacterCount.setVisibility(GONE);
        }
    }

    public void getFocus() {
        if (editText != null) {
            editText.requestFocus();
        }
    }

    public String getHint() {
        return InputUtils.getHint(editText);
    }

    public String getImeActionLabel() {
        return imeActionLabel;
    }

    public int getImeOptions() {
        return imeOptions;
    }

    public int getInputType() {
        return this.inputType;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    /**
     * Reading goes through InputUtils, as writing does in setText.
     */
    public String getText() {
        return InputUtils.getText(editText);
    }

    public float getTextSize() {
        return this.textSize;
    }

    /**
     * Uses the prefix stored by setPrefix, which is null when none was set.
     */
    public String getTextWithoutPrefix() {
        return InputUtils.getTextWithoutPrefix(editText, prefix);
    }

    /**
     * Unlike deactivateCharacterCount, this also clears showTvCharacterCount, so later edits
     * update the counter text but keep it hidden.
     */
    public void hideTvCharacterCount() {
        tvCharacterCount.setVisibility(GONE);
        showTvCharacterCount = false;
    }

    /**
     * Returns the flag kept by setEnabled, not the frame's own enabled state, which setEnabled
     * never changes.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isIgnoreInputFocusOnError() {
        return ignoreInputFocusOnError;
    }

    public boolean isRequiredField() {
        return requiredField;
    }

    public boolean isTextAllCaps() {
        return textAllCaps;
    }

    /**
     * NORMAL clears the text and message, resets the separator and notifies the listener.
     * DROP_DOWN forwards to the stored click listener with the inner field as the view, matching a
     * tap on the field. PROGRESS_BAR ignores the tap.
     */
    @OnClick(R2.id.btn_clear)
    public void onCLearClicked() {
        if (currentMode == MODE.NORMAL) {
            setText("");
            clearMessage();
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
            if (labeledEditTextListener != null) {
                labeledEditTextListener.onPressClear();
            }
        } else if (currentMode == MODE.DROP_DOWN) {
            if (onClickListener != null) {
                onClickListener.onClick(editText);
            }
        }
    }

    /**
     * Styling reacts only to the inner field, and its focus counts only while the view is enabled.
     * Gaining focus shows the placeholder after a 200 ms delay and applies the blue 2dp look.
     * Losing focus clears the hint and restores the 1dp line look.
     */
    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        if (view.equals(editText)) {
            this.hasFocus = hasFocus && this.isEnabled();
            if (this.hasFocus) {
                postDelayed(() -> editText.setHint(placeholder), SHOW_HINT_DELAY);
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
                setDoubleSeparator(true);
                setHintBlueAppearance();
            } else {
                editText.setHint("");
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
                setHintNormalAppearance();
                setDoubleSeparator(false);
            }
        }
        // The external listener receives the raw focus value for any view, not the value masked by
        // enabled.
        if (this.onFocusChangeListener != null) {
            this.onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    /**
     * Removes the current external watcher and attaches an anonymous one that is not stored, so
     * setTextChangedListener cannot remove it later. onChange receives the text with the prefix
     * stripped; afterChange receives the raw Editable, prefix included.
     */
    public void onTextChangedNoPrefix(Function1<String, Unit> onChange, Function1<Editable, Unit> afterChange) {
        editText.removeTextChangedListener(currentTextWatcher);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onChange.invoke(getTextWithoutPrefix());
            }

            @Override
            public void afterTextChanged(Editable s) {
                afterChange.invoke(s);
            }
        });
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        // A failure while removing is printed and swallowed.
        try {
            editText.removeTextChangedListener(textWatcher);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The red separator is set after the focus request, so it replaces the blue one onFocusChange
     * sets if focus reaches the inner field during that call.
     */
    public void requestFocusAtError() {
        super.requestFocus();
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
    }

    public void setBackKeyboardListener(OnKeyListener onKeyListener) {
        editText.setOnKeyListener(onKeyListener);
    }

    /**
     * Only changes the flag; it takes effect at the next checkForClearButton, from a text change
     * or a mode switch.
     */
    public void setCrossButtonVisible(boolean showCrossButton) {
        this.showCrossButton = showCrossButton;
    }

    /**
     * setBackgroundAccordingState also sets alpha and the separator color, and the cached flag
     * backs isEnabled and the focus mask.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        editText.setEnabled(enabled);
        setBackgroundAccordingState(enabled);
    }

    /**
     * Non-empty text shows the message in error style with a red hint and red separator. Null or
     * empty hides the message and resets the hint but leaves the separator color as it is.
     */
    public void setErrorMessage(@Nullable final String errorMessage) {
        if (!Strings.isNullOrEmpty(errorMessage)) {
            InputUtils.setText(tvUserMessage, errorMessage);
            tvUserMessage.setVisibility(VISIBLE);
            setHintErrorAppearance();
            tvUserMessage.setTextAppearance(getContext(), R.style.text_view_error_regular_twelve);
            showErrorSeparator();
        } else {
            tvUserMessage.setVisibility(GONE);
            setHintNormalAppearance();
        }
    }

    /**
     * Replaces every filter, including the length filter from setMaxCharCount or setMaxLength.
     */
    public void setFilters(final InputFilter[] filters) {
        editText.setFilters(filters);
    }

    public void setGravity(final int gravity) {
        editText.setGravity(gravity);
    }

    /**
     * Nothing changes while the field has focus, unless ignoreInputFocusOnError is true. Example:
     * focused with ignore false skips; unfocused, or focused with ignore true, applies the error
     * or normal colors.
     */
    public void setHasError(final boolean hasError) {
        if (!(!ignoreInputFocusOnError && hasFocus)) {
            if (hasError) {
                setHintErrorAppearance();
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
            } else {
                setHintNormalAppearance();
                separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.line));
            }
        }
    }

    public void setHideClearButtonPermanent(boolean hideClearButtonPermanent) {
        this.hideClearButtonPermanent = hideClearButtonPermanent;
        checkForClearButton();
    }

    /**
     * Read only by the internal watcher, so it takes effect on the next edit.
     */
    public void setHideMaxCountPermanent(boolean hideMaxCountPermanent) {
        this.hideMaxCountPermanent = hideMaxCountPermanent;
    }

    /**
     * Uses requiredField as it is now; a later setRequiredField does not change the shown hint
     * until setHint runs again.
     */
    public void setHint(final String hint) {
        this.setHint(hint, requiredField);
    }

    public void setIgnoreInputFocusOnError(boolean ignoreInputFocusOnError) {
        this.ignoreInputFocusOnError = ignoreInputFocusOnError;
    }

    public void setImeActionLabel(final String imeActionLabel) {
        this.imeActionLabel = imeActionLabel;
        // The label is always bound to the IME_ACTION_GO id, whatever imeOptions holds.
        editText.setImeActionLabel(imeActionLabel, EditorInfo.IME_ACTION_GO);
    }

    public void setImeOptions(final int imeOptions) {
        this.imeOptions = imeOptions;
        editText.setImeOptions(imeOptions);
    }

    public void setInputType(final int inputType) {
        this.inputType = inputType;
        editText.setInputType(inputType);
    }

    /**
     * The click listener is replaced first in both branches. Entering drop-down shows the arrow,
     * makes the field unfocusable, and shows the button directly, bypassing the
     * isCancelButtonEnable gate. The message and counter are hidden. The text is set after the
     * mode switch, so the internal watcher skips it.
     */
    public void setIsDropDown(final boolean isDropDown, @Nullable OnClickListener onClickListener, @Nullable String text) {
        this.setOnClickListener(onClickListener);
        try {
            if (isDropDown) {
                currentMode = MODE.DROP_DOWN;
                ImageSvgUtils.loadDrawable(getContext(), R.drawable.image_down_arrow, btnClearText);
                btnClearText.setFocusable(false);
                btnClearText.setClickable(false);
                editText.setFocusable(false);
                this.setText(text);
                btnClearText.setVisibility(VISIBLE);
                hideTvMessage();
                hideTvCharCount();
            } else {
                this.setOnClickListener(null);
                ImageSvgUtils.loadDrawable(getContext(), R.drawable.ic_clear_text, btnClearText);
                btnClearText.setFocusable(true);
                btnClearText.setClickable(true);
                // setFocusableInTouchMode(true) also makes the view focusable, which undoes the
                // earlier setFocusable(false).
                editText.setFocusableInTouchMode(true);
                // The button is recomputed while the mode is still DROP_DOWN, and only then is
                // NORMAL restored.
                checkForClearButton();
                currentMode = MODE.NORMAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loading shows the spinner, hides the clear button and blocks focus. PROGRESS_BAR mode also
     * stops the watcher and the button tap. Turning loading off reverses this and recomputes the
     * clear button.
     */
    public void setIsLoading(final boolean isLoading) {
        try {
            if (isLoading) {
                pbProgressBar.setVisibility(VISIBLE);
                currentMode = MODE.PROGRESS_BAR;
                setVisibilityClearButton(INVISIBLE);
                editText.setFocusable(false);
            } else {
                pbProgressBar.setVisibility(GONE);
                checkForClearButton();
                editText.setFocusableInTouchMode(true);
                currentMode = MODE.NORMAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the floating label of the TextInputLayout.
     */
    public void setLabelEnabled(boolean enabled) {
        this.tilInputWrapper.setHintEnabled(enabled);
    }


    public void setLabeledEditTextListener(final LabeledEditTextListener textListener) {
        this.labeledEditTextListener = textListener;
    }

    /**
     * Turning the filled look on also forces ignoreInputFocusOnError to true. Turning it off
     * removes the background and zeroes the padding but leaves that flag set.
     */
    public void setMaterialComponentFilled(boolean materialComponentFilled) {
        this.materialComponentFilled = materialComponentFilled;
        if (materialComponentFilled) {
            this.ignoreInputFocusOnError = true;
            tilInputWrapper.setBackgroundResource(R.drawable.rounded_light_grey_background);
        } else {
            tilInputWrapper.setBackgroundResource(NO_BACKGROUND_ID);
            tilInputWrapper.setPadding(DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING, DEFAULT_PADDING);
        }
    }

    /**
     * A positive limit installs a single LengthFilter that replaces any other filters and writes
     * the counter at once. Example: 10 with "abc" shows "3/10", and input past 10 characters is
     * rejected. A value of zero or less hides the counter but leaves maxCount unchanged.
     */
    public void setMaxCharCount(final int maxCount) {
        if (maxCount > 0) {
            this.maxCount = maxCount;
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(maxCount);
            editText.setFilters(fArray);
            InputUtils.setText(tvCharacterCount, editText.getText().length() + "/" + maxCount);
            if (showTvCharacterCount) {
                tvCharacterCount.setVisibility(VISIBLE);
            }
        } else {
            if (tvCharacterCount != null) {
                tvCharacterCount.setVisibility(GONE);
                // TextView rejects a null filter array, an empty one clears the limit
                editText.setFilters(new InputFilter[0]);
            }
        }
    }

    /**
     * Limits length only; no counter is shown and maxCount is untouched.
     */
    public void setMaxLength(final int maxLength) {
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(fArray);
    }

    public void setMaxLines(final int maxLines) {
        this.maxLines = maxLines;
        editText.setMaxLines(maxLines);
    }

    /**
     * Null hides the message, but the secondary style and blue separator are still applied. Unlike
     * setErrorMessage, an empty string is shown rather than treated as clearing.
     */
    public void setNeutralMessage(@Nullable final String neutralMessage) {
        setHintBlueAppearance();
        if (neutralMessage != null) {
            InputUtils.setText(tvUserMessage, neutralMessage);
            tvUserMessage.setVisibility(VISIBLE);
        } else {
            tvUserMessage.setVisibility(GONE);
        }
        tvUserMessage.setTextAppearance(getContext(), R.style.text_view_secondary_regular_twelve);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue));
    }

    /**
     * Registered on the inner field rather than the frame, so taps on the field reach it; it is
     * also kept for the drop-down arrow.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        this.editText.setOnClickListener(onClickListener);
        this.onClickListener = onClickListener;
    }

    /**
     * Stored but never registered on the frame, so it fires only from onFocusChange, for the inner
     * field's events.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Shown as the inner field's hint 200 ms after it gains focus, and cleared when it loses
     * focus.
     */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Any previous prefix watcher is removed before the text is rewritten, so it cannot react to
     * the new prefix. The new watcher restores the prefix whenever an edit leaves text that does
     * not start with it. If getText() is a start of the prefix, such as "+3" for "+34", the prefix
     * alone is restored; otherwise the prefix goes in front. Its own setText passes through it
     * again but stops, because the text then starts with the prefix.
     */
    public void setPrefix(final String prefix) {
        this.prefix = prefix;
        if (this.prefixTextWatcher != null) {
            editText.removeTextChangedListener(this.prefixTextWatcher);
        }
        this.prefixTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().startsWith(prefix)) {
                    final String text = getText();
                    if (text != null && prefix.startsWith(text)) {
                        editText.setText(prefix);
                    } else {
                        editText.setText(prefix + text);
                    }
                    Selection.setSelection(editText.getText(), editText.getText().length());
                }
            }
        };
        // The prefix is inserted and the cursor moved to the end before the watcher is attached,
        // so this first write does not go through it.
        editText.setText(prefix + getText());
        Selection.setSelection(editText.getText(), editText.getText().length());
        editText.addTextChangedListener(prefixTextWatcher);
    }

    /**
     * Takes effect only at the next setHint.
     */
    public void setRequiredField(final boolean requiredField) {
        this.requiredField = requiredField;
    }

    public void setSelection(final int start) {
        try {
            // Out-of-range positions throw in EditText.setSelection; the exception is printed and
            // swallowed.
            editText.setSelection(start);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSeparatorBackgroundColor(@ColorRes int colorId) {
        this.separator.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Takes a dimension resource id; the next focus change resets the height to 1dp or 2dp.
     */
    public void setSeparatorHeight(int dimensId) {
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) separator.getLayoutParams();
        params.height = (getContext().getResources().getDimensionPixelOffset(dimensId));
        separator.setLayoutParams(params);
    }

    /**
     * Null hides the message, but the green style and separator are still applied.
     */
    public void setSuccessMessage(@Nullable final String successMessage) {
        setHintNormalAppearance();
        if (successMessage != null) {
            InputUtils.setText(tvUserMessage, successMessage);
            tvUserMessage.setVisibility(VISIBLE);
        } else {
            tvUserMessage.setVisibility(GONE);
        }
        tvUserMessage.setTextAppearance(getContext(), R.style.text_view_green_regular_twelve);
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green));
    }

    public void setText(final String text) {
        // Fires every attached watcher, including the internal and prefix ones.
        InputUtils.setText(editText, text);
    }

    public void setTextAllCaps(final boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        editText.setAllCaps(textAllCaps);
    }

    /**
     * Swaps only the external watcher; the internal and prefix watchers stay attached.
     */
    public void setTextChangedListener(final TextWatcher textChangedListener) {
        editText.removeTextChangedListener(currentTextWatcher);
        currentTextWatcher = textChangedListener;
        editText.addTextChangedListener(currentTextWatcher);
    }

    /**
     * The value is in pixels, not sp, matching the XML attribute handling.
     */
    public void setTextSize(final float textSize) {
        this.textSize = textSize;
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void showErrorSeparator() {
        separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.error));
    }

    /**
     * Null becomes "", and " *" is appended when required. Example: "Name" becomes "Name *", and
     * null with required gives " *".
     */
    private void setHint(String hint, boolean isRequired) {
        hint = hint == null ? "" : hint;
        hint += (isRequired ? REQUIRED : "");
        InputUtils.setHint(tilInputWrapper, hint);
    }

    public interface LabeledEditTextListener {
        void onPressClear();
    }

    /**
     * NORMAL is plain typing with counter and clear button, PROGRESS_BAR is loading with input
     * blocked, and DROP_DOWN is a picker showing an arrow.
     */
    private enum MODE {
        NORMAL,
        PROGRESS_BAR,
        DROP_DOWN
    }
}
