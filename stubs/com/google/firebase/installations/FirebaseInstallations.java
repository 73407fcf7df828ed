// Stand-in for Firebase Installations: the installation id is made once and kept in the
// preferences "firebase_installations".
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstallations {
    private static final FirebaseInstallations instance = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        return instance;
    }

    public synchronized Task<String> getId() {
        SharedPreferences prefs = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_installations", 0);
        String id = prefs.getString("id", null);
        if (id == null) {
            // This gives 32 hex characters, unlike the real SDK's 22-character id, and nothing is
            // registered with a server.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return Tasks.forResult(id);
    }
}
