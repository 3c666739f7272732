/*
 * Declares showMenu, a callback with no arguments and no return value.
 */
package com.dormelin.weeye.common;

public interface HomeCallback {

	void showMenu();
}
