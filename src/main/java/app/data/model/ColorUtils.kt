/*
 * Parses hex color strings into Compose colors and lists Italian month names.
 */
package app.data.model

import androidx.compose.ui.graphics.Color

val MONTH_NAMES = listOf(
    "Gennaio", "Febbraio", "Marzo", "Aprile", "Maggio", "Giugno",
    "Luglio", "Agosto", "Settembre", "Ottobre", "Novembre", "Dicembre"
)

/**
 * Prepends FF, so "#1A2B3C" becomes opaque 0xFF1A2B3C.
 */
fun String.parseHexColor(): Color =
    Color("FF".plus(removePrefix("#")).toLong(16))

fun String.parseHexColorWithAlpha(alphaHex: String): Color =
    Color(alphaHex.plus(removePrefix("#")).toLong(16))
