package com.dorlevex.ball.shooting.game.sa;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

@SuppressLint("NewApi")
public class WatchWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;
		// Every widget id gets the click intent and the update.
		for (int i = 0; i < N; i++) {
			final int appWidgetId = appWidgetIds[i];
			Intent intent = new Intent(context, StrtActivity.class);
			// The widget id is passed as the flags argument, not as the request code.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					intent, appWidgetId);

			// Get the layout for the App Widget and attach an on-click listener
			// to the button
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.game_list_region);
			views.setOnClickPendingIntent(R.id.e, pendingIntent);

			// Tell the AppWidgetManager to perform an update on the current app
			// widget
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

}
