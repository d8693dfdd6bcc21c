/*
 * Holds the lowercase two-letter country code strings that the CountryEnum entries pass to their
 * constructor, and @file:JvmName fixes the Java facade class name as CountryEnumKt.
 */
@file:JvmName("CountryEnumKt")

package com.renretix.model.utils

const val URUGUAY_CODE = "uy"
const val ARGENTINA_CODE = "ar"
const val CHILE_CODE = "cl"

const val COSTA_RICA_CODE = "cr"
const val PANAMA_CODE = "pa"

const val PARAGUAY_CODE = "py"
const val BOLIVIA_CODE = "bo"
const val PERU_CODE = "pe"
const val COLOMBIA_CODE = "co"
const val ECUADOR_CODE = "ec"
const val REPUBLICA_DOMINICANA_CODE = "do"
const val VENEZUELA_CODE = "ve"
