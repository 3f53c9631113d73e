/*
 * Shows the home menu of twelve buttons: ten start RhymeListActivity with a short category code in
 * the RHYME_STD extra, and two play a bundled audio clip. onCreate stores the activity in the
 * static context, starts the ad SDK, sets the layout and adds PlaceholderFragment, which builds
 * the views, loads a banner ad and wires the click listeners. Both audio buttons share the static
 * MediaPlayer mp. The player is released before each new clip is created, and again when the
 * activity is destroyed.
 */
package com.obdafen.sanarhymes;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends ActionBarActivity {

	/**
	 * Static so the fragment's audio listeners can reach the activity for MediaPlayer.create;
	 * onCreate sets it, and it must be set before either audio button is tapped.
	 */
	static Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Assigned before the fragment is added, so the listeners built later never see a null
		// context.
		context = this;
		
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		
		setContentView(R.layout.activity_main);
		
		//volume control for this activity
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// On recreation the fragment manager restores the fragment it already had, so adding
		// another here would put a second copy in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu resource, so the action bar menu has no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is consumed with no action; any other item goes to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	//Shared media player
	public static MediaPlayer mp;
	
	/**
	 * Frees the player's native resources when the activity goes away; the null check covers the
	 * case where no clip was ever played.
	 */
	@Override
	protected void onDestroy() {
		if (mp != null) mp.release();
		super.onDestroy();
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
			// attachToRoot is false because the fragment manager attaches the returned view to the
			// container itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			
			//Advertisement
			AdView adView = (AdView)rootView.findViewById(R.id.adViewMain);
			// Marks the emulator as a test device, so requests made from it get test ads.
			AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
			adView.loadAd(adRequest);
						
			// button1 to button10 map to the ten category codes, in the order of the listeners
			// below; button11 is the jingle clip and button12 is the sheep clip.
			btPg = (Button)rootView.findViewById(R.id.button1);
			btNur = (Button)rootView.findViewById(R.id.button2);
			btJkg = (Button)rootView.findViewById(R.id.button3);
			btSkg = (Button)rootView.findViewById(R.id.button4);
			btHindi = (Button)rootView.findViewById(R.id.button5);
			btGuj = (Button)rootView.findViewById(R.id.button6);
			btMar = (Button)rootView.findViewById(R.id.button7);
			btBeng = (Button)rootView.findViewById(R.id.button8);
			btMal = (Button)rootView.findViewById(R.id.button9);
			btKan = (Button)rootView.findViewById(R.id.button10);
			btJingle = (Button)rootView.findViewById(R.id.button11);
			btSheep = (Button)rootView.findViewById(R.id.button12);
			
			// Each category button sends only its code. RhymeListActivity compares it
			// case-insensitively and reads the matching "<code>-titles" property, so "pg" here
			// selects pg-titles.
			btPg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"pg");
					startActivity(intent);
				}
			});
			
			btNur.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"nur");
					startActivity(intent);
				}
			});
			
			btJkg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"jkg");
					startActivity(intent);
				}
			});
			
			btSkg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"skg");
					startActivity(intent);
				}
			});
			
			btHindi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"hindi");
					startActivity(intent);
				}
			});
			
			btGuj.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"guj");
					startActivity(intent);
				}
			});
			
			btMar.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"mar");
					startActivity(intent);
				}
			});

			btBeng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"beng");
					startActivity(intent);
				}
			});
			
			btMal.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"mal");
					startActivity(intent);
				}
			});
			
			btKan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(getActivity(), RhymeListActivity.class);
					intent.putExtra(RhymeListActivity.RHYME_STD,"kan");
					startActivity(intent);
				}
			});			
			
			// The previous player is released before a new one is made, so tapping sheep while
			// jingle is playing stops jingle instead of playing both clips at once.
			btSheep.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mp != null) mp.release();
			       	// Uses the static activity context rather than getActivity(); create prepares
			       	// the clip, so start can follow straight away.
			       	mp = MediaPlayer.create(context, R.raw.baa_baa_black_sheep);
			       	mp.start();
				}
			});
			
			// Same release, create and start sequence as the sheep button, with the jingle clip.
			btJingle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mp != null) mp.release();
			       	mp = MediaPlayer.create(context, R.raw.jingle_bells);
			       	mp.start();
				}
			});
			
			
			return rootView;
		}
		
		/**
		 * Filled in by onCreateView and reassigned each time the fragment builds its view.
		 */
		Button btPg, btNur, btJkg, btSkg, btHindi, btGuj, btMar,
			btBeng, btMal, btKan, btJingle, btSheep;
		
	}
	
	/**
	 * Holds the same value, "std", as RhymeListActivity.RHYME_STD, which is the constant the
	 * listeners above actually use.
	 */
	public static final String RHYME_STD = "std";

}
