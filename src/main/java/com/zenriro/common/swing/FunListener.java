/*
 * Callback contract of three parameterless, void notification methods for implementers.
 */
package com.zenriro.common.swing;

public interface FunListener
{
	public void codeTyped();
	public void turnedIn();
	public void turnedOut();
}
