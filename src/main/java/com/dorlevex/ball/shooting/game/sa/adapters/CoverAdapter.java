/*
 * Title menu with five buttons and an ad button, drawn below an ad area at the top. The
 * constructor builds each button from GLTextures800 textures and tags it with a ButtonIds value.
 * onChange must run to place the buttons; it also stores the ad height, which onTouch and
 * onDrawFrameCore both use to shift input and drawing down. A click is sent to the game context as
 * a COVER_BUTTON_CLICK message carrying the button's id.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameActivity;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.view.AbstractButton;
import com.dorlevex.ball.shooting.game.sa.view.Button;
import com.daltalin.game.GameSettings;
import com.daltalin.game.model.DrawAble;

public class CoverAdapter extends MenuAdapter {
	private Button _start;
	private Button _option;
	private Button _more;
	private Button _share;
	private Button _highscore;
	private int _bgcolor = 0xFF000000;
	private DrawAble _icon;
	private Button _adsMyYearBook;

	public CoverAdapter(GameContext context, float width, float height) {
		super(context, AdapterConstants.COVER_ADAPTER, width, height);

		GLTextures800 tset = context._gltextures;
		_start = createButton(tset, GLTextures800.START_NORMAL, GLTextures800.START_PRESSED);
		_start.setButtonId(ButtonIds.BUTTON_START);

		_option = createButton(tset, GLTextures800.OPTION_NORMAL, GLTextures800.OPTION_PRESSED);

		_option.setButtonId(ButtonIds.BUTTON_OPTION);
		_more = createButton(tset, GLTextures800.MORE_NORMAL, GLTextures800.MORE_PRESSED);

		_more.setButtonId(ButtonIds.BUTTON_MORE);

		_share = createButton(tset, GLTextures800.SHARE_NORMAL, GLTextures800.SHARE_PRESSED);

		_highscore = createButton(tset, GLTextures800.HIGHSCORE_NORMAL, GLTextures800.HIGHSCORE_PRESSED);
		_share.setButtonId(ButtonIds.BUTTON_SHARE);
		_highscore.setButtonId(ButtonIds.BUTTON_HIGHSCORE);
		_icon = new DrawAble(tset.getGLTexture(GLTextures800.COVER_ICON));

		_adsMyYearBook = new Button(tset.getGLTexture(GLTextures800.MYYEARBOOK));
		_adsMyYearBook.setButtonId(ButtonIds.BUTTON_ADS);
		_adsMyYearBook.setScale(GameSettings.adsScale, GameSettings.adsScale);

		_buttons = new AbstractButton[] { _start, _option, _more, _share,
				_highscore, _adsMyYearBook };
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent event) {
		// Subtracts the ad height from y so touches match the drawing, which onDrawFrameCore
		// translates down by the same amount.
		return super.onTouch(x, y - _adsViewHeight, event);
	}

	@Override
	protected void buttonClicked(AbstractButton button) {
		_context.sendMessage(GameActivity.COVER_BUTTON_CLICK, button.getButtonId());
	}

	public void onChange(float ads, float stride) {
		_adsViewHeight = ads;
		// height is the space left below the ad area.
		float height = _height - ads;

		_icon.setPosition(0, 0);
		_adsMyYearBook.setPosition(_width * 0.5f, height - stride);
		_adsMyYearBook.aline(-0.5f, -1.f);
		float ys = _icon.getHeight();
		// left is the vertical room between the icon and the scaled ad button.
		float left = height - ys - _adsMyYearBook.getHeight()
				* GameSettings.adsScale - stride;
		float btw = _start.getWidth();
		float xStride = btw;
		float yStride;
		// Example: button width 100 and left 200 (below 250), so ys becomes height minus the
		// scaled ad height minus stride minus 250, and the rows sit at ys and ys + 120; if ys
		// falls more than 20 above the icon's bottom, the icon moves up by that amount.
		if (left < 2.5f * btw) {
			ys = height - _adsMyYearBook.getHeight() * GameSettings.adsScale
					- stride - 2.5f * btw;
			float badiff = 20.f + ys - _icon.getHeight();
			if (badiff < 0) {
				_icon.setPosition(0, badiff);
			}
			yStride = btw * 0.2f;
		} else {
			// When there is room, 20% of the space beyond two button heights pads above the rows
			// and 30% separates them; for example, left 300 and btw 100 give ys = icon height + 20
			// and yStride 30.
			ys += (left - 2.f * btw) * 0.2f;
			yStride = (left - 2.f * btw) * 0.3f;
		}

		// Row one places start, option and more at centre - 2w, centre and centre + 2w, where w is
		// the button width.
		float x = _width * 0.5f - btw - xStride;

		_start.setPosition(x, ys);
		_start.aline(-0.5f, 0f);
		x += xStride + btw;
		_option.setPosition(x, ys);
		_option.aline(-0.5f, 0f);
		x += xStride + btw;
		_more.setPosition(x, ys);
		_more.aline(-0.5f, 0f);
		ys += yStride + btw;
		// Row two places share and highscore at centre - w and centre + w.
		x = (_width - btw - xStride) * 0.5f;
		_share.setPosition(x, ys);
		_share.aline(-0.5f, 0f);
		x += xStride + btw;
		_highscore.setPosition(x, ys);
		_highscore.aline(-0.5f, 0f);
	}

	@Override
	public void onDrawFrameCore(Canvas canvas, GameContext context) {
		canvas.save();
		// Everything is drawn below the ad area, matching the offset that onTouch subtracts.
		canvas.translate(0, _adsViewHeight);
		canvas.drawColor(_bgcolor);
		drawButtons(canvas, context);

		_icon.drawing(context, null, canvas);
		canvas.restore();
	}

	@Override
	public void updateModel(GameContext context) {
	}
}
