/*
 * Runtime-visible annotation that names a class and carries a null-safety flag defaulting to true.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullSafe {
    Class<?> value();

    boolean nullSafe() default true;
}
