/*
 * Supplies the three onboarding pages to a ViewPager, inflating each page's layout and filling its
 * texts and images when the pager asks for it. The topUpEnabled flag picks both the layout set and
 * the setup routine, setUpPageForTopUp or setUpPage, and cashCollection only changes texts on the
 * non-top-up path. Every page view is its own key object, which the add, remove and identity check
 * rely on. The first two pages' buttons move the pager forward, while the last page's button
 * records a close event and calls the dismiss callback.
 */
package com.renretix.wallet.delivery.onboarding

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renretix.baseui.extensions.setInvisible
import com.renretix.wallet.R
import com.renretix.wallet.domain.tracking.OnBoardingTracking
import com.renretix.wallet.infrastructure.FlavourManager
import org.koin.java.KoinJavaComponent

@SuppressWarnings("MagicNumber")
class OnBoardingPagerAdapter(
    private val dismiss: () -> Unit,
    private val cashCollection: Boolean,
    private val topUpEnabled: Boolean
) : PagerAdapter() {

    /**
     * Resolved from Koin once, when the adapter is constructed; only the finish button uses it.
     */
    private val onBoardingTracking: OnBoardingTracking = KoinJavaComponent.get(OnBoardingTracking::class.java)

    /**
     * Each enum constant is one page, so adding a constant adds a page, and that page needs both
     * layouts and a branch in each setup method.
     */
    override fun getCount() = OnBoardingPages.values().size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The position indexes the enum in declaration order, for example position 2 gives PAGE_3.
        val onBoardingPage = OnBoardingPages.values()[position]
        // Inflated with attachToRoot false because the view is added to the container explicitly a
        // few lines below.
        val view = LayoutInflater.from(container.context).inflate(
            if (topUpEnabled) {
                onBoardingPage.layoutResIdTopUp
            } else {
                onBoardingPage.layoutResId
            },
            container,
            false
        )
        // The cast throws ClassCastException if this adapter is used with any container other than
        // a ViewPager.
        val viewPager = container as ViewPager
        setupButtonsListeners(onBoardingPage, viewPager, view)
        // Adding the view here is required, since the same view is returned as the page key that
        // destroyItem later removes.
        container.addView(view)

        // The setup routine must match the layout chosen above, because each routine looks up
        // views by ids expected in that layout set.
        if (topUpEnabled) {
            setUpPageForTopUp(view, onBoardingPage)
        } else {
            setUpPage(view, onBoardingPage)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    /**
     * This is an identity check that works only because instantiateItem returns the page view
     * itself as the key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    private fun setUpPage(view: View, onBoardingPage: OnBoardingPages) {
        val resources = view.resources

        when (onBoardingPage) {
            // For cash collection the title is replaced and setInvisible is called on the body
            // text instead of filling it.
            OnBoardingPages.PAGE_1 ->
                if (cashCollection) {
                    view.findViewById<TextView>(R.id.onBoardingPage1Title).text =
                        resources.getString(R.string.onboarding_page_1_title_pa)
                    view.findViewById<TextView>(R.id.onBoardingPage1Text).setInvisible()
                } else {
                    view.findViewById<TextView>(R.id.onBoardingPage1Text).apply {
                        // The string resource is parsed as HTML so that its markup shows as styled
                        // text.
                        text = Html.fromHtml(resources.getString(R.string.onboarding_page_1_text))
                    }
                }

            OnBoardingPages.PAGE_2 -> {
                // The image is chosen by drawable name through FlavourManager and not by a
                // resource id.
                FlavourManager.setDrawable(view.findViewById(R.id.wallet_cupon), "ic_onboarding_page_2_wallet_cupon")
                view.findViewById<TextView>(R.id.onBoardingPage2Text).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_2_text))
                view.findViewById<TextView>(R.id.onBoardingPage2Text2).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_2_text2))
            }
            OnBoardingPages.PAGE_3 -> {
                FlavourManager.setDrawable(view.findViewById(R.id.mainImage), "ic_onboarding_page_3")
                FlavourManager.setDrawable(view.findViewById(R.id.walletCredit), "ic_onboarding_page_3_wallet_credit")
                view.findViewById<TextView>(R.id.onBoardingPage3Text).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_3_text))
                // The cash collection strings are set as plain text, without HTML parsing, unlike
                // the other texts on this page.
                if (cashCollection) {
                    view.findViewById<TextView>(R.id.onBoardingPage3Title).text =
                        resources.getString(R.string.onboarding_page_3_title_pa)
                    view.findViewById<TextView>(R.id.onBoardingPage3Text2).text =
                        resources.getString(R.string.onboarding_page_3_text2_pa)
                } else {
                    view.findViewById<TextView>(R.id.onBoardingPage3Text2).text =
                        Html.fromHtml(resources.getString(R.string.onboarding_page_3_text2))
                }
            }
        }
    }

    /**
     * The top-up variant formats its strings with FlavourManager.walletName or appName as format
     * arguments and ignores cashCollection.
     */
    private fun setUpPageForTopUp(view: View, onBoardingPage: OnBoardingPages) {
        val resources = view.resources

        when (onBoardingPage) {
            // Only the title is filled here, with walletName substituted into the string's
            // placeholder; the rest of the page comes from the layout as inflated.
            OnBoardingPages.PAGE_1 ->
                view.findViewById<TextView>(R.id.onBoardingPage1Title).text =
                    resources.getString(R.string.onboarding_page_1_title_topup, FlavourManager.walletName)

            OnBoardingPages.PAGE_2 -> {
                FlavourManager.setDrawable(view.findViewById(R.id.wallet_cupon), "ic_onboarding_page_2_second")
                view.findViewById<TextView>(R.id.onBoardingPage2Text).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_2_text_topup, FlavourManager.appName))
                view.findViewById<TextView>(R.id.onBoardingPage2Text2).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_2_text2_topup))
            }
            OnBoardingPages.PAGE_3 -> {
                FlavourManager.setDrawable(view.findViewById(R.id.mainImage), "ic_onboarding_page_3_first")
                FlavourManager.setDrawable(view.findViewById(R.id.walletCredit), "ic_onboarding_page_3_second")
                view.findViewById<TextView>(R.id.onBoardingPage3Title).text =
                    resources.getString(R.string.onboarding_page_3_title_topup, FlavourManager.walletName)
                view.findViewById<TextView>(R.id.onBoardingPage3Text).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_3_text_topup, FlavourManager.walletName))
                view.findViewById<TextView>(R.id.onBoardingPage3Text2).text =
                    Html.fromHtml(resources.getString(R.string.onboarding_page_3_text2_topup))
            }
        }
    }

    private fun setupButtonsListeners(onBoardingPage: OnBoardingPages, viewPager: ViewPager, view: View) {
        when (onBoardingPage) {
            OnBoardingPages.PAGE_1, OnBoardingPages.PAGE_2 -> {
                view.findViewById<Button>(R.id.continueButton).setOnClickListener {
                    // The pager's current item is read at click time, so pressing Continue on
                    // PAGE_2 (index 1) moves to index 2.
                    val currentView = viewPager.currentItem
                    viewPager.currentItem = currentView + 1
                }
            }
            else -> {
                view.findViewById<Button>(R.id.finishButton).setOnClickListener {
                    // The close is tracked with the reason "button" before dismiss() runs.
                    onBoardingTracking.trackModalClosed("button")
                    dismiss()
                }
            }
        }
    }

    /**
     * Each page carries a standard layout and a top-up layout, and the declaration order sets the
     * page order.
     */
    enum class OnBoardingPages(val layoutResId: Int, val layoutResIdTopUp: Int) {
        PAGE_1(R.layout.onboarding_page_1, R.layout.onboarding_page_1_topup),
        PAGE_2(R.layout.onboarding_page_2, R.layout.onboarding_page_2_topup),
        PAGE_3(R.layout.onboarding_page_3, R.layout.onboarding_page_3_topup)
    }
}
