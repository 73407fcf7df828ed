// Stand-in for Google Sign-In (play-services-auth). The sign-in activity's result Intent carries
// the account in its extras "id", "email", "displayName" and "idToken";
// getSignedInAccountFromIntent reads them (the task fails with ApiException without an id and a
// token) and keeps the account as the last signed-in one.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.jetbrains.annotations.Nullable;

public final class GoogleSignIn {
    private static GoogleSignInAccount last;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (id == null || idToken == null) {
            return Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
        last = new GoogleSignInAccount(id, data.getStringExtra("email"), data.getStringExtra("displayName"), idToken);
        return Tasks.forResult(last);
    }

    @Nullable
    public static GoogleSignInAccount getLastSignedInAccount(@Nullable Context context) {
        return last;
    }
}
