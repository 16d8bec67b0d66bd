/*
 * Shows the game's settings screen as a banner ad above a preference list built in code. onCreate
 * stacks the ad and a ListView in a vertical layout and binds a programmatically created
 * PreferenceScreen to that list. It then registers the screen, so that findPreference can resolve
 * keys. The screen holds a sound on/off checkbox and a serial-number text field whose summary
 * shows the serial number. Changing the serial number updates the summary and calls
 * AdFree.refresh.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlevex.ball.shooting.game.sa.pay.paypal.AdFree;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class OptionActivity extends PreferenceActivity {
	
	public static final String BACK_KEY = "back";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		LinearLayout root = new LinearLayout(this);
		root.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		root.setOrientation(LinearLayout.VERTICAL);
		
		//add google ad to top
		AdView adView = new AdView(this, AdSize.BANNER, AdController.AD_UNIT_ID);
		
		//build the preference list programmatically
		ListView list = new ListView(this);
		list.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// The framework id android.R.id.list lets PreferenceActivity treat this view as its list.
		list.setId(android.R.id.list);
		
		PreferenceScreen preferenceScreen = createPreferenceScreen();
		preferenceScreen.bind(list);
		list.setAdapter(preferenceScreen.getRootAdapter());
		
		root.addView(adView);
		root.addView(list);
		setContentView(root);
		
		// This must run before the findPreference calls below, which look keys up in the screen
		// set here; before that they would not find the serial_number entry.
		setPreferenceScreen(preferenceScreen);
		
		EditTextPreference sn = (EditTextPreference )findPreference("serial_number");
		// The first summary comes from AdFree.getSN for this activity, not from the text held by
		// the preference itself.
		setSerialNumberSummary(AdFree.getSN(this));
		sn.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
			
			@Override
			public boolean onPreferenceChange(Preference preference, Object newValue) {
				// String.valueOf turns a null new value into the text "null" instead of throwing.
				setSerialNumberSummary(String.valueOf(newValue));

				AdFree.refresh();
				
				// Returning true accepts the change, so the preference stores the new value.
				return true;
			}
		});

	}
	
	private PreferenceScreen createPreferenceScreen() {
		PreferenceScreen root = this.getPreferenceManager().createPreferenceScreen(
				this);
		
		CheckBoxPreference sound = createCheckBoxPreference("sound", R.string.preference_sound,
				R.string.preference_sound_enabled, R.string.preference_sound_disabled, true);
		root.addPreference(sound);
		
		
		EditTextPreference serialNumber = createEditTextPreference("serial_number", R.string.serial_number);
		root.addPreference(serialNumber);
		
		return root;
	}
	
	private CheckBoxPreference createCheckBoxPreference(String key,
			int title, int summaryOn, int summaryOff, boolean defaultValue) {	
		CheckBoxPreference preference = new CheckBoxPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setSummaryOn(summaryOn);
		preference.setSummaryOff(summaryOff);
		preference.setDefaultValue(defaultValue);

		return preference;
	}
	
	private EditTextPreference createEditTextPreference(String key, int title) {
		EditTextPreference preference = new EditTextPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		
		return preference;
	}
	
	private void setSerialNumberSummary(String sn) {
		EditTextPreference serialNumber = (EditTextPreference )findPreference("serial_number");
		serialNumber.setSummary(sn);
	}
	
}
