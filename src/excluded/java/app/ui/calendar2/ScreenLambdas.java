/*
 * Creates four shared ComposableLambda instances in a static initializer, so each exists once per
 * class load and every caller reuses it. Only one has a getter; the rest are read as public
 * fields.
 */
package app.ui.calendar2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

public abstract class ScreenLambdas {
    public static final ComposableLambda addIcon;
    public static final ComposableLambda todayLabel;
    public static final ComposableLambda previousMonthIcon;
    public static final ComposableLambda nextMonthIcon;

    static {
        addIcon = ComposableLambdaKt.composableLambdaInstance(-346445294, false, new ComposableSingletonLambda(5));
        // Unlike the other three, this one wraps a LambdaDispatcher rather than a
        // ComposableSingletonLambda.
        todayLabel = ComposableLambdaKt.composableLambdaInstance(-1846944451, false, new LambdaDispatcher(22));
        previousMonthIcon = ComposableLambdaKt.composableLambdaInstance(2016453756, false, new ComposableSingletonLambda(6));
        nextMonthIcon = ComposableLambdaKt.composableLambdaInstance(-1906667099, false, new ComposableSingletonLambda(7));
    }

    public static ComposableLambda getTodayLabel() {
        return todayLabel;
    }
}
