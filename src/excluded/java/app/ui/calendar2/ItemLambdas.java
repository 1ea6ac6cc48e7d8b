/*
 * Builds three ComposableLambda instances once, when the class is initialized, and keeps them in
 * static fields so every caller shares the same objects. Each one wraps a block built from either
 * LambdaDispatcher or ComposableSingletonLambda.
 */
package app.ui.calendar2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.LambdaDispatcher;
import app.ui.singletons.ComposableSingletonLambda;

public abstract class ItemLambdas {
    public static final ComposableLambda deleteLabel=ComposableLambdaKt.composableLambdaInstance(-2045990604,false,new LambdaDispatcher(23));
    public static final ComposableLambda cancelLabel=ComposableLambdaKt.composableLambdaInstance(-1707703054,false,new LambdaDispatcher(24));
    public static final ComposableLambda deleteAppointmentTitle=ComposableLambdaKt.composableLambdaInstance(892939725,false,new ComposableSingletonLambda(8));
}
