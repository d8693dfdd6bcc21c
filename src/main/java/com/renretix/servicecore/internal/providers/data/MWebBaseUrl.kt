/*
 * Maps each country to its mobile-web host for the dev, staging and production stages, and getUrl
 * returns the host matching a given Environment.
 */
package com.renretix.servicecore.internal.providers.data

/**
 * The three hosts are private, so getUrl is the only way to read them. None ends in a slash, so
 * appending MWebPath.SUGGESTIONS, which starts with one, yields a single separator.
 */
enum class MWebBaseUrl(private val dev: String, private val stg: String, private val prod: String) {
    ARGENTINA("https://dev-mweb.delivery-ar.example", "https://stg-mweb.delivery-ar.example", "https://delivery-ar.example"),
    BOLIVIA("https://dev-mweb.delivery-bo.example", "https://stg-mweb.delivery-bo.example", "https://delivery-bo.example"),
    CHILE("https://dev-mweb.delivery-cl.example", "https://stg-mweb.delivery-cl.example", "https://delivery-cl.example"),
    COLOMBIA("https://dev-mweb.delivery-co.example", "https://stg-mweb.delivery-co.example", "https://delivery-co.example"),
    PANAMA("https://dev-mweb.delivery-pa.example", "https://stg-mweb.delivery-pa.example", "https://delivery-pa.example"),
    PARAGUAY("https://dev-mweb.delivery-py.example", "https://stg-mweb.delivery-py.example", "https://delivery-py.example"),
    REP_DOMINICANA("https://dev-mweb.delivery-do.example", "https://stg-mweb.delivery-do.example", "https://delivery-do.example"),
    VENEZUELA("https://dev-mweb.delivery-ve.example", "https://stg-mweb.delivery-ve.example", "https://delivery-ve.example"),
    URUGUAY("https://dev-mweb.delivery-uy.example", "https://stg-mweb.delivery-uy.example", "https://delivery-uy.example");

    /**
     * The when has no else branch, so adding an Environment value stops this from compiling until
     * every country gets a host for it; CHILE.getUrl(STG) returns CHILE's stg host.
     */
    fun getUrl(env: Environment): String = when (env) {
        Environment.DEV -> dev
        Environment.STG -> stg
        Environment.PROD -> prod
    }
}
