/*
 * Marker annotation for types, with no members, kept at runtime so reflection can read it.
 */
package cn.milalia.jj_print.otherClass;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PrintAnnotate {
}
