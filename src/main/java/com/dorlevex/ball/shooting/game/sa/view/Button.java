/*
 * Draws a button with one texture normally and another while clicked, and only when visible; the
 * one-texture constructor uses the same image for both states.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;

public class Button  extends AbstractButton{
	
	protected Texture _normalt,_clickt;

	public Button(Texture normal,Texture click) {
		super(normal.getWidth(), normal.getHeight());
		this._normalt=normal;
		this._clickt=click;
		_visiable=true;
	}
	
	public Button(Texture normal) {
		this(normal, normal);
	}
	
	/**
	 * An unscaled button needs a single translate; otherwise scaling happens about (_x, _y) and
	 * the offset is applied in scaled units.
	 */
	private void drawing(GameContext context,Texture texture,Canvas canvas){
		
		canvas.save();
		if(_scalex==1&&_scaley==1){
			canvas.translate(_x+offsetx, _y+offsety);
		}else{
			canvas.translate(_x, _y);
			canvas.scale(_scalex, _scaley);
			canvas.translate(offsetx, offsety);
		}
		
		canvas.drawBitmap(texture._bitmap, 0, 0, context.getPaint());
		
		canvas.restore();
		
	}
	
	@Override
	public void drawing(GameContext context, Perspective3d perspective,
			Canvas canvas) {
		if(_visiable)
		{
			if(_click){
				drawing(context, this._clickt, canvas);
			}else
				drawing(context,this._normalt,canvas);
		}
	}

}
