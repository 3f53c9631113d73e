/*
 * Shows one rhyme: the title comes from the intent, the description from rhymes.properties, and
 * the background from a drawable named after the category and index. onCreate copies the three
 * intent extras and the loaded Properties into static fields. PlaceholderFragment's onCreateView
 * reads those fields through getRhymeDesc, so the values pass from activity to fragment by class
 * state rather than by arguments. The menu button starts MainActivity.
 */
package com.obdafen.sanarhymes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppSDK;

import java.util.Properties;

public class RhymeActivity extends ActionBarActivity {
	
	/**
	 * Static and overwritten by each RhymeActivity that is created; the fragment reads whatever
	 * the latest onCreate stored.
	 */
	private static String rhymeTitle, rhymeStd, rhymeIndex;
	private static Properties p;
	private PuttuRhymesPropertyReader propReader;
	private static Context context;

	/**
	 * Loads the property table used for descriptions into the static p, which getRhymeDesc reads.
	 */
	private void initProperties() {
		context = this;
		propReader = new PuttuRhymesPropertyReader(context);
		p = propReader.getProperties("rhymes.properties");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_rhyme);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
		// commit() above only schedules the fragment transaction, so the fragment's view is built
		// after these statics have been filled in.
		initProperties();
		Intent intent = getIntent();
		rhymeTitle = intent.getStringExtra(RhymeListActivity.RHYME_TITLE);
		rhymeStd = intent.getStringExtra(RhymeListActivity.RHYME_STD);
		// The index arrives as a string, e.g. "3", because RhymeListActivity sends the row
		// position as text.
		rhymeIndex = intent.getStringExtra(RhymeListActivity.RHYME_INDEX);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private static String getRhymeDesc() {
		// Key built by concatenation: category "pg" and index "3" give "pg3-desc".
		// Properties.getProperty returns null when the key is absent.
		String rhymeDescKey = rhymeStd + rhymeIndex + "-desc";
		return p.getProperty(rhymeDescKey);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_rhyme, container,
					false);
			
			//Advertisement
			AdView adView = (AdView)rootView.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
			adView.loadAd(adRequest);
			
			TextView textViewTitle = (TextView)rootView.findViewById(R.id.textView1);
			TextView textViewDesc = (TextView)rootView.findViewById(R.id.textView2);
			
			//Get the desc from properties file first
			String rhymeDesc = getRhymeDesc();
			
			//Now we can set the title and desc of the rhyme
			textViewTitle.setText(rhymeTitle);
			textViewDesc.setText(rhymeDesc);
			
			//background image
			int id = context.getResources().getIdentifier("drawable/" + rhymeStd + rhymeIndex, null, context.getPackageName());
			if (id != 0)
				rootView.setBackgroundResource(id);
			else 
				rootView.setBackgroundResource(context.getResources().getIdentifier("drawable/bg_rhyme", null, context.getPackageName()));						
			
			btMenu = (Button)rootView.findViewById(R.id.button1);
			// Starts a new MainActivity on top of the stack rather than finishing this one.
			btMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), MainActivity.class);
					startActivity(intent);
				}
			});
			
			return rootView;
		}
		
		Button btMenu;
	}

}
