package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.management.ComposableButtonLabels;

/**
 * Two shared content lambdas built at class load. confirmLabel is also used by the PIN prompt
 * dialog, so changes to it show up there too.
 */
public abstract class FormComposables {
    public static final ComposableLambda confirmLabel = ComposableLambdaKt.composableLambdaInstance(-544810210, false, new ComposableButtonLabels(6));
    public static final ComposableLambda cancelLabel = ComposableLambdaKt.composableLambdaInstance(-1950001888, false, new ComposableButtonLabels(7));
}
