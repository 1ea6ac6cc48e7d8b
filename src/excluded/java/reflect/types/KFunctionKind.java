/*
 * Creates a shared KFunctionKind, KIND, named KFunction in BuiltinPackages.REFLECT. Its arity is
 * copied from FunctionKind.KIND, so initializing this class first initializes FunctionKind.
 */
package reflect.types;

import names.BuiltinPackages;

import naming.QualifiedName;

public final class KFunctionKind extends FunctionTypeKind {
    public static final KFunctionKind KIND;

    static {
        KIND = new KFunctionKind(BuiltinPackages.REFLECT, "KFunction", FunctionKind.KIND.arity);
    }

    public KFunctionKind(QualifiedName classId, String className, int arity) {
        super(classId, className, arity);
    }
}
