package com.renretix.servicecore.internal.dao.clients

import androidx.room.Dao

/**
 * The Address table's DAO; nothing queries it yet.
 */
@Dao
interface AddressesDao
