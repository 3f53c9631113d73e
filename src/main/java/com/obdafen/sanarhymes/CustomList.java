/*
 * Feeds a list view with rows built from list_row, each showing the title and image found at the
 * same position in two parallel arrays. The row count comes only from titles, which is passed to
 * the superclass.
 */
package com.obdafen.sanarhymes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter whose rows show a title beside its image.
 */
public class CustomList extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] titles;
	private final Integer[] imageIds;

	public CustomList(Activity context, String[] titles, Integer[] imageIds) {
		super(context, R.layout.list_row, titles);
		this.context = context;
		this.titles = titles;
		this.imageIds = imageIds;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused when one is given. Inflating against parent with attachToRoot
		// false takes the parent's layout params without adding the row to it a second time.
		if (view == null)
			view = context.getLayoutInflater().inflate(R.layout.list_row, parent, false);
		TextView txtTitle = (TextView)view.findViewById(R.id.txt);
		ImageView imageView = (ImageView)view.findViewById(R.id.img);
		txtTitle.setText(titles[position]);
		// imageIds must be at least as long as titles, or a row past its end throws
		// ArrayIndexOutOfBoundsException.
		imageView.setImageResource(imageIds[position]);
		return view;
	}
}
