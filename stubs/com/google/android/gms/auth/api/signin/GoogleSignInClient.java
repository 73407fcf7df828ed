// Stand-in for Google Sign-In's GoogleSignInClient: hands out the Intent that starts the sign-in
// activity (no such activity here; its result is what getSignedInAccountFromIntent reads).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }
}
