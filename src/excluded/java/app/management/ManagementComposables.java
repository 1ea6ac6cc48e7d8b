/*
 * Holds four ComposableLambda singletons, each created once at class load with a fixed key,
 * tracking set to false and a block object chosen by index, so each field refers to the same
 * instance for the life of the class.
 */
package app.management;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

public abstract class ManagementComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-725024308, false, new LambdaDispatcher(25));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(560246, false, new ComposableSingletonLambda(12));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1931754529, false, new ComposableSingletonLambda(13));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1878267518, false, new ComposableSingletonLambda(14));
}
