/*
 * Renders one dialog button label as a Text inside a Row, chosen by the variant fixed at
 * construction. The when has no else branch, so any variant outside 0 to 9 draws nothing.
 */
package app.management

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.data.model.AppColors
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight

// Selects which dialog button label is shown.
class ComposableButtonLabels(val variant: Int) {
    /**
     * Declared as a RowScope extension, so it can only be called where a RowScope receiver is in
     * scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Variants 0, 3, 5, 7 and 9 give the same plain mocha label; 1, 2 and 6 use terracotta
        // SemiBold; 4 and 8 use a fixed literal color with SemiBold.
        when (variant) {
            0 -> Text("Annulla", color = AppColors.mocha)
            1 -> Text("Aggiungi", color = AppColors.terracotta, fontWeight = FontWeight.SemiBold)
            2 -> Text("Continua", color = AppColors.terracotta, fontWeight = FontWeight.SemiBold)
            3 -> Text("Annulla", color = AppColors.mocha)
            4 -> Text("Rimuovi", color = Color(0xFFD32F2F), fontWeight = FontWeight.SemiBold)
            5 -> Text("Annulla", color = AppColors.mocha)
            6 -> Text("Conferma", color = AppColors.terracotta, fontWeight = FontWeight.SemiBold)
            7 -> Text("Annulla", color = AppColors.mocha)
            8 -> Text("Disattiva", color = Color(0xFFD32F2F), fontWeight = FontWeight.SemiBold)
            9 -> Text("Annulla", color = AppColors.mocha)
        }
    }
}
