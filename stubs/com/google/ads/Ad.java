// Stand-in for the AdMob SDK's Ad type: an ad the listener callbacks refer to.
package com.google.ads;

public interface Ad {
}
