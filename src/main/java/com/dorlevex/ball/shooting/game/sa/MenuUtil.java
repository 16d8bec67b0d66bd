/*
 * Adds an item to an Android Menu in group 0 and order 0. The title is given either as text or as
 * a string resource resolved through the Context, and an Intent can be attached that is launched
 * when the item is chosen.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

public class MenuUtil {

	public static MenuItem addMenu(Menu menu, Context context, int message,
			Intent intent) {
		String menuText = context.getString(message);
		return addMenu(menu, menuText, intent);
	}

	public static MenuItem addMenu(Menu menu, CharSequence menuText,
			Intent intent) {
		// The item id is the menu's current size minus one, so the first item added to an empty
		// menu gets id -1.
		return menu.add(0, menu.size() - 1, 0, menuText).setIntent(intent);
	}

	public static MenuItem addMenu(Menu menu, Context context, int message) {
		String menuText = context.getString(message);
		return addMenu(menu, menuText);
	}

	public static MenuItem addMenu(Menu menu, CharSequence menuText) {
		return menu.add(0, menu.size() - 1, 0, menuText);
	}

}
