/*
 * Runs one blocking HTTP GET or POST through a new DefaultHttpClient on each call and returns the
 * response body as text, or null when an I/O error occurs. fetch is fetchWithParams with no
 * parameters.
 */
package com.quasania.sync;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpFetcher {
	public final static int HTTP_GET = 1;
	public final static int HTTP_POST = 2;

	public String fetch(String url, int method) {
		return fetchWithParams(url, method, null);
	}

	/**
	 * params are name/value pairs: for POST they become a URL-encoded form body, for GET they are
	 * appended as a query string.
	 */
	public String fetchWithParams(String url, int method, List params) {
		// Null unless this fetch reads a response.
		String response = null;
		try {
			org.apache.http.client.HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = null;

			if (method == HTTP_POST) {
				HttpPost httpPost = new HttpPost(url);

				if (params != null) {
					httpPost.setEntity(new UrlEncodedFormEntity(params));
				}

				httpResponse = httpClient.execute(httpPost);
			} else if (method == HTTP_GET) {
				if (params != null) {
					String paramString = URLEncodedUtils.format(params, "utf-8");
					// Example: pairs a=1 and b="x y" turn url into url?a=1&b=x+y.
					url += "?" + paramString;
				}

				HttpGet httpGet = new HttpGet(url);
				httpResponse = httpClient.execute(httpGet);
			}

			HttpEntity entity = httpResponse.getEntity();
			// Reads the whole response body into memory as a string.
			response = EntityUtils.toString(entity);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Still null if any IOException was thrown, which includes the encoding and protocol
		// subclasses caught above; their stack traces are printed.
		return response;
	}
}
