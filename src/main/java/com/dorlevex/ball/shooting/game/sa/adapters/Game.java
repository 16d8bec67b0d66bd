/*
 * Runs the in-play screen: it turns touch gestures into picking, dragging and shooting balls,
 * counts down the level clock, and moves through the GAMING, ENDING and ENDED states. onTouch
 * shifts y below the title strip and passes the event to shootBall. Drag samples go into a bounded
 * trail of pooled PointHistory objects. On release, the speed between the oldest and newest
 * samples becomes a 3D launch for the BallLayer. Each frame, updateModel advances the layer and
 * the score board, and after time runs out it waits for the balls to stop before sending GAME_OVER
 * or GAME_NEXTLEVEL. reset or restart must give a level first, so that the time and the target are
 * set.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.Constants;
import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameActivity;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.PointHistory;
import com.dorlevex.ball.shooting.game.sa.level.GameLevel;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.dorlevex.ball.shooting.game.sa.replay.BallSnap;
import com.dorlevex.ball.shooting.game.sa.replay.GameReplay;
import com.dorlevex.ball.shooting.game.sa.view.BallLayer;
import com.dorlevex.ball.shooting.game.sa.view.ScoreTitle;
import com.daltalin.game.GameSettings;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.model.AbstractDrawable;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model.Timer;
import com.daltalin.game.model3d.Texture;

import java.util.Stack;

/**
 * 游戏开始，进行中  、游戏计时、 主要是处理所有用户手势
 */
public class Game extends IGameAdapter {
	/**
	 * Most PointHistory objects the pool keeps; samples dropped beyond this are simply not reused.
	 */
	private static final int MAX_CACHE = 64;
	/**
	 * GAMING while the clock runs, ENDING while balls keep moving after time is up, ENDED once the
	 * result message has been sent.
	 */
	public static final int STATUS_GAMING= 0,STATUS_ENDING = 1,STATUS_ENDED =2;
	
	/**
	 * Level length in milliseconds, set by reset and compared against _timer.getTimePass().
	 */
	private long _gameTime;
	private int _score, _targetScore;
	/**
	 * Last second shown, so the countdown tick plays once per change of the displayed second.
	 */
	private int previousSec;
	/**
	 * Drag trail with the oldest sample at index 0; both stacks are touched only inside
	 * synchronized methods.
	 */
	private final Stack<PointHistory> pointHistoryList = new Stack<PointHistory>();
	private final Stack<PointHistory> pointPool = new Stack<PointHistory>();
	/**
	 * Holds tan(15°) ≈ 0.2679.
	 */
	protected double shootTan = Math.tan(Math.PI / 12); //15度角
	private int _status = STATUS_GAMING;
	private float _titleHeight;
	//未计分域
	private BallLayer _ballLayer;
	
	//计分牌
	private ScoreTitle _scoretitle;
	
	//计时器
	protected Timer _timer;  // 计时器
	//前置板
	protected AbstractDrawable _frontboard;
	
	public Game(GameContext context) {
		super(context, AdapterConstants.GAME_ADAPTER);
		_drawSmall = GameSettings.smallScreen;
		_titleHeight  = GameSettings.smallScreen ? Constants.TITLE_HEIGHT_S : Constants.TITLE_HEIGHT;
		// The ball layer covers the screen below the score strip, which is why touch y is shifted
		// by _titleHeight.
		_ballLayer = new BallLayer(context,this,GameSettings.screenWidth,GameSettings.screenHeight- _titleHeight);
		_scoretitle = new ScoreTitle(context._gltextures);
		//前置板
		Texture t = context._gltextures.getGLTexture(GLTextures800.FRONTBOARD);
		_frontboard = new DrawAble(t);
		// Anchors the front board to the bottom edge by subtracting its texture height.
		_frontboard.setPosition(0, GameSettings.screenHeight - t.getHeight());
		//计时器
		_timer = context.createTimer();

	}

	public void loadGame(GameReplay replay) {
		
	}
	
	/**
	 * Gives the replay a four-slot balls array only when it has none; an existing array is kept.
	 */
	public void initReplay(GameReplay replay){
		BallSnap[] ballsnaps = replay.balls;
		if( ballsnaps == null ){
			ballsnaps = new BallSnap[4];
			replay.balls = ballsnaps;
		}
	}
	
	/**
	 * Clears the trail at the start of each gesture, so samples from an earlier drag never enter
	 * the next shot's speed.
	 */
	private synchronized void resetOnTouch(){
		while(pointHistoryList.size() > 0){
			PointHistory p = pointHistoryList.pop();
			if( pointPool.size() < MAX_CACHE) pointPool.add(p);
		}
	}
	
	@Override
	public boolean onTouch( float logicalx, float logicaly, MotionEvent event ) {
		if( _status == Game.STATUS_GAMING ) return this.shootBall( logicalx ,logicaly - this._titleHeight, event);
		// Outside GAMING, any touch just lets go of a held ball.
		_ballLayer.releaseBall();
		return true;
	}

