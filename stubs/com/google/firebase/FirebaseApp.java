// Stand-in for Firebase's FirebaseApp: gives the other Firebase stand-ins (Remote Config,
// Installations) the context of the running application, which the real SDK gets from the content
// provider it declares.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp getInstance() {
        Object app = null;
        try {
            app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return new FirebaseApp((Context) app);
    }

    public Context getApplicationContext() {
        return context;
    }
}
