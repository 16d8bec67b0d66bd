/*
 * Runs the game screen: it fixes a logical coordinate space 480 units wide, loads textures and
 * sound into a GameContext, and draws on a SurfaceView through a ViewHandler built with this
 * activity as its Render. The adapter held in _currentAdapter (cover, game, pause, level-up or
 * game-over) decides what each frame updates and draws and what receives touches, which arrive
 * already scaled into logical units. Adapters and the context post the Message codes below, and
 * handleMessage routes them to button handlers. Those handlers swap the current adapter and show,
 * move or hide the ad area and the username field. save and load serialize a replay object to one
 * fixed file.
 */
package com.dorlevex.ball.shooting.game.sa;

import static com.daltalin.game.GameSettings.ADS_WIDTH;
import static com.daltalin.game.GameSettings.USER_NAME_MARGINLEFT;
import static com.daltalin.game.GameSettings.USER_NAME_SIZE;
import static com.daltalin.game.GameSettings.adsMobHeight;
import static com.daltalin.game.GameSettings.adsScale;
import static com.daltalin.game.GameSettings.densityParam;
import static com.daltalin.game.GameSettings.realHeight;
import static com.daltalin.game.GameSettings.realWidth;
import static com.daltalin.game.GameSettings.scale;
import static com.daltalin.game.GameSettings.scaleReciprocal;
import static com.daltalin.game.GameSettings.screenHeight;
import static com.daltalin.game.GameSettings.screenParam;
import static com.daltalin.game.GameSettings.screenWidth;
import static com.daltalin.game.GameSettings.smallScale;
import static com.daltalin.game.GameSettings.smallScreen;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Toast;

