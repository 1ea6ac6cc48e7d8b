package app.ui.components;

import H4.G_2;

import androidx.compose.runtime.MutableState;

import app.data.model.Employee;

/**
 * Click handler. Modes 0 and 1 call the action when inactive; when active they store the
 * employee's id (mode 0) or the employee itself (mode 1). Mode 2 acts only when active.
 */
public final class DialogActionHandler implements X4.a {
    public final int mode;
    public final boolean active;
    public final Object handler;
    public final Object payload;
    public final MutableState state;

    public DialogActionHandler(boolean z, X4.a action, Employee employee, MutableState mutableState, int i) {
        this.mode = i;
        this.active = z;
        this.handler = action;
        this.payload = employee;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                X4.a action = (X4.a) this.handler;
                Employee employee = (Employee) this.payload;
                if (!this.active) {
                    action.invoke();
                } else {
                    // The employee must be non-null here, or getIdValue throws
                    // NullPointerException.
                    String it = employee.getIdValue();
                    this.state.setValue(it);
                }
                return G_2.a;
            }
            case 1: {
                X4.a action = (X4.a) this.handler;
                Employee employee = (Employee) this.payload;
                if (!this.active) {
                    action.invoke();
                } else {
                    this.state.setValue(employee);
                }
                return G_2.a;
            }
            default:
                // The flag state is set TRUE before both other states are cleared. When inactive,
                // nothing changes.
                if (this.active) {
                    this.state.setValue(Boolean.TRUE);
                    ((MutableState) this.handler).setValue(null);
                    ((MutableState) this.payload).setValue(null);
                }
                return G_2.a;
        }
    }

    /**
     * Always builds mode 2 and keeps MutableStates in handler and payload, which the casts in the
     * default branch rely on.
     */
    public DialogActionHandler(boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.mode = 2;
        this.active = z;
        this.state = mutableState;
        this.handler = mutableState2;
        this.payload = mutableState3;
    }
}
