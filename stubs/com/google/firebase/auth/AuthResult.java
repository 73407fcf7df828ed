// Stand-in for Firebase Authentication's AuthResult: the user a sign-in task signed in.
package com.google.firebase.auth;

public interface AuthResult {
}
