/*
 * Two-valued choice, Stay or Exit, with no fields or behavior.
 */
package com.lanravo.livewallpaper.nexusrain;

enum ExitChoice { Stay, Exit }
