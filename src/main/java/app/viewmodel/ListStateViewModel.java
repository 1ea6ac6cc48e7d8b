package app.viewmodel;

import flows.MutableStateFlow;
import flows.StateFlows;

import app.util2.CollectionUtils;
import app.util2.EmptyValues;

import functions.Function1;

import androidx.lifecycle.U;

import java.util.ArrayList;
import java.util.List;

public abstract class ListStateViewModel extends U {
    public final Function1 transform;

    public Object current;
    public final MutableStateFlow stateFlow;
    public final MutableStateFlow publicState;

    public final MutableStateFlow items;

    public ListStateViewModel(Function1 function1) {
        this.transform = function1;
        // No code in this constructor sets current before this line. While it is null the flow
        // starts at null and transform is not called.
        Object item = this.current;
        this.stateFlow = StateFlows.of(item != null ? function1.invoke(item) : null);
        // publicState is the same flow object as stateFlow.
        this.publicState = this.stateFlow;
        this.items = StateFlows.of(EmptyValues.INSTANCE);
    }

    /**
     * Stores the raw item and publishes only its transformed value.
     */
    public final void updateValue(Object item) {
        this.current = item;
        Object value = this.transform.invoke(item);
        this.stateFlow.setValue(value);
    }

    public final void pushItem(Object item) {
        MutableStateFlow items = this.items;
        ArrayList arrayList = CollectionUtils.toArrayList((List) items.getValue());
        arrayList.add(item);
        items.compareAndSet(null, arrayList);
    }

    public final void popItem() {
        MutableStateFlow items = this.items;
        ArrayList arrayList = CollectionUtils.toArrayList((List) items.getValue());
        if (!arrayList.isEmpty()) {
            // Removes the head, so items leave in the order pushItem added them. An empty list is
            // left unchanged.
            arrayList.remove(0);
        }
        items.compareAndSet(null, arrayList);
    }
}
