/*
 * Holds the texts and click actions an error screen shows, with a chained Builder that assembles
 * them. Title, description, primary call-to-action text and primary action are required, while the
 * secondary text and action default to null.
 */
package com.renretix.checkout.view.customviews.error

data class ErrorDataConfig(
    val title: String,
    val description: String,
    val primaryCta: String,
    val secondaryCta: String? = null,
    val primaryAction: ErrorViewAction,
    val secondaryAction: ErrorViewAction? = null
) {

    /**
     * Each setter stores its value and returns the same Builder, so calls chain and a repeated
     * call keeps the last value given.
     */
    class Builder {
        private lateinit var title: String
        private lateinit var description: String
        private lateinit var primaryCta: String
        private var secondaryCta: String? = null
        private lateinit var primaryAction: ErrorViewAction
        private var secondaryAction: ErrorViewAction? = null

        /**
         * Throws UninitializedPropertyAccessException if title, description, primaryCta or
         * primaryAction was never set before building.
         */
        fun build() = ErrorDataConfig(
            title,
            description,
            primaryCta,
            secondaryCta,
            primaryAction,
            secondaryAction
        )

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun primaryAction(primaryAction: ErrorViewAction): Builder {
            this.primaryAction = primaryAction
            return this
        }

        fun primaryCta(primaryCta: String): Builder {
            this.primaryCta = primaryCta
            return this
        }

        fun secondaryAction(secondaryAction: ErrorViewAction?): Builder {
            this.secondaryAction = secondaryAction
            return this
        }

        fun secondaryCta(secondaryCta: String): Builder {
            this.secondaryCta = secondaryCta
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }
    }
}
