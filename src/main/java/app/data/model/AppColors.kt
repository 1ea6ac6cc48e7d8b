/*
 * Holds one fixed palette of nine opaque base colours and exposes them again under role names, so
 * every alias follows its base colour's value.
 */
package app.data.model

import androidx.compose.ui.graphics.Color

object AppColors {
    /**
     * Each value is an ARGB literal whose leading FF byte makes it fully opaque.
     */
    val cream = Color(0xFFFFF9F5)
    
    val white = Color(0xFFFFFFFF)
    
    val terracotta = Color(0xFFD4705A)
    
    val peach = Color(0xFFF2C4B4)
    
    val linen = Color(0xFFFFF3EC)
    
    val sand = Color(0xFFEDE0D6)
    
    val coffee = Color(0xFF3D2314)
    
    val mocha = Color(0xFF9B7560)
    
    val taupe = Color(0xFFC4A898)

    // Names the screens use for the palette's roles (the capitalised ones get their own JVM names).
    @get:JvmName("getBackgroundTitle") val Background = cream
    /**
     * Without the JvmName, this getter would compile to getPrimary and clash on the JVM with the
     * lowercase primary below.
     */
    @get:JvmName("getPrimaryTitle") val Primary = terracotta
    @get:JvmName("getSurfaceTitle") val Surface = linen
    @get:JvmName("getTextPrimaryTitle") val TextPrimary = coffee
    @get:JvmName("getTextSecondaryTitle") val TextSecondary = mocha
    /**
     * Needs no JvmName, since no lowercase disabled exists to clash with.
     */
    val Disabled = taupe
    @get:JvmName("getBorderTitle") val Border = sand
    @get:JvmName("getWhiteTitle") val White = white
    @get:JvmName("getCreamTitle") val Cream = cream
    @get:JvmName("getLinenTitle") val Linen = linen
    @get:JvmName("getMochaTitle") val Mocha = mocha
    val background = cream
    val accent = terracotta
    val primary = terracotta
    val surface = linen
    val surfaceVariant = linen
    val card = white
    val border = sand
    val divider = sand
    val track = sand
    val textPrimary = coffee
    val textSecondary = mocha
    val muted = mocha
    val textMuted = taupe
    val textTertiary = taupe
}
