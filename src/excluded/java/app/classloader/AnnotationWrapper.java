/*
 * Holds one Annotation in a final public field, exposed as an n5.M_2.
 */
package app.classloader;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements n5.M_2 {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
