/*
 * Holds two composable lambdas created once at class load, each with a fixed key and tracking off.
 */
package app.ui.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

public abstract class DialogLambdas {
    public static final ComposableLambda cancelLabel = ComposableLambdaKt.composableLambdaInstance(-1188209863, false,
            new LambdaDispatcher(21));

    /**
     * Unlike cancelLabel, pinLabel's body is a ComposableSingletonLambda built with 3.
     */
    public static final ComposableLambda pinLabel = ComposableLambdaKt.composableLambdaInstance(-1702487089, false,
            new ComposableSingletonLambda(3));
}
