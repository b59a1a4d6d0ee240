/*
 * Shows one image cell per entry in an ImageLinks object. The grid size comes from the medium URL
 * list. Each cell loads the thumbnail URL at the same position through Picasso, with a placeholder
 * drawable shown until it arrives.
 */
package com.DrataVio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageAdapter extends BaseAdapter {
	public ImageLinks imageLinks = null;
    private Context mContext;

    public ImageAdapter(Context c) {
        mContext = c;
        imageLinks = new ImageLinks();
    }

    /**
     * The count follows the medium list, while getView reads thumbnail. Both lists are filled in
     * pairs by ImageLinks, so they have the same length, which is 50 here.
     */
    public int getCount() {
    	if (imageLinks != null) {
    	    return imageLinks.medium.size();
    	} else {
    		return 0;
    	}
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // returns an ImageView for the item, reusing convertView when one is given
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ImageView imageView;
        // A fresh view is configured only when nothing is recycled. A recycled view keeps its
        // earlier size, crop mode, grey background and padding.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.parseColor("#a7a7a7"));
            imageView.setPadding(1, 1, 1, 1);
        } else {
            imageView = (ImageView) convertView;
        }
        
        String imgUrl = imageLinks.thumbnail.get(position);
        Picasso.with(mContext)
                .load(imgUrl)
                .placeholder(R.drawable.no_image)
                .into(imageView);

        return imageView;
    }
}
