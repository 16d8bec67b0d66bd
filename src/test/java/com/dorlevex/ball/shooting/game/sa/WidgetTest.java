/*
 * Checks that clicking the home-screen widget starts the launcher activity.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void tappingTheWidgetStartsTheLauncherScreen() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		// Creates a WatchWidget instance with its layout through Robolectric's widget manager.
		int id = widgets.createWidget(WatchWidget.class, R.layout.game_list_region);

		// Clicks the view with id e, then reads the activity that the app started.
		widgets.getViewFor(id).findViewById(R.id.e).performClick();
		assertEquals(StrtActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
