// Stand-in for Fabric's kit dependency annotation (a closed SDK, not served by any registry): the
// kit classes that the annotated kit depends on.
package io.fabric.sdk.android.services.concurrency;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DependsOn {
    Class[] value();
}
