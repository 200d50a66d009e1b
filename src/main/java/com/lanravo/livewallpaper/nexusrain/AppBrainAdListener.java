/*
 * Passes the AppBrain callback that takes a boolean to Settings.finishIfExit; the other two
 * callbacks do nothing.
 */
package com.lanravo.livewallpaper.nexusrain;

class AppBrainAdListener implements com.appbrain.l {

	final Settings settings;
	
	AppBrainAdListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void b() {

	}

	@Override
	public void a(boolean flag) {
		settings.finishIfExit();
	}

	@Override
	public void a() {

	}

}
