/*
 * Gender of a vertical; MALE holds 0 and FEMALE holds 1.
 */
package com.renretix.models.models.db.vertical

enum class VerticalGender(val value: Int) {
    MALE(0),
    FEMALE(1);
}
