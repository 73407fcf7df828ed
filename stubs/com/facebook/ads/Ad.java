// Stand-in for Facebook Audience Network (com.facebook.ads): the ads of this folder load at once
// and, when shown, call the shown / reward / closed callbacks in order, each later on the main
// thread as the real SDK does; Ad is their common type.
package com.facebook.ads;

public interface Ad {
}
