/*
 * An adapter whose lifecycle, update and drawing hooks are all empty, so while it is current
 * nothing is drawn or updated; it carries only the id given to its constructor.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.IGameAdapter;

/**
 * 载入游戏同步 
 */
public class LoadingGame extends IGameAdapter {

	public LoadingGame( GameContext context, int id ) {
		super(context, id);
	}

	@Override
	public void onDrawFrameCore( Canvas canvas,GameContext context ) {

		
	}

	@Override
	public void updateModel( GameContext context ){
		
	}

	@Override
	public void onStart() {
		
		
	}

	@Override
	public void onStop() {
		
		
	}

	@Override
	public void reset() {
		
		
	}

}
