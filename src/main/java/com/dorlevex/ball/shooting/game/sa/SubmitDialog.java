/*
 * Dialog without a title that sets dialog_layout in its constructor, so
 * setOnSubmitBtnClickListener can find the dialog_submit_btn image button and attach the given
 * listener to it.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class SubmitDialog extends Dialog {
	public SubmitDialog(Context context) {
		super(context, R.style.Theme_Dialog_NoTitle);

		init();
	}

	private void init() {
		setContentView(R.layout.dialog_layout);
	}

	public void setOnSubmitBtnClickListener(View.OnClickListener listener) {
		ImageButton submitBtn = (ImageButton) findViewById(R.id.dialog_submit_btn);
		submitBtn.setOnClickListener(listener);
	}
}
