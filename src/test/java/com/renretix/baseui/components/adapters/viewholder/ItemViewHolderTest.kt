/*
 * Checks that an ItemViewHolder built over an inflated clickable-text item binding passes a text
 * click to the ItemClick set on onTextClick, along with the item it is invoked with.
 */
package com.renretix.baseui.components.adapters.viewholder

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.renretix.baseui.databinding.ItemOptionClickableTextBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemViewHolderTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun aTextClickRunsTheTextClickCallbackWithTheItem() {
        // A set-up FragmentActivity supplies the themed context the binding is inflated from; the
        // view gets no parent and is not attached.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = ItemOptionClickableTextBinding.inflate(LayoutInflater.from(screen), null, false)
        // The empty object subclass lets the test build a holder typed to String items.
        val holder = object : ItemViewHolder<String>(binding) {}
        val clicked = mutableListOf<String>()
        holder.onTextClick = ItemViewHolder.ItemClick { clicked.add(it) }

        // onTextClick is called as a function with the item, so the callback should receive
        // "Terms" exactly once.
        holder.onTextClick("Terms")

        assertEquals(listOf("Terms"), clicked)
    }
}
