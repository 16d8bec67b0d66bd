/*
 * Builds the high-score screen from the Intent extras that HighScoresHelper.showHighScores writes:
 * a mode index, a local flag and a serializable ad. Theme colours and the mode title come from the
 * shared ScoreClientManager, so ScoreClientManagerSingleton.init must have run before this screen
 * opens. Rows come from the manager's saved list, or from OnlineBoard when the flag is false.
 */
package com.daltalin.api.scoreclient.ui;

import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltalin.api.scoreclient.AdInScore;
import com.daltalin.api.scoreclient.OnlineBoard;
import com.daltalin.api.scoreclient.R;
import com.daltalin.api.scoreclient.Score;

/**
 * Shows one mode's local or online score list, with the ad below it.
 */
public class HighScoresActivity extends Activity {

	/**
	 * Keys shared with HighScoresHelper; both sides must use the same strings.
	 */
	static final String EXTRA_AD = "ad";
	static final String EXTRA_MODE = "mode";
	static final String EXTRA_LOCAL = "local";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.highscores);

		Intent intent = getIntent();
		// Without a mode extra the screen shows mode 0.
		int mode = intent.getIntExtra(EXTRA_MODE, 0);
		ScoreClientManager manager = ScoreClientManagerSingleton.getInstance();
		Theme theme = manager.getTheme();

		findViewById(R.id.highscores_layout).setBackgroundColor(theme.getBackground());
		TextView title = (TextView) findViewById(R.id.game_title);
		title.setText(manager.getModeTitle(mode));
		title.setTextColor(theme.getTitle());

		// Local is the default, so an Intent without the flag shows the saved list.
		List<Score> scores = intent.getBooleanExtra(EXTRA_LOCAL, true)
				? manager.getLocalScores(mode) : OnlineBoard.getBoard(mode);
		ListView list = (ListView) findViewById(R.id.highscores_list);
		list.setAdapter(new ArrayAdapter<Score>(this, R.layout.list_item_score, scores) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled row the ListView passes in and inflates only when there is
				// none.
				View row = convertView;
				if (row == null)
					row = getLayoutInflater().inflate(R.layout.list_item_score, parent, false);
				// The rank is the list position plus one, so the entry at position 0 shows "1".
				Score score = getItem(position);
				((TextView) row.findViewById(R.id.score_rank)).setText(String.valueOf(position + 1));
				((TextView) row.findViewById(R.id.player_name)).setText(score.name);
				((TextView) row.findViewById(R.id.score_info)).setText(String.valueOf(score.score));
				return row;
			}
		});

		// The ad fills ad_layout under the list and comes from the object the caller gave
		// showHighScores.
		AdInScore ad = (AdInScore) intent.getSerializableExtra(EXTRA_AD);
		ad.showAdInScore(this, (LinearLayout) findViewById(R.id.ad_layout));
	}
}
