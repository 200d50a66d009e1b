/*
 * A preference click handler for Settings: it builds a plain-text SEND intent carrying this
 * package's store link and opens it through a chooser titled share_app.
 */
package com.lanravo.livewallpaper.nexusrain;

import android.content.Intent;
import android.preference.Preference;

/**
 * Shares the app's store link as text through a chooser.
 */
class ShareAppClickListener implements Preference.OnPreferenceClickListener {

	final Settings settings;

	ShareAppClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=" + settings.getPackageName());
		settings.startActivity(Intent.createChooser(intent, settings.getString(R.string.share_app)));
		// true marks the click as handled.
		return true;
	}
}
