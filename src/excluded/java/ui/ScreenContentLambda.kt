/*
 * Captures the arguments of one ScreenContent call and replays them each time this (Composer, Int)
 * function is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.core.ScopeHolder
import app.ui.Modifier2

class ScreenContentLambda(
    val state: ScopeHolder,
    val onAction: (Any?) -> Unit,
    val modifier: Modifier2,
    val navigation: ContentState,
    val options: ScreenOptions,
    val onDismiss: (Any?, Any?, Any?) -> Any?,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored; instead the stored changedFlags, with bit 0
        // set, are passed through updateChangedFlags.
        ScreenContent(
            this.state,
                this.onAction,
                this.modifier,
                this.navigation,
                this.options,
                this.onDismiss,
                composer,
                updateChangedFlags(this.changedFlags or 1)
        )
    }
}
