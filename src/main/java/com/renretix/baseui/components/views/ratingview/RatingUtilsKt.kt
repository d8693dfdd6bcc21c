package com.renretix.baseui.components.views.ratingview
