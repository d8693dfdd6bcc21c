/*
 * Decides whether a product is blocked until a prescription photo is uploaded.
 */
package com.renretix.prescription

import com.renretix.models.models.shopping.product.MenuProduct

class PrescriptionValidationHelper {
    companion object {
        enum class PHOTO_UPLOAD_TYPE { NO, OPTIONAL, MANDATORY }

        fun requirePrescriptionCheck(menuProduct: MenuProduct): Boolean {
            // True only for the exact string "MANDATORY" with no uploaded image; null, "NO" or
            // "OPTIONAL" return false.
            return (menuProduct.prescriptionBehaviour != null && menuProduct.prescriptionBehaviour == PHOTO_UPLOAD_TYPE.MANDATORY.toString() && !menuProduct.isImageUploaded)
        }
    }

}