import com.dorlevex.ball.shooting.game.sa.adapters.AdapterConstants;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;
import com.dorlevex.ball.shooting.game.sa.adapters.CoverAdapter;
import com.dorlevex.ball.shooting.game.sa.adapters.Game;
import com.dorlevex.ball.shooting.game.sa.adapters.GameLevelUp;
import com.dorlevex.ball.shooting.game.sa.adapters.GameoverAdapter;
import com.dorlevex.ball.shooting.game.sa.adapters.LoadingGame;
import com.dorlevex.ball.shooting.game.sa.adapters.MenuAdapter;
import com.dorlevex.ball.shooting.game.sa.adapters.PauseGame;
import com.dorlevex.ball.shooting.game.sa.level.LevelManager;
import com.dorlevex.ball.shooting.game.sa.pay.paypal.AdFree;
import com.dorlevex.ball.shooting.game.sa.replay.GameReplay;
import com.daltalin.api.promptclient.util.ShareFileUtil;
import com.daltalin.api.promptclient.util.ShareUtil;
import com.daltalin.api.scoreclient.ui.HighScoresHelper;
import com.daltalin.api.scoreclient.ui.OnSubmitListener;
import com.daltalin.api.scoreclient.widget.UsernameEdit;
import com.daltalin.game.AbstractGameActivity;
import com.daltalin.game.GameSettings;
import com.daltalin.game.IGameAdapter;
import com.daltalin.game.IGameAdapter.AdapterCallBack;
import com.daltalin.game.SoundAdapterFactory;
import com.daltalin.game.SoundManager;
import com.daltalin.game.ViewHandler;
import com.daltalin.game.ViewHandler.Render;
import com.dornelio.DorneLio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class GameActivity extends AbstractGameActivity implements
		Render, OnTouchListener, AdapterCallBack,
		OnSubmitListener {

	/**
	 * Message codes handled by handleMessage; together with the private codes below they run from
	 * 0 to 9 and must stay distinct because they share one switch.
	 */
	public static final int GAME_OVER = 0;
	public static final int GAME_NEXTLEVEL = 1;
	public static final int GAME_RESUME_CLICK = 2;
	public static final int COVER_BUTTON_CLICK = 3;
	public static final int PREPARE_GAMEOVER = 4;
	public static final int PREPARE_LEVELUP = 5;
	private static final int GAME_CHANGEVIEW = 6;

	/**
	 * Fixed absolute path used by both save and load; save creates the parent directory if it is
	 * missing.
	 */
	public static final String REPLAY_PATH = "/data/data/com.dorlevex.ball.shooting.game.sa/replay.data";

	private static final String DEFENDER_URL = "market://search?q=pub:ExamplePublisher";

	public static final String SHARE_PICTURE = "share.jpg";

	private static final int SHOW_USERNAME = 7;
	private static final int HIDE_USERNAME = 8;
	/**
	 * currentRecord is the time of the latest game over, set in showGameOver, and lastRecord is
	 * the one whose score was last saved. saveNewScore compares them so each game over saves at
	 * most once, even if the username field is shown again. Zero means no game over yet.
	 */
	private volatile long currentRecord;
	private volatile long lastRecord;
	private static final int REALINE_USERNAME = 9;

	protected SurfaceView gameView;

	protected CoverAdapter _coverImpl;
	protected PauseGame _pauseImpl;
	protected IGameAdapter _currentAdapter;
	protected LoadingGame _loadingImpl;
	protected Game _gameImpl;
	protected GameLevelUp _levelupImpl;
	protected GameoverAdapter _gameoverImpl;

	// View
	private ViewHandler _viewhandler;
	private GameContext _context;
	private LevelManager _levelMgr;

	/**
	 * Zero-based level index passed to LevelManager.gotoLevel; restartGame resets it to 0 and
	 * showNextLevel increments it.
	 */
	private volatile int _currentLevel = 0;
	private View _adsWrapper;

	/**
	 * After onCreate this is never null, because loadReplay substitutes an empty GameReplay marked
	 * unavailable.
	 */
	private GameReplay gameReplay = null;

	private UsernameEdit userNameText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		RateMyApp.showRateDialogenew(this);
		// Screen metrics must come first: textures, adapters and the username layout all read
		// scale, screenWidth, screenHeight, smallScreen and adsMobHeight from GameSettings.
		initScreenSizePortrait();
		initFont();
		loadReplay();

		initViewRef();

		GLTextures800 textures;
		// smallScreen is set only for displays narrower than 384 px (see initScreenSizePortrait);
		// those get the 480x320 image set, all others the 800 set.
		if (GameSettings.smallScreen)
			textures = new GLTextures480(getResources(), "imgs_480_320/", GLTextures800.MAX_TEXTURE);
		else
			textures = new GLTextures800(getResources(), GLTextures800.IMAGE_800, GLTextures800.MAX_TEXTURE);
		textures.prepareLoading();
		// A failed texture load is only logged, and startup continues.
		try {
			textures.loadTextures();
		} catch (IOException e) {
			e.printStackTrace();
		}
		SoundManager soundmgr = SoundAdapterFactory.refleshSound(this);
		// The codes posted through _context.sendMessage, such as GAME_CHANGEVIEW, are the ones
		// handleMessage switches on.
		_context = new GameContext(this, handler, soundmgr, textures);
		_viewhandler = new ViewHandler(this);

		gameView = new SurfaceView(this);
		// The ViewHandler receives the surface callbacks; drawing is started and stopped through
		// it in onResume, onPause, onFirstShow and when returning to the cover or game.
		gameView.getHolder().addCallback(_viewhandler);
		gameView.setOnTouchListener(this);
		LinearLayout glwrap = (LinearLayout) findViewById(R.id.game_view_wrap);
		glwrap.addView(gameView);

		// createAdapters needs both _context and _levelMgr, because restartGame calls gotoLevel,
		// so it must run after them.
		_levelMgr = new LevelManager();

		createAdapters();
		// Reads the game-over adapter's username box, so it must follow createAdapters;
		// surfaceChanged lays the field out again using the surface height.
		layoutUserName(GameSettings.realHeight);
		showCover();

		if (!AdFree.isAdFree(this)) {
			AdController.loadAd(this);
		}
		hideUserName();
		showAds(true);
		
		DorneLio.register(this);
	}

	/**
	 * Places the username field over the game-over box. The box top and height, given in logical
	 * units, are scaled to pixels, the baseline is set 60% of the way down the box, and the text
	 * is centred on that baseline. The top and bottom spacers get weights equal to the pixel gaps,
	 * so the layout splits the free height in that ratio. Example: scale 1.5, box top 200, box
	 * height 100, size 30: top 300, baseline 390, size 45, top 367.5, and with height 1200 bottom
	 * is 787.5.
	 */
	private void layoutUserName(float height) {
		float top = _gameoverImpl.getUserNameTop() * scale;
		float baseline = top + _gameoverImpl.getUserNameHeight() * scale * 0.6f;
		float size = USER_NAME_SIZE * scale;
		top = baseline - size * 0.5f;
		float bottom = height - top - size;

		userNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		ScrollView scroll = (ScrollView) findViewById(R.id.scroll_wrapper);

		LinearLayout.LayoutParams mparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mparams.setMargins(Math.round(USER_NAME_MARGINLEFT * scale), 0, 0, 0);
		scroll.setLayoutParams(mparams);

		LinearLayout.LayoutParams paramsTop = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		paramsTop.weight = top;
		findViewById(R.id.text_margintop).setLayoutParams(paramsTop);

		LinearLayout.LayoutParams paramsBottom = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		paramsBottom.weight = bottom;
		findViewById(R.id.text_marginbottom).setLayoutParams(paramsBottom);
	}

	/**
	 * Builds each screen adapter once. restartGame runs before the pause, game-over and level-up
	 * adapters are created, so the game already holds level 0 when they wrap it. Each of those
	 * adapters receives adsMobHeight through onChange.
	 */
	private void createAdapters() {
		_coverImpl = new CoverAdapter(_context, screenWidth, screenHeight);
		_coverImpl.onChange(adsMobHeight, 0);
		_gameImpl = new Game(_context);
		restartGame();
		_pauseImpl = new PauseGame(_context, _gameImpl, this);
		_gameoverImpl = new GameoverAdapter(_context, this, _gameImpl,
				screenWidth, screenHeight);
		_gameoverImpl.onChange(adsMobHeight);
		_levelupImpl = new GameLevelUp(_context, this, _gameImpl, screenWidth,
				screenHeight);

		_levelupImpl.onChange(adsMobHeight);
	}

	@Override
	protected void onPause() {
		// Drawing stops first, and then a running game becomes the pause screen, so returning
		// shows the pause screen rather than live play.
		super.onPause();
		_viewhandler.stop();
		preparePause();
		_context.pause();
		userNameText.clearFocus();
		_context.stopGameOver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a pause screen is reset before drawing restarts; a fresh sound manager then
		// replaces the context's one.
		prepareResume();
		_viewhandler.start();
		_context.setSound(SoundAdapterFactory.refleshSound(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		_viewhandler.stop();
		_context.release();
		SoundAdapterFactory.releaseSound();
	}

	/**
	 * Serializes the replay to REPLAY_PATH, creating the parent directories and the file when
	 * absent and overwriting any old content. IOExceptions are logged, not thrown, and the finally
	 * block closes the file stream even if writing fails partway.
	 */
	public static void save(GameReplay replay) {
		FileOutputStream fout = null;
		try {
			File f = new File(REPLAY_PATH);
			if (!f.exists()) {
				File p = f.getParentFile();
				if (p != null)
					p.mkdirs();
				f.createNewFile();
			}
			fout = new FileOutputStream(f);
			ObjectOutputStream oout = new ObjectOutputStream(fout);
			oout.writeObject(replay);
			oout.flush();
			oout.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fout != null)
					fout.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns null when no file exists; otherwise it deserializes one GameReplay. Read and class
	 * errors propagate, and the file stream is closed either way. A file holding any other type
	 * fails the cast.
	 */
	public static GameReplay load() throws IOException, ClassNotFoundException {
		File f = new File(REPLAY_PATH);
		GameReplay replay = null;
		if (!f.exists()) {
			replay = null;
		} else {
			FileInputStream fin = new FileInputStream(f);
			try {
				ObjectInputStream oin = new ObjectInputStream(fin);
				replay = (GameReplay) oin.readObject();
				oin.close();
			} finally {
				fin.close();
			}
		}
		return replay;
	}

	protected void initViewRef() {
		userNameText = (UsernameEdit) findViewById(R.id.username_edit);
		userNameText.showHint(true);
		_adsWrapper = findViewById(R.id.ads_view_wrap);

	}

	/**
	 * Any failure to load is logged and handled the same way as a missing file.
	 */
	private void loadReplay() {
		try {
			gameReplay = load();

		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		if (gameReplay == null) {
			gameReplay = new GameReplay();
			gameReplay.avaiable = false;
		}
	}

	// 进入下一关
	protected void showNextLevel() {
		// When another level exists, the level index advances, the game pauses underneath, and the
		// level-up screen is drawn over it with the new level number and the running score. With
		// no level left, the run ends as a game over instead.
		if (_levelMgr.hasNext()) {
			_context.playGameOver();
			_currentLevel++;

			_gameImpl.onPause();
			_levelupImpl.onStart();
			_levelupImpl.onResume();

			_levelupImpl.setNumbers(_currentLevel, _gameImpl.getScore());
			_levelupImpl.setUnderAdapter(_gameImpl);
			_currentAdapter = _levelupImpl;
			System.gc();
			AtEveryFiveActivity.call(this);// 每玩5次大概就会调用出广告
		} else {
			// 游戏结束
			showGameOver();
		}
	}

	// 显示游戏结束
	protected void showGameOver() {
		_context.playGameOver();
		// 游戏暂停
		_gameImpl.onPause();
		// 显示游戏结束界面
		_gameoverImpl.enableSubmit(adsMobHeight);// 开启submit button
		_gameoverImpl.onStart();
		_gameoverImpl.onResume();

		// 更新分数
		_gameoverImpl.setFinalScore(_gameImpl.getScore());
		_gameoverImpl.setUnderAdapter(_gameImpl);
		_currentAdapter = _gameoverImpl;
		// Stamps this game over so that saveNewScore treats its score as new.
		currentRecord = System.currentTimeMillis();
		System.gc();
		AtEveryFiveActivity.call(this);// 每玩5次大概就会调用出广告
	}

	@Override
	public boolean handleMessage(Message message) {
		// Every message counts as handled, unknown codes included. arg1 holds the button id for
		// click codes, the adapter id for GAME_CHANGEVIEW, and the surface height for
		// REALINE_USERNAME.
		switch (message.what) {
		case GAME_OVER:
			showAds(false);
			showGameOver();
			break;
		case GAME_NEXTLEVEL:
			showAds(false);
			showNextLevel();
			break;
		case GAME_RESUME_CLICK:
			resumeGame();
			break;
		case COVER_BUTTON_CLICK:
			coverClick(message.arg1);
			break;
		case PREPARE_GAMEOVER:
			gameoverClick(message.arg1);
			break;
		case PREPARE_LEVELUP:
			prepareLevelup(message.arg1);
			break;
		case GAME_CHANGEVIEW:
			synViewVisiablity(message.arg1);
			break;
		case SHOW_USERNAME:
			showUserName();
			break;
		case HIDE_USERNAME:
			hideUserName();
			break;
		case REALINE_USERNAME:
			layoutUserName(message.arg1);
		}
		return true;
	}

	private void showUserName() {
		// Sent when the game-over screen finishes fading in; the score is saved at this point,
		// once per game over.
		userNameText.setVisibility(View.VISIBLE);
		saveNewScore();
		DorneLio.showInterstitial(this);
	}

	private void hideUserName() {
		userNameText.setVisibility(View.INVISIBLE);
		userNameText.clearFocus();
		// Ending with GONE means the field takes up no layout space.
		userNameText.setVisibility(View.GONE);

	}

	private void saveNewScore() {
		if (currentRecord != 0 && currentRecord != lastRecord) {
			lastRecord = currentRecord;
			userNameText.saveScore(_gameImpl.getScore(), GameApplication.MODE_CLASSIC);
		}
	}

	/**
	 * value is an adapter id from AdapterConstants. The ad goes at the top only on the cover and is
	 * hidden during play.
	 */
	private void synViewVisiablity(int value) {
		switch (value) {
		case AdapterConstants.GAME_ADAPTER:
			hideAds();
			hideUserName();
			break;
		case AdapterConstants.COVER_ADAPTER:
			showAds(true);
			hideUserName();
			break;
		case AdapterConstants.PAUSE_ADAPTER:
			showAds(false);
			hideUserName();
			break;
		case AdapterConstants.LOADING_ADAPTER:
			showAds(false);
			hideUserName();
			break;
		case AdapterConstants.LEVELUP_ADAPTER:
			showAds(false);
			hideUserName();
			break;
		// This case leaves the username field alone, because SHOW_USERNAME and HIDE_USERNAME drive
		// it while this screen fades in and out.
		case AdapterConstants.GAMEOVER_ADAPTER:

			showAds(false);
			break;
		}
	}

	private void startGame() {
		// Loads the current level through reset, whereas restartGame returns to level 0 and calls
		// restart. Neither of them changes _currentAdapter.
		_context.stopGameOver();
		_gameImpl.reset(_levelMgr.gotoLevel(_currentLevel));
		_gameImpl.onStart();
		_gameImpl.onResume();
	}

	private void restartGame() {
		_currentLevel = 0;
		_context.stopGameOver();
		_gameImpl.restart(_levelMgr.gotoLevel(_currentLevel));
		_gameImpl.onStart();
		_gameImpl.onResume();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Only the name-input dialog is built here; every other id goes to the default.
		case HighScoresHelper.DIALOG_INPUT_NAME:
			dialog = HighScoresHelper.createInputNameDialog(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	private void startNewGame() {
		// Starts from level 0 and makes the game current, then pauses and stops the cover.
		hideAds();
		restartGame();
		_gameImpl.testShooting();
		_currentAdapter = _gameImpl;
		_coverImpl.onPause();
		_coverImpl.onStop();

	}

	private void showCoverHighScore() {
		HighScoresHelper.showHighScores(this, AdController.INSTANCE,
				GameApplication.MODE_CLASSIC, true);
	}

	// 分享
	private void showShareFromCover() {
		ShareUtil.share(this, ShareFileUtil.getShareFileFromAsset(this,
				SHARE_PICTURE));
	}

	// 分享
	private void showShareFromGameover() {
		int score = _gameImpl.getScore();
		// A non-negative score is shared as text along with the picture; a negative score falls
		// back to the picture-only share from the cover.
		if (score >= 0) {
			String path = ShareFileUtil.getShareFileFromAsset(this,
					SHARE_PICTURE);
			ShareUtil.share(this, String.valueOf(score), path);
		} else
			showShareFromCover();
	}

	private void hideAds() {
		// Without ad-free the area becomes INVISIBLE and keeps its layout space; with ad-free it
		// is GONE.
		if (!AdFree.isAdFree(this)) {
			findViewById(R.id.ad_area).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.ad_area).setVisibility(View.GONE);
		}
	}

	private void showAds(boolean top) {
		// top pins the ad wrapper to the parent's top, otherwise to its bottom; in ad-free mode
		// the area is always GONE.
		if (!AdFree.isAdFree(this)) {
			LayoutParams rparams = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			if (top)
				rparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			else
				rparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			_adsWrapper.setLayoutParams(rparams);
			findViewById(R.id.ad_area).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.ad_area).setVisibility(View.GONE);
		}
	}

	// 更多游戏
	public void moreGames() {
	}

	private void gotoMyYearbook() {

		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(DEFENDER_URL));
		// If no app can open the URL, the error is only logged.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException exception) {
			exception.printStackTrace();

		}
	}

	/**
	 * 从暂停游戏启动游戏
	 */
	private synchronized void prepareResume() {
		// Only the pause screen needs work on resume; every other adapter stays as it is.
		if (_currentAdapter != null)
			switch (_currentAdapter._id) {
			case AdapterConstants.PAUSE_ADAPTER: // 一般只需要重置状态
				_pauseImpl.reset();
				break;
			}
	}

	/**
	 * 暂停游戏
	 */
	private synchronized void preparePause() {
		// Only a running game is swapped for the pause screen; every other screen stays current.
		if (_currentAdapter != null)
			switch (_currentAdapter._id) {
			case AdapterConstants.GAME_ADAPTER:
				_gameImpl.onPause();
				_pauseImpl.reset();
				_currentAdapter = _pauseImpl;
				break;
			}
	}

	/**
	 * 显示游戏按返回两次退出游戏的提示信息
	 */
	private void showQuitTosat() {
		Toast toast = Toast.makeText(this,
				"Press Back once more to quit", Toast.LENGTH_SHORT);
		// Offset from the bottom is a quarter of the logical height in pixels; for example, height
		// 800 at scale 1.5 gives 300 px.
		toast.setGravity(Gravity.BOTTOM, 0,
				Math.round(screenHeight * scale * 0.25f));
		toast.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// When backButtonPressed returns false, the case falls through to default and the base
			// class handles the key. Menu and search are consumed and do nothing.
			consumed = backButtonPressed();
			if (consumed)
				break;
		default:
			consumed = super.onKeyDown(keyCode, event);
			break;
		case KeyEvent.KEYCODE_MENU:
		case KeyEvent.KEYCODE_SEARCH:
			break;
		}

		return consumed;
	}

	/**
	 * @return 是否保持当前显示
	 */
	private synchronized boolean backButtonPressed() {
		// Returns true when Back was handled here. During play it pauses and records the time. On
		// the pause screen, a second Back within 3000 ms returns to the cover unless the pause
		// screen is on its first run. On level up Back is swallowed, on game over it goes to the
		// cover, and on the cover or an unknown screen it returns false.
		final IGameAdapter adapter = _currentAdapter;
		boolean keepshowing = true;
		if (adapter != null) {
			switch (adapter._id) {
			case AdapterConstants.GAME_ADAPTER:
				_gameImpl.onPause();
				_pauseImpl.reset();
				_currentAdapter = _pauseImpl;
				_lastBackDown = System.currentTimeMillis();
				showQuitTosat();
				break;
			case AdapterConstants.COVER_ADAPTER:
				keepshowing = false;
				break;
			case AdapterConstants.PAUSE_ADAPTER:
				// 3秒内第二次按返回，则回到封面
				long current = System.currentTimeMillis();
				// Example: first Back at 10000 ms and second at 12500 gives 2500 < 3000, so the
				// cover shows; a second Back at 13500 restarts the window instead.
				if (current - _lastBackDown < 3000) {

					if (!_pauseImpl.isFirstRun()) {
						_coverImpl.onStart();
						_coverImpl.onResume();
						_currentAdapter = _coverImpl;
						_viewhandler.start();
						synViewVisiablity(AdapterConstants.COVER_ADAPTER);
					}
				}
				// 3秒前按的返回键，刷新返回时间，继续显示提示退出信息
				else {
					_lastBackDown = current;
					_currentAdapter = _pauseImpl;
					showQuitTosat();
				}
				break;
			case AdapterConstants.LEVELUP_ADAPTER:
				break;
			case AdapterConstants.GAMEOVER_ADAPTER:
				_coverImpl.onStart();
				_coverImpl.onResume();

				_currentAdapter = _coverImpl;
				_gameImpl.onPause();
				_gameImpl.onStop();
				synViewVisiablity(AdapterConstants.COVER_ADAPTER);
				break;
			default:
				keepshowing = false;
			}
		}
		return keepshowing;
	}

	/**
	 * Time of the last Back that showed the quit toast; starts at 0.
	 */
	protected long _lastBackDown;

	/**
	 * Fixes the logical screen at 480 units wide in portrait, taking the shorter display side as
	 * the width whatever the orientation; scale converts logical units to pixels. Example:
	 * 1080x1920 at density 3 gives wdp 360, so screenParam is unchanged. It also gives scale 2.25,
	 * screenHeight 853, densityParam 0.75 and adsMobHeight 50*3/2.25, about 66.7 logical units.
	 */
	protected void initScreenSizePortrait() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		float density = displaymetrics.density;
		// Keeps the divisions below from using a zero density.
		if (density == 0)
			density = 1;
		int width = Math.min(displaymetrics.widthPixels,
				displaymetrics.heightPixels);
		int height = Math.max(displaymetrics.widthPixels,
				displaymetrics.heightPixels);

		float wdp = (width / density);
		if (wdp > 480) {
			screenParam = 320f / wdp;
		}
		scale = width / 480f;
		scaleReciprocal = 1 / scale;

		screenWidth = 480;
		screenHeight = (int) (height * scaleReciprocal);

		realWidth = width;
		realHeight = height;

		// smallScale is measured against a 320 px width instead of 480.
		if (width < 384) {
			smallScreen = true;
			smallScale = width / 320f;
		}

		densityParam = 1 / density * scale;

		// The fraction of the screen width that an ADS_WIDTH-dp ad takes, capped at 1.
		adsScale = (ADS_WIDTH * density) / realWidth;

		if (adsScale > 1)
			adsScale = 1f;

		// A 50 dp ad strip converted into logical units.
		adsMobHeight = 50 * density * scaleReciprocal;

	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	// 实现ViewHandler.Render接口
	// ///////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onDrawFrame(Canvas canvas) {
		// The field is read once, so the whole frame uses a single adapter. A paused adapter is
		// only drawn; any other first advances the context's frame and its own model.
		final IGameAdapter adapter = _currentAdapter;
		if (adapter != null) {
			if (adapter.isPaused()) {
				adapter.onDrawFrame(canvas, _context);
			} else {
				_context.updateFrame();
				adapter.updateModel(_context);
				adapter.onDrawFrame(canvas, _context);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// When the surface is shorter than the display, the missing pixels go to the cover in
		// logical units; for example, 1920 minus 1800 at scale 2.25 gives about 53.3.
		int hOverride = realHeight - height;
		if (hOverride <= 0) {
			_coverImpl.onChange(adsMobHeight, 0);
		} else {
			_coverImpl.onChange(adsMobHeight, hOverride / scale);
		}

		// The username layout is redone with the surface height, through a message that
		// handleMessage handles.
		sendMessage(REALINE_USERNAME, height, 0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		final IGameAdapter adapter = _currentAdapter;
		boolean onTouch = true;
		if (adapter != null) {
			// Divides by scale into the logical space; for example, x 540 px at scale 2.25 becomes
			// 240. With no adapter the touch is still consumed.
			float logicalx = event.getX() * scaleReciprocal;
			float logicaly = event.getY() * scaleReciprocal;
			onTouch = adapter.onTouch(logicalx, logicaly, event);
		}
		return onTouch;
	}

	/**
	 * id is the adapter id: 4 is level up, 5 is game over. For each, value 0 means a button
	 * press finished.
	 */
	@Override
	public void onEvent(int id, int value) {
		switch (id) {
		case AdapterConstants.LEVELUP_ADAPTER:
			levelupEvents(value);
			break;
		case AdapterConstants.GAMEOVER_ADAPTER:
			gameoverEvents(value);
			break;
		}
	}

	private void levelupEvents(int value) {
		switch (value) {
		case 0:
			levelupFinishClick(_levelupImpl.getLastClick());
			break;
		}
	}

	private void gameoverEvents(int value) {
		// Apart from a finished press, the game-over screen reports the end of its fade-in and the
		// start of its fade-out, which show and hide the username field through messages.
		switch (value) {
		case 0:
			gameoverFinishClick(_gameoverImpl.getLastClick());
			break;
		case MenuAdapter.FADEIN_FINISHED:
			_context.sendMessage(SHOW_USERNAME);
			break;
		case MenuAdapter.BEGIN_FADEOUT:
			_context.sendMessage(HIDE_USERNAME);
			break;
		}
	}

	@Override
	public void onFirstShow(int id) {
		switch (id) {
		
		case AdapterConstants.PAUSE_ADAPTER:
			// Drawing stops once the pause screen has shown; resumeGame or a return to the cover
			// starts it again.
			_viewhandler.stop();
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.PAUSE_ADAPTER);
			break;
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	// 私有方法
	// ///////////////////////////////////////////////////////////////////////////////////////////////////
	private void showGame() {
		showCover();
	}

	private void showCover() {
		// The posted change shows the ad at the top and hides the username; the cover is then
		// started, resumed and made current.
		_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.COVER_ADAPTER);

		// 显示cover
		_coverImpl.onStart();
		_coverImpl.onResume();
		_currentAdapter = _coverImpl;
	}

	private void startOptionMenu() {
		Intent intent = new Intent(GameActivity.this, OptionActivity.class);
		startActivity(intent);
	}

	private synchronized void resumeGame() {
		// Swaps back to the game and restarts drawing only when another screen is current; the ad
		// and username are hidden either way.
		if (_currentAdapter != null && _currentAdapter != _gameImpl) {
			_gameImpl.onResume();
			_currentAdapter = _gameImpl;
			_viewhandler.start();
		}

		 synViewVisiablity(AdapterConstants.GAME_ADAPTER);
	}

	// 封面界面的button点击事件
	private void coverClick(int lastbutton) {
		// lastbutton is a ButtonIds value taken from arg1, and unknown ids are ignored. The
		// options button hides the ad and the username before opening OptionActivity.
		switch (lastbutton) {
		case ButtonIds.BUTTON_START:
			startNewGame();
			break;
		case ButtonIds.BUTTON_SHARE:
			showShareFromCover();
			break;
		case ButtonIds.BUTTON_HIGHSCORE:
			showCoverHighScore();
			break;
		case ButtonIds.BUTTON_ADS:
			gotoMyYearbook();
			break;
		case ButtonIds.BUTTON_MORE:
			moreGames();
			break;
		case ButtonIds.BUTTON_OPTION:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.GAME_ADAPTER);
			startOptionMenu();
			break;
		}
	}

	// gameover界面的button释放事件
	private void gameoverClick(int lastbutton) {
		// Submit passes this activity as the OnSubmit listener. Retry restarts at level 0 without
		// setting _currentAdapter; the retry path in gameoverFinishClick calls startNewGame, which
		// does set it.
		switch (lastbutton) {

		case ButtonIds.BUTTON_SUBMIT: {
					HighScoresHelper.submitHighScore(this, AdController.INSTANCE, GameApplication.MODE_CLASSIC, _gameImpl.getScore(), this);
			break;
		}
		case ButtonIds.BUTTON_RETRY:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.GAME_ADAPTER);
			restartGame();
			break;
		case ButtonIds.BUTTON_MORE:
			moreGames();
			break;
		case ButtonIds.BUTTON_SHARE:
			showShareFromGameover();
			break;
		}
	}

	// levelUp界面的button释放事件
	private void prepareLevelup(int lastbutton) {
		// Home starts the cover and puts it under the level-up screen without making it current;
		// the home path in levelupFinishClick does that. Next loads the next level through
		// startGame.
		switch (lastbutton) {

		case ButtonIds.BUTTON_HOME:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.COVER_ADAPTER);
			_coverImpl.onStart();
			_levelupImpl.setUnderAdapter(_coverImpl);
			break;
		case ButtonIds.BUTTON_NEXT:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.GAME_ADAPTER);
			startGame();
			break;
		case ButtonIds.BUTTON_MORE:
			moreGames();
			break;
		}
	}

	// gameoverFinish界面的button释放事件
	private void gameoverFinishClick(int lastbutton) {
		switch (lastbutton) {
		case ButtonIds.BUTTON_RETRY:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.GAME_ADAPTER);
			startNewGame();
			break;
		}
	}

	// levelupFinish界面的button释放事件
	private void levelupFinishClick(int lastbutton) {
		switch (lastbutton) {
		case ButtonIds.BUTTON_HOME:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.COVER_ADAPTER);
			_coverImpl.onStart();
			_coverImpl.onResume();
			_currentAdapter = _coverImpl;
			break;
		case ButtonIds.BUTTON_NEXT:
			_context.sendMessage(GAME_CHANGEVIEW, AdapterConstants.GAME_ADAPTER);
			startGame();
			// startGame does not set the current adapter, so it is set here.
			_currentAdapter = _gameImpl;
			break;
		}
	}

	@Override
	public void OnSubmit(String v) {
		// A null name or an accepted name change disables submit; a rejected change leaves it
		// enabled.
		if (v == null || userNameText.changeUserName(v))
			_gameoverImpl.disableSubmit();
	}
}
