/*
 * A ball sprite with a velocity per axis, constant acceleration along y, and an animated texture
 * frame. Motion is gated by _speedMask. update does nothing when the mask is empty. While waiting,
 * only x and y advance, and only when the ball is not selected. Otherwise the frame counter and
 * the x, z and y positions all advance. prepareShooting arms a throw. takeSnap, saveSnap and
 * restoreSnap carry position, speed and flags through a BallSnap.
 */
package com.dorlevex.ball.shooting.game.sa.model;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.replay.BallSnap;
import com.daltalin.game.model.Drawable3d;
import com.daltalin.game.model.IntCounter;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Point3d;
import com.daltalin.game.perspective.Vector3d;

public class BasketBall extends Drawable3d implements IObject3d {
	public static final int STAT_FLYING = 0;
	public static final int STAT_FALLING = 1;
	public static final int STAT_FALL_FLYING = 2;
	public static final int STAT_WAITING=3;
	/**
	 * The constructor replaces this with STAT_FALLING.
	 */
	protected int _ballstat = STAT_WAITING;
	protected double unitspeed = 0;
	protected boolean stop = false;
	protected float lastspeedx = 0;
	protected float lastspeedy = 0;
	protected float lastspeedz = 0;
	protected float lastx = 0;
	protected float lasty = 0;
	protected float lastz= 0;
	/**
	 * Counted up by collide() and reset to 0 by prepareShooting.
	 */
	private int collide = 0;
	protected Texture[] _textures;
	/**
	 * A counter bounded by 0 and the last texture index. Its value picks which texture drawing
	 * shows.
	 */
	private IntCounter _tindex;
	private float _speedx;
	private float _speedy;
	private float _speedz;
	private float _acc;
	private boolean _inbasketryArea;
	public final int _ballIndex;
	public float _tempNorm;
	/**
	 * These bit flags combine in _speedMask, where MASK_ALL is 1|2|4.
	 */
	public static final int MASK_NONE = 0;
	public static final int MASK_X = 1;
	public static final int MASK_Y = 2;
	public static final int MASK_Z = 4;
	public static final int MASK_ALL = 7;
	
	/**
	 * Starts at 0 (MASK_NONE) because the constructor leaves it unset, so update does nothing
	 * until startAll or a startX/Y/Z call.
	 */
	private int _speedMask;
	
	/**
	 * gltextures must hold at least one texture, because the first one is the initial look.
	 */
	public BasketBall(Texture[] gltextures, float acc, int i) {
		super(gltextures[0]);
		this._tindex = new IntCounter(0, gltextures.length-1, 0);
		this._acc = acc;
		this._textures = gltextures;
		this._ballIndex=i;
		this._z = 0f;
		this.unitspeed = 4;
		this._ballstat = STAT_FALLING;
	}

	public int getStat() {
		return _ballstat;
	}
	public void setStat(int stat){
		this._ballstat=stat;
	}
	public double getUnitspeed() {
		return unitspeed;
	}

	/**
	 * The state passes through STAT_WAITING but ends as STAT_FLYING. All axes are enabled with the
	 * given speeds, and the collision count and the stop and basket-area flags are cleared.
	 */
	public void prepareShooting(float speedX, float speedY, float speedZ) {
		setSpeed(speedX, speedY, speedZ);
		startAll();
		collide = 0;
		this._ballstat = STAT_WAITING;
		stop = false;
		_inbasketryArea = false;
		this._ballstat = STAT_FLYING;

	}
	
	public void setRollingSpeed(float speed){
		this._tindex.setSpeed(speed);
	}
	
	public void stopRolling(){
		this._tindex.setSpeed(0);
	}

	/**
	 * isSelect only matters while waiting, where it freezes the ball in place.
	 */
	public void update(float tick, boolean isSelect) {
		if(this._speedMask==MASK_NONE)return;
		if(this._ballstat != STAT_WAITING) {
			updateRotate(tick);
			updateMoving(tick);
		}else {
			if(!isSelect) updateWaiting(tick);
		}
	
		
	}

