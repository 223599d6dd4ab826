/*
 * Feeds a RecyclerView from a list of AppInfo entries. Each cell is inflated from the ads_listitem
 * layout into an AppViewHolder, then bound by setting the app name and loading the icon with Glide
 * from the catalog host plus the entry's icon path. The list is kept by reference, so the item
 * count and positions follow whatever the caller adds to it later.
 */
package solnotor.wordsearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {
	
	private List<AppInfo> apps;
	private Context context;
	
	public AppListAdapter(Context context, List<AppInfo> apps) {
		this.context = context;
		this.apps = apps;
	}
	
	@Override
	public int getItemCount() {
		return this.apps.size();
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		return createAppViewHolder(viewGroup, position);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The cast always holds because onCreateViewHolder only ever returns an AppViewHolder.
		bindAppViewHolder((AppViewHolder) viewHolder, position);
	}
	
	public  void bindAppViewHolder(AppViewHolder viewHolder, int position) {
		AppInfo app = this.apps.get(position);
		
		viewHolder.name.setText(app.getAppName());
		
		Glide.with(this.context)
			.load("http://catalog.example/" + app.getIconUrl())
			.thumbnail(0.2f)
			.into(viewHolder.image);
	}
	
	public AppViewHolder createAppViewHolder(ViewGroup viewgroup, int position) {
		View v = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.ads_listitem, viewgroup, false);
		
		return new AppViewHolder(this, v);
	}
}
