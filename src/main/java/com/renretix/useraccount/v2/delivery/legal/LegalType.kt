/*
 * Alias so this package can name LegalInfoViewModel.LegalType without its full path.
 */
package com.renretix.useraccount.v2.delivery.legal

typealias LegalType = com.renretix.legal.LegalInfoViewModel.LegalType
