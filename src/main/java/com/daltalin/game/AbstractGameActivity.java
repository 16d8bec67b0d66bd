package com.daltalin.game;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.dorlevex.ball.shooting.game.sa.UIHelper;

/**
 * A full-screen activity that handles its own main-thread messages: the game posts every screen
 * change through handler.
 */
public abstract class AbstractGameActivity extends Activity implements Handler.Callback {

	protected Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Before the subclass sets its content: window features can't be requested after that.
		UIHelper.initGameStyle(this);
		// The handler belongs to the main thread's looper and sends its messages to this
		// activity's handleMessage.
		handler = new Handler(this);
	}

	public void sendMessage(int what, int arg1, int arg2) {
		// May be called from any thread; the message is handled later on the main thread.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
	}

	/**
	 * No screen of this game draws text with a custom font.
	 */
	protected void initFont() {
	}
}
