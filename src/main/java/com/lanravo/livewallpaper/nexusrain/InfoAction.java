/*
 * Holds the same four choices as BackAction, Stay, Preview, Setting and Exit, as a separate type.
 */
package com.lanravo.livewallpaper.nexusrain;

enum InfoAction {
	Stay, Preview, Setting, Exit
}
