/*
 * Loads the app catalogue off the main thread and then shows it. doInBackground fetches JSON from
 * the catalog host and appends one AppInfo per element of its data array to indic_more_app's
 * static list; onPostExecute then builds an AppListAdapter over that list and sets it on the
 * activity's RecyclerView. Fetch and parse failures are shown as toasts posted to the UI thread.
 */
package solnotor.wordsearch;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LoadAppsTask extends AsyncTask {
	final indic_more_app activity;
	
	LoadAppsTask(indic_more_app activity) {
		this.activity = activity;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected Void loadApps(Void... params) {
		HttpFetcher fetcher = new HttpFetcher();
		String content = fetcher.fetch("http://catalog.example/master/add.php");
		
		if (content != null) {
			try {
				JSONObject json = new JSONObject(content);
				JSONArray jsonArray = json.getJSONArray("data");
				
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject obj = jsonArray.getJSONObject(i);
					int id = obj.getInt("id");
					String packageName = obj.getString("pkname");
					String iconUrl = obj.getString("icon");
					String appName = obj.getString("appname");
					
					AppInfo info = new AppInfo();
					info.setId(id);
					info.setPackageName(packageName);
					info.setIconUrl(iconUrl);
					info.setAppName(appName);
					
					indic_more_app.apps.add(info);
				}
			} catch (JSONException e) {
				// A malformed entry stops the loop, but entries parsed before it stay in the list
				// and are still shown by showApps.
				activity.runOnUiThread(new ParseErrorRunnable(this));
			}
		} else {
			activity.runOnUiThread(new NetworkErrorRunnable(this));
		}
		
		return null;
	}
	
	protected void showApps(Void v) {
		super.onPostExecute(v);
		activity.adapter = new AppListAdapter(activity.getApplicationContext(), indic_more_app.apps);
		activity.recyclerView.setAdapter(activity.adapter);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadApps((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showApps((Void) result);
	}
}
