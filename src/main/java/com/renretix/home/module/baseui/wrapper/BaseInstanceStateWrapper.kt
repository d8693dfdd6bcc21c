/*
 * Base for types that wrap a saved-state Bundle exposed as bundle.
 */
package com.renretix.home.module.baseui.wrapper

import android.os.Bundle

abstract class BaseInstanceStateWrapper(val bundle: Bundle)
