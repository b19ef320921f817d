// Stand-in for Fabric's per-kit context (a closed SDK, not served by any registry): a plain
// wrapper of the app's context.
package io.a.a.a;

import android.content.Context;
import android.content.ContextWrapper;

class d_2 extends ContextWrapper {

    d_2(Context base, String componentName, String componentPath) {
        super(base);
    }
}
