/*
 * Three composable lambdas created once at class load: two from ComposableButtonLabels 8 and 9,
 * and a title from ComposableSingletonLambda 26. The false argument marks each one as untracked.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.management.ComposableButtonLabels;

import app.ui.singletons.ComposableSingletonLambda;

public abstract class DialogComposables {
    public static final ComposableLambda deactivateLabel = ComposableLambdaKt.composableLambdaInstance(-1621349358, false, new ComposableButtonLabels(8));
    public static final ComposableLambda cancelLabel = ComposableLambdaKt.composableLambdaInstance(2009625620, false, new ComposableButtonLabels(9));
    public static final ComposableLambda deactivateEmployeeTitle = ComposableLambdaKt.composableLambdaInstance(1886426265, false, new ComposableSingletonLambda(26));
}
