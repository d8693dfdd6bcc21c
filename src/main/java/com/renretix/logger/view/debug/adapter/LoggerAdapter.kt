/*
 * Binds logged EventData entries to list rows that show the event name and a formatted timestamp.
 * An entry with a non-empty exception gets a red name. When tracking is on, each row also shows a
 * validation label whose text and color come from the entry's nullable valid flag. Row clicks go
 * to itemClickListener with the bound entry. The caller supplies the data list and must notify the
 * adapter after changing it.
 */
package com.renretix.logger.view.debug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renretix.logger.R
import com.renretix.logger.view.debug.adapter.callback.EventDataItemClickListener
import com.renretix.models.extensions.isNull
import com.renretix.models.models.db.EventData
import java.text.SimpleDateFormat
import java.util.Locale

internal class LoggerAdapter(private val context: Context) : RecyclerView.Adapter<LoggerAdapter.LogItem>() {
    var itemClickListener: EventDataItemClickListener? = null
    /**
     * Read on every bind, so toggling it needs a rebind before rows show or hide the validity
     * label.
     */
    var tracking: Boolean = false
    private var data: List<EventData> = emptyList()
    private val redColor = ContextCompat.getColor(context, R.color.logger_red)
    private val primaryColor: Int = ContextCompat.getColor(context, R.color.logger_primary)

    fun setData(data: List<EventData>) {
        this.data = data
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LogItem, position: Int) {
        val item = data[position]
        // Day/month/year, then a 24-hour time, in the device locale. A new formatter is made per
        // bind.
        val formatter = SimpleDateFormat("dd/MM/yyyy - HH:mm:ss", Locale.getDefault())
        holder.data = item
        holder.logEventName.text = item.name
        holder.logDate.text = formatter.format(item.date)
        // Both null and empty exceptions count as no error. Only the name turns red on an error,
        // and the date stays primary.
        if (item.exception.isNullOrEmpty()) {
            holder.logEventName.setTextColor(primaryColor)
            holder.logDate.setTextColor(primaryColor)
        } else {
            holder.logEventName.setTextColor(redColor)
            holder.logDate.setTextColor(primaryColor)
        }

        if (tracking) {
            holder.logEventValidity.visibility = View.VISIBLE
            holder.logEventValidity.setTextColor(
                ContextCompat.getColor(
                    context, when {
                        // Tri-state: null means not validated (black), true means valid (green),
                        // and false means invalid (red). The string picked below follows the same
                        // three cases.
                        item.valid.isNull() -> R.color.logger_black
                        item.valid == true -> R.color.logger_green
                        else -> R.color.logger_red
                    }
                )
            )
            holder.logEventValidity.text = context.resources.getString(
                when {
                    item.valid.isNull() -> R.string.not_Validated_tracking_placeholder
                    item.valid == true -> R.string.valid_tracking_placeholder
                    else -> R.string.invalid_tracking_placeholder
                }
            )
        } else {
            // GONE rather than INVISIBLE, so rows take no space for the label when tracking is
            // off.
            holder.logEventValidity.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogItem {
        val view = LayoutInflater.from(context).inflate(R.layout.logger_log_item, parent, false)
        // The listener is captured when the holder is created, so a later change to
        // itemClickListener misses existing holders.
        return LogItem(view, itemClickListener)
    }

    inner class LogItem(
        itemView: View,
        listener: EventDataItemClickListener?
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set in onBindViewHolder before the row can be clicked, so the click handler sends the
         * entry now shown.
         */
        lateinit var data: EventData
        var logEventName: TextView
        var logDate: TextView
        var logEventValidity: TextView
        var logBackground: RelativeLayout

        init {
            itemView.setOnClickListener {
                listener?.onItemClick(data)
            }
            logEventName = itemView.findViewById(R.id.logEventName)
            logDate = itemView.findViewById(R.id.logDate)
            logEventValidity = itemView.findViewById(R.id.logEventValidity)
            logBackground = itemView.findViewById(R.id.logBackground)
        }
    }
}
