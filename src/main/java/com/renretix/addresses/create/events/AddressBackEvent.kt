package com.renretix.addresses.create.events

/**
 * How the form closes: success gives RESULT_OK; otherwise delivers and withMessage go back to the
 * caller.
 */
class AddressBackEvent(val delivers: Boolean, val withMessage: Boolean, val success: Boolean)
