/*
 * Stores a UserState in Room as its Int value; reading maps the Int back through
 * UserState.getEnum.
 */
package com.renretix.servicecore.internal.dao.converters

import androidx.room.TypeConverter
import com.renretix.models.enums.UserState

class UserStateConverter{


    @TypeConverter
    fun toInt(item: UserState): Int {
        return item.value
    }

    @TypeConverter
    fun toState(item: Int): UserState{
        return UserState.getEnum(item)
    }
}
