// Stand-in for the old AdMob SDK (com.google.ads), which no registry here serves: marker for any ad.
package com.google.ads;

/**
 * Declares no methods, unlike the SDK's Ad interface.
 */
public interface Ad {
}
