package com.renretix.wallet.domain.tracking

/**
 * The wallet expirations screen's tracking; the screen sends no event of its own yet.
 */
class ExpirationsTracking
