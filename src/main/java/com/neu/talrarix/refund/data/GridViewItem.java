/*
 * Pairs an Android Bitmap with a String tag in two public, freely assignable fields.
 */
package com.neu.talrarix.refund.data;

import android.graphics.Bitmap;

public class GridViewItem {

	public Bitmap bitmap;
	public String tag;
	
	public GridViewItem(){
		
	}
	
	public GridViewItem(Bitmap bitmap,String tag) {
		this.tag = tag;
		this.bitmap = bitmap;
	}
	
}
