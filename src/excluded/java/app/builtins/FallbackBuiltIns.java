/*
 * A single shared k5.i instance on its own h6.k_2, whose p() returns p5.a.c.
 */
package app.builtins;

public final class FallbackBuiltIns extends k5.i {
    public static final FallbackBuiltIns INSTANCE;

    public FallbackBuiltIns(h6.k_2 storageManager) {
        super(storageManager);
    }

    @Override
    public p5.d_2 p() {
        return p5.a.c;
    }

    static {
        FallbackBuiltIns builtIns = new FallbackBuiltIns(new h6.k_2("FallbackBuiltIns"));
        // c() runs before INSTANCE is assigned.
        builtIns.c();
        INSTANCE = builtIns;
    }
}
