/*
 * Abstract menu screen that slides in from the right over an underlying adapter, accepts touches,
 * and then slides out to the right. A FloatCounter that runs from 0 to the width drives
 * _drawOffsetx. updateModel advances it by each stride and moves _status through FADEIN, ONTOUCH,
 * FADEOUT and FINISH, telling the callback at each step. onStart resets this cycle and fadeOut
 * begins the exit.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.GameSettings;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.model.FloatCounter;
import com.daltalin.game.model3d.Texture;

public abstract class AnimtionMenu extends MenuAdapter {

	protected static final int STATE_FADEIN = 0;
	protected static final int STATE_ONTOUCH = 1;
	protected static final int STATE_FADEOUT = 2;
	protected static final int STATE_FINISH = 3;

	protected int _status = STATE_FADEIN;
	protected float _drawOffsetx;
	private FloatCounter _senceCounter;
	private IGameAdapter.AdapterCallBack _callback;
	protected IGameAdapter _under;
	protected int _lastclick = -1;

	public AnimtionMenu(GameContext context, AdapterCallBack callback,
			IGameAdapter under, float fadespeed, int id, float width,
			float height) {
		super(context, id, width, height);
		_under = under;
		_callback = callback;
		_senceCounter = new FloatCounter(0.f, _width, fadespeed, true);
	}

	public static void drawAnimationFrame(GameContext context, Texture bitmap,
			Canvas canvas) {
		canvas.save();
		// Releases, loads, draws and releases again, so the texture is held only for this single
		// draw.
		context._gltextures.releaseTexture(bitmap);
		context._gltextures.loadedTexutre(bitmap);
		canvas.drawBitmap(bitmap._bitmap, 0, 0, context.getPaint());
		context._gltextures.releaseTexture(bitmap);
		canvas.restore();
	}

	public void setUnderAdapter(IGameAdapter under) {
		_under = under;
	}

	@Override
	public void onStart() {
		_senceCounter.setValue(0.f);
		_senceCounter.restart();
		_status = STATE_FADEIN;
		_lastclick = -1;
	}

	protected abstract void drawCurrent(Canvas canvas, GameContext context);

	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {
		switch (_status) {
		case STATE_FADEIN:
		case STATE_FADEOUT:
			// While sliding, the underlying adapter is drawn first so the menu appears on top of
			// it.
			_under.onDrawFrame(canvas, context);
			canvas.save();
			canvas.scale(GameSettings.scale, GameSettings.scale);
			canvas.translate(_drawOffsetx, 0);
			drawCurrent(canvas, context);
			canvas.restore();
			break;
		// Fully shown: drawn with no offset and without the underlying adapter.
		case STATE_ONTOUCH:
			canvas.save();
			canvas.scale(GameSettings.scale, GameSettings.scale);
			drawCurrent(canvas, context);
			canvas.restore();
			break;
		case STATE_FINISH:
			_under.onDrawFrame(canvas, context);
			break;
		default:
			break;

		}
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Outside STATE_ONTOUCH, touches are consumed (true) without reaching the buttons.
		return _status == STATE_ONTOUCH ? super.onTouch(x, y, event) : true;
	}

	@Override
	public void updateModel(GameContext context) {
		switch (_status) {
		case STATE_FADEIN:

			_senceCounter.update(context.getStride());
			if (_senceCounter.isFinished()) {
				// Event codes sent to the callback: FADEIN_FINISHED, BEGIN_FADEOUT, and 0 for
				// fade-out finished.
				_callback.onEvent(_id, FADEIN_FINISHED);
				_status = STATE_ONTOUCH;
				_drawOffsetx = 0f;
			} else {
				// Example: with width 480 and the counter at 120, the offset is 360; as the
				// counter grows, the menu slides left toward 0.
				_drawOffsetx = _width - _senceCounter.getValue();
			}
			break;
		case STATE_ONTOUCH:
			break;
		case STATE_FADEOUT:
			_senceCounter.update(context.getStride());
			if (_senceCounter.isFinished()) {
				_status = STATE_FINISH;
				_drawOffsetx = _width;
				_callback.onEvent(_id, 0);
			} else {
				// The offset grows from 0 to the width, so the menu slides right out of view.
				_drawOffsetx = _senceCounter.getValue();
			}
			break;
		case STATE_FINISH:
			break;
		}
	}

	public int getLastClick() {
		return _lastclick;
	}

	/**
	 * Restarts the counter from 0 for the exit; updateModel switches to STATE_FINISH once the
	 * counter completes.
	 */
	protected void fadeOut() {
		_senceCounter.setValue(0.f);
		_senceCounter.restart();
		_status = STATE_FADEOUT;
		_callback.onEvent(_id, BEGIN_FADEOUT);
	}
}
