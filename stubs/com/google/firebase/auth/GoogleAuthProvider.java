// Stand-in for Firebase Authentication's GoogleAuthProvider: makes a credential of a Google id token.
package com.google.firebase.auth;

import org.jetbrains.annotations.Nullable;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
        return new AuthCredential(idToken);
    }
}
