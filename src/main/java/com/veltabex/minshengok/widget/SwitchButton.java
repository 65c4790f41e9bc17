/*
 * Image view used as an on/off switch: it keeps a checked flag and shows the switch_on or
 * switch_off background to match. It starts unchecked with the off background, and setChecked
 * updates the flag and the background together; nothing here toggles it on touch.
 */
package com.veltabex.minshengok.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.soltafen.community.sale.R;

public class SwitchButton extends ImageView {

    /**
     * Field initializers run before the constructor body, so updateBackground sees false.
     */
    boolean checked = false;

    public SwitchButton(Context context) {
        super(context);
        // Any background set in XML is replaced by the off image here.
        updateBackground();
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBackground();
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateBackground();
    }

    private void updateBackground(){
        if(checked){
            setBackgroundResource(R.drawable.switch_on);
        }else{
            setBackgroundResource(R.drawable.switch_off);
        }
    }

    public void setChecked(boolean value){
        this.checked = value;
        if(checked){
            setBackgroundResource(R.drawable.switch_on);
        }else{
            setBackgroundResource(R.drawable.switch_off);
        }
    }

    public boolean isChecked(){
        return checked;
    }
}
