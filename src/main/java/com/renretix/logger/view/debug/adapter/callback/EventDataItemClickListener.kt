/*
 * Single-method callback that receives the EventData of a clicked item.
 */
package com.renretix.logger.view.debug.adapter.callback

import com.renretix.models.models.db.EventData

interface EventDataItemClickListener {

    fun onItemClick(data: EventData)
}
