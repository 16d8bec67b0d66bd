/*
 * Shows the game-over menu over the underlying adapter. It has a cup background, a "game over"
 * title, retry, share and more buttons, a submit hotspot, a name label and a final-score row.
 * onChange places these for normal or small screens, working from the ad height. enableSubmit
 * shows the hotspot and runs the layout again. Clicks go to the activity as PREPARE_GAMEOVER. As
 * with the other menus, drawing is shifted up by the ad height and touch y is shifted down to
 * match.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.Constants;
import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameActivity;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.view.AbstractButton;
import com.dorlevex.ball.shooting.game.sa.view.Button;
import com.dorlevex.ball.shooting.game.sa.view.HotpointButton;
import com.dorlevex.ball.shooting.game.sa.view.LineDrawable;
import com.dorlevex.ball.shooting.game.sa.view.NumberDrawable;
import com.daltalin.game.GameSettings;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model3d.Texture;

public class GameoverAdapter extends AnimtionMenu{

	private DrawAble _bgCup,_gameover;
	private LineDrawable _finalscore;
	private NumberDrawable _scorenum;
	private Button _retry,_share ,_more;
	private HotpointButton _hotsubmit;
	private DrawAble _hotbg,_yourname;
	/**
	 * Layout offsets in logical units: the hotspot's left margin, the name's x offset from the
	 * hotspot, the score's drop below the name, and the gap above the buttons.
	 */
	private float _ballMarginLeft = 90f,_nameMargin=40,_nameOffsetY = 47f;
	private float _ballButtonMargin = 120;
	
	public GameoverAdapter( GameContext context ,IGameAdapter.AdapterCallBack callback,IGameAdapter under, float width,float height ){
		super(context, callback,under,50,AdapterConstants.GAMEOVER_ADAPTER,width,height);
		
		//背景
		this._bgCup = new DrawAble(context._gltextures.getGLTexture(GLTextures800.GAMEOVER_FINAL_BG));
		final GLTextures800 textures= context._gltextures;
		//按钮初始化
		_retry = createButton( textures, GLTextures800.RETRY_NORMAL, GLTextures800.RETRY_PRESSED );
		_retry.setButtonId(ButtonIds.BUTTON_RETRY ); 
		_share = createButton(textures,GLTextures800.SHARE_NORMAL_BIG, GLTextures800.SHARE_PRESSED_BIG);
		_share.setButtonId(ButtonIds.BUTTON_SHARE );         
		_more = createButton(textures,GLTextures800.MORE_NORMAL_BIG, GLTextures800.MORE_PRESSED_BIG);
		_more.setButtonId(ButtonIds.BUTTON_MORE );
		//game Over 字样
		this._gameover = new DrawAble(textures.getGLTexture(GLTextures800.GAME_OVER));
		this._gameover.aline(-0.5f, -0.5f);
		//热点
		this._hotbg = new DrawAble(textures.getGLTexture(GLTextures800.ROCK_24));
		this._hotbg.setOffset( -69,-33 );
		// A 56×56 submit hotspot whose ROCK_24 image is drawn offset by -69,-33 from its position.
		this._hotsubmit = new HotpointButton(56,56,_hotbg);
		this._hotsubmit.setButtonId(ButtonIds.BUTTON_SUBMIT);
		this._hotsubmit.aline(-0.5f, -0.5f);
		//用户名
		this._yourname = new DrawAble(textures.getGLTexture(GLTextures800.YOUR_NAME));
		this._yourname.aline(0, -1f);
		//最终得分
		Texture numbert = textures.getGLTexture(GLTextures800.GAMEOVER_NUMBER);
		this._scorenum = new NumberDrawable( numbert,-4.5f,10);
		this._scorenum.setAline(0, -1);
		DrawAble finalscore = new DrawAble(textures.getGLTexture(GLTextures800.GAMEOVER_FINALSCORE));
		this._finalscore = new LineDrawable(new DrawAble[]{finalscore,this._scorenum},0);
		this._finalscore.setAline(0, -1);
 
		
		this._buttons = new AbstractButton[]{_retry,this._hotsubmit,_more,_share};
	}
	
	/**
	 * Marks the row after the number changes, because the row contains _scorenum.
	 */
	public void setFinalScore( int num ){
		this._scorenum.setNumber(num);
		this._finalscore.markDrity();
	}

	@Override
	protected void buttonClicked( AbstractButton button ) {
		// More, share and submit keep the menu open. Only retry fades it out. Every click is
		// reported as PREPARE_GAMEOVER.
		switch( button.getButtonId()){
		case ButtonIds.BUTTON_MORE:
		case ButtonIds.BUTTON_SHARE:
		case ButtonIds.BUTTON_SUBMIT:
			this._lastclick = -1;
			break;
			
		case ButtonIds.BUTTON_RETRY:
			this._lastclick = button.getButtonId();
			this.fadeOut();
			break;

		default:
			break;
		}
		_context.sendMessage( GameActivity.PREPARE_GAMEOVER,button.getButtonId());
	}
	
	@Override
	public void onChange( float adsHeight ){
		_adsViewHeight = adsHeight;
		if( GameSettings.smallScreen )
			onChangeSmall(adsHeight);
		else{
			final float btWidth = _retry.getWidth();
			final float btMarginW = btWidth *0.7f;
			float buttonY = this._height - btWidth*0.7f;
	
			// Space between the ad bottom and the submit row, minus a button width. Half of what
			// is left after half the cup height becomes the offset. Example: buttonY 730, ads 50
			// and button 100 give 460; with cup 300 the offset is 155.
			float visiable = buttonY - adsHeight - btWidth - _ballButtonMargin;
			float cupHeight = this._bgCup.getHeight()*0.5f;
			float offset = ( visiable - cupHeight ) *0.5f;
	
			//背景杯子
			_bgCup.setY( buttonY - offset );
			this._bgCup.aline(0, -1);
			
			//game Over 字样
			_gameover.setPosition( GameSettings.screenWidth*0.5f, adsHeight + offset );
	
			//三个按钮
			float buttonStart = this._width*0.5f;
			buttonStart -= btWidth + btMarginW;
			_retry.setPosition(buttonStart, buttonY );
			_retry.aline(-0.5f, -1f);
			buttonStart += btMarginW + btWidth;
			_share.setPosition(buttonStart, buttonY  );
			_share.aline(-0.5f, -1f);
			buttonStart += btMarginW + btWidth;
			_more.setPosition(buttonStart, buttonY  );
			_more.aline(-0.5f, -1f);
			
			//签名submit
			buttonY -= btWidth + _ballButtonMargin;
			this._hotsubmit.setPosition( _ballMarginLeft, buttonY);
			this._hotbg.setPosition(this._hotsubmit.getX(), this._hotsubmit.getY());
			this._yourname.setPosition( this._hotsubmit.getX() + this._nameMargin, this._hotsubmit.getY()-28+this._yourname.getHeight());
			this._finalscore.setPosition( this._hotsubmit.getX() + this._nameMargin, this._yourname.getY()+this._nameOffsetY );
		}
	}
	
	/**
	 * Small screens centre the title against the fixed CUP_PIC_HEIGHT and leave the cup in place.
	 * Buttons sit 0.5 widths from the bottom, and the submit row goes 15 units lower than on
	 * normal screens.
	 */
	private void onChangeSmall( float adsHeight ){
		//game Over 字样
		_gameover.setPosition( GameSettings.screenWidth*0.5f, adsHeight+ (Constants.CUP_PIC_HEIGHT-adsHeight)*0.5f );

		final float btWidth = _retry.getWidth();
		final float btMarginW = btWidth *0.7f;
		float buttonY = this._height - btWidth*0.5f;

		//三个按钮
		float buttonStart = this._width*0.5f;
		buttonStart -= btWidth + btMarginW;
		_retry.setPosition(buttonStart, buttonY );
		_retry.aline(-0.5f, -1f);
		buttonStart += btMarginW + btWidth;
		_share.setPosition(buttonStart, buttonY  );
		_share.aline(-0.5f, -1f);
		buttonStart += btMarginW + btWidth;
		_more.setPosition(buttonStart, buttonY  );
		_more.aline(-0.5f, -1f);
		
		//签名submit
		buttonY -= btWidth + _ballButtonMargin-15;
		this._hotsubmit.setPosition( _ballMarginLeft, buttonY);
		this._hotbg.setPosition(this._hotsubmit.getX(), this._hotsubmit.getY());
		this._yourname.setPosition( this._hotsubmit.getX() + this._nameMargin, this._hotsubmit.getY()-28+this._yourname.getHeight());
		this._finalscore.setPosition( this._hotsubmit.getX() + this._nameMargin, this._yourname.getY()+this._nameOffsetY );
	}
	
	@Override
	protected void drawCurrent( Canvas canvas, GameContext context ){
		canvas.drawRect(0, 0, this._width, this._height, context.getBlackPaint());
		canvas.save();
		canvas.translate(0, -_adsViewHeight);
			this._bgCup.drawing(context, null, canvas);
			this._gameover.drawing(context, null, canvas);
			this.drawButtons( canvas, context );
			this._yourname.drawing(context, null, canvas);
			this._finalscore.drawing(context, null, canvas);
		canvas.restore();
	}

	@Override
	public boolean onTouch( float x, float y, MotionEvent event ){
		return super.onTouch(x, y+_adsViewHeight, event);
	}

	/**
	 * Shows the hotspot and reruns onChange with the given ad height.
	 */
	public void enableSubmit( float adsHeight ){
		this._hotsubmit.visiable();
		this.onChange(adsHeight);
	}
	
	public void disableSubmit(){
		this._hotsubmit.invisiable();
	}
	
	public float getUserNameTop(){
		// Converts the name image position to on-screen coordinates by taking off its height and
		// the ad shift that drawCurrent applies.
		return this._yourname.getY() - _yourname.getHeight()-_adsViewHeight;
	}
	
	public float getUserNameHeight(){
		return this._yourname.getHeight();
		
	}
	
}
