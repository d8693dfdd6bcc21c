package com.renretix.baseui.dialogs

import androidx.fragment.app.DialogFragment

/**
 * Root of the app's dialogs; the older dialog bases in baseui.deprecated.dialog and
 * activities.dialogs extend it.
 */
open class BaseDialogFragment : DialogFragment()
