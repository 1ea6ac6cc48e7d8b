/*
 * Creates a shared KSuspendFunctionKind, KIND, named KSuspendFunction in BuiltinPackages.REFLECT.
 * Its arity is read from SuspendFunctionKind.KIND, so that class is initialized before this one.
 */
package reflect.types;

import names.BuiltinPackages;

import naming.QualifiedName;

public final class KSuspendFunctionKind extends FunctionTypeKind {

    public static final KSuspendFunctionKind KIND;

    static {
        KIND = new KSuspendFunctionKind(BuiltinPackages.REFLECT, "KSuspendFunction", SuspendFunctionKind.KIND.arity);
    }

    public KSuspendFunctionKind(QualifiedName classId, String className, int arity) {
        super(classId, className, arity);
    }
}
