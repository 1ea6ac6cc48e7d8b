package app.management;

import androidx.compose.runtime.MutableState;

import H4.G_2;

/**
 * Zero-argument action whose effect is picked by mode: each mode writes one fixed value into the
 * shared state. Mode numbers are positional, so each caller must keep passing the same number for
 * the same write.
 */
public final class ClearStateAction implements X4.a {
    public final MutableState state;
    public final int mode;

    public ClearStateAction(int mode, MutableState state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Modes 4, 8 and 12 store TRUE; 9, 11 and 18 store FALSE; 6 and 7 store a role string;
        // every other mode, unknown ones included, clears the state to null.
        switch (this.mode) {
            case 0:
                this.state.setValue(null);
                return G_2.a;
            case 1:
                this.state.setValue(null);
                return G_2.a;
            case 2:
                this.state.setValue(null);
                return G_2.a;
            case 3:
                this.state.setValue(null);
                return G_2.a;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return G_2.a;
            case 5:
                this.state.setValue(null);
                return G_2.a;
            case 6:
                // The role strings are stored exactly as written, so readers must compare with the
                // same spelling and case.
                this.state.setValue("employee");
                return G_2.a;
            case 7:
                this.state.setValue("admin");
                return G_2.a;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return G_2.a;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return G_2.a;
            case 10:
                this.state.setValue(null);
                return G_2.a;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return G_2.a;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return G_2.a;
            case 13:
                this.state.setValue(null);
                return G_2.a;
            case 14:
                this.state.setValue(null);
                return G_2.a;
            case 15:
                this.state.setValue(null);
                return G_2.a;
            case 16:
                this.state.setValue(null);
                return G_2.a;
            case 17:
                this.state.setValue(null);
                return G_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return G_2.a;
            case 19:
                this.state.setValue(null);
                return G_2.a;
            case 20:
                this.state.setValue(null);
                return G_2.a;
            case 21:
                this.state.setValue(null);
                return G_2.a;
            case 22:
                this.state.setValue(null);
                return G_2.a;
            case 23:
                this.state.setValue(null);
                return G_2.a;
            default:
                this.state.setValue(null);
                return G_2.a;
        }
    }
}
