// Stand-in for the Fabric SDK, which no registry serves: starts the given kits, writing to the Android log.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "kit " + kit.getClass().getSimpleName());
            kit.onStart(context);
        }
        return new Fabric();
    }
}
