package app.management

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.data.model.AppColors
import app.ui.generated.AppText

// Selects which dialog button label is shown.
class ComposableButtonLabels(val variant: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // Values outside 0..9 render no label. Destructive actions use a fixed red instead of a
        // palette colour.
        when (variant) {
            0 -> AppText("Annulla", color = AppColors.palette7)
            1 -> AppText("Aggiungi", color = AppColors.palette2, fontWeight = AppBoldWeight)
            2 -> AppText("Continua", color = AppColors.palette2, fontWeight = AppBoldWeight)
            3 -> AppText("Annulla", color = AppColors.palette7)
            4 -> AppText("Rimuovi", color = Color(0xFFD32F2F), fontWeight = AppBoldWeight)
            5 -> AppText("Annulla", color = AppColors.palette7)
            6 -> AppText("Conferma", color = AppColors.palette2, fontWeight = AppBoldWeight)
            7 -> AppText("Annulla", color = AppColors.palette7)
            8 -> AppText("Disattiva", color = Color(0xFFD32F2F), fontWeight = AppBoldWeight)
            9 -> AppText("Annulla", color = AppColors.palette7)
        }
    }
}
