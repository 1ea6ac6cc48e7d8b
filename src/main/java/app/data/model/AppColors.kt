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

    // Names the screens use for the palette's roles.
    val Background = palette1
    val Primary = palette2
    val Surface = palette4
    val TextPrimary = palette6
    val TextSecondary = palette7
    val Disabled = palette8
}
