package com.daltalin.game;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.GameContext;

/**
 * Base of every game screen. GameActivity updates and draws the current screen each frame; a
 * paused screen is only drawn, and the frame clock stands still until onResume.
 */
public abstract class IGameAdapter {

	public interface AdapterCallBack {
		void onEvent(int id, int value);

		void onFirstShow(int id);
	}

	public int _id;
	protected GameContext _context;
	protected boolean _drawSmall = false;
	/**
	 * volatile, so a pause set on one thread is seen by the thread that checks isPaused.
	 */
	private volatile boolean _paused = false;

	public IGameAdapter(GameContext context, int id) {
		this._context = context;
		this._id = id;
	}

	public abstract void onStart();

	public abstract void onStop();

	public abstract void reset();

	public abstract void updateModel(GameContext context);

	public abstract void onDrawFrameCore(Canvas canvas, GameContext context);

	/**
	 * Draws in logical units: the canvas is scaled by GameSettings.scale around onDrawFrameCore.
	 */
	public void onDrawFrame(Canvas canvas, GameContext context) {
		// save and restore keep the scale from carrying over into whatever is drawn after this
		// screen.
		canvas.save();
		canvas.scale(GameSettings.scale, GameSettings.scale);
		onDrawFrameCore(canvas, context);
		canvas.restore();
	}

	/**
	 * By default every touch is taken; screens override this to react.
	 */
	public boolean onTouch(float lastX, float lastY, MotionEvent ev) {
		return true;
	}

	public void onPause() {
		_paused = true;
	}

	/**
	 * Restarts the frame clock, so the first frame after a pause does not carry the paused time.
	 */
	public void onResume() {
		_paused = false;
		_context.resume();
	}

	public boolean isPaused() {
		return _paused;
	}
}
