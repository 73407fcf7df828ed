// Stand-in for Firebase Dynamic Links' DynamicLink and its builder (see FirebaseDynamicLinks).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private String packageName;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.packageName = parameters.packageName;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (domainUriPrefix == null || domainUriPrefix.isEmpty() || link == null) {
                return Tasks.forException(new IllegalArgumentException("FDL domain or link is missing."));
            }
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString());
            if (packageName != null) uri.appendQueryParameter("apn", packageName);
            Uri shortLink = uri.build();
            // The task is already complete when returned, whereas the real builder's task waits on
            // a network call to the shortening service.
            return Tasks.<ShortDynamicLink>forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }
}
