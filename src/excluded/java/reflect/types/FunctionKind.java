/*
 * Creates a shared FunctionKind instance, KIND, for the name Function in BuiltinPackages.KOTLIN,
 * with 254 passed as its arity.
 */
package reflect.types;

import names.BuiltinPackages;

import naming.QualifiedName;

public final class FunctionKind extends FunctionTypeKind {
    public static final FunctionKind KIND;
    static {
        KIND = new FunctionKind(BuiltinPackages.KOTLIN, "Function", 254);
    }

    public FunctionKind(QualifiedName classId, String className, int arity) {
        super(classId, className, arity);
    }
}
