// Stand-in for the old AdMob SDK (com.google.ads), which no registry here serves: a request for an ad.
package com.google.ads;

/**
 * Carries no keywords or test devices, unlike the SDK's AdRequest, which accepts both.
 */
public class AdRequest {

	public enum ErrorCode {
		INVALID_REQUEST,
		NO_FILL,
		NETWORK_ERROR,
		INTERNAL_ERROR
	}

	public AdRequest() {
	}
}
