/*
 * Shows users in a RecyclerView, each row with a round profile image and a name, and reports row
 * clicks to an optional listener. setList copies the first list wholesale, then merges later lists
 * item by item, replacing equal entries in place and appending the rest, so it never removes
 * entries once any exist. Binding reads rows from that same backing list, and each row is inflated
 * from item_user_list.
 */
package com.renretix.chat.view.users.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renretix.chat.R
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.utils.ImageUtils
import com.renretix.commons.util.extensions.toNotNullable

class ChatUsersListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listItem: MutableList<UserDomain> = mutableListOf()
    var userClickListener: UserClickListener? = null

    fun setList(items: List<UserDomain>) {
        // An empty backing list, including one left empty by an earlier empty call, takes the
        // whole new list with a single full refresh; otherwise items are merged.
        if (listItem.isEmpty()) addAllItems(items = items)
        else updateUsersList(newListItem = items)
    }

    private fun addAllItems(items: List<UserDomain>) {
        listItem = items.toMutableList()
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): UserDomain {
        return listItem[position]
    }

    private fun updateUsersList(newListItem: List<UserDomain>) {
        newListItem.forEach { itUser -> updateUser(itUser) }
    }

    private fun updateUser(updateUser: UserDomain) {
        // Matching uses equals: with three entries and no equal one, the user is appended at index
        // 3 and notifyItemInserted(3) is sent.
        val index = listItem.indexOfFirst { it == updateUser }
        if (index != -1) {
            listItem[index] = updateUser
            notifyItemChanged(index)
        }
        else {
            listItem.add(updateUser)
            notifyItemInserted(listItem.size-1)
        }
    }

    override fun getItemCount(): Int = listItem.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val user = getItem(position)

        (holder as ViewHolderUser).apply {
            val resources = holder.itemView.context
            ImageUtils.displayRoundImageFromUrl(
                resources,
                user.profile.toNotNullable(),
                imageUser
            )

            textName.text = user.name

            itemView.setOnClickListener {
                // The listener is read when the click happens, so one set after binding is still
                // used, and a null listener ignores the click.
                userClickListener?.onUserClick(user)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_user_list,
            parent,
            false
        )
        return ViewHolderUser(view)
    }

    inner class ViewHolderUser(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        var imageUser: ImageView = itemView.findViewById(R.id.imageUser)
        var textName: TextView = itemView.findViewById(R.id.textName)
    }

    interface UserClickListener {
        fun onUserClick(user: UserDomain)
    }
}
