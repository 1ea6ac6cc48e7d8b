/*
 * Defines the single kind for suspend function types, named SuspendFunction in the coroutines
 * built-in package, whose arity is taken from FunctionKind when this class initialises.
 */
package reflect.types;

import names.BuiltinPackages;

import naming.QualifiedName;

public final class SuspendFunctionKind extends FunctionTypeKind {

    public static final SuspendFunctionKind KIND;

    static {
        // One less than FunctionKind: 254 - 1 = 253. KSuspendFunctionKind copies this value.
        KIND = new SuspendFunctionKind(BuiltinPackages.COROUTINES, "SuspendFunction", FunctionKind.KIND.arity - 1);
    }

    public SuspendFunctionKind(QualifiedName classId, String className, int arity) {
        super(classId, className, arity);
    }
}
