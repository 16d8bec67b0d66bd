/*
 * Slides the basketry sideways across a slot of width _slotWidth centred at _spacex, following an
 * Action's timed move from one slot position to another.
 */
package com.dorlevex.ball.shooting.game.sa.model;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.level.Action;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model3d.Texture;

public class Slot extends DrawAble {
	private float _spacex;
	private float _spacey;
	private float _slotWidth;

	public Slot(Texture texture, float x, float y, float slotWidth) {
		super(texture);

		_spacex = x;
		_spacey = y;
		_slotWidth = slotWidth;
	}

	public void update(Basketry basketry, GameContext context, Action action, long time) {
		float timepass = (time - action.getStart());

		if (timepass > action.getLasting()) {
			action.finish();

			basketry.setX((action.getTo() - 0.5F) * _slotWidth + _spacex);
		} else {
			if (timepass > 0) {
				// Position 0.5 maps to _spacex; width 200, _spacex 100 and position 0.25 give x
				// 50. Before the action starts, x is left as is.
				float percent = timepass / action.getLasting()
						* action.getRange() + action.getFrom();

				basketry.setX((percent - 0.5F) * _slotWidth + _spacex);
			}
		}
		basketry.synBorder();
	}

	public void reset(Basketry basketry) {
		basketry.setX(_spacex);
		basketry.setY(_spacey);
	}

}
