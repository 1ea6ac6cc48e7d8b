/*
 * Keeps a raw state of type S and publishes transform(state) through a StateFlow, plus a separate
 * StateFlow holding a list used as a queue. updateValue and updateState replace the raw state and
 * publish its transformed value. pushItem appends at the tail and popItem removes the head, each
 * by copying the list and setting the copy.
 */
package app.viewmodel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ListStateViewModel<S> extends ViewModel {
    public final Function1 transform;

    public S current;
    public final MutableStateFlow<Object> stateFlow;
    public final MutableStateFlow<Object> publicState;

    public final MutableStateFlow<List<Object>> items;

    public ListStateViewModel(Function1 transform) {
        this.transform = transform;
        // current is still null at this point, so the flow starts at null instead of a transformed
        // value.
        Object item = this.current;
        this.stateFlow = StateFlowKt.MutableStateFlow(item != null ? transform.invoke(item) : null);
        this.publicState = this.stateFlow;
        this.items = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }

    public final void updateValue(S item) {
        this.current = item;
        this.stateFlow.setValue(this.transform.invoke(item));
    }

    /** Replaces the raw state with update(current) and publishes it. */
    public final void updateState(Function1<S, S> update) {
        updateValue(update.invoke(this.current));
    }

    public final void pushItem(Object item) {
        ArrayList<Object> arrayList = new ArrayList<>(this.items.getValue());
        arrayList.add(item);
        this.items.setValue(arrayList);
    }

    public final void popItem() {
        ArrayList<Object> arrayList = new ArrayList<>(this.items.getValue());
        if (!arrayList.isEmpty()) {
            arrayList.remove(0);
        }
        this.items.setValue(arrayList);
    }
}
