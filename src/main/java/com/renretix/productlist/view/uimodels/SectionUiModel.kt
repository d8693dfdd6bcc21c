/*
 * Builds fixed-id placeholder header and section rows for the product list, and compares rows by
 * data-class equality. Callers go through factory, which picks the row kind from a TypeOfCard and
 * then sets that card type and its span on the new item inside apply.
 */
package com.renretix.productlist.view.uimodels

import com.renretix.productlist.businesslogic.entities.TypeOfCard

data class SectionUiModel(
    val count: Int = 0,
    private val primaryId: Long,
    private val secondaryId: Long
) : BaseItemUiModel(primaryId, secondaryId) {
    /**
     * Equality covers count and both ids; typeOfCard, span and supportFirstVersion are set after
     * construction, so they are not compared.
     */
    override fun areContentsTheSame(newItem: BaseItemUiModel): Boolean {
        return when (newItem) {
            is SectionUiModel -> newItem == this
            else -> false
        }
    }

    companion object {
        /**
         * Header ids differ from section ids, so the two placeholder rows never share an identity.
         */
        private const val FAKE_HEADER_PRIMARY_ID = 1234L
        private const val FAKE_HEADER_SECONDARY_ID = 1234L
        private const val FAKE_SECTION_PRIMARY_ID = 1122L
        private const val FAKE_SECTION_SECONDARY_ID = 3344L
        /**
         * The span is taken from the card type, so the header's width follows
         * TypeOfCard.HEADER.span.
         */
        private fun buildHeader(count: Int = 0, firstVersion: Boolean = false): BaseItemUiModel {
            return SectionUiModel(count, FAKE_HEADER_PRIMARY_ID, FAKE_HEADER_SECONDARY_ID).apply {
                typeOfCard = TypeOfCard.HEADER
                span = TypeOfCard.HEADER.span
                supportFirstVersion = firstVersion
            }
        }

        /**
         * A section always has count 0 and never sets supportFirstVersion.
         */
        private fun buildSection(): BaseItemUiModel {
            return SectionUiModel(
                primaryId = FAKE_SECTION_PRIMARY_ID,
                secondaryId = FAKE_SECTION_SECONDARY_ID
            ).apply {
                typeOfCard = TypeOfCard.SECTION
                span = TypeOfCard.SECTION.span
            }
        }

        fun factory(typeOfCard: TypeOfCard, count: Int = 0, firstVersion: Boolean = false): BaseItemUiModel {
            // Only HEADER and GRID yield a header. Every other type yields a section,
            // which drops count and firstVersion.
            return if (typeOfCard == TypeOfCard.HEADER || typeOfCard == TypeOfCard.GRID) buildHeader(count, firstVersion) else buildSection()
        }
    }
}
