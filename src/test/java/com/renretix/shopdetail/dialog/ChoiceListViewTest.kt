/*
 * Checks under Robolectric that clicking a ChoiceListView bound to a model already marked selected
 * sets that model's selected flag to false.
 */
package com.renretix.shopdetail.dialog

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChoiceListViewTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    @Test
    fun tappingASelectedRowAgainUnselectsIt() {
        val row = ChoiceListView(ApplicationProvider.getApplicationContext())
        val cheese = ChoiceListViewModel("Cheese", true, "")
        row.bindView(cheese, null)

        row.performClick()

        assertFalse(cheese.selected)
    }
}
