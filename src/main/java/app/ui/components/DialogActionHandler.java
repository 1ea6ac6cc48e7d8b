/*
 * Dialog click handler with three modes. Modes 0 and 1 run the captured action while inactive;
 * when active, mode 0 stores the employee's id in the state and mode 1 stores the employee itself.
 * Any other mode acts only when active: it sets the state to TRUE and clears the two other states.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import app.data.model.Employee;

public final class DialogActionHandler implements Function0<Unit> {
    public final int mode;
    public final boolean active;
    /**
     * Holds a Function0 and an Employee in modes 0 and 1, and two MutableStates otherwise; the
     * casts in invoke depend on this.
     */
    public final Object handler;
    public final Object payload;
    public final MutableState state;

    public DialogActionHandler(boolean active, Function0 action, Employee employee, MutableState state, int mode) {
        this.mode = mode;
        this.active = active;
        this.handler = action;
        this.payload = employee;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                Function0 action = (Function0) this.handler;
                Employee employee = (Employee) this.payload;
                if (!this.active) {
                    action.invoke();
                } else {
                    // The employee must be non-null here, or getId throws NullPointerException.
                    this.state.setValue(employee.getId());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 action = (Function0) this.handler;
                Employee employee = (Employee) this.payload;
                if (!this.active) {
                    action.invoke();
                } else {
                    this.state.setValue(employee);
                }
                return Unit.INSTANCE;
            }
            default:
                // The state is set to TRUE first, then both other states are cleared; when
                // inactive, nothing changes.
                if (this.active) {
                    this.state.setValue(Boolean.TRUE);
                    ((MutableState) this.handler).setValue(null);
                    ((MutableState) this.payload).setValue(null);
                }
                return Unit.INSTANCE;
        }
    }

    public DialogActionHandler(boolean active, MutableState state, MutableState handler, MutableState payload) {
        // Fixes mode 2, so this constructor always reaches the default branch, whose casts match
        // the MutableState arguments it stores.
        this.mode = 2;
        this.active = active;
        this.state = state;
        this.handler = handler;
        this.payload = payload;
    }
}
