// Stand-in for Firebase Authentication's AuthResult: the result of a finished sign-in task.
package com.google.firebase.auth;

public interface AuthResult {
}
