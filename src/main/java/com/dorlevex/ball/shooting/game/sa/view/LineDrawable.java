/*
 * Lays out a row of drawables left to right with a fixed gap and draws them as one item. realine
 * sums the widths plus the gaps and takes the tallest child as the height, then turns the
 * alignment factors into draw offsets. It recomputes only when the dirty flag is set, which
 * setAline and markDrity raise and drawing checks each frame.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model.AbstractDrawable;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.perspective.Perspective3d;

public class LineDrawable  extends AbstractDrawable {

	private boolean _drity;
	private DrawAble[] _drawables;
	private float _marginx;
	private float _alinex;
	private float _aliney;
	public LineDrawable(DrawAble[] drawables,float marginx) {
		_drawables = drawables;
		
		int len = _drawables.length;
		for (int i=0;i<len;i++){
			_drawables[i].setPosition(0,0);
			_drawables[i].aline(0,-1);
		}
		
		_marginx = marginx;
		_drity = true;
		realine();
	}
	
	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
		// Picks up children whose sizes changed after markDrity was called.
		realine();
		canvas.save();

		if(_scalex == 1.0f && _scaley == 1.0f){
			canvas.translate(_x+offsetx, _y+offsety);
		}else{
			canvas.translate(_x, _y);
			canvas.scale(_scalex, _scaley);
			canvas.translate(offsetx, offsety);
		}
		int len = _drawables.length;
		for (int i=0;i<len;i++){
			_drawables[i].drawing(g, pesp, canvas);
			canvas.translate(_drawables[i].getWidth()+_marginx, 0);
		}
		canvas.restore();
	}

	public void realine() {
		if (!_drity) return;
		int len = _drawables.length;
		// Starting at minus the margin gives n children only n-1 gaps: widths 10 and 20 with
		// margin 4 give a width of 34.
		float l = - _marginx;
		float h = 0;
		for (int i=0;i<len;i++){
			l += _marginx + _drawables[i].getWidth();
			float dh = _drawables[i].getHeight();
			if (dh > h){
				h = dh;
			}
		}

		_drity = false;
		width = l;
		height = h;
		
		// For example, width 34 with alinex -0.5 gives offsetx -17, and aliney -1 gives offsety 0.
		offsetx = _alinex * width;
		offsety = (_aliney + 1.0f) * height;
	}
	public void setAline(float alinex, float aliney) {
		_alinex = alinex;
		_aliney = aliney;
		_drity = true;

		realine();
	}
	
	public void markDrity() {
		_drity = true;
	}
}
