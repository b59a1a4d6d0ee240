/*
 * Builds, at construction, two parallel lists of image URLs, thumbnail and medium, for one
 * category. Index i of both lists refers to the same image id.
 */
package com.DrataVio;

import java.util.ArrayList;
import java.util.List;

public class ImageLinks {
	public String serverUrl = "http://images.example/wallpapers/";
	public List<String> thumbnail = null;
	public List<String> medium = null;
	    
	public ImageLinks() {
		thumbnail = new ArrayList<String>(); 
		medium = new ArrayList<String>();
		init();
	}
	
	private void init() {
		addImages("color", 50);
	}
	
	private void addImages(String category, int count) {
		// The loop counts down, so index 0 holds the highest id. For "color" and 50,
		// thumbnail.get(0) is serverUrl + "color/thumbnail/50.jpg".
		for (int i = count; i>=1; i--) {
			thumbnail.add(getImageUrl(category, "thumbnail", i));
			medium.add(getImageUrl(category, "medium", i));
		}
	}

	private String getImageUrl(String category, String size, int id) {
		return serverUrl + category + "/" + size + "/" + id + ".jpg";
	}
}
