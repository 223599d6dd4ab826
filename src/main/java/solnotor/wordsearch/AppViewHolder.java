/*
 * Caches a list cell's icon and name views, found once by id in the inflated item, so each bind
 * only updates their content.
 */
package solnotor.wordsearch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AppViewHolder extends RecyclerView.ViewHolder {
	final AppListAdapter adapter;
	ImageView image;
	TextView name;
	
	public AppViewHolder(AppListAdapter adapter, View v) {
		super(v);
		
		this.adapter = adapter;
		
		this.image = (ImageView) v.findViewById(R.id.appimg);
		this.name = (TextView) v.findViewById(R.id.appname);
	}
}
