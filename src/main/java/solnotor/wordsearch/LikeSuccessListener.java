/*
 * Success handler for the like request; onResponse casts the Volley response to String and passes
 * it to handleResponse, which does nothing.
 */
package solnotor.wordsearch;

import com.android.volley.Response;

class LikeSuccessListener implements Response.Listener {
	final indic_more_app activity;
	
	LikeSuccessListener(indic_more_app activity) {
		this.activity = activity;
	}
	
	public void handleResponse(String response) {
		
	}
	
	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}
}
