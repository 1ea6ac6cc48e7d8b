/*
 * Holds one composable lambda, created once at class load with a fixed key, tracking off and a
 * LambdaDispatcher built with 20.
 */
package app.ui.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;

public abstract class ContentLambdas {
    public static final ComposableLambda bannerContent = ComposableLambdaKt.composableLambdaInstance(-1967354349, false,
            new LambdaDispatcher(20));
}
