package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.model.domain.MemberDomain

interface GetMember {
    /** The channel member other than the given user (the rider for the customer). */
    fun get(userId: String): MemberDomain?
}
