/*
 * Holds two public flags, quit and dirty, with plain accessors. isAvaible always returns false
 * whatever either flag holds.
 */
package com.dorlevex.ball.shooting.game.sa;

public class GameStatus {

	public boolean quit = false;
	public boolean dirty = false;

	public boolean isQuit() {
		return quit;
	}

	public void setQuit(boolean quit) {
		this.quit = quit;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isAvaible() {
		return false;
	}

}
