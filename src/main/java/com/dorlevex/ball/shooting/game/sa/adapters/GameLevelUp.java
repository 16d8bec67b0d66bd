/*
 * Shows the level-cleared menu over the underlying adapter: a celebration animation stepped by a
 * counter, a "stage N cleared" row, a score row and three buttons (next, home, more). setNumbers
 * fills in the numbers, and onChange lays everything out for the current ad height. Clicks are
 * reported to the activity as PREPARE_LEVELUP. drawCurrent shifts content up by the ad height and
 * onTouch shifts y down by the same amount, so what is drawn and what is hit line up.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameActivity;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.view.AbstractButton;
import com.dorlevex.ball.shooting.game.sa.view.Button;
import com.dorlevex.ball.shooting.game.sa.view.LineDrawable;
import com.dorlevex.ball.shooting.game.sa.view.NumberDrawable;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model.IntCounter;
import com.daltalin.game.model3d.Texture;

public class GameLevelUp extends AnimtionMenu {

	private DrawAble _background;
	private Button _next,_menu,_more;
	private NumberDrawable _stagenum,_scorenum;
	private LineDrawable _stageclear,_scoreis;
	private IntCounter _animationCounter;
	private Texture[] _celebrateTextures;

	public GameLevelUp(GameContext context, IGameAdapter.AdapterCallBack callback,IGameAdapter under,float width,float height) {
		super(context, callback,under,50,AdapterConstants.LEVELUP_ADAPTER, width, height);
		
		int[] frames = GLTextures800.CELEBRATE_FRAMES;
		float speed = 0.3333333f;
		// The counter value is the frame index, and it runs from 0 to frames.length-1, so it
		// always falls inside _celebrateTextures.
		this._animationCounter = new IntCounter(0, frames.length-1,speed);
		_celebrateTextures = new Texture[frames.length];
		for( int i = 0;i < frames.length;i++  ){
			_celebrateTextures[i] = context._gltextures.getGLTexture(frames[i]);
		}
		
		//背景
		_background = new DrawAble(context._gltextures.getGLTexture(GLTextures800.GAMEOVER_BG));
		
		//按钮初始化
		final GLTextures800 textures= context._gltextures;
		_next = createButton(textures,GLTextures800.NEXT_NORMAL, GLTextures800.NEXT_PRESSED);
		_next.setButtonId(ButtonIds.BUTTON_NEXT ); 
		_menu = createButton(textures,GLTextures800.HOME_NORMAL, GLTextures800.HOME_PRESSED);
		_menu.setButtonId(ButtonIds.BUTTON_HOME ); 
		_more = createButton(textures,GLTextures800.MORE_NORMAL_BIG, GLTextures800.MORE_PRESSED_BIG);
		_more.setButtonId(ButtonIds.BUTTON_MORE );
		_buttons = new AbstractButton[]{_next,_menu,_more};
		
		//数字显示
		Texture numbert = textures.getGLTexture(GLTextures800.CONTINE_NUMBER_1);
		// Each number is combined with its label images into a centred row, spaced 10 apart.
		_stagenum = new NumberDrawable( numbert,0,10);
		_stagenum.setAline(0, -1);
		numbert = textures.getGLTexture(GLTextures800.CONTINE_NUMBER_2);
		_scorenum = new NumberDrawable( numbert,0,10);
		_scorenum.setAline(0, -1);
		DrawAble stage = new DrawAble(textures.getGLTexture(GLTextures800.CONTINUE_STAGE));
		DrawAble cleared = new DrawAble(textures.getGLTexture(GLTextures800.CONTINUE_CLEARED));
		_stageclear= new LineDrawable(new DrawAble[]{stage,_stagenum,cleared},10);
		_stageclear.setAline(-0.5f, -0.5f);
		DrawAble score = new DrawAble(textures.getGLTexture(GLTextures800.CONTINUE_SCORE));
		_scoreis = new LineDrawable(new DrawAble[]{score,_scorenum},10);
		_scoreis.setAline(-0.5f, -0.5f);
		
	}

	public void setNumbers( int stagenum,int scorenum){
		// The rows hold these number drawables, so both rows are marked after the numbers change.
		_stagenum.setNumber(stagenum);
		_scorenum.setNumber(scorenum);
		this._stageclear.markDrity();
		this._scoreis.markDrity();
	}
	
	@Override
	protected void buttonClicked(AbstractButton button) {
		// More leaves the menu open (_lastclick -1). Other buttons record the id and fade out.
		// Every click is still reported as PREPARE_LEVELUP.
		if( button.getButtonId() == ButtonIds.BUTTON_MORE ) 
			_lastclick = -1;
		else{ 
			_lastclick = button.getButtonId();
			this.fadeOut();
		}
		_context.sendMessage( GameActivity.PREPARE_LEVELUP,button.getButtonId());
	}
	
	@Override
	public void onChange( float adsHeight ){
		_adsViewHeight = adsHeight;
		// Three buttons centred across the width, each 1.7 button widths apart and resting 0.7
		// widths above the bottom. Example: width 480 and button 100 put them at 70, 240 and 410.
		final float btWidth = _next.getWidth();
		final float btMarginW = btWidth *0.7f;
		float baseY = this._height - btWidth*0.7f;
		float buttonStart = this._width*0.5f;
		buttonStart -= btWidth + btMarginW;
		_next.setPosition(buttonStart, baseY );
		_next.aline(-0.5f, -1f);
		buttonStart += btMarginW + btWidth;
		_menu.setPosition(buttonStart, baseY  );
		_menu.aline(-0.5f, -1f);
		buttonStart += btMarginW + btWidth;
		_more.setPosition(buttonStart, baseY  );
		_more.aline(-0.5f, -1f);
		
		// The stage row sits at 65% of the height. The score row sits halfway down the gap between
		// it and one button width above the buttons.
		float texty = this._height * 0.65f;
		float lefty = baseY -texty;
		lefty -= btWidth;
		this._stageclear.setPosition(this._width*0.5f, texty);
		this._scoreis.setPosition(this._width*0.5f, texty+lefty*0.5f);
	}

	@Override
	public void updateModel( GameContext context ){
		super.updateModel(context);
		// Advances the celebration frame after the base menu update.
		this._animationCounter.update(context.getStride());
	}
	
	@Override
	public boolean onTouch( float x, float y, MotionEvent event ){
		// Adds back the ad height that drawCurrent subtracts, so touches hit the buttons where
		// they appear.
		return super.onTouch(x, y + _adsViewHeight, event);
	}
	
	@Override
	protected void drawCurrent( Canvas canvas, GameContext context ){
		// Fills the whole area black before drawing the shifted content.
		canvas.drawRect(0, 0, this._width, this._height, context.getBlackPaint());
		canvas.save();
		canvas.translate(0, -_adsViewHeight);
			_background.drawing(context, null, canvas);
			int index = _animationCounter.getValue();
			this.drawAnimationFrame(context,_celebrateTextures[index], canvas);
			this.drawButtons( canvas, context );
			_stageclear.drawing(context, null, canvas);
			_scoreis.drawing(context, null, canvas);
		canvas.restore();
	}

}
