/*
 * Gives the app's forms one look for text fields and their captions. ZenithInput wraps an
 * OutlinedTextField with rounded corners, a white fill and a primary border on focus, and
 * ZenithLabel draws the caption that goes above it. The field holds no state: the caller owns
 * value and receives every edit through onChange.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.model.AppColors

/** A single-line text field of the app's forms; isPassword hides what is typed. */
@Composable
fun ZenithInput(
    value: String,
    onChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    isPassword: Boolean = false,
) {
    // isPassword switches two things together: dots instead of the text, and the password
    // keyboard. With false the text shows plainly and the normal text keyboard is used.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        placeholder = { Text(placeholder, color = AppColors.Disabled) },
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = AppColors.Primary,
            unfocusedBorderColor = AppColors.sand,
            focusedTextColor = AppColors.TextPrimary,
            unfocusedTextColor = AppColors.TextPrimary,
            focusedContainerColor = AppColors.white,
            unfocusedContainerColor = AppColors.white,
        ),
    )
}

/** The small caption above a form field. */
@Composable
fun ZenithLabel(text: String, modifier: Modifier = Modifier) {
    // The bottom padding is added after the caller's modifier, so the caption always keeps 6 dp
    // below whatever the caller sets.
    Text(
        text,
        modifier = modifier.padding(bottom = 6.dp),
        color = AppColors.TextSecondary,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
