package app.ui.overview

import androidx.compose.runtime.Composable

/** The analytics tab: not yet joined, shows nothing. */
@Composable
fun OverviewView() {
}
