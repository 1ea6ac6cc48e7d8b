/*
 * Four composable lambdas built once when the class loads: remove and cancel labels from
 * ComposableButtonLabels 4 and 5, and a title and an icon from ComposableSingletonLambda 24 and
 * 25. Each is passed false, so none is tracked.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.management.ComposableButtonLabels;

import app.ui.singletons.ComposableSingletonLambda;

public abstract class ListComposables {
    public static final ComposableLambda removeLabel = ComposableLambdaKt.composableLambdaInstance(-1690682975, false, new ComposableButtonLabels(4));
    public static final ComposableLambda cancelLabel = ComposableLambdaKt.composableLambdaInstance(-914435421, false, new ComposableButtonLabels(5));
    public static final ComposableLambda removeCalendarTitle = ComposableLambdaKt.composableLambdaInstance(-210895448, false, new ComposableSingletonLambda(24));
    public static final ComposableLambda deleteIcon = ComposableLambdaKt.composableLambdaInstance(557051069, false, new ComposableSingletonLambda(25));
}
