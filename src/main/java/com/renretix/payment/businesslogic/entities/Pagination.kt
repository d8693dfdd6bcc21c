/*
 * Pairs a page value with a page size in one immutable data class.
 */
package com.renretix.payment.businesslogic.entities

data class Pagination(val page: Int, val size: Int)
