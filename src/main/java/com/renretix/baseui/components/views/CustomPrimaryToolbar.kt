/*
 * A collapsing app bar that inflates a fixed header layout and configures it from XML attributes:
 * title, back or close icon, an optional menu with a search action view, an optional custom
 * content layout and an action button. Construction runs in order: the colors are resolved, the
 * layout is inflated, the style is applied, the attributes are read and applied by
 * configureToolbar, and then the offset listener is attached. The offset listener reports each
 * collapse or expand transition once, using expandSent, and repaints icons and backgrounds as it
 * does. Expanding the search view pins the bar and opens the keyboard. Typing either updates the
 * search button or debounces the filter callback through a shared Handler. Listener fields are
 * read when events arrive, so callers may register them after construction.
 */
package com.renretix.baseui.components.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.common.base.Strings
import com.renretix.baseui.R
import com.renretix.baseui.components.views.edittext.LabeledEditText
import com.renretix.baseui.extensions.layoutParams
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.utils.KeyboardUtils
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.extensions.empty

import kotlin.jvm.JvmOverloads

/**
 * Component of Action Bar.
 */
class CustomPrimaryToolbar @JvmOverloads constructor(
        context: Context, val attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    /**
     * Resolved once in init from the white and primary color resources; paintContextMenu picks one
     * of these two to tint icons.
     */
    private val lightColor: Int
    private val darkColor: Int

    private var actionButtonClickListener: CustomPrimaryToolbarActionButtonClick? = null
    private var actionViewCallback: CustomPrimaryToolbarActionViewCallback? = null
    private var expandActionView = true
    private var buttonEnabled = false
    private var buttonText: String? = null
    private var closeable = false
    private var defaultDisableScroll = false
    private var defaultExpandSearchView = false
    /**
     * Last transition reported by the offset listener. It starts false, so the first offset
     * callback in the expanded position reports an expand, while a first callback in the collapsed
     * position reports nothing.
     */
    private var expandSent = false
    private var fitSystem = false

    /**
     * Only used by getMenuResourceId, to choose the built-in search menu when no contextMenu
     * attribute is given.
     */
    private var searchable: Boolean = false

    private var navigationClickListener: CustomPrimaryToolbarNavigationClick? = null
    private var onlyCollapsedTitle = false
    private var searchEditText: LabeledEditText? = null
    private var title: String? = null
    private var hasStrokeBelow = true
    private var stateCallback: CustomPrimaryToolbarStateCallback? = null
    /**
     * Zero means no menu and no custom content layout; hasContextMenu and hasCustomLayout test
     * exactly this.
     */
    private var menuResourceId = 0
    private var includeResourceId = 0
    /**
     * -1f is the "attribute not set" value; setTitleMarginBottom skips it.
     */
    private var titleMarginBottom = 0f
    private var lightedColor = false
    private var menuItemClickListener: CustomPrimaryToolbarMenuItemClick? = null
    private var keyBoardSearchCallback: CustomPrimaryKeyboardSearchCallback? = null

    /**
     * The no-argument Handler posts to the looper of the thread that builds the view. One instance
     * is shared, so removeCallbacksAndMessages(null) in filterWithDelay cancels any pending filter
     * run.
     */
    private val filterDelayHandler = Handler()
    private var filterCallback: CustomPrimaryToolbarFilterCallback? = null
    private var filterType: FilterType? = null
    /**
     * filterWithDelay requires text strictly longer than this, so the default 2 needs at least 3
     * characters.
     */
    private var minFilterLength = 2
    private var minLengthToSearch = 2
    /**
     * A color or drawable resource id, 0 when unset. When set, it overrides the toolbar background
     * and makes paint() return lightedColor whatever the scroll state.
     */
    private var customBackgroundColor = 0
    private var scrollRange = -1
    /**
     * True while the search action view is expanded. While true, the offset listener leaves the
     * toolbar background unchanged.
     */
    private var hasSearchExpanded = false

    /**
     * The colors must be set before initAttributes, because configureToolbar can tint icons
     * through inflateLayout, and the layout must be inflated before any findViewById. With null
     * attrs, initAttributes returns early, so configureToolbar never runs.
     */
    init {
        this.lightColor = ContextCompat.getColor(context, R.color.white)
        this.darkColor = ContextCompat.getColor(context, R.color.primary)
        inflate(context, R.layout.header_primary_component, this)
        setStyle()
        initAttributes(attrs)
        addOnOffsetChangedListener()
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Tapping the search action first collapses the app bar, then forwards the item id. Returning
     * false reports the click as not consumed.
     */
    private fun addContextMenuListener() {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_search_action) {
                setExpanded(false)
            }
            menuItemClickListener?.onMenuItemClick(it.itemId)
            return@setOnMenuItemClickListener false
        }
    }

    private fun addNavigationClickListener() {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.setNavigationOnClickListener {
            navigationClickListener?.onNavigationIconClick()
        }
    }

    /**
     * Collapsed means the offset has used the whole scroll range: with totalScrollRange 300, an
     * offset of -300 gives 0 (collapsed) and an offset of -100 gives 200 (expanded). Each branch
     * runs only when the state differs from the last one reported, so callbacks fire once per
     * transition.
     */
    private fun addOnOffsetChangedListener() {
        addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            scrollRange = appBarLayout.totalScrollRange
            val isCollapsed = scrollRange + verticalOffset == 0
            if (isCollapsed && expandSent) {
                expandSent = false
                // With no custom background, paint(false) is true, so collapsing switches to the
                // light icon color; with a custom background, lightedColor is used in both states.
                paintContextMenu(paint(false))
                if (!hasSearchExpanded) {
                    setBackground()
                }
                stateCallback?.apply {
                    onCollapse()
                    expandSent = false
                }

                // The stored title comes back on collapse. Clearing it on expand passes an empty
                // string, which setTitle shows but does not store, so the real title survives.
                if (onlyCollapsedTitle) setTitle(title)
            } else if (!isCollapsed && !expandSent) {
                expandSent = true
                paintContextMenu(paint(true))
                if (!hasSearchExpanded) {
                    val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
                    toolbar.background = null
                }
                stateCallback?.apply {
                    onExpand()
                    expandSent = true
                }
                if (onlyCollapsedTitle) setTitle(String.empty())
            }
        })
    }

    /**
     * The button label follows the trimmed text, so whitespace-only input shows the cancel label.
     * Only in KEY_RELEASE mode does typing schedule a filter run.
     */
    private fun addTextChangedListener(searchButton: Button) {
        searchEditText?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val textCustom = charSequence.toString()
                val textCustomTrim = textCustom.trim()
                if (textCustomTrim.isEmpty()) {
                    searchButton.text = context.getString(R.string.shoplist_cancel)
                } else {
                    searchButton.text = context.getString(R.string.shoplist_search)
                }
                if (filterType == FilterType.KEY_RELEASE) {
                    filterWithDelay(textCustomTrim)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Not Implemented.
            }

            override fun afterTextChanged(editable: Editable) {
                // Not Implemented.
            }
        })
    }

    /**
     * Returns early when the inflated menu has no search item. Otherwise it expects the item's
     * action view to hold the search button and the labeled input.
     */
    private fun configureActionView() {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        val menu = toolbar.menu
        val searchMenuItem = menu.findItem(R.id.menu_search_action)
        if (searchMenuItem == null) {
            return
        }

        val searchView = searchMenuItem.actionView
        val searchButton = searchView.findViewById<Button>(R.id.actionbar_search_button)
        val inputView = searchView.findViewById<LabeledEditText>(R.id.search_header_input)

        searchEditText = inputView
        inputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        val edt = inputView.editText

        edt.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        // Non-blank trimmed text calls the filter at once, skipping the delay and the minimum
        // length. Blank text collapses the action view, which runs onMenuItemActionCollapse.
        searchButton.setOnClickListener {
            val isNotNullOrEmpty = !Strings.isNullOrEmpty(inputView.getText()!!.trim())
            if (isNotNullOrEmpty) {
                filterCallbackInvoke(inputView.text!!.trim())
            } else {
                searchMenuItem.collapseActionView()
            }
        }
        // The listeners are attached before the optional default expansion below, so that
        // expansion also disables scrolling, focuses the input and opens the keyboard.
        setOnEditorActionListener()
        addTextChangedListener(searchButton)
        setOnActionExpandListener(searchMenuItem, inputView)
        configureFilterType(searchButton)

        if (defaultExpandSearchView) {
            searchMenuItem.expandActionView()
        }
    }

    /**
     * BUTTON shows the search button and KEY_RELEASE hides it; a null filterType also ends up
     * hiding it.
     */
    private fun configureFilterType(searchButton: Button) {
        if (filterType != null) {
            when (filterType) {
                FilterType.BUTTON -> {
                    searchButton.setVisible()
                    return
                }
                FilterType.KEY_RELEASE -> {
                    searchButton.setGone()
                    return
                }

                else -> {
                }
            }
        }
        searchButton.setGone()
    }

    /**
     * Called from inflateMenu and setExpandActionView. With expandActionView false, the search
     * item keeps no action view.
     */
    private fun configureSearchActionView() {
        if (expandActionView) configureActionView() else removeActionView()
    }

    /**
     * Order matters: the navigation icon and menu exist before inflateLayout, whose
     * paintContextMenu tints them. shouldDisableScroll runs last so its scroll flags and title
     * setting win.
     */
    private fun configureToolbar() {
        val navigationIcon: Int = if (closeable) R.drawable.ic_close_black else R.drawable.ic_arrow_back

        val navigationIconContentDescriptionResource: Int = if (closeable) R.string.action_close else R.string.action_back

        setNavigationIcon(navigationIcon)
        setNavigationContentDescription(navigationIconContentDescriptionResource)
        addNavigationClickListener()
        setTitle(title)
        setTitleColor()
        setTitleMarginBottom()
        setFitSystem(fitSystem)
        inflateMenu(menuResourceId)
        inflateLayout(includeResourceId)
        inflateActionButton(buttonEnabled, buttonText)
        shouldDisableScroll()
    }

    /**
     * Without SCROLL_FLAG_SCROLL the collapsing layout does not scroll, and its height is fixed to
     * the action bar size. The toolbar gets the solid background because it stays in its collapsed
     * look.
     */
    private fun disableScroll() {
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        toolbarLayout.layoutParams<AppBarLayout.LayoutParams>(
                action = {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
                    height = toolbarSize
                }
        )
        setBackground()
    }

    /**
     * Restores scroll-and-exit-until-collapsed with wrap-content height. It clears the toolbar
     * background as the offset listener's expanded branch does, so the header shows through.
     */
    private fun enableScroll() {
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        toolbarLayout.layoutParams<AppBarLayout.LayoutParams>(
                action = {
                    scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        )
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.background = null
    }

    private fun filterCallbackInvoke(textToSearch: String) {
        filterCallback?.onFilter(textToSearch)
    }

    /**
     * With minFilterLength 2, "ab" is ignored while "abc" and "" are scheduled. Each accepted call
     * cancels the pending run, so only the last accepted text within 500 ms reaches the callback;
     * ignored text does not cancel a pending run.
     */
    private fun filterWithDelay(text: String) {
        if (text.length > minFilterLength || text.isEmpty()) {
            filterDelayHandler.removeCallbacksAndMessages(null)
            filterDelayHandler.postDelayed({ filterCallbackInvoke(text) }, SEARCH_DELAY_IN_MILLISECONDS.toLong())
        }
    }

    /**
     * An explicit contextMenu attribute wins; otherwise searchable selects the built-in search
     * menu, else 0. The searchable field must be read before this call, as initAttributes does.
     */
    private fun getMenuResourceId(attributes: TypedArray): Int {
        return attributes.getResourceId(
                R.styleable.CustomPrimaryToolbar_contextMenu,
                if (searchable) R.menu.custom_search_menu else 0
        )
    }

    /**
     * A custom resource takes precedence; otherwise useStrokeBelow chooses between the stroked
     * background and plain white.
     */
    @DrawableRes
    private fun getToolbarResBackground(): Int {
        var res = customBackgroundColor
        if (res == 0) {
            res = if (hasStrokeBelow) {
                R.drawable.actionbar_background_with_stroke
            } else {
                R.drawable.white
            }
        }
        return res
    }

    /**
     * The theme's actionBarSize in pixels, 0 when the theme lacks it; the TypedArray is recycled
     * after the read.
     */
    private val toolbarSize: Int
        get() {
            // Gets the value for the Toolbar's height
            val spe = context.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
            val actionBarSize = spe.getDimension(0, 0f).toInt()
            spe.recycle()
            return actionBarSize
        }

    private fun hasContextMenu(): Boolean {
        return menuResourceId != 0
    }

    private fun hasCustomLayout(): Boolean {
        return includeResourceId != 0
    }

    /**
     * A null text clears the label. The click listener reads actionButtonClickListener at click
     * time, so registering it after construction works.
     */
    private fun inflateActionButton(enabled: Boolean, text: String?) {
        val actionButton = findViewById<Button>(R.id.toolbar_action_button)
        actionButton.visibility = if (enabled) VISIBLE else GONE
        findViewById<Button>(R.id.toolbar_action_button).setText(text)
        findViewById<Button>(R.id.toolbar_action_button).setOnClickListener {
            actionButtonClickListener?.onActionButtonClick()
        }
    }

    /**
     * With a custom layout, the default collapsing background is hidden and the content is
     * inflated into the container, attached. Icons are then tinted with paint(lightedColor): with
     * no custom background and lightedColor true, paint returns false, so icons get the dark
     * color. Without a custom layout, only the default background height is set.
     */
    private fun inflateLayout(resourceId: Int) {

        if (hasCustomLayout()) {
            val collapsingBackground = findViewById<View>(R.id.custom_collapsing_background)
            collapsingBackground.setGone()
            val frameLayout = findViewById<FrameLayout>(R.id.custom_layout_parent)
            frameLayout.setVisible()
            LayoutInflater.from(context).inflate(resourceId, findViewById<FrameLayout>(R.id.custom_layout_parent), true)
            paintContextMenu(paint(lightedColor))
        } else {
            setCollapsingHeight()
        }
    }

    /**
     * Runs only when a menu resource was resolved; the argument is the same menuResourceId field.
     */
    private fun inflateMenu(resourceId: Int) {
        if (hasContextMenu()) {
            val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
            toolbar.inflateMenu(resourceId)
            addContextMenuListener()
            configureSearchActionView()
        }
    }

    /**
     * configureToolbar runs only after every field has been read, and before recycle.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        if (attrs == null) return

        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomPrimaryToolbar,
                0, 0
        )

        title = attributes.getString(R.styleable.CustomPrimaryToolbar_customTitle)
        searchable = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_searchable, false)
        closeable = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_closeable, false)
        // A missing attribute defaults to 0, and any unknown id falls back in fromId, so both give
        // KEY_RELEASE.
        filterType = FilterType.fromId(
                attributes.getInt(
                        R.styleable.CustomPrimaryToolbar_filterType,
                        0
                )
        )
        menuResourceId = getMenuResourceId(attributes)
        includeResourceId = attributes.getResourceId(R.styleable.CustomPrimaryToolbar_contentLayout, 0)
        buttonEnabled = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_customActionButtonEnabled, false)
        buttonText = attributes.getString(R.styleable.CustomPrimaryToolbar_customActionButtonText)
        titleMarginBottom = attributes.getDimension(R.styleable.CustomPrimaryToolbar_titleMarginBottom, -1f)
        fitSystem = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_fitSystem, false)
        defaultExpandSearchView = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_defaultExpandSearchView, false)
        defaultDisableScroll = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_defaultDisableScroll, false)
        hasStrokeBelow = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_useStrokeBelow, true)
        onlyCollapsedTitle = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_onlyCollapsedTitle, false)
        lightedColor = attributes.getBoolean(R.styleable.CustomPrimaryToolbar_lightedColor, false)
        customBackgroundColor = attributes.getResourceId(R.styleable.CustomPrimaryToolbar_toolbarBackgroundColor, 0)

        configureToolbar()
        attributes.recycle()
    }

    /**
     * With no custom background, the result is the inverse of expand: paint(true) is false (dark
     * icons) and paint(false) is true (light icons). With a custom background it always equals
     * lightedColor.
     */
    private fun paint(expand: Boolean): Boolean {
        return if (customBackgroundColor == 0) {
            !expand
        } else {
            lightedColor
        }
    }

    /**
     * Menu icons are tinted only with a custom layout and scrolling not disabled by default. The
     * navigation tint also requires a custom layout, so without one nothing is tinted.
     */
    private fun paintContextMenu(lightColoredIcons: Boolean) {
        if (hasCustomLayout() && !defaultDisableScroll) {
            val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
            for (i in 0 until toolbar.menu.size()) {
                val menuItem = toolbar.menu.getItem(i)
                setMenuItemIcon(menuItem, lightColoredIcons)
            }
        }
        setNavigationIcon(lightColoredIcons)
    }

    /**
     * A menu without the search item is left unchanged.
     */
    private fun removeActionView() {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        val menu = toolbar.menu
        val searchMenuItem = menu.findItem(R.id.menu_search_action)
        searchMenuItem?.actionView = null
    }

    /**
     * The same background resource goes to the status bar scrim, the content scrim and the
     * toolbar, so the collapsed bar looks uniform.
     */
    private fun setBackground() {
        val toolbarCollapsingToolBar = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        toolbarCollapsingToolBar.setStatusBarScrimResource(getToolbarResBackground())
        toolbarCollapsingToolBar.setContentScrimResource(getToolbarResBackground())
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.background = ContextCompat.getDrawable(context, getToolbarResBackground())
    }

    /**
     * For example, an action bar of 168 px gives a default background of 168 × 1.75 = 294 px.
     */
    private fun setCollapsingHeight() {
        val collapsingHeight = (toolbarSize * HEIGHT_TOOLBAR_FACTOR).toInt()
        val collapsingBackground = findViewById<View>(R.id.custom_collapsing_background)
        val collapsingParams = collapsingBackground.layoutParams
        collapsingParams.height = collapsingHeight
        findViewById<View>(R.id.custom_collapsing_background).layoutParams = collapsingParams
    }

    /**
     * Applied to both the app bar and the content container. Search expansion passes false, and
     * collapse restores the attribute value.
     */
    private fun setFitSystem(fitSystem: Boolean) {
        this.fitsSystemWindows = fitSystem
        val frameLayoutContent = findViewById<FrameLayout>(R.id.custom_layout_parent)
        frameLayoutContent.fitsSystemWindows = fitSystem
    }

    /**
     * wrap plus mutate gives this item its own drawable state, so the tint does not reach other
     * users of the same drawable. An item with no icon is left alone.
     */
    private fun setMenuItemColor(item: MenuItem, @ColorInt color: Int) {
        val icon = item.icon ?: return
        val drawableIcon = DrawableCompat.wrap(icon).mutate()
        DrawableCompat.setTint(drawableIcon, color)
        item.icon = drawableIcon
    }

    /**
     * The icon becomes null if the resource cannot be resolved.
     */
    private fun setMenuItemDrawable(item: MenuItem, @DrawableRes resource: Int) {
        item.icon = AppCompatResources.getDrawable(context, resource)?.mutate()
    }

    private fun setMenuItemIcon(item: MenuItem, useLightColor: Boolean) {
        val color = if (useLightColor) lightColor else darkColor
        setMenuItemColor(item, color)
    }

    /**
     * The icon is mutated before the SRC_IN color filter so the filter stays on this toolbar's
     * copy. Nothing happens without a custom layout or without an icon.
     */
    private fun setNavigationIcon(useLightColor: Boolean) {
        if (hasCustomLayout()) {
            val color = if (useLightColor) lightColor else darkColor
            val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
            val navigationIconDrawable = toolbar.navigationIcon
            navigationIconDrawable?.mutate()?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * On expand, hasSearchExpanded is set first, so offset callbacks caused by disableScroll keep
     * the toolbar background. Both handlers return true to let the expand or collapse proceed. On
     * collapse, the text is cleared, fitsSystemWindows is restored, and scrolling is re-enabled
     * only if it was not disabled by default.
     */
    private fun setOnActionExpandListener(searchMenuItem: MenuItem, inputView: LabeledEditText) {
        searchMenuItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                hasSearchExpanded = true
                setFitSystem(false)
                inputView.requestFocus()
                KeyboardUtils.openKeyboard(context)

                disableScroll()
                actionViewCallback?.onActionViewExpanded()

                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                hasSearchExpanded = false
                inputView.text = ""
                setFitSystem(fitSystem)
                KeyboardUtils.closeKeyboard(context)
                if (!defaultDisableScroll)
                    enableScroll()
                actionViewCallback?.onActionViewCollapse()
                return true
            }
        })
    }

    /**
     * Returns true, consuming the action, only for the IME search action; other editor actions are
     * reported as unhandled.
     */
    private fun setOnEditorActionListener() {
        searchEditText?.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyBoardSearchCallback?.onKeyboardSearchClick()
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    /**
     * fitsSystemWindows starts true here; when attributes are present, configureToolbar later
     * overwrites it with the fitSystem value.
     */
    private fun setStyle() {

        val toolbarCollapsingToolBar = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        toolbarCollapsingToolBar.setCollapsedTitleTypeface(ResourcesCompat.getFont(context, FontsUtil.EXTRA_BOLD_FILE_NAME))
        toolbarCollapsingToolBar.setExpandedTitleTypeface(ResourcesCompat.getFont(context, FontsUtil.EXTRA_BOLD_FILE_NAME))
        this.fitsSystemWindows = true
    }

    /**
     * Applied only when the attribute was given, since -1f marks absence.
     */
    private fun setTitleMarginBottom() {
        if (titleMarginBottom != -1f) {
            val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
            toolbarLayout.expandedTitleMarginBottom = titleMarginBottom.toInt()
        }
    }

    /**
     * Besides pinning the bar, it turns off the collapsing title so only the toolbar's own title
     * remains.
     */
    private fun shouldDisableScroll() {
        if (defaultDisableScroll) {
            disableScroll()
            val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
            toolbarLayout.isTitleEnabled = false
        }
    }

    /**
     * The public counterpart of defaultDisableScroll: it pins the bar and hides the collapsing
     * title. expandToolbar below undoes both.
     */
    fun collapseToolbar() {
        disableScroll()
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        toolbarLayout.isTitleEnabled = false
    }

    fun expandToolbar() {
        enableScroll()
        val toolbarLayout = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        toolbarLayout.isTitleEnabled = true
    }

    /**
     * Returns the content container only when a custom layout was configured, otherwise null.
     */
    fun getInflatedLayout(): ViewGroup? {
        return if (includeResourceId != 0) findViewById<View>(R.id.custom_layout_parent) as FrameLayout else null
    }

    /**
     * Trimmed text of the search input, or an empty string when no search view was configured.
     */
    fun getSearchText(): String {
        if (searchEditText != null && searchEditText!!.getText() != null) {
            return searchEditText!!.getText()!!.trim()
        }
        return ""
    }

    fun removeNavigationIcon() {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.navigationIcon = null
    }

    fun setActionButtonClickListener(actionButtonClickListener: CustomPrimaryToolbarActionButtonClick) {
        this.actionButtonClickListener = actionButtonClickListener
    }

    fun setActionButtonText(text: String) {
        val actionButton = findViewById<Button>(R.id.toolbar_action_button)
        actionButton.text = text
    }

    fun setActionViewCallback(actionViewCallback: CustomPrimaryToolbarActionViewCallback) {
        this.actionViewCallback = actionViewCallback
    }

    /**
     * Only expands: false stores the flag but does not collapse an open view. Without a search
     * item, only the flag is stored.
     */
    fun setDefaultExpandSearchView(defaultExpandSearchView: Boolean) {
        this.defaultExpandSearchView = defaultExpandSearchView
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        val menu = toolbar.menu
        val searchMenuItem = menu.findItem(R.id.menu_search_action)
        if (searchMenuItem == null) {
            return
        }
        if (defaultExpandSearchView) {
            searchMenuItem.expandActionView()
        }
    }

    /**
     * Reruns the search setup: true configures the action view again and attaches fresh listeners,
     * false removes it.
     */
    fun setExpandActionView(expandActionView: Boolean) {
        this.expandActionView = expandActionView
        configureSearchActionView()
    }

    fun setFilterCallback(filterCallback: CustomPrimaryToolbarFilterCallback) {
        this.filterCallback = filterCallback
    }

    fun setKeyBoardSearchCallback(keyBoardSearchCallback: CustomPrimaryKeyboardSearchCallback) {
        this.keyBoardSearchCallback = keyBoardSearchCallback
    }

    fun setMenuItemClickListener(menuItemClickListener: CustomPrimaryToolbarMenuItemClick) {
        this.menuItemClickListener = menuItemClickListener
    }

    fun setMenuItemVisibility(@IdRes itemResourceId: Int, visibility: Boolean) {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        val menuItem = toolbar.menu.findItem(itemResourceId)
        menuItem.isVisible = visibility
    }

    /**
     * Read by filterWithDelay on each later keystroke, so the change applies from the next key
     * release.
     */
    fun setMinFilterLength(minFilterLength: Int) {
        this.minFilterLength = minFilterLength
    }

    fun setMinLengthToSearch(minLengthToSearch: Int) {
        this.minLengthToSearch = minLengthToSearch
    }

    fun setNavigationClickListener(navigationClickListener: CustomPrimaryToolbarNavigationClick) {
        this.navigationClickListener = navigationClickListener
    }

    fun setNavigationContentDescription(
            @StringRes navigationIconContentDescriptionRes: Int
    ) {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.setNavigationContentDescription(navigationIconContentDescriptionRes)
    }

    fun setNavigationIconColor(@ColorRes colorId: Int) {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.navigationIcon?.mutate()?.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The cursor is moved to the end of the new text.
     */
    fun setSearchText(search: String) {
        searchEditText?.setText(search)
        searchEditText?.setSelection(search.length)
    }

    fun setStateCallback(stateCallback: CustomPrimaryToolbarStateCallback) {
        this.stateCallback = stateCallback
    }

    /**
     * Only a non-empty title is stored, but whatever is passed, including null or empty, is shown
     * on both the toolbar and the collapsing layout.
     */
    fun setTitle(title: String?) {
        if (title != null && title.isNotEmpty()) this.title = title
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        toolbar.title = title
        val collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar)
        collapsingToolbar.title = title
    }

    /**
     * Acts only when lightedColor is set; otherwise the layout's own title colors stay.
     */
    fun setTitleColor() {
        if (lightedColor) {
            findViewById<Toolbar>(R.id.custom_toolbar).setTitleTextColor(lightColor)
            findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar).setExpandedTitleColor(lightColor)
            findViewById<CollapsingToolbarLayout>(R.id.custom_collapsing_toolbar).setCollapsedTitleTextColor(lightColor)
        }
    }

    /**
     * Stores the flag and rebinds text, visibility and the click listener.
     */
    fun setVisibilityCustomActionButton(visibility: Boolean, text: String) {
        buttonEnabled = visibility
        inflateActionButton(visibility, text)
    }

    fun setMenuItemDrawable(@IdRes itemResourceId: Int, @DrawableRes resource: Int) {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        val menuItem = toolbar.menu.findItem(itemResourceId)
        setMenuItemDrawable(menuItem, resource)
    }

    /**
     * Resolves the color resource before tinting.
     */
    fun setMenuItemColor(@IdRes itemResourceId: Int, @ColorRes color: Int) {
        val toolbar = findViewById<Toolbar>(R.id.custom_toolbar)
        val menuItem = toolbar.menu.findItem(itemResourceId)
        setMenuItemColor(menuItem, ContextCompat.getColor(context, color))
    }

    fun setNavigationIcon(@DrawableRes navigationIcon: Int) {
        findViewById<Toolbar>(R.id.custom_toolbar).setNavigationIcon(navigationIcon);
    }

    /**
     * The ids are the integer values of the filterType attribute. fromId returns the first
     * constant, KEY_RELEASE, for any id that matches none.
     */
    enum class FilterType(internal var id: Int) {
        KEY_RELEASE(0),
        BUTTON(1);

        companion object {
            internal fun fromId(id: Int): FilterType {
                for (type in values()) {
                    if (type.id == id) {
                        return type
                    }
                }
                return values()[0]
            }
        }
    }

    /**
     * Receives the id of the clicked item; a search item click also collapses the app bar first.
     */
    interface CustomPrimaryToolbarMenuItemClick {
        fun onMenuItemClick(option: Int)
    }

    interface CustomPrimaryToolbarActionButtonClick {
        fun onActionButtonClick()
    }

    interface CustomPrimaryToolbarNavigationClick {
        fun onNavigationIconClick()
    }

    /**
     * Receives trimmed search text, which can be empty when the input is cleared in KEY_RELEASE
     * mode.
     */
    interface CustomPrimaryToolbarFilterCallback {
        fun onFilter(filterText: String)
    }

    /**
     * Called once per transition, driven by the offset listener's expandSent flag.
     */
    interface CustomPrimaryToolbarStateCallback {
        fun onExpand()
        fun onCollapse()
    }

    interface CustomPrimaryKeyboardSearchCallback {
        fun onKeyboardSearchClick()
    }

    interface CustomPrimaryToolbarActionViewCallback {
        fun onActionViewExpanded()
        fun onActionViewCollapse()
    }

    companion object {
        /**
         * The default header background height as a multiple of the action bar height, used by
         * setCollapsingHeight.
         */
        private const val HEIGHT_TOOLBAR_FACTOR = 1.75f
        /**
         * The debounce delay between the last accepted keystroke and the filter callback.
         */
        private const val SEARCH_DELAY_IN_MILLISECONDS = 500
    }
}
