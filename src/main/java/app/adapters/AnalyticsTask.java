/*
 * Posts an analytics record off the main thread and shows the server's reply as a toast.
 * doInBackground passes its strings to postData, which sends them as form fields through
 * HttpFetcher. The reply returns to onPostExecute on the UI thread and is displayed using the
 * owning WallAdapter's context.
 */
package app.adapters;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import utilities.HttpFetcher;

public class AnalyticsTask  extends AsyncTask<String, Void, String> 
{

	final WallAdapter owner;
	
	public AnalyticsTask(WallAdapter owner){
		this.owner = owner;
	}

	protected String postData(String... params) 
	{
		
		// Callers must pass at least three strings in this order: format, entity id, device
		// identifier; fewer throws ArrayIndexOutOfBoundsException on the background thread.
		String format = params[0], entityID = params[1];
		String macID = params[2];
		
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new BasicNameValuePair("id",entityID));
		parameters.add(new BasicNameValuePair("format",format));
		parameters.add(new BasicNameValuePair("mac",macID));
		HttpFetcher fetcher = new HttpFetcher();
		return fetcher.makeRequest("https://www.media-portal.example/pmk/politician/index.php/analytics/insert", 2, parameters);
		
	}
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected void onPostExecute(String result) {
		showResult(result);
	}

	protected void showResult(String result) {
		super.onPostExecute(result);
		Log.d(result, "dfd");
		Toast.makeText(owner.context, result, Toast.LENGTH_LONG).show();
	}
	@Override
	protected String doInBackground(String[] params) {
		return postData(params);
	}
}
