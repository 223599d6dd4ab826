/*
 * Downloads a URL's response body as text: fetch opens a connection using the POST method and
 * passes the buffered response stream to readStream, which collects it line by line and then
 * closes it. Any exception in fetch yields null, so callers treat null as no content; a read error
 * partway through instead returns the lines read so far.
 */
package solnotor.wordsearch;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class HttpFetcher {

	private static final String TAG = HttpFetcher.class.getSimpleName();

	private String readStream(InputStream in) {
		BufferedReader reader = null;
		StringBuilder builder = new StringBuilder();
		
		try {
			reader = new BufferedReader(new InputStreamReader(in));
			String line = "";
			
			while ((line = reader.readLine())  != null) {
				// readLine drops line breaks, so each line, the last included, gets '\n' back.
				builder.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return builder.toString();
	}
	
	public String fetch(String url) {
		String response = null;
		
		try {
			URL u = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) u.openConnection();
			conn.setRequestMethod("POST");
			
			InputStream in = new BufferedInputStream(conn.getInputStream());
			response = readStream(in);
		} catch (MalformedURLException e) {
			
		} catch (ProtocolException e) {
			
		} catch (IOException e) {
			
		} catch (Exception e) {
			
		}
		
		return response;
	}
}
