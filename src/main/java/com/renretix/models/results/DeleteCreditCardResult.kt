package com.renretix.models.results

/**
 * Result of deleting one of the user's cards; only its success is read.
 */
class DeleteCreditCardResult : WSResult()
