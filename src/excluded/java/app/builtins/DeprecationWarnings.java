/*
 * A Function0 whose result depends on kind: kind 0 builds a list from o5.e.a with a fixed message,
 * an empty string and "WARNING", and any other kind returns module.a_2.t.e().
 */
package app.builtins;

import I4.v_2;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.builtins.n_2;

public final class DeprecationWarnings implements Function0 {
    public final int kind;
    public final n_2 module;

    public DeprecationWarnings(n_2 module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                List list = v_2.Q(o5.e.a(module.a_2.t,
                        "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version",
                        "", "WARNING"));
                // An empty list yields o5.g.a instead of an o5.i.
                return list.isEmpty() ? o5.g.a : new o5.i(list, 0);
            }
            default:
                return module.a_2.t.e();
        }
    }



}
