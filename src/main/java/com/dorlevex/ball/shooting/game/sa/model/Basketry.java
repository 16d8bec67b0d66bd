/*
 * Handles the ball hitting the hoop's rim, a circle of radius _radiusD in the plane y = _y, with y
 * growing downward. doRebonse calls checkCross, which leaves the nearest rim point and the contact
 * normal in shared scratch fields (_focus, _crossRadius, _projection). doRebonse then uses them to
 * push the ball out, reflect its speed and add a push along the rim, so the two must run in that
 * order on the same ball. It also reports a score when the ball crosses the rim plane downward
 * inside the circle.
 */
package com.dorlevex.ball.shooting.game.sa.model;

import static com.dorlevex.ball.shooting.game.sa.Constants.*;

import android.util.FloatMath;

import com.dorlevex.ball.shooting.game.sa.view.BallLayer;
import com.daltalin.game.model.Drawable3d;
import com.daltalin.game.perspective.Point3d;
import com.daltalin.game.perspective.Vector3d;

/**
 * define the basketry
 * 
 * 
 */

public class Basketry extends Drawable3d implements IObject3d {

	protected double _radiusD = 0;
	protected double zgap = 0;

	private boolean _ditry;

	private BallLayer _balllayer;
	private Point3d _ballProj;
	private Vector3d _acc;
	private Point3d _basketryCenter;
	private Point3d _ballCenter;
	private Point3d _focus;
	private Vector3d _projection;
	private Vector3d _ballSpeed;
	private Vector3d _crossRadius;
	private Vector3d _rebounceSpeed;
	private Vector3d _gravityNorm;
	private Vector3d _basketryUp;
	private Vector3d _gravitySpeed;

	
	public Basketry(double radiusD, BallLayer balllayer) {
		_radiusD = radiusD;
		_balllayer = balllayer;

		_ballProj = new Point3d();
		_acc = new Vector3d();

		_basketryCenter = new Point3d();
		_ballCenter = new Point3d();
		_projection = new Vector3d();
		_ballSpeed = new Vector3d();
		_gravitySpeed = new Vector3d();
		_rebounceSpeed = new Vector3d();
		_focus = new Point3d();
		_crossRadius = new Vector3d();
		_gravityNorm = new Vector3d();
		_basketryUp = new Vector3d(0d, -1d, 0d);
	}
	
	@Override
	public void setPosition(float x, float y, float z) {
		super.setPosition(x, y, z);

		synBorder();
	}

	/**
	 * Returns true when the ball touches the rim, and sets the ball's in-area flag from its
	 * horizontal distance to the centre. A cheap box test on y (within BALL_RADIUS of the rim
	 * plane) and on x runs first; z is only judged by the exact distance below.
	 */
	private boolean checkCross(BasketBall ball) {
		float bally = ball.getY();

		float touchtop = _y - BALL_RADIUS;
		if (bally < touchtop) {// not reach up basketry
			ball.setInBasketryArea(false);
			return false;
		}
		float touchbottom = _y + BALL_RADIUS;
		if (bally > touchbottom) { // exceed down basket
			ball.setInBasketryArea(false);
			return false;
		}

		float ballx = ball.getX();
		float touchleft = (float) (_x - _radiusD - BALL_RADIUS);
		if (ballx < touchleft) {// not reach left basketry
			ball.setInBasketryArea(false);
			return false;
		}
		float touchright = (float) (_x + _radiusD + BALL_RADIUS);
		if (ballx > touchright) {// over right basketry
			ball.setInBasketryArea(false);
			return false;
		}

		// up down left right tobe check
		getCenter(_basketryCenter);
		ball.getCenter(_ballCenter);
		_ballProj.set(_ballCenter);
		_ballProj.set(IObject3d.DEGREE_Y, _y);

		_projection.sub(_ballProj, _basketryCenter);

		float pNorm = getProjectNorm(_projection);
		if (pNorm < _radiusD) {
			ball.setInBasketryArea(true);
			// Far enough inside that the ball cannot reach the rim, so it counts as inside with no
			// contact.
			if (pNorm < _radiusD - BALL_RADIUS) {
				return false;
			}
		} else {
			ball.setInBasketryArea(false);
		}

		// Stretching the offset to length _radiusD makes _focus the rim point nearest the ball; an
		// offset of length 50 with _radiusD 100 is doubled.
		_projection.scale(_radiusD / pNorm);
		_focus.add(_basketryCenter, _projection);

		_crossRadius.sub(_ballCenter, _focus);
		float crossNorm = (float) _crossRadius.norm();

		if (crossNorm > BALL_RADIUS) {// ball is out of basket
			return false;
		}

		// A ball centre almost on the rim gives no usable direction, so the normal points straight
		// up, the ball is lifted to touchtop and its vertical speed is reversed. Otherwise the
		// normal is scaled to length BALL_RADIUS, so _focus plus the normal is the ball centre
		// pushed clear of the rim.
		if (crossNorm < CROSS_MIN_DISTANCE) {
			_crossRadius.set(0, -_radiusD, 0);
			ball.setY(touchtop);
			ball.setSpeedy(-ball.getSpeedy());
		} else {
			_crossRadius.scale(BALL_RADIUS / crossNorm);
		}

		return true;
	}


