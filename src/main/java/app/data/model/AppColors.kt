package app.data.model

import androidx.compose.ui.graphics.Color

/**
 * Values are ARGB hex; the leading FF makes every palette colour fully opaque.
 */
object AppColors {
    val palette1 = Color(0xFFFFF9F5)
    
    val white = Color(0xFFFFFFFF)
    
    val palette2 = Color(0xFFD4705A)
    
    val palette3 = Color(0xFFF2C4B4)
    
    val palette4 = Color(0xFFFFF3EC)
    
    val palette5 = Color(0xFFEDE0D6)
    
    val palette6 = Color(0xFF3D2314)
    
    val palette7 = Color(0xFF9B7560)
    
    val palette8 = Color(0xFFC4A898)

    // Names the screens use for the palette's roles (the capitalised ones get their own JVM names).
    @get:JvmName("getBackgroundTitle") val Background = palette1
    @get:JvmName("getPrimaryTitle") val Primary = palette2
    @get:JvmName("getSurfaceTitle") val Surface = palette4
    @get:JvmName("getTextPrimaryTitle") val TextPrimary = palette6
    @get:JvmName("getTextSecondaryTitle") val TextSecondary = palette7
    val Disabled = palette8
    @get:JvmName("getBorderTitle") val Border = palette5
    @get:JvmName("getWhiteTitle") val White = white
    @get:JvmName("getPalette1Title") val Palette1 = palette1
    @get:JvmName("getPalette4Title") val Palette4 = palette4
    @get:JvmName("getPalette7Title") val Palette7 = palette7
    val background = palette1
    val accent = palette2
    val primary = palette2
    val surface = palette4
    val surfaceVariant = palette4
    val card = white
    val border = palette5
    val divider = palette5
    val track = palette5
    val textPrimary = palette6
    val textSecondary = palette7
    val muted = palette7
    val textMuted = palette8
    val textTertiary = palette8
}
