/*
 * Checks Ecuadorian 13-digit tax numbers by their digits alone. Only 13-character input is
 * examined, and the third digit picks the branch: below 6 goes to the natural-person check, 9 to
 * the legal-entity check, and 6, 7 or 8 to the public-entity check. Each branch requires the
 * trailing digits not to be all zero, keeps the first two digits between 1 and 22, and compares a
 * check digit with a weighted digit sum taken modulo 10 or 11. A character Integer.parseInt cannot
 * read throws, and validate turns that into false.
 */
package com.renretix.utils.documentvalidate;

import com.renretix.R;
import com.renretix.models.utils.StringUtils;

/**
 * Implementación para validación de cédula y ruc (Ecuador)<br>
 */
public class DocumentValidateEcuador implements DocumentValidateStrategyInterface {

    private final int DOCUMENT_LENGTH = 10;
    private final int RUT_LENGTH = 13;

    private final int DOCUMENT_LIMIT_SUP_TWO_POSITION = 24;
    private final int DOCUMENT_LIMIT_INF_TWO_POSITION = 1;
    private final int DOCUMENT_LIMIT_SUP_THREE_POSITION = 6;
    private final int RUT_LIMIT_SUP_THREE_POSITION = 6;

    private final int DOCUMENT_MODULE = 10;
    private final int RUT_MODULE = 11;

    private final int RUT_NATURAL_LIMIT_SUP_TWO_POSITION = 22;
    private final int RUT_NATURAL_LIMIT_INF_TWO_POSITION = 1;

    private final int DEFAULT_RANGE = 9;
    private final int PUBLIC_RANGE = 8;
    private final int PUBLIC_RUT = 6;
    private final int LEGAL_RUT = 9;

    private final int CUT_INF_INDEX = 10;
    private final int CUT_SUP_INDEX = 13;
    private final int LIMIT_SUP = 0;

    private final int CUT_INF_INDEX_PUBLIC_RUT = 9;
    private final int CUT_SUP_INDEX_PUBLIC_RUT = 13;

    private final int DOC_MODULE = 30;

    /**
     * Each array's length matches the range passed along with it: 9 weights for the mod-10 rule, 8
     * for public and 9 for legal.
     */
    private int[] documentCoefficient = new int[]{2, 1, 2, 1, 2, 1, 2, 1, 2};
    private int[] documentCoefficientPublic = new int[]{3, 2, 7, 6, 5, 4, 3, 2};
    private int[] documentCoefficientLegal = new int[]{4, 3, 2, 7, 6, 5, 4, 3, 2};

    @Override
    public boolean validate(String numberDocument) {
        boolean result = false;
        try {
            if (!StringUtils.isNullOrEmptyString(numberDocument)) {
                // DOCUMENT_LENGTH serves only as a cut index, so a 10-digit document returns
                // false.
                if (numberDocument.length() == RUT_LENGTH) {
                    result = validateRut(numberDocument);
                }
            }
        } catch (Exception ex) {
            result = false;
        }
        return result;
    }

    private boolean validateRut(String numberDocument) {
        // Positions are 1-based, so index 3 is the third digit.
        return validateNumberWithLimitSup(numberDocument, RUT_LIMIT_SUP_THREE_POSITION, 3) ?
                validateNaturalRut(numberDocument) :
                validateRutDocument(numberDocument);
    }

    private boolean validateRutDocument(String numberDocument) {
        // Requires the last three digits above zero and the first two within 1..22 before the
        // third digit separates legal from public.
        return validateNumberForParameters(numberDocument, DOCUMENT_LENGTH, RUT_LENGTH, LIMIT_SUP) &&
                validateTwoFirstNumber(numberDocument, DOCUMENT_LIMIT_INF_TWO_POSITION, RUT_NATURAL_LIMIT_SUP_TWO_POSITION) ?
                (getIntWithIndex(numberDocument, 3) == 9 ?
                        validateLegalRut(numberDocument) :
                        validatePublicRut(numberDocument)) :
                false;
    }

    private boolean validateDocumentCitizen(String numberDocument) {
        return validateTwoFirstNumber(numberDocument, DOCUMENT_LIMIT_INF_TWO_POSITION, DOCUMENT_LIMIT_SUP_TWO_POSITION)
                && validateNumberWithLimitSup(numberDocument, DOCUMENT_LIMIT_SUP_THREE_POSITION, 3)
                && validateModuleDocumentCitizen(numberDocument, documentCoefficient);
    }