	private boolean shootBall( float logicalx, float logicaly, MotionEvent event ){
		// Down picks at the point and clears the trail, up shoots the picked ball if there is one,
		// and move drags it; the event is always consumed.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				_ballLayer.findPickUp(logicalx,logicaly);
				resetOnTouch();
				break;
				
			case MotionEvent.ACTION_UP:
				BasketBall ball = _ballLayer.findPickUp();
				if( ball != null){
					shootPickedBall(ball);
				}
				_ballLayer.releaseBall();
				break;
				
			case MotionEvent.ACTION_MOVE:
				// Each batched historical sample is recorded with its own timestamp and its own
				// x/y, moved into logical units the way the current one was.
				int size = event.getHistorySize();
				for (int i = 0; i < size; i++)
					onActionMove(logicalx + (event.getHistoricalX(i) - event.getX()) * GameSettings.scaleReciprocal,
							logicaly + (event.getHistoricalY(i) - event.getY()) * GameSettings.scaleReciprocal,event.getHistoricalEventTime(i));
				// The current sample is recorded after the historical ones, so it becomes the
				// newest entry in the trail.
				onActionMove(logicalx, logicaly,event.getEventTime());
				break;
				
			default:break;
		}
		return true;
	}
	
	private void onActionMove( float logicalx,float logicaly ,long timestamp){
		// A point is recorded only while findPickUp returns a ball, so moves with no ball picked
		// leave the trail as it is.
		BasketBall ball = _ballLayer.findPickUp(logicalx,logicaly);
		if(ball != null){
			_ballLayer.moveBallPicked(ball, logicalx, logicaly);
			onMove(logicalx,logicaly,timestamp);
		}
	}
	
	public synchronized void onMove(float logicalx,float logicaly,long timestamp){
		// Caps the trail at 8 points by dropping the oldest, so index 0 is the oldest of the
		// latest points and a hold before a flick does not slow the shot.
		while( pointHistoryList.size() >= Constants.FINGER_VELOCITY_POINT_COUNT){
			// Stack is index-based, so remove(0) takes the oldest sample from the bottom.
			PointHistory p = pointHistoryList.remove(0);
			if( pointPool.size() < MAX_CACHE)
				pointPool.add(p);
		}
		final PointHistory history;
		// Reuses a pooled object when there is one, so each move sample does not allocate.
		if(pointPool.size() > 0) history = pointPool.pop();
		else history = new PointHistory();

		history.x= logicalx;
		history.y = logicaly;
		history.timestamp = timestamp;
		pointHistoryList.add(history);
	}
	
	
	private void shootPickedBall(BasketBall ball){
		// With fewer than two samples no speed can be measured, so the ball is released with zero
		// velocity.
		if( pointHistoryList.size() < 2 ) _ballLayer.shootPickedBall(ball, 0, 0, 0);
		else{
			PointHistory first= pointHistoryList.get(0);
			PointHistory last = pointHistoryList.get(pointHistoryList.size()-1);
			// Displacement over elapsed ms + 1; the +1 keeps equal timestamps from dividing by
			// zero. Example: 100 units over 49 ms gives 100/50 = 2 before the density and screen
			// factors.
			float speedx= (last.x - first.x)/(last.timestamp - first.timestamp+1 ) * GameSettings.densityParam * GameSettings.screenParam;
			float speedy= (last.y - first.y)/(last.timestamp - first.timestamp+1 ) * GameSettings.densityParam * GameSettings.screenParam;
			final float ballX = getBallX(ball,speedx);
			
			// A vertical speed under 0.04 gives sideways motion only; otherwise the upward and
			// forward parts come from it. All three parts are scaled by 1.5.
			if( Math.abs(speedy) < 0.04){
				_ballLayer.shootPickedBall(ball, ballX*1.5f, 0, 0);
			}else{
				final float ballZ = this.getBallZ(speedy);
				final float ballY = this.getBallY(speedy);
				_ballLayer.shootPickedBall(ball, ballX*1.5f, ballY*1.5f, ballZ*1.5f);
			}
		}
		
	}
	
	public void testShooting(){
		_ballLayer.testShooting();
	}
	private float getBallX(BasketBall ball,float vx){
		// Caps sideways flick speed at ±MAX_FINGERX, then scales it by 5.
		if( vx > Constants.MAX_FINGERX) vx = Constants.MAX_FINGERX;
		else if( vx < -Constants.MAX_FINGERX ) vx  = -Constants.MAX_FINGERX;
		return vx*5;
	}
	
	private float getBallY(float fingerY){
		// Sign is dropped and the result grows with the square root of the speed. Example: fingerY
		// 4 gives -33 - 12.8*2 = -58.6.
		return Math.min(50, -33 - 12.8f* (float)Math.sqrt( Math.abs(fingerY) ));
	}
	
	private float getBallZ(float fingerY){
		// Example: fingerY 4 gives 12.2 + 6.4*2 = 25.
		return 12.2f + 6.4f* (float)Math.sqrt( Math.abs(fingerY) );
	}

	/**
	 * The score is kept, so it carries into the next level; restart zeroes it before calling this.
	 */
	public void reset( GameLevel level ){
		_ballLayer.reset(level);
		_scoretitle.reset(level);
		_status = STATUS_GAMING;
		_targetScore = level.getTargetScore();
		_gameTime =  level.getTime()*1000;
		int sec = level.getTime();
		_scoretitle.showScoreAndTime(getScore(), sec);
		previousSec = sec;
	}

	public void restart( GameLevel level ){
		_score = 0;
		reset(level);
	}
	
	public void saveReplay( GameReplay gamereplay){
		_ballLayer.saveReplay(gamereplay);
	}
	
	//载入回放
	public void loadReplay( GameReplay gameReplay ){
		_ballLayer.loadReplay(gameReplay);
	}
	
	@Override
	public void onDrawFrame( Canvas canvas ,GameContext context) {
		// Small screens draw the walls at smallScale, lowered by two-thirds of the title height.
		// The balls and front board are drawn at full scale, and the score board at smallScale
		// again. Each block sits in its own save/restore, so the scales do not compound.
		if( _drawSmall == false ){
			super.onDrawFrame(canvas, context);
			return;
		}
		canvas.save();
		canvas.scale(GameSettings.smallScale, GameSettings.smallScale);
		canvas.translate(0,_titleHeight*0.6666667f);
		_ballLayer.drawWalls(canvas);
		canvas.restore();
		
		canvas.save();
		canvas.scale(GameSettings.scale, GameSettings.scale);
		canvas.save();
		canvas.translate(0, _titleHeight);
		_ballLayer.drawOthers(canvas);
		canvas.restore();
		
		this._frontboard.drawing(context, null, canvas);
		
		canvas.restore();
		canvas.save();
		canvas.scale(GameSettings.smallScale, GameSettings.smallScale);
		this._scoretitle.drawing(context, null, canvas);
		canvas.restore();
	}

	@Override
	public void onDrawFrameCore(Canvas canvas ,GameContext context) {
		canvas.save();
		canvas.translate(0, _titleHeight);
		// Balls are drawn shifted below the title; the score board and front board follow in
		// unshifted coordinates and overlay them.
		_ballLayer.drawing(canvas);
		canvas.restore();
		this._scoretitle.drawing(context, null, canvas);
		this._frontboard.drawing(context, null, canvas);
	}
	
	@Override
	public void onStart() {
		// Restarts the timer that updateModel's countdown reads.
		_timer.recount();	
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void updateModel( GameContext context ) {
		switch( _status){
			case STATUS_GAMING:
				_ballLayer.update( context );
				this._scoretitle.update(context);
				// Rounded up, so 0 appears only when time is fully used. Example: 60000 ms with
				// 55800 passed gives ceil(4.2) = 5.
				int sec = (int) Math.ceil((_gameTime - _timer.getTimePass()) / 1000f);
				this._scoretitle.showScoreAndTime( getScore(),sec);
				if( sec < Constants.TIME_COUNT && sec != previousSec && sec > 0) 
					_context.playEffect(5);
				previousSec = sec;
				// At zero the end effect plays, the state becomes ENDING and the balls get their
				// last run.
				if (sec <= 0) {
					_context.playEffect(2);
					_status = STATUS_ENDING;
					this._ballLayer.allBallsLastRun();
				}
				break;
				
			case STATUS_ENDING:
				// Each ENDING frame releases any held ball and pins the clock display at 0 while
				// the balls finish.
				this._ballLayer.releaseBall();
				_ballLayer.update( context );
				this._scoretitle.update(context);
				this._scoretitle.showScoreAndTime( getScore(),0);
				// The result is sent only once every ball has stopped.
				if (_ballLayer.isAllBallsStop() ) { //小球全部停止运动
					_status = STATUS_ENDED;
					// Reaching the target exactly counts as passing.
					if( _score < _targetScore){ //没有达成目标
						context.sendMessage(GameActivity.GAME_OVER);
					} else{
						context.sendMessage(GameActivity.GAME_NEXTLEVEL);
					}
				}
				break;

			default:
				break;
		}
	}
	
	public int  getScore(){
		return this._score;
	}

	public void release() {
		
	}
	
	public long getTimePass(){
		return _timer.getTimePass();
	}

	/**
	 * A swish plays an effect and adds 3; normalShoot adds 2 with no sound.
	 */
	public void swishShoot() {
		_context.playEffect(1);
		_score += 3;
		_scoretitle.showTip3();
		
	}

	public void normalShoot() {
		_score += 2;
		_scoretitle.showTip2();
		
	}

}
