/*
 * Number drawable that shows a count of seconds as minutes, a colon glyph (cell 10 of the sheet)
 * and then the seconds. It fills the inherited digit array from its end toward start and does not
 * change the width the parent set.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import com.daltalin.game.model3d.Texture;
import com.daltalin.game.utils.DigitUtil;

public class TimeDrawable extends NumberDrawable {
	private int colon;
	public TimeDrawable(Texture numberpic, float margin, int maxchars) {
		super(numberpic, margin, maxchars);
		colon = 10;
	}
	
	@Override
	public void setNumber(int number){
		if (number != previous){
			previous = number;

			// For example, 125 splits into 2 minutes and 5 seconds.
			int min = number / 60;
			int sec = number % 60;

			int start = DigitUtil.intToDigits(sec, digits);
			int pos = maxchars - start;
			
			// pad seconds to two digits
			for (int i = pos; i < 2; i++) {
				digits[--start] = 0;
			}

			if (min > 0){
				digits[--start] = colon;
				start = DigitUtil.intToDigits(min, digits, start);
			}else{
				// Under a minute a leading 0 is shown, so 5 seconds appears as 0:05.
				digits[--start] = colon;
				digits[--start] = 0;
			}
			
			this.start = start;
		}
	}
}
