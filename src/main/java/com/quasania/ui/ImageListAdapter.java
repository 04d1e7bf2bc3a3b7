/*
 * Shows picture URLs as a list. Each row holds a WebView that draws one URL as a full-width image.
 * The urls list is both the ArrayAdapter's backing list and the list that getCount and getView
 * read.
 */
package com.quasania.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;

import com.quasania.myworldcup2014.R;

import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter {
	ArrayList urls;
	LayoutInflater inflater;
	Context context;

	public ImageListAdapter(Context context, ArrayList urls) {
		// The layout passed here is not used for rows, because getView inflates picture_url_item
		// itself.
		super(context, R.layout.match_item, urls);
		this.context = context;
		this.urls = urls;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public String getUrl(int position) {
		return (String) urls.get(position);
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object getItem(int position) {
		return getUrl(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.picture_url_item, null);
		}
		
		WebView webImage = (WebView)convertView.findViewById(R.id.webViewImage);
		String url = (String)urls.get(position);
		
		// htmlEncode escapes quotes and ampersands so the URL stays inside the src attribute, e.g.
		// "a&b" becomes "a&amp;b".
		webImage.loadDataWithBaseURL(null, "<img src='" + TextUtils.htmlEncode(url) + "' width='100%' border='0'/>", "text/html", "utf-8", null);

		return convertView;
	}
}
