/*
 * Volley string request that records a like: the method, URL and listeners go to StringRequest,
 * and getParams supplies the form body, made of the image id plus a fixed status of like.
 */
package solnotor.wordsearch;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LikeRequest extends StringRequest {
	final indic_more_app activity;
	final String imgId;
	
	LikeRequest(indic_more_app activity, int method, String url, Response.Listener successListener, Response.ErrorListener errorListener, String imgId) {
		super(method, url, successListener, errorListener);
		this.activity = activity;
		this.imgId = imgId;
	}
	
	@Override
	protected Map getParams() {
		Map params = new HashMap();
		params.put("img_id", this.imgId);
		params.put("status", "like");
		return params;
	}
}
