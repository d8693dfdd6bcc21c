package com.renretix.baseui;

/**
 * Constant copies of the R ids that ButterKnife annotations name, each the id of the view its
 * field binds.
 */
public final class R2 {
  public static final class id {
    public static final int btn_clear = R.id.btnClearText;

    public static final int character_count = R.id.tvCharacterCount;

    public static final int edittext_wrapper = R.id.labeledEditText;

    public static final int progress_bar = R.id.pbProgressBar;

    public static final int separator = R.id.separator;

    public static final int text_input_wrapper = R.id.tilInputWrapper;

    public static final int tv_user_message = R.id.tvUserMessage;
  }
}
