/*
 * Error handler for the like request sent by indic_more_app; it ignores any Volley error, so
 * failed likes go unreported.
 */
package solnotor.wordsearch;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LikeErrorListener implements Response.ErrorListener {
	final indic_more_app activity;
	
	LikeErrorListener(indic_more_app activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
}
