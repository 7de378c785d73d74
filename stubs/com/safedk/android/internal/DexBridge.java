// Stand-in for SafeDK's hook into the app's onCreate (AppLovin's ad review); it has nothing to review.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
