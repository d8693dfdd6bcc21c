/*
 * Shop and menu ids, both zero when a caller leaves them out.
 */
package com.renretix.detail.entities.vo

data class SecondLayerVo(val shopId: Long = 0L, val menuId: Long = 0L)
