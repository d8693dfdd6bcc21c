/*
 * Mutable user record whose data-class equality and copy cover only name and lastName.
 */
package com.renretix.useraccount.v1.domain.model

data class User(var name: String, var lastName: String) {

    var id: Long = 0

    var isNew: Boolean = false

    var email: String = ""

    var avatar: String = ""

    var hash: String = ""
}
