/*
 * Seven ComposableLambda singletons built once at class load, each with a fixed key, tracking set
 * to false and a block object picked by index from one of three classes; getDefaultLambda hands
 * out the second of them.
 */
package app.management;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

public abstract class ManagementPreviews {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1867090997, false, new ComposableSingletonLambda(18));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-2054477402, false, new ComposableSingletonLambda(19));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1689441198, false, new LambdaDispatcher(29));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(531505296, false, new ComposableButtonLabels(0));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-370432341, false, new ComposableSingletonLambda(20));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-224857810, false, new ComposableSingletonLambda(21));
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1826707625, false, new ComposableSingletonLambda(22));

    /**
     * Returns the shared lambda2 instance rather than a new lambda, so every caller gets the same
     * object.
     */
    public static ComposableLambda getDefaultLambda() {
        return lambda2;
    }
}
