/*
 * A compound view that inflates a label-and-icon layout into itself and shows it in one of two
 * looks driven by an integer state. Value 2 gives gray text, an unselected label and a disabled
 * icon, while any other value gives red text, a selected label and an enabled icon. The state is
 * read from XML attributes once at construction, and setLampButtonClickable can change it later
 * and repaint the children.
 */
package com.neu.airchina.ui.LampButton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neu.airchina.common.StringUtils;
import com.zalnolia.talrarix.R;

public class LampButton extends LinearLayout {
	private TextView label;
	private ImageView icon;
    /**
     * Last applied state; 3 is the fallback when the XML gives no value, and since it is not 2 it
     * yields the red, enabled look.
     */
    private int clickableState = 0x3;

	public LampButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	public LampButton(Context context) {
		this(context, null);
	}

	public LampButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initView(Context context, AttributeSet attrs) {
		// Inflated without a parent, so the view is attached only by the addView call at the end.
		View view = LayoutInflater.from(context).inflate(R.layout.lampbtn, null);
		label = (TextView) view.findViewById(R.id.tv_lampbtn);
		icon = (ImageView) view.findViewById(R.id.iv_lampbtn);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LampButton);

		// Styleable entries are read by index: 2 is the label text, 1 the icon and 0 the state; an
		// empty or missing text keeps the layout's own text.
		String labelStr = a.getString(2);
		if(!StringUtils.isEmpty(labelStr)) {
			label.setText(labelStr);
		}
		Drawable iconDrawable = a.getDrawable(1);
		if(iconDrawable != null) {
			icon.setImageDrawable(iconDrawable);
		}
		
        int clickable = a.getInt(0, clickableState);
        
        // 2 marks the button as not clickable
        if (2 == clickable)
        {
        	label.setTextColor(context.getResources().getColor(R.color.text_gray));
        	label.setSelected(false);
        	icon.setEnabled(false);
        }
        else
        {
        	label.setTextColor(context.getResources().getColor(R.color.red_B100E));
        	label.setSelected(true);
        	icon.setEnabled(true);
        }
        clickableState = clickable;
        
		// The TypedArray is recycled only after its last read, the state lookup.
		a.recycle();
		addView(view);
	}
	
	public int getLampButtonClickable()
	{
		return clickableState;
	}
	
	public void setLampButtonClickable(int clickable)
	{
	    // Only the children are restyled; this layout's own clickable and enabled flags stay as
	    // they are. If the children are not set yet, the value is still stored but nothing is
	    // repainted.
	    clickableState = clickable;
		if (null != icon && null != label)
		{
			if (2 == clickableState)
			{
				label.setTextColor(getContext().getResources().getColor(R.color.text_gray));
	        	label.setSelected(false);
	        	icon.setEnabled(false);
			}
			else
			{
				label.setTextColor(getContext().getResources().getColor(R.color.red_B100E));
	        	label.setSelected(true);
	        	icon.setEnabled(true);
			}
		}
	}
}
