/*
 * Runs a drawing loop on its own thread and hands each frame's canvas to a Render callback. As the
 * SurfaceHolder callback, it forwards surface events to that Render and keeps the holder from
 * surfaceCreated, which the loop needs before it can draw. start() spawns the thread, stop()
 * raises the interrupt flag and interrupts the thread if it has not ended, and restart() calls
 * both in turn. Each pass of the loop lasts at least RADIO milliseconds.
 */
package com.daltalin.game;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

import com.dorlevex.ball.shooting.game.sa.GameStatus;

/**
 * 描述：主循环线程
 */
public class ViewHandler extends GameStatus implements Runnable,
        SurfaceHolder.Callback {
    // 定义精灵运动图片绘制间隔的常量
    public static final long RADIO = 25;

    public class InnerRunnable implements Runnable {
        public volatile boolean keeprunning = true;

        @Override
        public void run() {
        }
    }

    public static interface Render {
        void surfaceChanged(SurfaceHolder surfaceholder, int arg1, int arg2, int arg3);

        void surfaceDestroyed(SurfaceHolder surfaceholder);

        void surfaceCreated(SurfaceHolder surfaceholder);

        void onDrawFrame(Canvas canvas);
    }

    protected Render _render;

    /**
     * 构造器
     */
    public ViewHandler(Render render) {
        this._render = render;
    }

    /**
     * Set by stop() to ask the loop to exit; run() checks it on each pass, breaks, and then clears
     * isRunning itself.
     */
    protected volatile boolean interrupt = false;
    // 接受页面是否在运行的变量
    protected volatile boolean isRunning = false;

    /**
     * 判断线程是否运行
     */
    public boolean isRunning() {
        // Turns false as soon as stop() is called, even before the thread has ended.
        return isRunning && !interrupt;
    }

    private Thread viewthread = null;// 线程

    /**
     * 开始线程
     */
    public synchronized void start() {
        // A new thread is made only if none is running or a stop is pending; the flags are set
        // before the thread starts, so isRunning() is true at once.
        if (!isRunning || this.interrupt) {
            viewthread = new Thread(this);
            interrupt = false;
            isRunning = true;
            viewthread.start();
        }
    }

    /**
     * 停止线程
     */
    public void stop() {
        if (viewthread != null && isRunning) {
            this.interrupt = true;
            try {
                // Waits up to 50 ms for the loop to notice the flag; only if isRunning is still
                // set is the thread interrupted, which also wakes it from its sleep.
                this.viewthread.join(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (isRunning) {
                this.viewthread.interrupt();
                try {
                    this.viewthread.join(50);
                } catch (InterruptedException e) {
                    Log.e("com.daltalin.game", "ViewHandler not stop successfully.");
                }
            }
        }
        // The reference is dropped even when the thread did not end in time.
        this.viewthread = null;
    }

    public void restart() {
        this.stop();
        this.start();
    }

    protected volatile SurfaceHolder _holder;

    /**
     * 线程运行
     */
    @Override
    public void run() {
        while (!Thread.interrupted()) {
            if (!interrupt) {// 判断线程中断
                // Until surfaceCreated supplies a holder, nothing is drawn, but the loop keeps its
                // pace.
                if (this._holder != null) {
                    Canvas c = null;
                    try {
                        c = _holder.lockCanvas(null);
                        // Other code that locks the same holder waits while a frame is drawn.
                        synchronized (_holder) { // 同步块
                            if (c != null) {
                                _render.onDrawFrame(c);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The canvas is posted in finally, so an exception from onDrawFrame still
                        // leaves the surface unlocked.
                        if (c != null) {
                            try {
                                _holder.unlockCanvasAndPost(c); // 结束锁定
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            } else {
                break;
            }
            try {
                // Only the rest of the 25 ms is slept: a pass that took 10 ms sleeps 15 ms, and
                // one that took 30 ms does not sleep. On the first pass the stored time is 0, so
                // there is no sleep.
                long cost = System.currentTimeMillis() - this._lastextcute;
                long remain = RADIO - cost;
                if (remain > 0) {
                    Thread.sleep(remain);// 睡眠指定的毫秒数
                }
                this._lastextcute = System.currentTimeMillis();
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        this.isRunning = false;
    }

    private long _lastextcute = 0;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int arg2, int arg3) {
        this._render.surfaceChanged(holder, arg1, arg2, arg3);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this._holder = holder;
        this._render.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this._render.surfaceDestroyed(holder);
    }
}
