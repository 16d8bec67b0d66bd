/*
 * Bundles the shared sound manager, two reusable paints and the texture holder that game code
 * reaches through one context object. The constructor builds an anti-aliased paint and a black
 * paint once so drawing code can reuse them. release frees the textures, and the game-over helpers
 * restart or stop background audio through the current sound manager.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;

import com.daltalin.game.SoundManager;
import com.daltalin.game.model.AbstractContext;

public class GameContext extends AbstractContext {

	protected SoundManager _sound;
	protected Paint _paint;
	protected Paint _blackpaint;
	public GLTextures800 _gltextures;

	public GameContext(Context context, Handler handler, SoundManager sound,GLTextures800 gltextures) {
		super(context, handler);
		_sound = sound;
		_paint = new Paint();
		_paint.setAntiAlias(true);
		_blackpaint = new Paint();
		_blackpaint.setColor(Color.BLACK);
		_gltextures=gltextures;
	
	}

	public SoundManager getSound() {
		return _sound;
	}

	public void setSound(SoundManager sound) {
		_sound = sound;
	}

	public Paint getPaint() {
		return _paint;
	}

	public Paint getBlackPaint() {
		return _blackpaint;
	}

	public void playEffect(int sound) {
		_sound.playEffect(sound);
	}
	
	public void release() {
		_gltextures.release();
	}
	
	public void playGameOver(){
		// The field is read once into a local, so a sound manager set to null through setSound
		// makes these helpers do nothing instead of throwing.
		SoundManager sd=_sound;  
		if(sd!=null){
			sd.endBackground(); 
			sd.playBackground();
			}
	}
	public void stopGameOver(){
		SoundManager sd=_sound;  
		if(sd!=null){  
			sd.endBackground();
			}
	}

}
