/*
 * Loads the sections of a shop's menu as simple sections, or returns null.
 */
package com.renretix.detail.businesslogic.repository

import com.renretix.detail.entities.domain.SimpleSection

interface ShelveSectionsRepository {
    suspend fun getShelveSectionsByMenuId(shopId: Long, menuId: Long): List<SimpleSection>?
}
