/*
 * Supplies the sprite table and asset decoding on top of GLTextures800, with images sized for a
 * background BG_WIDTH, 480 units, across. prepareLoading builds the whole table, giving each image
 * a file name and draw size, and passes it to the inherited initPreloading. perseBitmap turns one
 * entry into a Bitmap: it reads from the inherited imagePath folder and falls back to the
 * IMAGE_800 folder when that open throws. The inherited initLoadingPreffer step is replaced by an
 * empty one.
 */
package com.dorlevex.ball.shooting.game.sa;

import static com.dorlevex.ball.shooting.game.sa.Constants.*;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daltalin.game.model3d.Texture;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GLTextures480 extends GLTextures800
{
	public GLTextures480(Resources resources, String defaultImagePath, int maxIdLength)
	{
		super(resources, defaultImagePath, maxIdLength);
	}

	/**
	 * The empty body means this class skips whatever the inherited version does with the texture
	 * array.
	 */
	@Override
	protected void initLoadingPreffer(Texture[] bitmaps) {
		
	}
	
	@Override
	protected Bitmap perseBitmap(AssetManager am, Texture bitmap) throws IOException {
		InputStream inStream; 
		// Any exception while opening from imagePath, not only a missing file, switches to the
		// IMAGE_800 path; if that open fails as well, its IOException leaves the method.
		try { 
			inStream = am.open(imagePath +bitmap.name); 
		} catch (Exception e) 
		{ 
			inStream = am.open(IMAGE_800+bitmap.name); 
		} 
		// An 8192-byte buffer sits between the asset stream and the decoder; closing the buffered
		// stream also closes the asset stream beneath it.
		BufferedInputStream bis = new BufferedInputStream( inStream, 8192); 
		// BitmapFactory.decodeStream returns null when the data cannot be decoded, and that null
		// goes back to the caller as it is.
		Bitmap bm = BitmapFactory.decodeStream(bis); 
		bis.close();
		return bm;
	}
	
	@Override
	public void prepareLoading()
	{
		// Ball frames and the ball shadow are BALL_RADIUS*2 = 114 square. The frames are listed in
		// string order, 1, then 10 to 16, then 2 to 9, so a frame's position in this array is not
		// its number. The number, score and time images pass the extra arguments 1 and 10, and the
		// celebration frames pass false as a fourth argument.
		Texture[] sprites = {
				new Texture("ball_shadow.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_1.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_10.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_11.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_12.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_13.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_14.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_15.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_16.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_2.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_3.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_4.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_5.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_6.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_7.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_8.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketball_9.png",BALL_RADIUS*2,BALL_RADIUS*2),
				new Texture("basketry_1.png",98,93),
				new Texture("basketry_2.png",98,93),
				new Texture("basketry_3.png",98,93),
				new Texture("basketry_4.png",98,93),
				new Texture("basketry_5.png",98,93),
				new Texture("basketry_6.png",98,93),
				new Texture("basketry_7.png",98,93),
				new Texture("basketry_8.png",98,93),
				new Texture("basketry_shadow.png",117,42),
				new Texture("basketry_up.png",98,26),
				new Texture("celebration_01.png",BG_WIDTH,511,false),
				new Texture("celebration_02.png",BG_WIDTH,511,false),
				new Texture("celebration_03.png",BG_WIDTH,511,false),
				new Texture("celebration_04.png",BG_WIDTH,511,false),
				new Texture("celebration_05.png",BG_WIDTH,511,false),
				new Texture("celebration_06.png",BG_WIDTH,511,false),
				new Texture("celebration_07.png",BG_WIDTH,511,false),
				new Texture("celebration_08.png",BG_WIDTH,511,false),
				new Texture("celebration_09.png",BG_WIDTH,511,false),
				new Texture("chute.png",151,12),
				new Texture("chute_shadow.png",153,13),
				new Texture("contine_number_1.png" , 290, 58,1,10	),
				new Texture("contine_number_2.png" , 260, 43,1,10	),
				new Texture("continue_cleared.png" , 174, 59	),
				new Texture("continue_score.png" , 114, 37	),
				new Texture("continue_stage.png" , 129, 59	),
				new Texture("cover_icon.png" , 480, 336	),
				new Texture("electric.jpg" , 320, 64	),
				new Texture("frontboard.png" , 480, 35	),
				new Texture("game_over.png" , 415, 75	),
				new Texture("gameover_bg.jpg" , 480, 636	),
				new Texture("gameover_final_bg.jpg" , 480, 624	),
				new Texture("gameover_finalscore.png" , 179, 30	),
				new Texture("gameover_number.png" , 290, 35,1,10	),
				new Texture("highscore_normal.png" , 64, 64	),
				new Texture("highscore_pressed.png" , 64, 64	),
				new Texture("home_normal.png" , 84, 84	),
				new Texture("home_pressed.png" , 84, 84	),
				new Texture("more_normal.png" , 64, 64	),
				new Texture("more_normal_big.png" , 84, 84	),
				new Texture("more_pressed.png" , 64, 64	),
				new Texture("more_pressed_big.png" , 84, 84	),
				new Texture("dinosaur480.jpg" , 480, 191	),
				new Texture("next_normal.png" , 84, 84	),
				new Texture("next_pressed.png" , 84, 84	),
				new Texture("option_normal.png" , 64, 64	),
				new Texture("option_pressed.png" , 64, 64	),
				new Texture("replay_button.png" , 98, 97	),
				new Texture("retry_normal.png" , 84, 84	),
				new Texture("retry_pressed.png" , 84, 84	),
				new Texture("rock_24.png" , 108, 109	),
				new Texture("share_normal.png" , 64, 64	),
				new Texture("share_normal_big.png" , 84, 84	),
				new Texture("share_pressed.png" , 64, 64	),
				new Texture("share_pressed_big.png" , 84, 84	),
				new Texture("start_normal.png" , 64, 64	),
				new Texture("start_pressed.png" , 64, 64	),
				new Texture("title_number.png" , 120, 17,1,10	),
				new Texture("title_score.png" , 210, 29,1,10	),
				new Texture("title_stage.png" , 52, 15	),
				new Texture("title_target.png" , 64, 16	),
				new Texture("title_time.png" , 210, 29,1,10	),
				new Texture("tri_points.png" , TIP_WIDTH_S ,  46	),
				new Texture("two_points.png" , TIP_WIDTH_S ,  TIP_HEIGHT_S),
				new Texture("wall_back.png" , 320, BG_HEIGHT_S	),
				new Texture("wall_left.png" , 74, BG_HEIGHT_S	),
				new Texture("wall_right.png" , 74, BG_HEIGHT_S	),
				new Texture("your_name.png" , 111, 30	),
				};
			// Hands the table to initPreloading; each prepareLoading call builds a new array.
			initPreloading(sprites);
	}
	
	

}