	private void updateWaiting(float v) {
		if((_speedMask&MASK_X)>0)_x += _speedx * (v);
		if((_speedMask&MASK_Y)>0){
			// Moves by the average of the old and new speed times tick, which is exact for
			// constant acceleration. With speedy −10, acc 2 and tick 1, the new speed is −8 and y
			// changes by −9.
			float nextSpeedY = this._speedy + this._acc * (v);
			float offsetY = (this._speedy + nextSpeedY) * (v) * 0.5f;
			this._speedy = nextSpeedY;
			_y += offsetY;
		}
		
		
		
	}

	private void updateMoving(float v) {
		if((_speedMask&MASK_X)>0)_x += _speedx * (v);
		// z moves only here, so a waiting ball never changes depth.
		if((_speedMask&MASK_Z)>0)_z += _speedz * (v);
		if((_speedMask&MASK_Y)>0){
			float nextSpeedY = this._speedy + this._acc * (v);
			float offsetY = (this._speedy + nextSpeedY) * (v) * 0.5f;
			this._speedy = nextSpeedY;
			_y += offsetY;
		}
		
		
		
	}

	/**
	 * Stores the last* values recorded by takeSnap, not the live speeds, alongside the live
	 * position.
	 */
	public void saveSnap(BallSnap snap) {
		snap.flystat = this._ballstat;
		snap.stop = this.stop;
		snap.left = this._x;
		snap.top = this._y;
		snap.depth = this._z;
		snap.lastx=this.lastx;
		snap.lasty=this.lasty;
		snap.lastz=this.lastz;
		snap.lastspeedx = this.lastspeedx;
		snap.lastspeedy = this.lastspeedy;
		snap.lastspeedz = this.lastspeedz;
		snap.collide = this.collide;
	}

	/**
	 * Also takes width and height from the snapshot, which saveSnap does not write. Speeds and the
	 * axis mask are not restored.
	 */
	public void restoreSnap(BallSnap snap) {
		this._ballstat = snap.flystat;
		this.stop = snap.stop;
		this._x = snap.left;
		this._y = snap.top;
		this._z = snap.depth;
		this.lastx = snap.lastx;
		this.lasty = snap.lasty;
		this.lastz = snap.lastz;
		this.lastspeedx = snap.lastspeedx;
		this.lastspeedy = snap.lastspeedy;
		this.lastspeedz = snap.lastspeedz;
		this.collide = snap.collide;
		this.height = snap.height;
		this.width = snap.width;
		
	}

	/**
	 * Must run before saveSnap so that the snapshot gets the current speeds and position rather
	 * than stale ones.
	 */
	public void takeSnap() {
		this.lastspeedx = this._speedx;
		this.lastspeedy = this._speedy;
		this.lastspeedz = this._speedz;
		this.lastx = this._x;
		this.lasty = this._y;
		this.lastz = this._z;
		
	}

	public void drawing(GameContext context,Canvas canvas) {
		
		// The counter picks the frame on each draw, so rolling speed shows up only through
		// drawing.
		this._texture = this._textures[_tindex.getValue()];
		canvas.save();
	

		// Without scaling, a single translate places the bitmap. With scaling, the offset is
		// applied after the scale, so it is scaled too; with a scale of 2 and offsetx −10, the
		// bitmap's left edge lands at _x−20.
		if (this._scalex == 1 && this._scaley == 1) {
			canvas.translate(_x + offsetx, _y + offsety);
		} else {
			canvas.translate(_x, _y);
			canvas.scale(_scalex, _scaley);
			canvas.translate(offsetx, offsety);

		}
		canvas.drawBitmap(this._texture._bitmap, 0,0,context.getPaint());
		canvas.restore();

	}

	private void updateRotate(float v) {
		this._tindex.update(v);

	}
	
	public void stopAll(){
		this._speedMask=MASK_NONE;
	}
	
	public void startAll(){
		this._speedMask=MASK_ALL;
	}
	
