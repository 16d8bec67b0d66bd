/*
 * Button that, while visible, draws the click drawable when the inherited click flag is set and
 * the normal drawable otherwise. The shorter constructor uses one drawable for both states, and
 * both constructors make the button visible from the start.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.perspective.Perspective3d;

public class HotpointButton extends AbstractButton {

	protected DrawAble _normalt;
	protected DrawAble _clickt;

	public HotpointButton(float width,float height,DrawAble normal, DrawAble click) {
		super(width,height);
		_normalt = normal;
		_clickt = click;
		_visiable = true;
	}
	public HotpointButton(float width,float height,DrawAble normal) {
		this(width,height,normal,normal);
	}
	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
		if (_visiable){
			if(_click){
				_clickt.drawing(g, pesp, canvas);	
				}else{
				_normalt.drawing(g, pesp, canvas);	
		}
	}
	}
}
