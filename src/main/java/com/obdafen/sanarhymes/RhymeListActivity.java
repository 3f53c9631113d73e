/*
 * Lists the rhyme titles for one category, chosen by the RHYME_STD extra, from the comma-separated
 * "<code>-titles" entry in rhymes.properties. Every row gets the same pointer icon through
 * CustomList. Tapping a row starts RhymeActivity with the title, the category and the row position
 * as a string index. The three extra-key constants defined at the end are shared with the other
 * activities.
 */
package com.obdafen.sanarhymes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppSDK;

import java.util.Properties;

public class RhymeListActivity extends Activity {
	
	ListView list;
	
	/**
	 * The category of this list; each list keeps its own.
	 */
	private String std;
	private Context context;
	private Properties p;
	private PuttuRhymesPropertyReader propReader;
	
	private void initProperties() {
		context = this;
		propReader = new PuttuRhymesPropertyReader(context);
		p = propReader.getProperties("rhymes.properties");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.activity_rhyme_list);
		
		//Advertisement
		AdView adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();
		adView.loadAd(adRequest);
		
		Intent intent = getIntent();
		// std must be read, and initProperties must run, before getRhymeTitles, because that
		// method reads both.
		std = intent.getStringExtra(RHYME_STD);
		initProperties();
		
		final String[] rhymeTitleList = getRhymeTitles(std);
		// Built to the same length as the titles, so every row has an icon entry, all pointing at
		// list_pointer.
		Integer[] imageId = new Integer[rhymeTitleList.length]; 
		for (int i=0; i<rhymeTitleList.length; i++)
			imageId[i] = R.drawable.list_pointer;
		CustomList adapter = new CustomList(this, rhymeTitleList, imageId);
		list = (ListView)findViewById(R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the same array the adapter displays, so row 2 gives
				// rhymeTitleList[2] and index "2", which RhymeActivity turns into a key such as
				// "nur2-desc".
				String rhymeSelected = rhymeTitleList[position];
				Intent intent = new Intent(RhymeListActivity.this, RhymeActivity.class);
				intent.putExtra(RHYME_TITLE, rhymeSelected);
				intent.putExtra(RHYME_STD, std);
				// position + "" turns the int into text because RhymeActivity reads it with
				// getStringExtra.
				intent.putExtra(RHYME_INDEX, position + "");
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Matches the code case-insensitively, so "PG" also selects pg-titles, and returns null when
	 * no branch matches. split(",") does no trimming, so "A, B" yields " B" with a leading space.
	 */
	private String[] getRhymeTitles(String std) {
		String[] rhymeTitleList = null;
		if (std.equalsIgnoreCase("pg")) {
			rhymeTitleList = p.getProperty("pg-titles").split(",");
		} else if (std.equalsIgnoreCase("nur")) {
			rhymeTitleList = p.getProperty("nur-titles").split(",");
		} else if (std.equalsIgnoreCase("jkg")) {
			rhymeTitleList = p.getProperty("jkg-titles").split(",");
		} else if (std.equalsIgnoreCase("skg")) {
			rhymeTitleList = p.getProperty("skg-titles").split(",");
		} else if (std.equalsIgnoreCase("hindi")) {
			rhymeTitleList = p.getProperty("hindi-titles").split(",");
		} else if (std.equalsIgnoreCase("guj")) {
			rhymeTitleList = p.getProperty("guj-titles").split(",");
		} else if (std.equalsIgnoreCase("mar")) {
			rhymeTitleList = p.getProperty("mar-titles").split(",");
		} else if (std.equalsIgnoreCase("beng")) {
			rhymeTitleList = p.getProperty("beng-titles").split(",");
		} else if (std.equalsIgnoreCase("mal")) {
			rhymeTitleList = p.getProperty("mal-titles").split(",");
		} else if (std.equalsIgnoreCase("kan")) {
			rhymeTitleList = p.getProperty("kan-titles").split(",");
		}
		return rhymeTitleList;
	}
	
	/**
	 * Extra keys used by both MainActivity and RhymeActivity; RHYME_STD has the same value as
	 * MainActivity.RHYME_STD.
	 */
	public static final String RHYME_TITLE = "title";
	public static final String RHYME_STD = "std";
	public static final String RHYME_INDEX = "index";

}
