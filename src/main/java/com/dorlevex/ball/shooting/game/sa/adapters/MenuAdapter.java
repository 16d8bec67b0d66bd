/*
 * A base menu screen that draws the buttons in _buttons and turns touch gestures into button
 * clicks. A press records the first button under the finger. Moves keep each button's pressed look
 * matching the finger's position. A release or cancel clears every pressed look and calls
 * buttonClicked only when the finger ends on the same button it went down on. _buttons must be
 * filled before the first draw or touch, because both loop over it directly.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.view.AbstractButton;
import com.dorlevex.ball.shooting.game.sa.view.Button;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.model3d.AbstractGLTextures;
import com.daltalin.game.model3d.Texture;

public class MenuAdapter extends IGameAdapter {
	protected AbstractButton[] _buttons;
	protected float _adsViewHeight;
	protected float _height;
	protected float _width;
	protected int _downbutton;
	public static final int FADEIN_FINISHED = 1;
	public static final int BEGIN_FADEOUT = 2;
	

	public void onChange(float adsViewHeight){
		
	}
	public MenuAdapter(GameContext context,int id,float width, float height) {
		super(context, id);
		this._width = width;
		this._height = height;
		
	}

	/**
	 * The first texture is the normal look and the second is shown while the button is pressed.
	 */
	protected Button createButton(AbstractGLTextures textures, int normalid,
			int touchedid) {

		return new Button(textures.getGLTexture(normalid),
				textures.getGLTexture(touchedid));

	}

	/**
	 * One texture serves both states, so pressing this button does not change how it looks.
	 */
	protected Button createButton(AbstractGLTextures textures, int normalid) {
		Texture t = textures.getGLTexture(normalid);
		return new Button(t, t);
	}

	

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		drawButtons(canvas,context);

	}

	protected void drawButtons(Canvas canvas ,GameContext context) {
		for (int i = 0; i < _buttons.length; i++) {
			_buttons[i].drawing(context,null, canvas);
		}
	}

	@Override
	public void updateModel(GameContext context) {

	}

	@Override
	public boolean onTouch(float lastX, float lastY, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE: {
			updateButtonStat(lastX, lastY);
			break;

		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// x is the button under the finger at release, or -1. A click needs the same index as
			// the press, so going down on button 2 and releasing over button 0 gives no click.
			// Releasing away from every button gives -1, which never clicks.
			int x = updateButtonStat(lastX, lastY);
			// Runs after updateButtonStat has set pressed looks for the release point, so no
			// button stays highlighted once the finger lifts.
			unClickAll();
			if(x==_downbutton&&x!=-1){
				buttonClicked(_buttons[x]);
			}
			break;
		case MotionEvent.ACTION_DOWN:
			_downbutton = updateButtonStat(lastX, lastY);
			break;

		}
		// Every event is reported as handled, whatever its action.
		return true;
	}

	protected void buttonClicked(AbstractButton findbutton) {
		
	}

	/**
	 * Sets each button's pressed state to whether the point lies inside it and returns the lowest
	 * index among the buttons hit, or -1 if none. Overlapping buttons all show as pressed, but
	 * only the lowest index counts.
	 */
	protected int updateButtonStat(float lastX, float lastY) {
		int len = _buttons.length;
	
		int clickBt = -1;
		for (int i = 0; i < len; i++) {
			AbstractButton bt = _buttons[i];
			
			if(bt.isTouched(lastX, lastY)){
				if (clickBt == -1) {
					clickBt = i;
				}
				
				bt.setClick(true);
				
			}else{
				
				bt.setClick(false);
			}
		}
		return clickBt;
	}

	@Override
	public void reset() {
	
	}
	protected void unClickAll() {

		int len = _buttons.length;
		for (int i = 0; i < len; i++) {
			_buttons[i].setClick(false);
		}

	}

}
