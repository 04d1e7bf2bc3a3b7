/*
 * Shows a list of image entries, given as a string list, through ImageListAdapter. newInstance
 * stores the list in the arguments bundle under "images", onAttach reads it back and keeps the
 * activity as context, and onCreateView builds the adapter from both.
 */
package com.quasania.myworldcup2014;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import com.quasania.ui.ImageListAdapter;

public class ImageListFragment extends Fragment 
{
	Context context;
	ArrayList images;
	
	public static ImageListFragment newInstance(ArrayList imgs)
	{
		ImageListFragment f = new ImageListFragment();
		Bundle args = new Bundle();
		// The raw list is stored as a string list, so its elements must be strings.
		args.putStringArrayList("images", imgs);
		f.setArguments(args);

	    return f;
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) 
    {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		ListView list = (ListView) view.findViewById(R.id.listView1);
		// Without an images argument no adapter is set and the list shows nothing.
		if(images != null)
		{
			ImageListAdapter adapter = new ImageListAdapter(context, images);
			list.setAdapter(adapter);
		}
        return view;
    }
	
	@Override
	public void onAttach(final Activity activity) 
    {
        super.onAttach(activity);
        context = activity;
        
        images = getArguments() != null ? getArguments().getStringArrayList("images") : null; 
    }
}
