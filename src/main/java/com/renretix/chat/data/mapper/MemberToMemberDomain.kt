/*
 * Copies a Sendbird Member's nickname, userId and profileUrl into a MemberDomain as name, id and
 * profileUrl. The args parameter is ignored.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MemberDomain
import com.sendbird.android.Member

class MemberToMemberDomain : Mapper<Member, MemberDomain> {
    override fun map(member: Member, args: List<Any>?): MemberDomain =
        MemberDomain(
            name = member.nickname,
            id = member.userId,
            profileUrl = member.profileUrl
        )
}
