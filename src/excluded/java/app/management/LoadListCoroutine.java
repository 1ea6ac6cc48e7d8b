/*
 * Coroutine body that copies the available months of a WorkingDays into an ArrayList, publishes
 * that list to listState and then sets loadingState to false. It never suspends, and invoke runs
 * it once on a fresh copy and returns unit whatever the body returns.
 */
package app.management;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import H4.G_2;

import app.data.model.WorkingDays;

import app.ui.common.AnalyticsUtils;

public final class LoadListCoroutine extends O4.i implements X4.n_2 {
    public final WorkingDays workingDays;
    public final MutableState listState;
    public final MutableState loadingState;

    public LoadListCoroutine(WorkingDays workingDays, MutableState mutableState, MutableState mutableState2, M4.c_2 continuation) {
        super(2, continuation);
        this.workingDays = workingDays;
        this.listState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override
    public final M4.c_2 create(Object obj, M4.c_2 continuation) {
        // The scope argument is not kept; only the captured WorkingDays and the two states carry
        // over.
        return new LoadListCoroutine(this.workingDays, this.listState, this.loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadListCoroutine loadListCoroutine = (LoadListCoroutine) create((C6.y_2) obj, (M4.c_2) obj2);
        G_2 unit = G_2.a;
        loadListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        N4.a suspended = N4.a.COROUTINE_SUSPENDED;
        AnalyticsUtils.throwOnFailure(obj);
        ArrayList arrayList = I4.u_2.b1(this.workingDays.getAvailableMonthsList());
        // The list is set before loading turns false, so the loaded list is already in place when
        // the flag drops.
        this.listState.setValue(arrayList);
        this.loadingState.setValue(Boolean.FALSE);
        return G_2.a;
    }
}
