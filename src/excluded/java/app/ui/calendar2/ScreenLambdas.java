package app.ui.calendar2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

/**
 * Holds four composable lambdas that are built once at class load and shared by every composition
 * that uses them.
 */
public abstract class ScreenLambdas {
    public static final ComposableLambda contentA;
    public static final ComposableLambda contentB;
    public static final ComposableLambda contentC;
    public static final ComposableLambda contentD;

    static {
        // The first argument is the group key Compose uses to match this lambda across
        // recompositions, so each key must stay unique and unchanged.
        contentA = ComposableLambdaKt.composableLambdaInstance(-346445294, false, new ComposableSingletonLambda(5));
        contentB = ComposableLambdaKt.composableLambdaInstance(-1846944451, false, new LambdaDispatcher(22));
        contentC = ComposableLambdaKt.composableLambdaInstance(2016453756, false, new ComposableSingletonLambda(6));
        contentD = ComposableLambdaKt.composableLambdaInstance(-1906667099, false, new ComposableSingletonLambda(7));
    }

    /**
     * Returns the same instance on every call.
     */
    public static ComposableLambda getContentB() {
        return contentB;
    }
}
