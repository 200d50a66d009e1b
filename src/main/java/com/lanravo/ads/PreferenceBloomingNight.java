/*
 * Settings row drawn from its own layout that, when tapped, opens a market app's listing for one
 * wallpaper package.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreferenceBloomingNight extends Preference implements
		Preference.OnPreferenceClickListener {
	private String marketUrl = "market://details?id=com.lanravo.livewallpaper.bloomingnight";

	public PreferenceBloomingNight(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registering itself as listener routes each tap to onPreferenceClick below.
		setOnPreferenceClickListener(this);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		return inflater.inflate(R.layout.preference_bloomingnight, null);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean started = false;
		try {
			// ACTION_VIEW on this market URI goes to whichever installed app handles the scheme;
			// if none does, startActivity throws and started stays false.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
			getContext().startActivity(intent);
			started = true;
		} catch (ActivityNotFoundException e) {
			// no market app installed; report the click as not handled
		}
		// False tells the preference framework the click was not handled.
		return started;
	}
}
