package com.velvonex.mahamritunjayamantra;

/**
 * Run when LyricsActivity is left with Back.
 */
public class ExitHelper {

	/**
	 * The caller has already finished itself, so nothing is left to release.
	 */
	public static void onExit() {
	}
}