	/**
	 * Reflects speed about the plane whose normal is radius, then scales it by eff; radiusSquare
	 * must be the squared length of radius. For example, speed (0,3,0), radius (0,-2,0) and
	 * radiusSquare 4 give param -1.5, accBuf (0,-6,0) and result (0,-3,0) times eff.
	 */
	public static void rebound(Vector3d speed, Vector3d radius, float radiusSquare,
			Vector3d accBuf, Vector3d result, double eff) {
		// accBuf = -2((V*R) / R^2)R

		double param = speed.dot(radius) / radiusSquare;
		accBuf.set(radius);
		accBuf.scale(-2 * param);
		result.add(speed, accBuf);
		result.scale(eff);
	}

	public void doRebonse(BasketBall ball, float rate) {

		boolean cross = checkCross(ball);
		if (cross) {
			// The ball is moved to _focus plus _crossRadius, just clear of the rim, before its
			// speed is replaced.
			ball.collide();
			
			// rebounce
			_ballCenter.add(_focus, _crossRadius);
			ball.getSpeed(_ballSpeed);

			ball.setPosition(_ballCenter);

			rebound(_ballSpeed, _crossRadius, BALL_RADIUS_SQUARE, _acc, _rebounceSpeed,
					BASKETRY_BONUS_RATE);

			// Dividing by _radiusD, the length checkCross gave _projection, normalises this
			// vector, which is perpendicular to both the radial offset and the up axis.
			_gravityNorm.cross(_projection,_basketryUp);
			_gravityNorm.scale(1/_radiusD);
			
			if (ball.isInBasketryArea()){
				_gravitySpeed.cross(_gravityNorm, _crossRadius);
			}else{
				_gravitySpeed.cross(_crossRadius, _gravityNorm);			
			}
			_gravitySpeed.scale(BASKETRY_GRAVITY_PARAM);
			
			_rebounceSpeed.add(_gravitySpeed);
			ball.setSpeed(_rebounceSpeed);		
		}

		float basketryY = _y;

		// Scores only when the ball is inside the circle and went from at or above the rim plane
		// to below it this step; this runs whether or not the rim was hit.
		if (ball.isInBasketryArea() && ball.getY() > basketryY
				&& ball.getLasty() <= basketryY) {// ball through basketry
			_balllayer.onShot(ball);
		}
	}

	private float getProjectNorm(Vector3d projVec) {
		double r1 = projVec.x * projVec.x + projVec.z * projVec.z;
		return FloatMath.sqrt((float) r1);
	}

	public double getRadiusD() {
		return _radiusD;
	}

	public void synBorder() {
		_ditry = true;
	}


}
