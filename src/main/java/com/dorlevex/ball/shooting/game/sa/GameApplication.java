/*
 * Sets up the score client once when the application starts: one mode title, a local list of 15
 * scores, the theme colours and the username hint. MODE_CLASSIC is index 0 into _modeTitles.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Application;
import android.graphics.Color;

import com.daltalin.api.scoreclient.ui.ScoreClientManager;
import com.daltalin.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.daltalin.api.scoreclient.ui.Theme;
import com.daltalin.api.scoreclient.widget.UsernameEdit;

public class GameApplication extends Application {

	public static final int	MODE_CLASSIC 	= 0;
	public static final int MODE_TIME 		= 1;
	
	public static final String[] _modeTitles = new String[] {"Classic"};
	
	/**
	 * index must be 0, because the array holds only one title.
	 */
	public static String getMode(int index){
		return _modeTitles[index];
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		ScoreClientManager manager = ScoreClientManagerSingleton.init(this);
		manager.setModes(_modeTitles);
		manager.setLocalScoreListSize(15);
		manager.setTheme(new Theme(Color.argb(255, 64, 64, 64), Color.argb(255, 87, 76, 193)));
		UsernameEdit.setInputHint("Tap to input");
	}
	
}
