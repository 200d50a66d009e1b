/*
 * Enumerates four plain choices, Stay, Preview, Setting and Exit, that carry no data.
 */
package com.lanravo.livewallpaper.nexusrain;

enum BackAction {
	Stay, Preview, Setting, Exit
}
