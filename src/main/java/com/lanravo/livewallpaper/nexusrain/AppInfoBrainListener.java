/*
 * Implements l so that a(boolean) runs the launcher's pending action, while a() and b() stay
 * empty.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.appbrain.l;

class AppInfoBrainListener implements l {

	final AppLauncher info;

	AppInfoBrainListener(AppLauncher info) {
		this.info = info;
	}

	public void a() {
	}

	public void a(boolean shown) {
		info.runPendingAction();
	}

	public void b() {
	}
}
