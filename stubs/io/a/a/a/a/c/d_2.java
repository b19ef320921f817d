// Stand-in for Fabric's kit dependency annotation (a closed SDK, not served by any registry): the
// kit classes that the annotated kit depends on.
package io.a.a.a.a.c;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface d_2 {
    Class[] a();
}
