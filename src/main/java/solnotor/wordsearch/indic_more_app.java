/*
 * Activity that shows a four-column grid of other apps under a banner ad. onCreate resets the
 * static app list, starts LoadAppsTask to fill it and attach the adapter, and routes taps to
 * MoreAppClickListener, which calls sendLike. sendLike posts the app id to the like endpoint
 * through a request queue that is created on first use and kept in a static field.
 */
package solnotor.wordsearch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class indic_more_app extends AppCompatActivity {
	
	RecyclerView recyclerView;
	GridLayoutManager layoutManager;
	AppListAdapter adapter;
	static List<AppInfo> apps;
	static RequestQueue queue;

	void sendLike(int id) {
		String imgId = "";
		
		// Appending the int to an empty string turns the id into its decimal text for the form
		// field.
		imgId += id;
		
		LikeRequest likeRequest = new LikeRequest(this, Request.Method.POST,
				"http://catalog.example/master/like_count.php",
				new LikeSuccessListener(this), new LikeErrorListener(this), imgId);
		if (queue == null) queue = Volley.newRequestQueue(getApplicationContext());
		queue.add(likeRequest);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.indic_moreapp);

		
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		// A fresh list is made before the task starts adding to it, so entries from an earlier
		// visit are not shown again.
		apps = new ArrayList<AppInfo>();
		
		new LoadAppsTask(this).execute(new Void[0]);
		
		recyclerView = (RecyclerView) findViewById(R.id.recycle_exit);
		layoutManager = new GridLayoutManager(this, 4);
		recyclerView.setLayoutManager(layoutManager);
		
		recyclerView.addOnItemTouchListener(new RecyclerTouchListener(
			getApplicationContext(),
			recyclerView,
            new MoreAppClickListener(this)
        ));
	}
}
