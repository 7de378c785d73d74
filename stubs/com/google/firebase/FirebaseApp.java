// Stand-in for Firebase's app: initializing it only logs that it started.
package com.google.firebase;

import android.content.Context;
import android.util.Log;

public class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        Log.i("Firebase", "FirebaseApp initialized");
        return new FirebaseApp();
    }
}
