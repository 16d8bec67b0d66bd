/*
 * Provides a live wallpaper that paints one still image stretched to the display size. onCreate
 * records the display's pixel width and height. Each engine then decodes the drawable and scales
 * it to those dimensions in its constructor. The engine redraws the same bitmap at the origin
 * whenever the surface changes or the wallpaper offsets move, and it ignores the offset values
 * themselves.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

@SuppressLint("NewApi")
public class SampleLiveWallpaperService extends WallpaperService { 
    /**
     * These fields are set in onCreate and read by the engine constructor, so they hold the
     * display size only once the service has been created.
     */
    private int  dstWidth;
    private int mheight;
   
  

    @SuppressLint("NewApi")
	@Override
    public void onCreate() {
         super.onCreate();

         DisplayMetrics dm = getResources().getDisplayMetrics();   
         dstWidth = dm.widthPixels;   
         mheight = dm.heightPixels; 
}
    
     @SuppressLint("NewApi")
	@Override
     public void onDestroy() {
         super.onDestroy();
    
     }
    
    @Override
    public Engine onCreateEngine() {
         return new CercleEngine();
    }

    
    class CercleEngine extends Engine {
    	
    	public  Bitmap image1=BitmapFactory.decodeResource(getResources(),R.drawable.default_achieved_icon);
    	
 
         @SuppressLint("NewApi")
		CercleEngine(){
             super();
             // The decoded bitmap is replaced by a filtered copy stretched to exactly width by
             // height, so its aspect ratio is not kept.
             image1 = Bitmap.createScaledBitmap(image1, dstWidth,mheight, true);
         }
         
         @SuppressLint("NewApi")
		@Override
         public void onCreate(SurfaceHolder surfaceHolder) {
             super.onCreate(surfaceHolder);
         }
         
         /**
          * This engine redraws here, when the wallpaper offsets change, and when its surface is
          * created or resized.
          */
         @Override
         public void onOffsetsChanged(float xOffset, float yOffset, 
                float xStep, float yStep, int xPixels, int yPixels) {
             drawFrame();
         }

         @Override
         public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
             super.onSurfaceChanged(holder, format, width, height);
             drawFrame();
         }
         

         @SuppressLint("NewApi")
		void drawFrame() {
             final SurfaceHolder holder = getSurfaceHolder();
             Canvas c = null;
             try {
                 // lockCanvas can return null when the surface is not ready, and then nothing is
                 // drawn.
                 c = holder.lockCanvas();
                 if (c != null) {
                	 // Drawing at 0,0 with no paint covers the whole surface when the surface
                	 // matches the display size.
                	 c.drawBitmap(image1, 0, 0,null);
                 }
             } finally {
                 if (c != null)
                     holder.unlockCanvasAndPost(c);
             }

         }
         
    }
}
