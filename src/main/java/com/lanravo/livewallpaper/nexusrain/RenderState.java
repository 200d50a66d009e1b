package com.lanravo.livewallpaper.nexusrain;

/**
 * Setup makes the next frame rebuild; only Running lets render() draw.
 */
enum RenderState {
	Setup, Running
}
