/*
 * Plain member record of name and id, with an optional profile URL defaulting to null.
 */
package com.renretix.chat.data.model.domain

data class MemberDomain(
        var name: String,
        var id: String,
        var profileUrl: String? = null
)
