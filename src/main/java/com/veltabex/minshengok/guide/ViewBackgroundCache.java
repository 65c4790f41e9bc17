/*
 * Decodes a drawable resource into a bitmap, sets it as a view's background and records the view
 * under an integer key, so the backgrounds can later be recycled one view at a time or for a whole
 * key. The map is static and shared through a lazily created singleton. Every public method
 * catches and prints any exception instead of throwing it.
 */
package com.veltabex.minshengok.guide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.veltabex.framework.application.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewBackgroundCache {
    private static ViewBackgroundCache instance;
    public static ViewBackgroundCache getInstance() {
        if (instance == null) {
            instance = new ViewBackgroundCache();
            return instance;
        }
        return instance;
    }
    /**
     * Maps each key to the views whose backgrounds were set under it; a key is removed only by
     * releaseCachedViews.
     */
    private static HashMap<Integer, List<View>> cachedViews = new HashMap<Integer, List<View>>();
    public void setCachedBackground(int key, View View, int drawableID) {
        try {
            Resources resources = BaseApplication.getInstance().getResources();
            // Each call decodes a new bitmap, even for a drawable that is already in use.
            Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableID);
            View.setBackgroundDrawable(new BitmapDrawable(resources, bitmap));
    		if(cachedViews.containsKey(key)) {
    			cachedViews.get(key).add(View);
    		} else {
    			List<View> views = new ArrayList<View>();
    			views.add(View);
    			cachedViews.put(key,views);
    		}
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    public void releaseBackground(int key,View v) {
    	try{
    	  // Unknown keys are ignored; a view that is recycled here is also dropped from its key's
    	  // list.
    	  if(ViewBackgroundCache.cachedViews.containsKey(key)) {
    		  recycleBackground(v);
    		  cachedViews.get(key).remove(v);
    	  }
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /*
    *描述：移除背景图资源
    */
   private void recycleBackground(View view) {
       try {
       	// If the background is not a BitmapDrawable the cast throws, and the catch below leaves
       	// the view unchanged.
       	BitmapDrawable bd=(BitmapDrawable) view.getBackground();
       	// The background is cleared before the bitmap is recycled, so the view no longer points at
       	// the recycled bitmap.
       	view.setBackgroundResource(0);
       	if(bd != null) {
       		bd.setCallback(null);
       		if(bd.getBitmap()!=null && !bd.getBitmap().isRecycled())
       		    bd.getBitmap().recycle();//回收图片所占的内存
       	}
       }
       catch(Exception ex) {
       	ex.printStackTrace();
       }
   }
   public void releaseCachedViews(int key){
   	try {
   		if(ViewBackgroundCache.cachedViews.containsKey(key)) {
   			List<View> views = ViewBackgroundCache.cachedViews.get(key);
   			// Recycles the background of every view under the key, then clears the list and
   			// removes the key.
   			for (int i=0;i<views.size();i++) {
   				recycleBackground(views.get(i));
   			}
   			views.clear();
   			ViewBackgroundCache.cachedViews.remove(key);
   		}
   	} catch(Exception e){
   		e.printStackTrace();
   	}
   }

}
