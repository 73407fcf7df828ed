// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the link made by DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
