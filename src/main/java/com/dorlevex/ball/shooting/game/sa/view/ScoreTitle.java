/*
 * Heads-up bar that shows the score, the remaining time and a tip panel. The constructor picks
 * small-screen or normal positions and sizes and builds every number and label drawable. update
 * and drawing share one state machine. While a points-tip countdown runs, the tip image is shown.
 * Otherwise the panel alternates between the stage number and the target score, holding each for
 * _tipwaiting stride units and sliding between them inside a clip rectangle. reset and bindLevel
 * load the stage and target from a level.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import static com.dorlevex.ball.shooting.game.sa.Constants.*;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.level.GameLevel;
import com.daltalin.game.GameSettings;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model.FloatCounter;
import com.daltalin.game.perspective.Perspective3d;

public class ScoreTitle  {
	/**
	 * The panel cycles SHOW_STAGE, TRANS_STAGE, SHOW_TARGET, TRANS_TARGET and back again; update
	 * advances the state and drawing renders it.
	 */
	private static final int SHOW_STAGE = 0;
	private static final int TRANS_STAGE = 1;
	private static final int SHOW_TARGET = 2;
	private static final int TRANS_TARGET = 3;
	
	private float _scorex;
	private float _timex;
	private float _scorey;
	
	private float _tipx;
	private float _tipy;
	private int _tipheight;
	private int _tipwidth;
	
	private float _tipwaiting;
	private float _transspeed;
	
	private float _scoreshowing;
	private float _countdown;
	private float _countdownScore;
	private int _status = SHOW_STAGE;
	
	private DrawAble _currentTip;
	private DrawAble _tip2;
	private DrawAble _tip3;
	
	private DrawAble _background;

	private NumberDrawable _scoreDrawable;
	private NumberDrawable _timeDrawable;
	
	private FloatCounter _offsetCounter;
	
	private DrawAble _labelstage;
	private DrawAble _labeltarget;
	private NumberDrawable _number;
	
	private int _stage;
	private int _target;
	private Rect _drawPath;
	
	public ScoreTitle(GLTextures800 textures){
		_background = new DrawAble(textures.getGLTexture(GLTextures800.ELECTRIC));
		
		if (GameSettings.smallScreen){
			_scorex = SCORE_X_S;
			_timex = TIME_X_S;
			_scorey = SCORE_Y_S;
			
			_tipx = TIP_X_S;
			_tipy = TIP_Y_S;
			_tipheight = TIP_HEIGHT_S;
			_tipwidth = TIP_WIDTH_S;
			
			// Slower transition speed for the small layout.
			_transspeed = 2.64f;
		}else{
			_scorex = SCORE_X;
			_timex = TIME_X;
			_scorey = SCORE_Y;

			_tipx = TIP_X;
			_tipy = TIP_Y;
			_tipheight = TIP_HEIGHT;
			_tipwidth = TIP_WIDTH;
			
			_transspeed = 4.0f;
		}
		_scoreDrawable = new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_SCORE),2,10);
		_scoreDrawable.setAline(-1, 0);
		_scoreDrawable.setPosition(_scorex, _scorey);

		_timeDrawable= new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_TIME),2,10);
		_timeDrawable.setAline(-1, 0);
		_timeDrawable.setPosition(_timex, _scorey);
		
		_tipwaiting = 20;
		_scoreshowing = 12;
		
		// The offset counter runs from 0 to the tip height, which is exactly one panel's scroll.
		_offsetCounter = new FloatCounter(0,_tipheight,_transspeed,true);
		
		_labelstage = new DrawAble(textures.getGLTexture(GLTextures800.TITLE_STAGE));
		_labelstage.aline(-0.5f, -0.5f);
		
		_labeltarget = new DrawAble(textures.getGLTexture(GLTextures800.TITLE_TARGET));
		_labeltarget.aline(-0.5f, -0.5f);
		
		_number = new NumberDrawable(textures.getGLTexture(GLTextures800.TITLE_NUMBER),0,10);
		_number.setAline(-0.5f, -0.5f);
		
		// Label and number positions are relative to the panel origin, which drawing applies by
		// translating to _tipx, _tipy; the tip images instead carry _tipx, _tipy in their own
		// positions.
		_labelstage.setPosition(_tipwidth * 0.5f, _tipheight*0.3f);
		_labeltarget.setPosition(_tipwidth * 0.5f, _tipheight*0.3f);
		_number.setPosition(_tipwidth * 0.5f, _tipheight*0.7f);
		
		_tip2 = new DrawAble(textures.getGLTexture(GLTextures800.TWO_POINTS));
		_tip2.setPosition(_tipx + _tipwidth * 0.5f, _tipy+_tipheight*0.5f);
		_tip2.aline(-0.5f, -0.5f);	
		
		_tip3 = new DrawAble(textures.getGLTexture(GLTextures800.TRI_POINTS));
		_tip3.setPosition(_tipx + _tipwidth * 0.5f, _tipy+_tipheight*0.5f);
		_tip3.aline(-0.5f, -0.5f);
		
		_currentTip = _tip2;
		
		_drawPath = new Rect(0,0,_tipwidth,_tipheight);
	}
	
	public void showScoreAndTime(int score, int time){
		_scoreDrawable.setNumber(score);
		// A negative remaining time is shown as 0.
		_timeDrawable.setNumber(time < 0 ? 0 : time);
	}
	
	public void showTip2(){
		_countdownScore = _scoreshowing;
		_currentTip = _tip2;
	}
	public void showTip3(){
		// The three-point tip stays up for 20 units, against _scoreshowing (12) for the two-point
		// tip.
		_countdownScore = 20;
		_currentTip = _tip3;
	}
	
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
		_background.drawing(g, pesp,canvas);
		_scoreDrawable.drawing(g, pesp, canvas);
		_timeDrawable.drawing(g, pesp, canvas);
		
		// A running tip countdown takes over the stage/target panel.
		if (_countdownScore > 0){
			_currentTip.drawing(g, pesp, canvas);
		} else {
			float _offsety;
			switch (_status){
				case SHOW_STAGE:
					canvas.save();
					canvas.translate(_tipx, _tipy);
					
					_labelstage.drawing(g, pesp, canvas);
					// _number is shared by both panels, so its value must be set right before each
					// draw.
					_number.setNumber(_stage);
					_number.drawing(g, pesp, canvas);
					
					canvas.restore();
					break;
				case TRANS_STAGE:
					
					canvas.save();
					canvas.translate(_tipx, _tipy);
					// The clip hides whatever slides outside the panel; halfway through, with the
					// counter at half the tip height, the lower half of the outgoing panel and the
					// upper half of the incoming one are visible.
					canvas.clipRect(_drawPath);
					
					_offsety = -_offsetCounter.getValue();
					canvas.translate(0,_offsety);
					
					_labelstage.drawing(g, pesp, canvas);
					_number.setNumber(_stage);
					_number.drawing(g, pesp, canvas);
					
					// The incoming panel is drawn one tip height lower, so it scrolls up into view
					// as the first scrolls out.
					canvas.translate(0,_tipheight);
					_labeltarget.drawing(g, pesp, canvas);
					_number.setNumber(_target);
					_number.drawing(g, pesp, canvas);
					
					canvas.restore();
					break;
				case SHOW_TARGET:
					canvas.save();
					canvas.translate(_tipx, _tipy);
					
					_labeltarget.drawing(g, pesp, canvas);
					_number.setNumber(_target);
					_number.drawing(g, pesp, canvas);
					
					canvas.restore();
					break;
				case TRANS_TARGET:
					canvas.save();
					canvas.translate(_tipx, _tipy);
					canvas.clipRect(_drawPath);
					
					_offsety = -_offsetCounter.getValue();
					canvas.translate(0,_offsety);
					
					_labeltarget.drawing(g, pesp, canvas);
					_number.setNumber(_target);
					_number.drawing(g, pesp, canvas);
					
					canvas.translate(0,_tipheight);
					_labelstage.drawing(g, pesp, canvas);
					_number.setNumber(_stage);
					_number.drawing(g, pesp, canvas);
					canvas.restore();
					break;
			}
		}
	}

	public void update(GameContext g) {
		float stride = g.getStride();
		// The stage/target cycle is frozen while a tip shows and then resumes in the state it was
		// in.
		if(_countdownScore > 0){
			_countdownScore -= stride;
		}else{
			switch (_status){
				case SHOW_STAGE:
					_countdown -= stride; 
					if (_countdown <= 0){
						// Setting the value to 0 before restart begins each scroll from an
						// unshifted panel.
						_offsetCounter.setValue(0);
						_offsetCounter.restart();
						_status = TRANS_STAGE;
					}
					break;
				case TRANS_STAGE:
					_offsetCounter.update(stride);
					if (_offsetCounter.isFinished()){
						_countdown = _tipwaiting;
						_status = SHOW_TARGET;
					}
					break;
				case SHOW_TARGET:
					_countdown -= stride; 
					if (_countdown <= 0){
						_offsetCounter.setValue(0);
						_offsetCounter.restart();
						_status = TRANS_TARGET;
					}
					break;
				case TRANS_TARGET:
					_offsetCounter.update(stride);
					if (_offsetCounter.isFinished()){
						_countdown = _tipwaiting;
						_status = SHOW_STAGE;
					}
					break;
			}
		}
	}
	public void bindLevel(GameLevel gamelevel){
		// Unlike reset, this leaves the panel state and countdowns untouched.
		_stage = gamelevel.getIndex() + 1;
		_target = gamelevel.getTargetScore();
	}
	
	public void reset(GameLevel level){
		// Starting in SHOW_TARGET with a full wait and no tip shows the target score first.
		_status = SHOW_TARGET;
		_countdown = _tipwaiting;
		_countdownScore = 0;
		
		_stage = level.getIndex() + 1;
		_target = level.getTargetScore();
		_number.setNumber(_stage);
		
	}
}
