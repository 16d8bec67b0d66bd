package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.IGameAdapter;

/**
 * <h1>The AdapterWrapper class wraps an inner adapter and notifies the
 * callback when it is first drawn</h1>
 */
public class AdapterWrapper extends IGameAdapter {
	protected IGameAdapter _inner;
	protected IGameAdapter.AdapterCallBack _callback;
	/**
	 * Volatile so a reset from another thread is seen by the drawing thread.
	 */
	protected volatile boolean _firstRun;

	/**
	 * The parameterised constructor of class **
	 * 
	 * @param context
	 * @param id
	 * @param inner
	 * @param callback
	 */
	public AdapterWrapper(GameContext context, int id, IGameAdapter inner,
			IGameAdapter.AdapterCallBack callback) {
		super(context, id);
		this._inner = inner;
		this._callback = callback;
		// Arms the one-time first-show callback so the first drawn frame reports this id.
		reset();
	}

	/**
	 * The method is used to reset the first run **
	 */
	public void reset() {
		this._firstRun = true;
	}

	/**
	 * The method is used to set the inner IGAme ADapter **
	 * 
	 * @param next
	 */
	public void setInner(IGameAdapter next) {
		this._inner = next;
	}

	/**
	 * @return The IGameAdapter is returned **
	 */
	public IGameAdapter getInner() {
		return this._inner;
	}

	public boolean isFirstRun() {
		return this._firstRun;
	}

	/**
	 * The onStart method is overrided to perform onStart work by its children
	 * Class **
	 */
	@Override
	public void onStart() {
	}

	/**
	 * The onStop method is overrided to perform onStop work by its children
	 * Class **
	 */
	@Override
	public void onStop() {
	}

	/**
	 * The onPause method is overrided to perform onPause work by its children
	 * Class **
	 */
	@Override
	public void onPause() {
	}

	/**
	 * The onResume method is overrided to perform onResume work by its children
	 * Class **
	 */
	@Override
	public void onResume() {
	}

	/**
	 * The isPaused method always reports the wrapper as paused **
	 */
	@Override
	public boolean isPaused() {
		// Always reporting paused means the wrapper never asks for model updates through the pause
		// check.
		return true;
	}

	/**
	 * The updateModel method is overrided to update the model by its children
	 * Class **
	 */
	@Override
	public void updateModel(GameContext context) {
	}

	/**
	 * The method checks for the first run and notifies the callback once **
	 */
	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		// The check and clear are not atomic, so two threads drawing at once could both call
		// onFirstShow.
		if (this._firstRun) {
			this._firstRun = false;
			this._callback.onFirstShow(this._id);
		}
	}

	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {
		// Duplicates onDrawFrameCore, so the callback fires once whichever of the two draw paths
		// runs first.
		if (this._firstRun) {
			this._firstRun = false;
			this._callback.onFirstShow(this._id);
		}
	}
}
