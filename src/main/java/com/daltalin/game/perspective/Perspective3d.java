/*
 * Projects points toward a view point held by reference, so moving that Point3d moves every later
 * projection. A coordinate p at depth z maps to p + (v - p)·(-z/(vz - z)), and points on z = 0
 * come back unchanged. mapXOYRect, mapX and mapY apply this per coordinate, mapScale gives the
 * matching size ratio, and rMapX and rMapY invert it. mapXOZCircul and mapSphere build screen
 * bounding rectangles from projected extreme points; mapSphere works in the shared scratch
 * vectors, so one instance must not run it on two threads at once.
 */
package com.daltalin.game.perspective;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 以视点为中心，把空间中的点投影到 z = 0 的屏幕平面上。
 */
public class Perspective3d {
	/**
	 * 视点值
	 */
	protected Point3d view = null;
	
	/**
	 * 各种过程变量
	 */
	protected Vector3d vector;
	protected Vector3d vector1;
	protected Vector3d vector2;
	protected Point3d projection;

    /**
     * Constructs a perspective projection with the specified view point.
     *
     * @param vp  the view point
     */
    public Perspective3d(final Point3d vp) {
    	this.view = vp;
    	this.vector = new Vector3d();
    	this.vector1 = new Vector3d();
    	this.vector2 = new Vector3d();
    	this.projection = new Point3d();
    }

    public float normSquared(final float x, final float y, final float z) {
    	float dx = (float) (this.view.x - x);
		float dy = (float) (this.view.y - y);
		float dz = (float) (this.view.z - z);
    	return dx * dx + dy * dy + dz * dz;
    }
    
    public void onViewChange(final Point3d view) {
    }
    
    /*
     * 把位于 zpos 平面上的矩形投影到屏幕平面
     */
    public void mapXOYRect(Rect r, float zpos) {
		if (zpos != 0) {
			double vz = view.get(2);
			// Example: view z -400 and zpos 400 give factor 0.5, so each edge moves halfway toward
			// the view point; the results are truncated to int.
			double factor = -zpos / (vz - zpos);
			double vx = view.get(0);
			double vy = view.get(1);
			double left = r.left + (vx - r.left) * factor;
			double right = r.right + (vx - r.right) * factor;
			double top = r.top + (vy - r.top) * factor;
			double bottom = r.bottom + (vy - r.bottom) * factor;
			r.set((int) left, (int) top, (int) right, (int) bottom);
		}
	}

	/**
	 * 计算位于 zpos 平面上的物体投影后的缩放比例。
	 */
	public float mapScale(float zpos) {
		if (zpos == 0) {
			return 1.0f;
		}
		double vz = view.get(2);
		// This equals 1 minus the mapX factor; with view z -400 and zpos 400 it is 0.5.
		double factor = vz / (vz - zpos);
		return (float)factor;
	}
	
	//以z坐标的x为圆心，生成一个椭圆，以下统一用z轴上的点(x,y,z)
	public boolean mapXOZCircul(double vx, double vy, double vz, double radius, Rect r) {
		// The circle lies in the plane y = vy around (vx, vz). Its near and far points give the
		// vertical extent, and its side points at the centre depth give the horizontal one.
		double yUp = mapY(vy, vz+radius);
		double yDown = mapY(vy, vz-radius);
		double left = mapX(vx-radius, vz);
		double right = mapX(vx+radius, vz);
		// Orders the two projected y values so that the rectangle's top is the smaller one.
		if (yUp < yDown) {
			r.set((int)left, (int)yUp, (int)right, (int)yDown);
		} else {
			r.set((int)left, (int)yDown, (int)right, (int)yUp);
		}
		return true;
	}
	
	/**
	 * 计算球体映射成屏幕坐标后的外接矩形。
     * @param center 球体中心所在坐标
	 * @param radius 计算半径
	 * @param retRect 返回矩形
	 */
	public void mapSphere(Point3d center, double radius, Rect retRect){
		double ycenter = center.get(1);
		
		//计算出最靠近视点的面，并得到过此面中心的法线方向,计算过球心并且在进行投影时引起的影子高度，朝法线进行扭曲
		double yED = ycenter - this.view.get(1);
		projection.set(this.view);
		projection.set(1, ycenter);
		vector.sub(center, projection);		
		double distanceSquare = vector.normSquared();
		double squareRatio = 1 - (yED / distanceSquare);
		vector.scale(squareRatio);
		projection.add(vector);
		vector.set(0, 1, 0);
		projection.add(vector);
		vector.sub(projection, center);
		// Scales vector to length radius, so center plus and minus vector are two points on the
		// sphere's surface.
		double scale = radius / vector.norm();
		vector.scale(scale);
		projection.add(center, vector);//这样得到了理论投影的最低点
		
		double valueY = mapY(projection.get(1), projection.get(2));
		int dy = (int)Math.round(valueY);
		//计算出投影最高点
		projection.sub(center, vector);
		valueY = mapY(projection.get(1), projection.get(2));
		int uy = (int)Math.round(valueY);
		
		//再由中心朝视点方向画出一个与至两点相连的线段垂直的线段a*，然后找到它的两个长度相当点，连出的线就是要求的直径
		//计算出向视点方向的向量
		vector1.sub(this.view, center);
		vector2.cross(vector1, vector);
		// The cross product has length |vector1|·radius·sin θ, so dividing by |vector1| leaves
		// radius·sin θ, where θ is the angle between the view direction and vector.
		scale = 1 / vector1.norm();
		vector2.scale(scale);
		//vector2 是进行投影X坐标的向量 
		projection.add(center, vector2);
		valueY = mapX(projection.get(0), projection.get(2));
		int rx = (int)Math.round(valueY);
		
		//补一个点，此点与projection关于球体中心对称，如此可以得到正确的投影宽度。
		projection.sub(center, vector2);
		valueY = mapX(projection.get(0), projection.get(2));
		int lx = (int)Math.round(valueY);
		retRect.set(lx, uy, rx, dy);
	}	
	
	public double mapX(double p, double z) {
		if (z != 0) {
			double vz = view.get(2);
			double factor = -z / (vz - z);
			double vx = view.get(0);
			p += (vx - p) * factor;
		}
		return p;
	}

	public double mapY(double p, double z) {
		if (z != 0) {
			double vz = view.get(2);
			double factor = -z / (vz - z);
			double vy = view.get(1);
			p += (vy - p) * factor;
		}
		return p;
	}
	
	public double rMapX(double p, double z) {
		if (z != 0) {
			double vz = view.get(2);
			// Inverts mapX at the same z: with view z -400 and z 400 the factor is 2, which
			// doubles the offset from the view x.
			double factor = (vz - z) / vz;
			p = view.get(0) + (p - view.get(0)) * factor;
		}
		return p;
	}

	public double rMapY(double p, double z) {
		if (z != 0) {
			double vz = view.get(2);
			double factor = (vz - z) / vz;
			p = view.get(1) + (p - view.get(1)) * factor;
		}
		return p;
	}

	public void prepare(final Canvas canvas, final float focus) {
    		// Scales the canvas by focus about the view point's x and y.
    		canvas.scale(focus, focus, (float) view.x, (float) view.y);
	}
}
