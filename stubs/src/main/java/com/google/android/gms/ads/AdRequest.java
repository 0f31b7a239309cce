// Stand-in for Google Mobile Ads: an ad request that no ad service receives.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
