/*
 * Builds the one shared GameLevel for a level number from LEVELCONFIG. Row 0 of each level entry
 * is {time seconds, score step}, and the remaining rows are action rows for
 * GameLevel.reloadActions. Every call reloads and returns the same GameLevel object.
 */
package com.dorlevex.ball.shooting.game.sa.level;

public class LevelManager {
	private GameLevel gameLevel = null;
	private static final float[][][] LEVELCONFIG = {
			{ { 45.0f, 30.0f } },
			{ { 35.0f, 25.0f },
				  { 10.0f, 4.8f, 0.0f }, 
				  { 15.0f, 4.8f, 1.0f }, 
				  { 20.0f, 4.8f, 0.0f }, 
				  { 25.0f, 4.8f, 0.5f } },
			 { { 30.0f, 25.0f }, 
				  { 10.0f, 4.8f, 0.0f }, 
				  { 15.0f, 4.8f, 1.0f }, 
				  { 20.0f, 4.8f, 0.0f }, 
				  { 25.0f, 4.8f, 0.5f } },
			{ { 20.0f, 20.0f }, { 10.0f, 4.8f, 0.0f },
					{ 15.0f, 5.0f, 1.0f }, },
			{ { 20.0f, 55.0f }, { 10.0f, 4.8f, 0.0f }, { 15.0f, 5.0f, 1.0f }, },
	};
	/**
	 * Equals the summed score steps of levels 0–3 (30+25+25+20), which is the base score for later
	 * levels.
	 */
	private static final int FIRST4LEVEL = 100;

	public LevelManager() {
		gameLevel = new GameLevel();
	}

	/**
	 * Levels 0–3 target the running sum of score steps up to that level; for level 2 that is
	 * 30+25+25=80, with a time of 30. Level 4 and above reuse entry 4, with a target of 100 +
	 * 55×(levelid−3); level 5 gives 210 with a time of 20. A negative id returns null.
	 */
	public GameLevel gotoLevel(int levelid) {
		if (levelid < 0)
			return null;
		if(levelid<4){
			int targetscore = 0;
			for (int i = 0; i <= levelid; i++) {
				targetscore += LEVELCONFIG[i][0][1];
			}
			float[][] conf = LEVELCONFIG[levelid];
			gameLevel.setScoreTime(Math.round(targetscore), Math.round(conf[0][0]));
			gameLevel.reloadActions(conf, 1, conf.length);
		}else{
			int targetscore = FIRST4LEVEL;
			float[][] conf = LEVELCONFIG[4];
			targetscore += conf[0][1] * (levelid - 3);
			gameLevel.setScoreTime(Math.round(targetscore), Math.round(conf[0][0]));
			gameLevel.reloadActions(conf, 1, conf.length);

		}
		gameLevel.setIndex(levelid);
		return gameLevel;

	}

	public boolean hasNext() {
		return true;
	}

}
