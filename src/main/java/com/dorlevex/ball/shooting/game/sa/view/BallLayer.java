/*
 * Runs the court for four basketballs. It builds a perspective-projected 3D space holding a moving
 * basket, a rim, a net, a slot and six walls, then steps, collides and paints the balls each
 * frame. Touch input goes through findPickUp, moveBallPicked and shootPickedBall, which hold one
 * ball at the waiting depth and launch it. onShot scores a shot and hands the ball to the net.
 * update advances every ball and rebuilds _renderOrder, which drawing follows; update reads the
 * level bound by reset(GameLevel), so that call has to come first.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import static com.dorlevex.ball.shooting.game.sa.Constants.*;

import android.graphics.Canvas;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.View;

import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.adapters.Game;
import com.dorlevex.ball.shooting.game.sa.level.Action;
import com.dorlevex.ball.shooting.game.sa.level.GameLevel;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.dorlevex.ball.shooting.game.sa.model.Basketry;
import com.dorlevex.ball.shooting.game.sa.model.BasketryShape;
import com.dorlevex.ball.shooting.game.sa.model.Net;
import com.dorlevex.ball.shooting.game.sa.model.Slot;
import com.dorlevex.ball.shooting.game.sa.replay.BallSnap;
import com.dorlevex.ball.shooting.game.sa.replay.GameReplay;
import com.daltalin.game.GameSettings;
import com.daltalin.game.model.AbstractDrawable;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model.Layer;
import com.daltalin.game.model.Space3d;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;
import com.daltalin.game.perspective.Point3d;

import java.util.Random;

public class BallLayer extends Layer implements View.OnTouchListener {

	public static final int WALL_FRONT = 0;

	public static final int WALL_BACK = 1;

	public static final int WALL_LEFT = 2;

	public static final int WALL_RIGHT = 3;

	public static final int WALL_CEILING = 4;

	public static final int WALL_FLOOR = 5;

	public static final int BALLS = 4;
	
	/**
	 * Codes stored in _renderOrder next to ball indices 0 to 3; drawRenderOrder treats any value
	 * above 3 as one of these two.
	 */
	private static final int RENDER_BASKETRY=4,RENDER_NET=5;

	private GameLevel _gamelevel;

	/**
	 * How far the space's height exceeds the layer's height; it is subtracted from space y values
	 * to bring them into layer coordinates, as for the basket height and the ceiling.
	 */
	protected float _verticalGap;

	private BasketBall _ballPickedUp;// 当前手指捡起来的球

	protected Basketry _basketry;// 篮筐

	protected BasketryShape _basketryShape;// 篮筐形象

	protected Wall[] walls;

	private BasketBall[] _allBalls;

	protected Floor floor = null;

	/**
	 * Screen rectangle that touch points are clamped to when picking or dragging; set in the
	 * constructor from the projected ball radius and the floor line.
	 */
	private float screenMinX = 0, screenMaxX = 0, screenMinY = 0,
			screenMaxY = 0;

	protected Slot _slot;

	private Game _game;

	/**
	 * Depth at which balls rest and are dragged: one ball radius beyond SCREEN_Z. The front wall
	 * stands here too.
	 */
	private float _waitingBallCenter;

	/**
	 * Depth beyond which a flying ball can reach the rim. The rim center is at depth minus btr
	 * minus basketryGap, so its near edge is one more btr closer; subtracting the ball radius lets
	 * the ball's surface meet that edge.
	 */
	private float _minBounceBasketry;

	/**
	 * Ratio of space height to SENSE_Y; it scales gravity and vertical shot speed so both follow
	 * the scaled space height.
	 */
	private float _senceParam=1;

	protected DrawAble _ballShadow, _basketryShadow;
	
	protected Net _net;

	public Perspective3d perspective3d;

	private Space3d _space;
	
	/**
	 * Paint order for one frame: each entry is a ball index 0 to 3, RENDER_BASKETRY or RENDER_NET,
	 * and all six are drawn in array order.
	 */
	private int[] _renderOrder=new int[6];

	public BallLayer(GameContext context, Game game, float width, float height) {
		super(context, width, height);

		_game = game;
		
		
		_allBalls = new BasketBall[BALLS];

		initPerspective();

		float br = BALL_RADIUS;
		
		float btr=BASKETRY_RADIUS;

		_verticalGap = _space.getHeight() - _height;
		
		_waitingBallCenter = SCREEN_Z + br;

		_minBounceBasketry=_space.getDeepth()-br-btr*2-basketryGap;
		
		// Horizontal drag limits: the projected x of a ball center one radius from the left edge,
		// mirrored for the right edge.
		screenMinX = (float) perspective3d.mapX(br, _waitingBallCenter);
		screenMaxX = _width - screenMinX;
		
		screenMaxY=(float) perspective3d.mapY(_height-br,_waitingBallCenter);//底边保留篮球的半径距离
		// The drag area is 225 screen units tall, above the resting line.
		screenMinY=screenMaxY-225;

		// Order matters: the basket, walls and balls all use _space and perspective3d from
		// initPerspective, and the balls are placed on floor, which createWalls builds.
		createBasketry(context);
		
		createWalls(context);
		
		createBasketBalls();

		_ballShadow = createDrawable(GLTextures800.BALL_SHADOW);
		_ballShadow.aline(-0.5f, -0.5f);

		_basketryShadow = createDrawable(GLTextures800.BASKETRY_SHADOW);
		_basketryShadow.aline(-0.5f, -0.5f);

	}
	
	/**
	 * Places the rim at horizontal center and 30% down the space, then builds the slot, the rim
	 * image and the net around that same point.
	 */
	private void createBasketry(GameContext context){
		
		float btr=BASKETRY_RADIUS;
		
		float basketryX = _space.getWidth() / 2;
		float basketryY = _space.getHeight()*0.3f-_verticalGap;//basketry y center point
		
		_basketry = new Basketry(btr, this);
		
		// This z keeps the rim's far edge basketryGap short of full depth.
		_basketry.setPosition(basketryX, basketryY, _space.getDeepth()-btr-basketryGap);
		
		Texture t = _gltextures.getGLTexture(GLTextures800.CHUTE);
		float swidth = t.width;
		
		float scale = perspective3d.mapScale(_space.getDeepth());//篮框景深处的缩放程度与篮筐缩放程度基本一致
		
		_slot = new Slot(t, basketryX, basketryY, swidth / scale);//篮筐图片宽度与圆筒圈宽度一致
		
		mapObject(_slot, basketryX, basketryY, _space.getDeepth());

		_slot.aline(-0.5f, -0.5f); 
		
		float slotHalfHeight=t.getHeight()*0.5f;
		
		Texture bt = _gltextures.getGLTexture(GLTextures800.BASKETRY_UP);
		
		_basketryShape = new BasketryShape(bt, _basketry, _space.getDeepth());
		_basketryShape.setDepOffset(btr);
		// Moves the rim image up by its own height minus half the slot height, so its bottom lands
		// half a slot below the anchor; the net reuses this offset.
		float oy=-bt.getHeight()+slotHalfHeight;
		_basketryShape.setOffset(-bt.getWidth() * 0.5f,oy);
		
		int[] nets = GLTextures800.FRAMES_BASKETRY;
		Texture[] ts = new Texture[nets.length];
		for (int i = 0; i < ts.length; i++) {
			ts[i] = _gltextures.getGLTexture(nets[i]);
		}

		_net = new Net(ts,_basketry,_space.getDeepth());// 篮网
		_net.setDepOffset(-btr);//球网摆放位置比篮筐深
		_net.setOffset(-ts[0].getWidth() * 0.5f,oy);//wrap basketShape
		
	}

	/**
	 * Scales the fixed background space to the layer size, derives _senceParam, and builds the
	 * projection from the space's viewpoint; the rest of the constructor depends on both.
	 */
	private void initPerspective() {

		_space = new Space3d(BG_WIDTH, BG_HEIGHT, BOARD_WIDTH, BOARD_HEIGHT, VIEW_DEPTH);

		_space.scale(_width, _height);
		
		_senceParam=_space.getHeight()/SENSE_Y;

		Point3d viewpoint = new Point3d();
		_space.fillViewPoint(viewpoint);

		perspective3d = new Perspective3d(viewpoint);

	}

	private void mapObject(AbstractDrawable d, float x, float y, float z) {
		float _x = (float) perspective3d.mapX(x, z);
		float _y = (float) perspective3d.mapY(y, z);

		d.setPosition(_x, _y);
	}

	/**
	 * The basket shadow is projected onto the floor plane y = _height, under the rim.
	 */
	private void drawShadows(Basketry basketry, GameContext context, Canvas canvas) {
		mapObject(_basketryShadow, basketry.getX(), _height, basketry.getZ());
		_basketryShadow.drawing(context, perspective3d, canvas);

		for (int i = 0; i < BALLS; i++) {
			drawBallShadow(_allBalls[i], gamecontext, canvas);
		}
	}

	/**
	 * Projects the floor points one radius in front of and behind the ball. Their midpoint is the
	 * shadow center, and half their screen gap divided by BALL_RADIUS is the vertical scale, so
	 * the shadow flattens with depth while its x scale follows mapScale.
	 */
	private void drawBallShadow(BasketBall ball, GameContext context,
			Canvas canvas) {

		float x = (float) perspective3d.mapX(ball.getX(), ball.getZ());
		float y1 = (float) perspective3d.mapY(_height, ball.getZ()
				+ BALL_RADIUS);
		float y2 = (float) perspective3d.mapY(_height, ball.getZ()
				- BALL_RADIUS);
		float scalex = perspective3d.mapScale(ball.getZ());

		_ballShadow.setPosition(x, (y1 + y2) * 0.5f);
		_ballShadow.setScale(scalex,
				(y2 - y1) * 0.5f / BALL_RADIUS);

		_ballShadow.drawing(context, perspective3d, canvas);
	}

	/**
	 * Builds the six walls. Each constructor's first value is the coordinate a ball's center may
	 * reach, which is why most carry a BALL_RADIUS margin from an edge, the floor or the back
	 * plane.
	 */
	private void createWalls(GameContext context) {
		walls = new Wall[6];
		float scaley, wallscaley;

		// Small screens size against BG_HEIGHT_S and shrink by two thirds. The side walls get 6
		// extra units of height, matched by their -3 offset, so they overhang top and bottom by 3.
		if (GameSettings.smallScreen) {
			scaley = _height / BG_HEIGHT_S * 0.6666667f;
			wallscaley = (_height + 6) / BG_HEIGHT_S * 0.6666667f;
		} else {
			scaley = _height / BG_HEIGHT;
			wallscaley = (_height + 6) / BG_HEIGHT;
		}

		// /////////////////////////////////////////////////////////////////////
		LeftWall leftwall = new LeftWall(_gltextures
				.getGLTexture(GLTextures800.WALL_LEFT), BALL_RADIUS,0.9f);
		leftwall.setPosition(0, 0);
		leftwall.setScale(1, wallscaley);
		leftwall.setOffset(0, -3);
		walls[WALL_LEFT] = leftwall;
		// /////////////////////////////////////////////////////////////////////
		RightWall rightwall = new RightWall(_gltextures
				.getGLTexture(GLTextures800.WALL_RIGHT), _width - BALL_RADIUS,0.9f);
		// Anchored at the right edge (two thirds of the width on small screens) and offset left by
		// its own width, so the image ends there.
		if (GameSettings.smallScreen)
			rightwall.setPosition(_width * 0.6666667f, 0);
		else
			rightwall.setPosition(_width, 0);
		rightwall.setScale(1, wallscaley);
		rightwall.setOffset(-rightwall.getWidth(), -3);

		walls[WALL_RIGHT] = rightwall;

		// /////////////////////////////////////////////////////////////////////
		Ceiling ceiling=new Ceiling(-_verticalGap - 400
				+ BALL_RADIUS,0.6f);
		
		walls[WALL_CEILING] = ceiling;
		// /////////////////////////////////////////////////////////////////////
		
		floor=new Floor(_height - BALL_RADIUS,0.6f);
		
		walls[WALL_FLOOR] = floor;
		// /////////////////////////////////////////////////////////////////////
		
		//the back wall
		BackWall backwall = new BackWall(_gltextures
				.getGLTexture(GLTextures800.WALL_BACK), _space.getDeepth()- BALL_RADIUS,0.35f);
		backwall.setPosition(0, 0);
		backwall.setScale(1, scaley);

		walls[WALL_BACK] = backwall;
		
		walls[WALL_FRONT] = new FrontWall(_waitingBallCenter,0);
		
		// The front wall's scale at the waiting depth gives the on-screen ball radius; 4 units of
		// touch slack are added for ballPickUp.
		float scale=perspective3d.mapScale(walls[WALL_FRONT].getCoordinate());
		
		float radius=BALL_RADIUS*scale+4;
		
		_waitingBallRadius=radius;

	}
	
	/**
	 * Screen radius within which a touch picks up a resting ball; set by createWalls.
	 */
	private float _waitingBallRadius;

	/**
	 * Launches ball 0 with fixed speeds through the same path a real shot takes.
	 */
	public void testShooting() {

		BasketBall ball1 = _allBalls[0];

		shootPickedBall(ball1, 6.75f, -84, 18.5f);

	}

	/**
	 * Level that updateBasktry queries for the basket's current action; it stays unset until
	 * reset(GameLevel).
	 */
	private void bindLevel(GameLevel gamelevel) {
		this._gamelevel = gamelevel;
	}

	/**
	 * Spreads the balls evenly. Spacing is a quarter of the width and the first ball sits half a
	 * spacing in, so width 480 gives centers at 60, 180, 300 and 420. Each ball starts waiting on
	 * the floor at the waiting depth, with a random skin.
	 */
	private void createBasketBalls() {

		float d = _width * 0.25f;

		int[] nets = GLTextures800.FRAMES_BASKETBALL;
		int len = nets.length;
		Texture[] ts = new Texture[len];
		for (int i = 0; i < len; i++) {
			ts[i] = _gltextures.getGLTexture(nets[i]);
		}
		
		Random r = new Random();

		float startx = d * 0.5f;
		for (int i = 0; i < BALLS; i++) {

			// Gravity scales with _senceParam, as the shot's vertical speed does.
			BasketBall ball = new BasketBall(ts, BALL_ACCLERATE*_senceParam, i);

			ball.setPosition(startx, floor.getCoordinate(), _waitingBallCenter);
			ball.setStat(BasketBall.STAT_WAITING);
			ball.aline(-0.5f, -0.5f);
			ball.setStop(true);
			ball.takeSnap();
			
			ball.setSkinIndex(r.nextInt(len));

			startx += d;

			_allBalls[i] = ball;

		}

	}
	
	/**
	 * Returns the held ball without any hit testing.
	 */
	public BasketBall findPickUp(){
		return _ballPickedUp;
	}
	
	/**
	 * Clamps the touch into the drag rectangle, so a touch past an edge tests as if it were at the
	 * edge. A held ball that is still waiting is returned as is. Otherwise the first stopped or
	 * waiting ball within _waitingBallRadius becomes held and is set to waiting; a miss clears the
	 * hold and returns null.
	 */
	public BasketBall findPickUp(float x, float y) {
		// 确保是否触摸到篮球，并且距离小于指定的点选误差
		BasketBall ball = null;
		
		if(x<screenMinX)x=screenMinX;
		if(x>screenMaxX)x=screenMaxX;
		if(y<screenMinY)y=screenMinY;
		if(y>screenMaxY)y=screenMaxY;

		if ( (_ballPickedUp == null) || !_ballPickedUp.isWaiting()) {
			
			int length = _allBalls.length;
			
			for (int i = 0; i < length; i++) {
				BasketBall candidate = _allBalls[i];
				if (	(candidate.isStop()||candidate.isWaiting()) &&ballPickUp(candidate, x, y)) {
					candidate.setStat(BasketBall.STAT_WAITING);// 设置为被持有状态
					_ballPickedUp = candidate;
					return candidate;
				}
			}

			_ballPickedUp = null;
		}else  {
			return _ballPickedUp;
		}

		return ball;
	}

	private boolean ballPickUp(BasketBall ball, float touchx, float touchy) {
		boolean pickup = false;

		float x0 = ball.getX(), y0 = ball.getY();

		float disx = touchx - x0;

		// Cheap per-axis checks reject far touches before the square root; a hit needs a distance
		// strictly below _waitingBallRadius.
		if (Math.abs(disx) < _waitingBallRadius) {
			float disy = touchy - y0;
			if (Math.abs(disy) < _waitingBallRadius) {
				double d = FloatMath.sqrt(disx * disx + disy * disy);
				if (d < _waitingBallRadius) {
					pickup = true;
				}
			}
		}

		return pickup;
	}

	public void moveBallPicked(BasketBall ball, float x, float y) {
		
		// Same clamp as findPickUp, so the dragged ball stays inside the region where it can be
		// picked.
		if(x<screenMinX)x=screenMinX;
		if(x>screenMaxX)x=screenMaxX;
		if(y<screenMinY)y=screenMinY;
		if(y>screenMaxY)y=screenMaxY;
		
		// Holds the dragged ball at the depth where balls wait, _waitingBallCenter.
		ball.setX((float) perspective3d.rMapX(x, _waitingBallCenter));
		ball.setY((float) perspective3d.rMapY(y, _waitingBallCenter));
		ball.setZ(_waitingBallCenter);

	}

	/**
	 * Vertical speed is scaled by _senceParam like gravity, and a snapshot records the launch
	 * state before the ball rolls.
	 */
	public void shootPickedBall(BasketBall ball, float speedx, float speedy,
			float speedz) {
		
		ball.prepareShooting(speedx, speedy*_senceParam, speedz);
		ball.takeSnap();
		ball.setRollingSpeed(BALLROLL_SPEED);
		gamecontext.playEffect(4);
		
	}

	/**
	 * A ball with no collisions (getCollide zero) counts as a swish and any other as a normal
	 * shot. It then enters STAT_FALLING, where updateBasketBall lets the net drive it.
	 */
	public void onShot(BasketBall ball) {
		
		if (ball.getCollide() == 0)
			_game.swishShoot();
		else
			_game.normalShoot();
			
		ball.setSpeedz(ball.getSpeedz()*0.5f);//首次下落速度降低两倍
		ball.setStat(BasketBall.STAT_FALLING);

	}

	/**
	 * Back wall first, then the side walls over it.
	 */
	public void drawWalls(Canvas canvas) {
		walls[WALL_BACK].drawing(gamecontext, perspective3d, canvas);

		walls[WALL_RIGHT].drawing(gamecontext, perspective3d, canvas);
		walls[WALL_LEFT].drawing(gamecontext, perspective3d, canvas);
	}

	/**
	 * Slot and shadows are painted before the balls, basket and net, so those cover them.
	 */
	public void drawOthers(Canvas canvas) {
		
		_slot.drawing(gamecontext, perspective3d, canvas);

		drawShadows(_basketry, gamecontext, canvas);
		
		drawRenderOrder(canvas);
	}

	@Override
	public void drawing(Canvas canvas) {

		drawWalls(canvas);
		
		drawOthers(canvas);
		
	}
	
	/**
	 * Walks _renderOrder: values 0 to 3 draw that ball, 4 the rim image and 5 the net.
	 */
	private void drawRenderOrder(Canvas canvas){
		
		int drawablesLength=_renderOrder.length;
		
		for(int i=0;i<drawablesLength;i++){
			
			if(_renderOrder[i]>3){
				if(_renderOrder[i]==RENDER_BASKETRY){	
					_basketryShape.drawing(gamecontext, perspective3d, canvas);
				}else{
					_net.drawing(gamecontext, perspective3d, canvas);
				}
			}else{
				BasketBall ball = _allBalls[_renderOrder[i]];
				drawBasketBall(ball, canvas);
			}
			
		}
	}

	/**
	 * Applies the depth scale inside save/restore so it does not carry over to later drawables.
	 */
	private void drawBasketBall(BasketBall ball, Canvas canvas) {
		float scale = perspective3d.mapScale(ball.getZ());

		canvas.save();

		perspective3d.prepare(canvas, scale);

		ball.drawing(gamecontext, canvas);

		canvas.restore();
	}

	public void updateWalls(GameContext context) {
		walls[WALL_RIGHT].update(context);
		walls[WALL_LEFT].update(context);
	}

	/**
	 * Asks the level for the action at the elapsed game time and, if there is one, passes it with
	 * the basket to the slot.
	 */
	private void updateBasktry(GameContext context) {

		long time = _game.getTimePass();

		Action action = _gamelevel.getAction(time);

		if (action != null) {
			_slot.update(_basketry, gamecontext, action, time);
		}
	}

	/**
	 * Per frame, the side walls and the basket move first, so balls collide with their new
	 * positions. Then each ball's cached norm is cleared, and the ball is stepped once or twice,
	 * snapshotted and sorted into the render order. The held ball skips sorting and is forced into
	 * slot 3; orderBasketry then places the basket and net among the balls.
	 */
	@Override
	public void update(GameContext context) {

		updateWalls(context);

		updateBasktry(context);
		
		// Read once so every ball in this frame compares against the same held ball.
		BasketBall ballPickUpSnap = _ballPickedUp;

		int length = _allBalls.length;
        _net.resetSkin();
        
        // Count of non-held balls sorted into _renderOrder so far; it reaches 4, or 3 when a ball
        // is held.
        int insertcount=0;//insert ball into the _renderOrder

		for (int i = 0; i < length; i++) {
			BasketBall ball = _allBalls[i];
			ball.clearNorm();

			// A fast downward ball near the rim is stepped in two halves, each snapshotted, so one
			// large step cannot carry it past the rim.
			boolean devide = shouldDevideStride(ball, context.getStride());

			if (devide) {

				float stride = context.getStride() * 0.5f;
				
				for (int j = 0; j < 2; j++) {
					if (ball != ballPickUpSnap) {
						updateBasketBall(context, stride, ball, false);
					} else
						updateBasketBall(context, stride, ball, true);
					
					ball.takeSnap();
				}
				
				if (ball != ballPickUpSnap) {
					insertBall(ball,insertcount);
					insertcount++;
				}
			} else {
				if (ball != ballPickUpSnap) {
					updateBasketBall(context, context.getStride(), ball, false);
					
					insertBall(ball,insertcount);
					insertcount++;
				}
				else updateBasketBall(context, context.getStride(), ball, true);
				
				ball.takeSnap();
			}

		}
		
		// The held ball goes into slot 3, after the three sorted ones.
		if(ballPickUpSnap!=null){
			_renderOrder[3]=ballPickUpSnap._ballIndex;
		}
		
		orderBasketry();
		
	}

	/**
	 * Applies only while the ball is at or above the rim (y grows toward the floor) and moving
	 * down. It splits when the step speedy * stride is at least 28.5 and would end within a ball
	 * radius of the rim's y or beyond. For example, speedy 60 and stride 0.5 give 30, which splits
	 * if the ball is that close.
	 */
	private boolean shouldDevideStride(BasketBall ball, float stride) {
		boolean devide = false;

		if (!(ball.getY() > _basketry.getY())) {

			float speedy = ball.getSpeedy();

			if (speedy < 0)
				return false;

			float movingy = speedy * stride;

			if (!(ball.getY() + movingy < _basketry.getY() - BALL_RADIUS)
					&& !(movingy < 28.5f)) {
				devide = true;
			}
		}

		return devide;
	}

	/**
	 * True only when every ball is stopped both overall and vertically.
	 */
	public boolean isAllBallsStop() {
		int ballStoped = 0;
		for (int i = 0; i < BALLS; i++) {
			BasketBall ball = _allBalls[i];
			if (ball.isStop()&&ball.isStopY())
				ballStoped++;
		}

		return ballStoped == BALLS;
	}

	public void allBallsLastRun() {
		for (int i = 0; i < BALLS; i++) {
			_allBalls[i].setStop(true);
			_allBalls[i].startAll();
		}
	}
	
	/**
	 * Expects slots 0 to 3 to hold balls sorted by descending norm. The rim goes before the first
	 * ball whose norm does not exceed the rim's, shifting the rest back, and the net is then
	 * placed the same way after the rim, at its own depth. Example: ball norms 9, 7, 5, 3 and a
	 * rim norm of 6 put the rim at slot 2; a net norm of 4 is below 5, so the net goes before the
	 * ball with norm 3.
	 */
	private void orderBasketry(){
		float norm=perspective3d.normSquared(_basketry.getX(), _basketry.getY(), _basketryShape.getDepth());
		
		int insertIndex=-1;
		
		float ballNorm=0;
		
		int i=0;
		
		for(;i<4;i++){
			BasketBall ball=_allBalls[_renderOrder[i]];
			ballNorm=getBallNorm(ball);
			if(norm >= ballNorm){
				System.arraycopy(_renderOrder, i, _renderOrder, i+1, 4-i);
				_renderOrder[i]=RENDER_BASKETRY;
				insertIndex=i;
				break;
			}
		}
		
		// No ball has a norm at or below the rim's, so the rim and the net are drawn last.
		if(insertIndex==-1){
			_renderOrder[4]=RENDER_BASKETRY;
			_renderOrder[5]=RENDER_NET;
		}else{
			//insert net
			norm=perspective3d.normSquared(_basketry.getX(), _basketry.getY(), _net.getDepth());
			// ballNorm still holds the norm of the ball the rim was placed before, which now sits
			// at insertIndex+1.
			if(!(norm >= ballNorm)){
				
				// Continues from the ball after that one; after the shift it sits at i+1.
				for( i=insertIndex+1;i<4;i++){
					BasketBall ball=_allBalls[_renderOrder[i+1]];
					ballNorm=getBallNorm(ball);
					
					if(norm >= ballNorm){
						System.arraycopy(_renderOrder, i+1, _renderOrder, i+2, 4-i);
						_renderOrder[i+1]=RENDER_NET;
						return;
					}
					
				}
				_renderOrder[5]=RENDER_NET;
			}else{
				System.arraycopy(_renderOrder, insertIndex+1, _renderOrder, insertIndex+2, 4-insertIndex);
				_renderOrder[insertIndex+1]=RENDER_NET;
			}
			
		}
		
	}

	/**
	 * Steps the ball, then applies state rules. A flying ball past _minBounceBasketry rebounds off
	 * the rim, and one with negative speedz becomes STAT_FALL_FLYING. A falling ball is driven by
	 * the net until the net reports it done. A fall-flying ball can still hit the rim.
	 */
	private void updateBasketBall(GameContext context, float stride,
			BasketBall ball, boolean isSelect) {
		
		ball.update(stride, isSelect);

		switch (ball.getStat()) {

		case BasketBall.STAT_FLYING:
			
			if (ball.getZ() > _minBounceBasketry) {
				_basketry.doRebonse(ball, 0.3f);
			}
			else if(ball.getSpeedz()<0)
			{
				ball.setStat(BasketBall.STAT_FALL_FLYING);
			}
			
			break;
			
		case BasketBall.STAT_FALLING:
			
			boolean fallen=_net.updateFalling(ball, stride);
			if(fallen){
				ball.setStat(BasketBall.STAT_FALL_FLYING);
			}
			
			break;
			
		case BasketBall.STAT_FALL_FLYING:
			
			if (ball.getZ() > _minBounceBasketry) {
				_basketry.doRebonse(ball, 0.3f);
			}
			
			break;
			
		default:
			

		}

		// Held or resting balls skip collisions. Walls are tested in the order ceiling, back,
		// sides, floor, then front. A ball at rest vertically keeps floor contact, and one stopped
		// both ways returns to waiting so it can be picked again.
		if ( (!isSelect) && ball.isMoving()) {

			detectWall(WALL_CEILING, context, ball);

			detectWall(WALL_BACK, context, ball);

			detectWall(WALL_LEFT, context, ball);

			detectWall(WALL_RIGHT, context, ball);
			
			detectWall(WALL_FLOOR, context, ball);
			
			if (ball.isStopY()) {
				floor.keeTouch(ball, context);
			}

			detectWall(WALL_FRONT, context, ball);
			
			if(ball.isStop()&&ball.isStopY()){
				ball.setStat(BasketBall.STAT_WAITING);
			}
			
		}
		
	}

	/**
	 * Collision response runs only when isCross reports that the ball crosses that wall.
	 */
	private void detectWall(int id, GameContext context, BasketBall ball) {
		if (walls[id].isCross(ball))
			walls[id].onTouch(context, ball);
	}
	
	/**
	 * Inserts the ball into the first count slots, keeping larger squared norms first. Equal norms
	 * fall back to compairBall with the ball in slot i.
	 */
	public void insertBall(BasketBall ball, int count) {
		if (count != 0) {
			float bnorm = getBallNorm(ball);
			for (int i = 0; i < count; i++) {
				BasketBall bb = _allBalls[_renderOrder[i]];
				float n=getBallNorm(bb);

				if (bnorm > n) 
				{
					System.arraycopy(_renderOrder, i, _renderOrder, i + 1, count - i);
					_renderOrder[i] = ball._ballIndex;
					return;
				}
				else if(bnorm-n==0){
					int comp = compairBall(ball, bb);
					
					// A result of -1 or 0 puts the new ball ahead, so ties go first to the deeper
					// ball, then to the smaller y, then to the smaller x.
					if(comp <= 0){
						System.arraycopy(_renderOrder, i, _renderOrder, i + 1, count - i);
						_renderOrder[i] = ball._ballIndex;
						
						return;
					}
				}
			}
			// No slot had a smaller norm, so the ball goes after the count already sorted.
			_renderOrder[count] = ball._ballIndex;
		} else
			_renderOrder[0] = ball._ballIndex;
	}

	/**
	 * Caches the squared norm on the ball. A value of zero or less counts as not yet computed,
	 * which is why update clears it each frame.
	 */
	private float getBallNorm(BasketBall ball) {
		float n = ball.getNorm();
		if (n <= 0) {
			ball.setNorm(n = perspective3d.normSquared(ball.getX(),
					ball.getY(), ball.getZ()));
		}
		return n;
	}

	/**
	 * Compares by z, then y, then x: -1 when elem1 has the larger z, or equal z and the smaller y,
	 * or equal z and y and the smaller x; 1 in the opposite cases; 0 only if all three match.
	 */
	private int compairBall(BasketBall elem1, BasketBall elem2) {

		int comp = -1;

		if (!(elem1.getZ() > elem2.getZ())) {
			if (elem1.getZ() < elem2.getZ()) {
				comp = 1;
			} else {
				if (elem1.getY() > elem2.getY())
					comp = 1;
				else if (!(elem1.getY() < elem2.getY())) {
					if (elem1.getX() > elem2.getX())
						comp = 1;
					else if (!(elem1.getX() < elem2.getX())) {
						comp = 0;
					}
				}
			}

		}
		return comp;
	}

	/**
	 * Puts the balls back at their start spots at rest, resets the slot, side walls and hold, and
	 * restores a default render order with the rim and net first, then balls 0 to 3.
	 */
	@Override
	public void reset() {
		float d = _width * 0.25f;

		float startx = d * 0.5f;
		
		for (int i = 0; i < BALLS; i++) {
			BasketBall ball = _allBalls[i];

			ball.setPosition(startx, floor.getCoordinate(),
					_waitingBallCenter);
			ball.setStat(BasketBall.STAT_WAITING);
			ball.setSpeed(0, 0, 0);
			ball.stopAll();
			ball.takeSnap();

			startx += d;
		}
		
		_slot.reset(_basketry);

		_ballPickedUp=null;
		
		walls[WALL_LEFT].reset();
		
		walls[WALL_RIGHT].reset();
		
		_renderOrder[0]=RENDER_BASKETRY;
		_renderOrder[1]=RENDER_NET;
		_renderOrder[2]=0;
		_renderOrder[3]=1;
		_renderOrder[4]=2;
		_renderOrder[5]=3;
		
	}

	/**
	 * Consumes every touch event without acting on it; picking and dragging go through the public
	 * methods.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
	/**
	 * Drops the hold; the ball keeps its current state.
	 */
	public void releaseBall(){
		_ballPickedUp=null;
	}
	
	/**
	 * Needs at least BALLS snapshots in gameReplay.balls; besides the balls, only the basket's x
	 * is saved.
	 */
	public void saveReplay(GameReplay gameReplay){
		BallSnap[] ballSnaps=gameReplay.balls;
		
		for(int i=0;i<BALLS;i++){
			BasketBall b=_allBalls[i];
			b.saveSnap(ballSnaps[i]);
		}
		
		gameReplay.basketryLeft=_basketry.getX();
	}
	
	/**
	 * Restores one ball per snapshot, then sets the basket's x and calls synBorder after moving
	 * it.
	 */
	public void loadReplay(GameReplay gameReplay){
		
		BallSnap[] ballSnaps=gameReplay.balls;
		
		int size=ballSnaps.length;
		
		for(int i=0;i<size;i++)
		{
			BasketBall b=_allBalls[i];
			
			b.restoreSnap(ballSnaps[i]);
		}
		
		this._basketry.setX(gameReplay.basketryLeft);
		
		this._basketry.synBorder();
		
	}
	
	/**
	 * Binds the level after resetting, because update needs a bound level.
	 */
	public void reset(GameLevel level)
	{
		this.reset();
		this.bindLevel(level);
	}


}
