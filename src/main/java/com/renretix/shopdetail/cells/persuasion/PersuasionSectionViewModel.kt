/*
 * Holds one persuasion cell's type and message, both non-null.
 */
package com.renretix.shopdetail.cells.persuasion

import com.renretix.shopdetail.persuasion.PersuasionType

data class PersuasionSectionViewModel(val persuasionType: PersuasionType,
                                      val message: String)
