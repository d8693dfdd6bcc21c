package com.renretix.wallet.infrastructure.services

/**
 * Where a wallet request stands, for the widgets that show a loader, the content or an error.
 */
enum class RequestState {
    Loading,
    Loaded,
    LastPage,
    Error
}