    private boolean validateNaturalRut(String numberDocument) {
        // Example: first nine digits 1,7,1,0,0,3,4,6,4 weighted 2,1,2,1… sum to 2+7+2+0+0+3+8+6+8
        // = 36; 36 % 10 = 6, so the tenth digit must be 4.
        return validateNumberForParameters(numberDocument, DOCUMENT_LENGTH, RUT_LENGTH, LIMIT_SUP) &&
                validateModuleRut(numberDocument, documentCoefficient, DOCUMENT_MODULE, DEFAULT_RANGE, RUT_MODULE - 1, true) &&
                validateTwoFirstNumber(numberDocument, DOCUMENT_LIMIT_INF_TWO_POSITION, RUT_NATURAL_LIMIT_SUP_TWO_POSITION);
    }

    private boolean validateLegalRut(String numberDocument) {
        // Mod 11 over digits 1–9, with the check digit at position 10.
        return validateNumberForParameters(numberDocument, DOCUMENT_LENGTH, RUT_LENGTH, LIMIT_SUP) &&
                validateModuleRut(numberDocument, documentCoefficientLegal, RUT_MODULE, LEGAL_RUT, CUT_INF_INDEX, false);
    }

    private boolean validatePublicRut(String numberDocument) {
        // Requires the last four digits above zero; the mod-11 rule over eight digits with its
        // check at position 9 is tried first, then the natural mod-10 rule, and either one passing
        // is enough.
        return validateNumberForParameters(numberDocument, CUT_INF_INDEX_PUBLIC_RUT, RUT_LENGTH, LIMIT_SUP) ?
                (validateModuleRut(numberDocument, documentCoefficientPublic, RUT_MODULE, PUBLIC_RANGE, CUT_INF_INDEX_PUBLIC_RUT, false) ||
                        validateModuleRut(numberDocument, documentCoefficient, DOCUMENT_MODULE, DEFAULT_RANGE, RUT_MODULE - 1, true)) :
                false;
    }

    private boolean validateModuleDocumentCitizen(String document, int[] coefint) {
        int module = calculateModule(document, coefint, DEFAULT_RANGE, true);
        return getIntWithIndex(document, DOCUMENT_LENGTH) == DOC_MODULE - module;
    }

    private boolean validateModuleRut(String rut, int[] coefint, int module, int default_range, int positionRut, boolean digit) {
        int sumValueModule = calculateModule(rut, coefint, default_range, digit);
        int digitVerificator = getIntWithIndex(rut, positionRut);
        int moduleValue = sumValueModule % module;
        // A remainder of 0 demands a 0 check digit, otherwise modulus minus remainder; under
        // modulus 11 a remainder of 1 asks for 10, which no single digit equals, so the check
        // fails.
        return moduleValue == 0 ?
                digitVerificator == moduleValue :
                digitVerificator == module - moduleValue;
    }

    private boolean validateNumberWithLimitSup(String numberDocument, int limit, int index) {
        return getIntWithIndex(numberDocument, index) < limit;
    }

    private boolean validateNumberForParameters(String numberDocument, int cutInf, int cutSup, int limitSup) {
        return getIntWithRange(numberDocument, cutInf, cutSup) > limitSup;
    }

    private boolean validateTwoFirstNumber(String numberDocument, int limitInf, int limitSup) {
        return validateNumber(getIntWithRange(numberDocument, 0, 2), limitInf, limitSup);
    }

    private boolean validateNumber(int numberDocument, int limitInf, int limitSup) {
        return numberDocument >= limitInf && numberDocument <= limitSup;
    }

    private int getIntWithRange(String value, int cutInf, int cutSup) {
        // Unlike getIntWithIndex this is 0-based with an exclusive end: (10, 13) reads the last
        // three of 13 characters.
        return Integer.parseInt(value.substring(cutInf, cutSup));
    }

    private int getIntWithIndex(String value, int positionValue) {
        // Position 1 reads charAt(0); position 0 or one past the length throws.
        return Integer.parseInt(Character.toString(value.charAt(positionValue - 1)));
    }

    private int calculateModule(String document, int[] coefintval, int rangeLimit, boolean isDigitValidate) {
        int sum = 0;
        for (int i = 1; i <= rangeLimit; i++) {
            int result = getIntWithIndex(document, i) * coefintval[i - 1];
            // With isDigitValidate set, large products are reduced before summing; otherwise raw
            // products are summed.
            sum += isDigitValidate ? validateDigitResult(result) : result;
        }
        return sum;
    }

    private int validateDigitResult(int result) {
        // Subtracting 9 from a two-digit product gives its digit sum, e.g. 2 × 7 = 14 becomes 5;
        // with weights 2 and 1 the largest product is 18, which becomes 9.
        return result >= DOCUMENT_MODULE ? result - 9 : result;
    }

    @Override
    public int getErrorValidationCompanyNumber() {
        // Returns an Android string resource id, not the text itself.
        return R.string.billing_companynumber_validate_error;
    }

    @Override
    public int getErrorValidationCompanyNumberEmpty() {
        return R.string.billing_companynumber_empty_error;
    }
}
