package com.renretix.userorders.repository

/** Where the paged load of the user's orders stands. */
enum class State {
    LOADING,
    DONE,
    ERROR
}
