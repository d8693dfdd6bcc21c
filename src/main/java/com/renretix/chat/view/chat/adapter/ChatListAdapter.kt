/*
 * Shows a chat's messages in a RecyclerView, keeping them in one mutable list ordered newest
 * first, so index 0 is the most recent message. Callers pass batches to the public add, update and
 * delete methods. Each method edits the list and notifies the RecyclerView, and all but deletion
 * then spread the READ_ALL state to older messages. getItemViewType picks a layout from sender and
 * send state, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in text,
 * time, status icon and resend action. Each MessageUI carries its own showDate and forceShow
 * flags, so a message's time row stays open or closed after its view is recycled.
 */
package com.renretix.chat.view.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.chat.R
import com.renretix.chat.data.model.domain.MessageState
import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import com.renretix.extensions.animateChangeHeight
import com.renretix.chat.kotlinextensions.toFormattedDateString
import com.renretix.chat.kotlinextensions.toMinutes

class ChatListAdapter(
    private val fontsUtil: FontsUtil
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes; only their distinctness matters, since onCreateViewHolder matches on them
     * directly.
     */
    private val TYPE_MESSAGE_OTHER = 34
    private val TYPE_MESSAGE_USER = 39
    private val TYPE_MESSAGE_FAIL = 38

    /**
     * Backing list, newest message first; contains, indexOfFirst and removeAll here all rely on
     * MessageUI equality.
     */
    private var listItem: MutableList<MessageUI> = mutableListOf()

    private fun getItem(position: Int): MessageUI {
        return listItem[position]
    }

    /**
     * Hides the time row by zero height rather than visibility, so the click animation in
     * onBindViewHolder can grow it back from zero.
     */
    private fun hideInfoFotItem(infoContainer: LinearLayout?) {
        infoContainer?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
    }

    private fun isLastPosition(position: Int): Boolean {
        return listItem.size - 1 == position
    }

    /**
     * Decides forceShow: position 0 always shows its time row; any other row hides it when the row
     * above (position - 1, a newer message) has the same sender and the same minute. Example: own
     * messages at 12:05 in positions 3 and 4 make position 4 return false, while position 3 is
     * judged against position 2.
     */
    private fun isShowDateForCurrentItem(currentMessageUI: MessageUI, currentPosition: Int): Boolean {
        var isShow = true
        if (currentPosition != 0) {
            val previousMessage = getItem(currentPosition - 1)
            if (previousMessage.selfUser == currentMessageUI.selfUser && (previousMessage.createdAt.toMinutes() == currentMessageUI.createdAt.toMinutes())) {
                isShow = false
            }
        }
        return isShow
    }

    private fun showInfoFotItem(infoContainer: LinearLayout?) {
        infoContainer?.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Finds the stored entry equal to the incoming one, copies the new fields into that stored
     * object and redraws only its row; if nothing matches, nothing happens.
     */
    private fun updateMessage(updateMessage: MessageUI) {
        val matchPosition = listItem.indexOfFirst { message ->
            message == updateMessage
        }

        if (matchPosition != -1) {
            val lastMessage = listItem[matchPosition]
            lastMessage.updatedMessageOnMatch(updateMessage)
            notifyItemChanged(matchPosition)
        }
    }

    /**
     * Walks from newest to oldest and, from the first READ_ALL found, marks every older message
     * READ_ALL too. Example: states [other, READ_ALL, other] become [other, READ_ALL, READ_ALL]. A
     * full redraw happens only when some READ_ALL was seen.
     */
    private fun updateReadState() {
        var shouldReadAll = false
        for (item in listItem){
            if(item.messageState.state == MessageState.STATE.READ_ALL){
                shouldReadAll = true
            }

            if(shouldReadAll){
                item.messageState.state = MessageState.STATE.READ_ALL
            }
        }

        if(shouldReadAll){
            notifyDataSetChanged()
        }
    }

    /**
     * Copies only when both sides are MessageTextUI; any other pair is left unchanged. Sender and
     * createdAt are not copied.
     */
    private fun MessageUI.updatedMessageOnMatch(updatedMessage: MessageUI) {

        if (updatedMessage is MessageTextUI && this is MessageTextUI) {
            internalMessageId = updatedMessage.internalMessageId
            messageId = updatedMessage.messageId
            messageText = updatedMessage.messageText
            messageState = updatedMessage.messageState
        }
    }

    /**
     * Inserts each message before the first older one, keeping newest-first order; with no older
     * message, or an empty list, it goes to the end. Example: times [50, 30, 10] and a lost
     * message at 40 give index 1, so [50, 40, 30, 10]. Duplicates are not checked.
     */
    fun addLostMessages(lostListItem: List<MessageUI>) {
        lostListItem.forEach { lostMessage ->
            val indexToPlaceNewMessage = this.listItem.indexOfFirst { item ->
                item.createdAt.time < lostMessage.createdAt.time
            }
            if(indexToPlaceNewMessage != -1) {
                this.listItem.add(indexToPlaceNewMessage, lostMessage)
            }else{
                this.listItem.add(lostMessage)
            }
        }
        notifyDataSetChanged()
        updateReadState()
    }

    /**
     * Messages already present are updated in place; the rest are each inserted at index 0, so
     * batch [a, b] ends as b then a at the top. To keep newest-first order the batch must arrive
     * oldest first.
     */
    fun addNewMessages(newListItem: List<MessageUI>) {
        newListItem.forEach { newMessage ->
            if (listItem.contains(newMessage)) {
                updateMessage(newMessage)
            } else {
                listItem.add(0, newMessage)
            }
        }
        notifyDataSetChanged()
        updateReadState()
    }

    /**
     * Only changes messages already in the list; unmatched ones are dropped, and no new rows
     * appear.
     */
    fun updateMessages(updateListItem: List<MessageUI>) {
        updateListItem.forEach { updateMessage(it) }
        updateReadState()
    }

    /**
     * Appends older history at the end. The filter checks the list as it was before addAll, so
     * duplicates inside the batch itself are all added.
     */
    fun addPreviousMessages(newListItem: List<MessageUI>) {
        listItem.addAll(
            newListItem.filter {
                !listItem.contains(it)
            }
        )
        notifyDataSetChanged()
        updateReadState()
    }

    /**
     * Removes by equality and does not rerun updateReadState.
     */
    fun deleteMessages(deleteListItem: List<MessageUI>) {
        listItem.removeAll(deleteListItem)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listItem.size
    }

    /**
     * Own messages: NOT_SEND gives the error layout, SENDING or PENDING the sending layout, any
     * other state the TYPE_MESSAGE_OTHER code.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            listItem[position].selfUser -> {
                when (listItem[position].messageState.state) {
                    MessageState.STATE.NOT_SEND -> {
                        TYPE_MESSAGE_FAIL
                    }
                    MessageState.STATE.SENDING, MessageState.STATE.PENDING -> {
                        TYPE_MESSAGE_USER
                    }
                    else -> {
                        TYPE_MESSAGE_OTHER
                    }
                }
            }
            else -> {
                // Others' messages get 45, which matches no constant, so onCreateViewHolder's else
                // branch inflates item_chat_other for them.
                TYPE_MESSAGE_USER + 6
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Fonts are applied before any text is bound.
        fontsUtil.applyTagFont(holder.itemView)

        val messageUI: MessageUI = getItem(position)
        // The cast holds because onCreateViewHolder creates only ViewHolderMessageChat subclasses.
        // A MessageUI that is not MessageTextUI leaves the recycled views' earlier content in
        // place.
        with(holder as ViewHolderMessageChat) {
            if (messageUI is MessageTextUI) {
                textChat?.text = messageUI.messageText.trim()

                val resIcon = when (messageUI.messageState.state) {
                    MessageState.STATE.READ_ALL-> {
                        R.drawable.ic_double_stick_blue
                    }
                    MessageState.STATE.SENDING, MessageState.STATE.PENDING-> {
                        R.drawable.ic_sending
                    }
                    else -> {
                        R.drawable.ic_double_stick_gray
                    }
                }

                // Reads the flags at tap time: while forceShow is true the row is already open and
                // a tap does nothing; otherwise it toggles showDate, animating the row to 18dp or
                // to 0.
                textChat?.setOnClickListener {
                    if (messageUI.forceShow.not()) {
                        if (messageUI.showDate.not()) {
                            val heightVisible = holder.itemView.context.resources.getDimensionPixelOffset(R.dimen.dimen_18dp)
                            holder.infoContainer?.animateChangeHeight(heightVisible)
                            messageUI.showDate = true
                        } else {
                            holder.infoContainer?.animateChangeHeight(0)
                            messageUI.showDate = false
                        }
                    }
                }

                imageStick?.setImageResource(resIcon)

                textDate?.text = messageUI.createdAt.toFormattedDateString("HH:mm")

                // btnResend exists only in the error holder; with no resendMessage set the tap
                // does nothing.
                btnResend?.setOnClickListener {
                    resendMessage?.onResendMessageText(messageUI)
                }

                // Recomputed on every bind because inserts and deletes change which message sits
                // above this one.
                messageUI.forceShow = isShowDateForCurrentItem(messageUI, position)

                // Sets the height directly without animation, so a rebound row shows its state at
                // once.
                if (messageUI.showDate || messageUI.forceShow) {
                    showInfoFotItem(infoContainer)
                } else {
                    hideInfoFotItem(infoContainer)
                }
            }
        }
    }

    /**
     * Maps each view type from getItemViewType to its layout; note TYPE_MESSAGE_OTHER inflates
     * item_chat_user.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_MESSAGE_FAIL -> {
            val layoutInflaterError = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_user_error, parent, false)
            ViewHolderMessageUserChatError(layoutInflaterError)
        }
        TYPE_MESSAGE_USER -> {
            val layoutInflaterUserSending = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_user_sending, parent, false)
            ViewHolderMessageUserChatSending(layoutInflaterUserSending)
        }
        TYPE_MESSAGE_OTHER -> {
            val layoutInflaterUser = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_user, parent, false)
            ViewHolderMessageUserChat(layoutInflaterUser)
        }
        else -> {
            val layoutInflaterOther = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_other, parent, false)
            ViewHolderMessageOtherChat(layoutInflaterOther)
        }
    }

    /**
     * Single listener, set by the adapter's owner, for resend taps from failed messages.
     */
    var resendMessage: ResendMessage? = null

    /**
     * Shared view slots let onBindViewHolder treat all four layouts alike; they are nullable
     * because findViewById returns null when a layout lacks an id, and the adapter never reads
     * container.
     */
    abstract class ViewHolderMessageChat(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract var textChat: TextView?
        abstract var textDate: TextView?
        abstract var imageStick: ImageView?
        abstract var btnResend: AppCompatImageButton?
        abstract var infoContainer: LinearLayout?
        abstract var container: LinearLayout?
    }

    inner class ViewHolderMessageOtherChat(view: View) : ViewHolderMessageChat(view) {
        override var textChat: TextView? = view.findViewById(R.id.tvChatOther)
        override var textDate: TextView? = view.findViewById(R.id.tvDateOther)
        override var imageStick: ImageView? = view.findViewById(R.id.ivStickOther)
        override var btnResend: AppCompatImageButton? = null
        override var infoContainer: LinearLayout? = view.findViewById(R.id.llInfoContainerOther)
        override var container: LinearLayout? = view.findViewById(R.id.llContainerOther)
    }

    inner class ViewHolderMessageUserChatSending(view: View) : ViewHolderMessageChat(view) {
        override var textChat: TextView? = view.findViewById(R.id.tvChatUserSending)
        override var textDate: TextView? = view.findViewById(R.id.tvDateUserSending)
        override var imageStick: ImageView? = view.findViewById(R.id.ivStickUserSending)
        override var btnResend: AppCompatImageButton? = null
        override var infoContainer: LinearLayout? = view.findViewById(R.id.llInfoContainerSending)
        override var container: LinearLayout? = view.findViewById(R.id.llContainerSending)
    }

    inner class ViewHolderMessageUserChatError(view: View) : ViewHolderMessageChat(view) {
        override var textChat: TextView? = view.findViewById(R.id.tvChatUserError)
        override var textDate: TextView? = view.findViewById(R.id.tvDateUserError)
        override var imageStick: ImageView? = view.findViewById(R.id.ivStickUserError)
        override var btnResend: AppCompatImageButton? = view.findViewById(R.id.btnResend)
        override var infoContainer: LinearLayout? = view.findViewById(R.id.llInfoContainerError)
        override var container: LinearLayout? = view.findViewById(R.id.llContainerError)
    }

    inner class ViewHolderMessageUserChat(view: View) : ViewHolderMessageChat(view) {
        override var textChat: TextView? = view.findViewById(R.id.tvChatUser)
        override var textDate: TextView? = view.findViewById(R.id.tvDateUser)
        override var imageStick: ImageView? = view.findViewById(R.id.ivStickUser)
        override var btnResend: AppCompatImageButton? = null
        override var infoContainer: LinearLayout? = view.findViewById(R.id.llInfoContainerUser)
        override var container: LinearLayout? = view.findViewById(R.id.llContainerUser)
    }

    /**
     * Receives the failed text message whose resend button was tapped.
     */
    interface ResendMessage {
        fun onResendMessageText(messageTextUI: MessageTextUI)
    }
}
