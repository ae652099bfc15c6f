/*
 * Backs a photo grid from a list of maps, each holding one GridViewItem under the key "item". Each
 * cell shows that item's bitmap and stores the item's tag as the ImageView's tag, so a click
 * handler can read which photo was tapped.
 */
package com.neu.airchina.refund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.neu.talrarix.refund.data.GridViewItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退票凭证照片网格：每格一张缩略图，图片的文件路径放在 ImageView 的 tag 里，
 * 页面点击时按 tag 打开大图。每项是 key 为 "item" 的 GridViewItem。
 */
public class PhotoGridAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    private List<HashMap<String, GridViewItem>> items;

    public PhotoGridAdapter(Context context, List<HashMap<String, GridViewItem>> items, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        // A null list becomes an empty one, so getCount returns 0. A list that is passed in is
        // kept by reference, so later changes to it show after notifyDataSetChanged.
        this.items = items == null ? new ArrayList<HashMap<String, GridViewItem>>() : items;
    }

    public void updateData(List<HashMap<String, GridViewItem>> items) {
        this.items = items == null ? new ArrayList<HashMap<String, GridViewItem>>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GridViewItem getItem(int position) {
        return items.get(position).get("item");
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        // 页面取 LinearLayout 的第一个子 View 作为图片
        ImageView imageView = (ImageView) ((LinearLayout) convertView).getChildAt(0);
        GridViewItem item = getItem(position);
        // A null item or bitmap clears the image, so a recycled cell never keeps showing another
        // photo.
        imageView.setImageBitmap(item == null ? null : item.bitmap);
        // An empty string, not null, is stored when there is no tag, which also replaces any tag
        // left on a recycled cell.
        imageView.setTag(item == null || item.tag == null ? "" : item.tag);
        return convertView;
    }
}
