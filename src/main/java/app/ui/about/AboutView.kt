/*
 * Shows a fixed info page in a padded column: a heading, the app name and version taken from
 * string resources, and a one-line description.
 */
package app.ui.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors
import com.zenithapp.app.R

/** The app's name and version. */
@Composable
fun AboutView() {
    // The background is applied before the padding, so its color also fills the 24 dp margin.
    Column(
        Modifier.fillMaxSize().background(AppColors.Background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The heading, the version label and the description are hardcoded Italian text. The name
        // and version number come from resources.
        Text("Informazioni", color = AppColors.TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.app_name), color = AppColors.TextPrimary, fontSize = 16.sp)
        Text("Versione " + stringResource(R.string.app_version), color = AppColors.TextSecondary, fontSize = 14.sp)
        Text("Agenda per saloni e strutture con camere.", color = AppColors.TextSecondary, fontSize = 14.sp)
    }
}
