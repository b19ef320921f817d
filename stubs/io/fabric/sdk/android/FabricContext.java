// Stand-in for Fabric's per-kit context (a closed SDK, not served by any registry): a plain
// wrapper of the app's context.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

class FabricContext extends ContextWrapper {

    FabricContext(Context base, String componentName, String componentPath) {
        super(base);
    }
}
