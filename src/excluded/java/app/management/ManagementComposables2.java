/*
 * Holds six ComposableLambda singletons, each made once at class load from a fixed key, tracking
 * set to false and a LambdaDispatcher or ComposableSingletonLambda picked by its index.
 */
package app.management;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

public abstract class ManagementComposables2 {
    /**
     * Each key is passed straight to composableLambdaInstance, which Compose uses as the lambda's
     * group identity.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(885161073, false, new LambdaDispatcher(26));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(260487096, false, new ComposableSingletonLambda(15));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1187519751, false, new ComposableSingletonLambda(16));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1801567721, false, new LambdaDispatcher(27));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(525594649, false, new LambdaDispatcher(28));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(949030814, false, new ComposableSingletonLambda(17));
}
