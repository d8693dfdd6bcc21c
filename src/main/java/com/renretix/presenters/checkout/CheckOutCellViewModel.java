/*
 * Numbers the kinds of checkout cells: integer ids are kept as constants, and an enum pairs each
 * cell type with one of them, read back through getTypeId.
 */
package com.renretix.presenters.checkout;

public class CheckOutCellViewModel {

    /**
     * HEADER_ID has no matching enum constant, so getTypeId never yields -1.
     */
    public static final int HEADER_ID = -1;
    public static final int TITLE_ID = 0;
    public static final int ACTIONABLE_COMMON_ID = 1;
    public static final int TEXT_INPUT_ID = 2;
    public static final int NOTE_TITLE_ID = 3;
    public static final int TERMS_CONDITIONS_ID = 4;
    public static final int PAYMENT_METHOD_ID = 5;
    public static final int CONTACT_LESS_DROPOFF_ID = 6;
    public static final int DONATION_WIDGET_ID = 7;
    public static final int TIPS_WIDGET_ID = 8;

    public enum CheckOutCellType {
        TITLE(TITLE_ID),
        NOTE_TITLE(NOTE_TITLE_ID),
        /**
         * Names differ here: COMMON carries ACTIONABLE_COMMON_ID, so COMMON.getTypeId() returns 1.
         */
        COMMON(ACTIONABLE_COMMON_ID),
        TEXT_INPUT(TEXT_INPUT_ID),
        TERMS_CONDITIONS(TERMS_CONDITIONS_ID),
        PAYMENT_METHOD(PAYMENT_METHOD_ID),
        CONTACT_LESS_DROPOFF(CONTACT_LESS_DROPOFF_ID),
        DONATION_WIDGET(DONATION_WIDGET_ID),
        TIPS_WIDGET(TIPS_WIDGET_ID);

        private int typeId;

        CheckOutCellType(int id) {
            this.typeId = id;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
