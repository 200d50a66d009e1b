package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (an ad service, not rebuilt): the test devices are taken and
 * unused.
 */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		/**
		 * Ignores the id here; AdMob's builder records it so that device gets test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