	public void stopX(){
		// Each stop zeroes that axis's speed, but the start methods do not restore it, so a
		// restarted axis stays at rest until a speed is set.
		this._speedMask&=(~MASK_X);
		this._speedx=0;
	}
	public void stopY(){
		this._speedMask&=(~MASK_Y);
		this._speedy=0;
	}
	public void stopZ(){
		this._speedMask&=(~MASK_Z);
		this._speedz=0;
	}
	
	public void startX(){
		this._speedMask|=MASK_X;
		
	}
	public void startY(){
		this._speedMask|=MASK_Y;
	}
	public void startZ(){
		this._speedMask|=MASK_Z;
	}
	
	public boolean isStopX(){
		return (this._speedMask &MASK_X)==0;
	}
	
	public boolean isStopY(){
		return (this._speedMask &MASK_Y)==0;
	}
	
	public boolean isStopZ(){
		return (this._speedMask &MASK_Z)==0;
	}
	@Override
	public void setPosition(float x, float y, float z) {
		this._x = x;
		this._y = y;
		this._z = z;
		

	}
	
	public void setSpeed(float sx, float sy, float sz){
		this._speedx=sx;
		this._speedy=sy;
		this._speedz=sz;
	}

	public void collide() {
		this.collide ++;
		
	}

	public int getCollide() {
		
		return this.collide;
	}
	public void setCollide(int c){
		this.collide=c;
	}

	public boolean isStop() {
	
		return this.stop;
	}

	public void setStop(boolean drop) {
		this.stop = drop;
		
	}

	public float getSpeedz() {
		return _speedz;
	}

	public void setSpeedz(float speedz) {
		this._speedz = speedz;
	}

	public float getSpeedy() {
		
		return this._speedy;
	}
	
	public void setSpeedy(float sy){
		this._speedy=sy;
	}

	public float getSpeedx() {
		return _speedx;
	}

	public void setSpeedx(float speedx) {
		this._speedx = speedx;
	}
	
	public boolean isWaiting(){
		return this._ballstat==STAT_WAITING;
	}

	public float getLastspeedx() {

		return this.lastspeedx;
	}

	public void setLastspeedx(float lastspeedx) {
		this.lastspeedx = lastspeedx;
	}

	public float getLastspeedy() {
		return this.lastspeedy;
	}

	public void setLastspeedy(float lastspeedy) {
		this.lastspeedy = lastspeedy;
	}

	public float getLastspeedz() {
		return this.lastspeedz;
	}

	public void setLastspeedz(float lastspeedz) {
		this.lastspeedz = lastspeedz;
	}

	public float getLastx() {
		
		return this.lastx;
	}

	public void setLastx(float lastx) {
		this.lastx = lastx;
	}

	public float getLasty() {
		return this.lasty;
	}

	public void setLasty(float lasty) {
		this.lasty = lasty;
	}

	public float getLastz() {
		return this.lastz;
	}

	public void setLastz(float lastz) {
		this.lastz = lastz;
	}

	public boolean isFalling() {
		return this._ballstat == STAT_FALLING;
	}

	public void clearNorm() {
		this._tempNorm=-1;
		
	}

	public float getNorm() {
		
		return this._tempNorm;
	}
	

	public void setNorm(float n) {
		_tempNorm =n;
		
	}

	public void setSkinIndex(int index) {
		this._tindex.setValue(index);
		
	}

	public boolean isInBasketryArea() {
		return _inbasketryArea;
	}

	public void setInBasketryArea(boolean possiableCross) {
		this._inbasketryArea = possiableCross;
		
	}

	public void getSpeed(Vector3d ballSpeed) {
		ballSpeed.set(this._speedx, this._speedy, this._speedz);
	}

	public void setPosition(Point3d ballCenter) {
		this._x=(float)ballCenter.x;
		this._y=(float)ballCenter.y;
		this._z=(float)ballCenter.z;
		
	}

	public void setSpeed(Vector3d speed) {
		this._speedx=(float)speed.x;
		this._speedy=(float)speed.y;
		this._speedz=(float)speed.z;
		
	}

	public boolean isMoving() {
		// The mask only ever holds bits 1, 2 and 4, so a value above 0 means at least one axis is
		// enabled.
		return _speedMask>0;
	}

}
