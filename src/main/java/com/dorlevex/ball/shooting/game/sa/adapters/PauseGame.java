/*
 * A pause overlay around another adapter. It draws the wrapped adapter's frame, then a translucent
 * gray layer with a resume button at screen center on top. It sends GAME_RESUME_CLICK when a touch
 * falls on that button. updateModel does nothing, so the wrapped adapter is not advanced through
 * this wrapper.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameActivity;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.view.Button;
import com.daltalin.game.GameSettings;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.model3d.Texture;

public class PauseGame extends AdapterWrapper {
	private Button _resumebutton;
	/**
	 * An alpha of 0x33 is about 20% opaque, so the paused frame stays visible beneath the tint.
	 */
	private int _bgcolor = Color.argb(0x33, 0x33, 0x33, 0x33);

	public PauseGame(GameContext context, IGameAdapter inner,
			IGameAdapter.AdapterCallBack callback) {
		super(context, AdapterConstants.PAUSE_ADAPTER, inner, callback);
		Texture t = context._gltextures.getGLTexture(GLTextures800.REPLAY_BUTTON);
		_resumebutton = new Button(t, t);
		_resumebutton.setPosition(GameSettings.screenWidth*0.5F, GameSettings.screenHeight*0.5F);
		_resumebutton.aline(-0.5F, -0.5F);
				
	}

	@Override
	public void onDrawFrame(Canvas canvas, GameContext context) {
		// The wrapped frame is drawn first so the tint and the button land on top of it.
		_inner.onDrawFrame(canvas, context);
		canvas.save();
		// The scale sits between save and restore, so it applies only to this overlay. It does not
		// affect the inner frame or the wrapper's own drawing after it.
		canvas.scale(GameSettings.scale, GameSettings.scale);
		onDrawFrameCore(canvas, context);
		canvas.restore();
		
		super.onDrawFrame(canvas, context);
	}

	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		canvas.drawColor(_bgcolor);
		_resumebutton.drawing(context,null, canvas);

	}

	@Override
	public void updateModel(GameContext context) {

	}

	@Override
	public boolean onTouch(float lastX, float lastY, MotionEvent ev) {
		// The check runs for every touch action, not only release, so a press alone is enough to
		// send the message.
		if (_resumebutton.isTouched(lastX, lastY)) {
			_context.sendMessage(GameActivity.GAME_RESUME_CLICK);
		}
		return true;

	}

}
