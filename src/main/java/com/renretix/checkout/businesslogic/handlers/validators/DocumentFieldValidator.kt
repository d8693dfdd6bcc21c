/*
 * Decides whether an identity document is required by combining the shop's and the selected
 * country's identity card behaviour with the shop's own mandatory flag. When a document is
 * required and the user document is null or empty, it fails as OTHER and the hint opens the
 * document row.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.enums.IdentityCardBehaviour
import com.renretix.models.extensions.isBooleanAndTrue
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository

internal class DocumentFieldValidator(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val shopDataRepository: ShopDataRepository,
    private val locationDataRepository: LocationDataRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.OTHER

    /**
     * Starts from the shop's behaviour. With no selected shop, or a shop without a behaviour, the
     * result is null even if the country has one, because the country value is only used as an
     * override.
     */
    private fun getHighestIdentityCardBehaviour(): IdentityCardBehaviour? {
        val identityCardBehaviourCountry = locationDataRepository.selectedCountry?.identityCardBehaviourEnum
        val identityCardBehaviourShop = shopDataRepository.getSelectedShop()?.identityCardBehaviourEnum
        var identityCardBehaviour = identityCardBehaviourShop

        // The country behaviour only wins when both are known and it is stricter than the shop one
        if (identityCardBehaviourShop != null && identityCardBehaviourCountry != null && identityCardBehaviourCountry.value > identityCardBehaviourShop.value) {
            identityCardBehaviour = identityCardBehaviourCountry
        }
        return identityCardBehaviour
    }

    override fun isValid(): Boolean {
        // Either a resolved MANDATORY behaviour or the shop's isMandatoryIdentityCard flag makes a
        // document required. Example: if the country's value is higher than the shop's, the
        // country's behaviour is the one compared with MANDATORY.
        val missingDocument = (getHighestIdentityCardBehaviour() == IdentityCardBehaviour.MANDATORY || shopDataRepository.getSelectedShop()?.isMandatoryIdentityCard.isBooleanAndTrue()) &&
            checkoutStateRepository.selectedUserDocument.isNullOrEmpty()
        return !missingDocument
    }

    override fun hintErrorToUser(listener: DetailRowActions) {
        listener.onDocumentTap()
    }
}
