/*
 * Holds the database for the Address DAO, which declares no queries, so there is nothing else to
 * implement.
 */
package com.renretix.servicecore.internal.dao.clients;

import androidx.room.RoomDatabase;

public final class AddressesDao_Impl implements AddressesDao {
  private final RoomDatabase __db;

  public AddressesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
