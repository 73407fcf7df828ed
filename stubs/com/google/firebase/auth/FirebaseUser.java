// Stand-in for Firebase Authentication's FirebaseUser: the signed-in user (uid, email, name).
package com.google.firebase.auth;

import org.jetbrains.annotations.Nullable;

/**
 * A concrete class here, whereas the real FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, @Nullable String email, @Nullable String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }
}
