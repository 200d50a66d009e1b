/*
 * Forwards the a(boolean) method of l to the launcher's runPendingAction, while a() and b() do
 * nothing.
 */
package com.lanravo.livewallpaper.nexusrain;

import com.appbrain.l;

class AppBrainListener implements l {

	final AppLauncher launcher;

	AppBrainListener(AppLauncher launcher) {
		this.launcher = launcher;
	}

	public void a() {

	}

	public void a(boolean shown) {
		launcher.runPendingAction();
	}

	public void b() {

	}
}
