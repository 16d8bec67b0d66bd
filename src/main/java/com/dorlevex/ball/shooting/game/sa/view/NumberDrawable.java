/*
 * Draws an integer from a sprite sheet of digit glyphs laid out in a grid. The constructor
 * precomputes each cell's source corner. setNumber splits a changed value into digits kept at the
 * tail of the digit array from index start, then resizes the drawable and reapplies alignment.
 * drawing copies each glyph to a fixed destination rectangle and then steps right by glyph width
 * plus margin.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;
import com.daltalin.game.utils.DigitUtil;

public class NumberDrawable  extends DrawAble {
	public int previous;
	
	public int[] _numberPos;
	private int charwidth;
	private int charheight;
	
	public int maxchars;
	public float margin ;
	public int[] digits;
	protected int start;
	
    protected float percentx = 0;
    protected float percenty = 0;
    protected Rect _rect;
    protected RectF _destrect;
	
	public NumberDrawable(Texture numberpic, float margin, int maxchars) {
		super(numberpic);
		previous = Integer.MIN_VALUE;
		this.maxchars = 0;
		percentx = 0;
		percenty = 0;
		
		this.maxchars = maxchars;
		this.margin = margin;
		digits = new int[maxchars];
		start = maxchars;
		
		_rect = new Rect();
		_destrect = new RectF();
		
		// Glyph size is the texture size split evenly over the grid, e.g. a sheet 200 wide with 10
		// columns gives 20-pixel cells.
		charwidth = (int) width / numberpic.col;
		charheight = (int) height / numberpic.row;
		
		final int row = numberpic.row;
		final int col = numberpic.col; 
		// source x/y of each glyph cell, stored as pairs
		int []numberPos = new int[row *  col * 2];
		int posx = 0;
		int posy = 0;

		int index = 0;
		for(int y = 0; y < row; ++y){
			posx = 0;
			for (int x = 0; x < col; ++x){
				numberPos[index] = posx;
				numberPos[++index] = posy;
				++index;
				posx += charwidth;
			}
			posy += charheight;
		}
		
		_numberPos = numberPos;
	}
	
    public void setAline(float x, float y) {
		percentx = x;
		percenty = y;
	}
    
	public void setNumber(int number){
		if (number != previous){
			previous = number;
			// previous starts at Integer.MIN_VALUE, so a first call with any other value converts,
			// and later calls with an unchanged value skip conversion and realignment.
			start = DigitUtil.intToDigits(number, digits, maxchars);
			this.width = getWidth(maxchars - start);
			
			this.aline(percentx, percenty); 
		}
	}
	
	public float getWidth(int length) {
		// n glyphs have n-1 gaps: 3 glyphs 20 wide with margin 2 give 64.
		return (charwidth + margin) * length - margin;
	}
	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
		canvas.save();

		if(_scalex == 1.0f && _scaley == 1.0f){
			canvas.translate(_x+offsetx, _y+offsety);
		}else{
			canvas.translate(_x, _y);
			canvas.scale(_scalex, _scaley);
			canvas.translate(offsetx, offsety);
		}
		float stepoffest = margin + charwidth;
		
		_destrect.set(0,0, charwidth, charheight);
		for (int i=start;i<maxchars;i++){
			// A digit value picks its grid cell in row-major order, so digit d reads the
			// coordinate pair stored at 2*d.
			int index = digits[i]*2;
			_rect.set(_numberPos[index], _numberPos[index+1], _numberPos[index] + charwidth,  _numberPos[index+1] + charheight);
			canvas.drawBitmap(_texture._bitmap, _rect, _destrect, g.getPaint());
			canvas.translate(stepoffest, 0);
		}
		canvas.restore();
	}

}
