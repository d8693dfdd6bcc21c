/*
 * Handles Appboy in-app message lifecycle callbacks to decide whether a message is shown and to
 * report shown and closed events. Each tracked callback first calls initInAppMessage, which
 * re-parses the SDK message's JSON into currentInAppMessage. The private getters read that field,
 * so they must run only after initInAppMessage in the same callback. Display is discarded while
 * JokerFlow is an initializer that has not finished; otherwise the message is tracked as shown and
 * displayed at once. Button clicks and dismissals are both reported as closes, told apart by an
 * action label.
 */
package com.renretix.notifications.appboy.message

import android.view.View
import com.appboy.models.IInAppMessage
import com.appboy.models.MessageButton
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.appboy.ui.inappmessage.InAppMessageCloser
import com.appboy.ui.inappmessage.InAppMessageOperation
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.renretix.models.extensions.empty
import com.renretix.models.models.InAppMessage
import com.renretix.models.models.joker.JokerFlow
import org.json.JSONObject

class InAppMessageManagerListenerImpl(
    private val inAppMessageTrackingHandler: InAppMessageTrackingHandler,
    private val screenResolution: ScreenResolution
) : IInAppMessageManagerListener {

    override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage?) {
        //do nothing
    }

    override fun afterInAppMessageViewOpened(inAppMessageView: View?, inAppMessage: IInAppMessage?) {
        //do nothing
    }

    /**
     * Returning DISCARD skips tracking, so a message suppressed during the joker flow produces no
     * shown event.
     */
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage?): InAppMessageOperation {
        return if (JokerFlow.isInitializer && !JokerFlow.isFinished) {
            InAppMessageOperation.DISCARD
        } else {
            initInAppMessage(inAppMessage)
            inAppMessageTrackingHandler.trackInAppMessageShown(
                getScreenName(),
                getMessageType(),
                getDeepLinksFromButtons(),
                getTextsFromButtons(),
                inAppMessage?.extras
            )

            InAppMessageOperation.DISPLAY_NOW
        }
    }

    override fun beforeInAppMessageViewClosed(inAppMessageView: View?, inAppMessage: IInAppMessage?) {
        //do nothing
    }

    override fun beforeInAppMessageViewOpened(inAppMessageView: View?, inAppMessage: IInAppMessage?) {
        //do nothing
    }

    override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage?, button: MessageButton?, inAppMessageCloser: InAppMessageCloser?): Boolean {
        initInAppMessage(inAppMessage)
        inAppMessageTrackingHandler.trackInAppMessageClosed(
            getScreenName(),
            getMessageType(),
            getDeepLinksFromButtons(),
            BUTTON_TO_CLOSE,
            getTextsFromButtons(),
            inAppMessage?.extras
        )

        // Returning false tells the SDK that this listener did not handle the click, so the SDK's
        // own button action still runs after the close is recorded.
        return false
    }

    override fun onInAppMessageClicked(inAppMessage: IInAppMessage?, inAppMessageCloser: InAppMessageCloser?) = false

    override fun onInAppMessageDismissed(inAppMessage: IInAppMessage?) {
        initInAppMessage(inAppMessage)
        inAppMessageTrackingHandler.trackInAppMessageClosed(
            getScreenName(),
            getMessageType(),
            getDeepLinksFromButtons(),
            CROSS_TO_CLOSE,
            getTextsFromButtons(),
            inAppMessage?.extras
        )
    }

    override fun onInAppMessageReceived(inAppMessage: IInAppMessage?): Boolean {
        initInAppMessage(inAppMessage)
        return false
    }

    /**
     * Joins button URIs with commas and skips empty ones, so URIs a, (empty), b give "a,b". Unlike
     * getTextsFromButtons, there is no NOT_SET fallback for a message without buttons.
     */
    private fun getDeepLinksFromButtons(): String {
        val deepLinks = StringBuilder(String.empty())
        currentInAppMessage.buttons.forEach {
            if (it.uri.isNotEmpty()) {
                if (deepLinks.isNotEmpty()) {
                    deepLinks.append(COMMA)
                }

                deepLinks.append(it.uri)
            }
        }

        return deepLinks.toString()
    }

    /**
     * NOT_SET is returned only when the message has no buttons. If buttons exist but every text is
     * empty, the result is the builder's initial content instead.
     */
    private fun getTextsFromButtons(): String {
        if (currentInAppMessage.buttons.isNotEmpty()) {
            val texts = StringBuilder(String.empty())
            currentInAppMessage.buttons.forEach {
                if (it.text.isNotEmpty()) {
                    if (texts.isNotEmpty()) {
                        texts.append(COMMA)
                    }

                    texts.append(it.text)
                }
            }

            return texts.toString()
        }

        return NOT_SET
    }

    /**
     * Maps the SDK's type strings to tracking labels. Any type other than the three listed is
     * reported as CUSTOM.
     */
    private fun getMessageType(): String {
        return when (currentInAppMessage.type) {
            MESSAGE_TYPE_SLIDE_UP -> {
                SLIDE_UP
            }
            MESSAGE_TYPE_FULL_SCREEN -> {
                FULL_SCREEN
            }
            MESSAGE_TYPE_MODAL -> {
                MODAL
            }
            else -> {
                CUSTOM
            }
        }
    }

    /**
     * If the manager holds no activity, the chain yields null and toString() turns it into the
     * text "null" before the lookup.
     */
    private fun getScreenName() = screenResolution.getScreenName(AppboyInAppMessageManager.getInstance().activity?.javaClass?.simpleName.toString())

    private fun initInAppMessage(inAppMessage: IInAppMessage?) {
        // A null message becomes the text "null" here, and that text is what
        // InAppMessage.getInAppMessage receives.
        currentInAppMessage = InAppMessage.getInAppMessage((inAppMessage?.forJsonPut() as JSONObject?).toString())
    }

    /**
     * Reading this before the first initInAppMessage call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentInAppMessage: InAppMessage

    companion object {
        const val MESSAGE_TYPE_SLIDE_UP = "SLIDEUP"
        const val MESSAGE_TYPE_FULL_SCREEN = "FULL"
        const val MESSAGE_TYPE_MODAL = "MODAL"
        const val SLIDE_UP = "slide up"
        const val FULL_SCREEN = "full screen"
        const val MODAL = "modal"
        const val CUSTOM = "custom"
        const val COMMA = ","
        const val NOT_SET = "(not_set)"
        const val BUTTON_TO_CLOSE = "button-to-close"
        const val CROSS_TO_CLOSE = "cross-to-close"
    }
}
