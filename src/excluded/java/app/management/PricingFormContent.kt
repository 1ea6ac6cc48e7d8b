package app.management

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.common.StateActions

// Content of the animated pricing form.
fun pricingFormContent(
    isEditing: Boolean,
    onSave: Function<Unit>,
    selectedPricing: MutableState<*>,
    pricingDraft: MutableState<*>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val submit = remember(onSave) { PricingSubmitHandler(selectedPricing, onSave, pricingDraft) }
    val dismiss = remember { StateActions(21, selectedPricing) }
    PricingForm(null, isEditing, submit, dismiss)
}
