/*
 * Runtime-visible annotation that carries a primary name and optional alternative names, which
 * default to an empty array.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameAlias {
    /**
     * Имя сущности
     */
    String value();

    /**
     * Альтернативные имена сущности
     */
    String[] alternate() default {};
}
