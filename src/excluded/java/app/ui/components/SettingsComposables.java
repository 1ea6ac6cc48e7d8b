/*
 * Two composable lambdas built once at class load from ComposableButtonLabels 2 and 3.
 * continueLabel also supplies the button label in PinDialogLambda's mode 0.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.management.ComposableButtonLabels;

public abstract class SettingsComposables {
    public static final ComposableLambda continueLabel = ComposableLambdaKt.composableLambdaInstance(-1523135771, false, new ComposableButtonLabels(2));
    public static final ComposableLambda cancelLabel = ComposableLambdaKt.composableLambdaInstance(1448652579, false, new ComposableButtonLabels(3));
}
