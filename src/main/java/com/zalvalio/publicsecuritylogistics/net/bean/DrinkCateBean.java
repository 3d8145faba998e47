/*
 * Category entry holding a value and a label read from a reply, plus a checked flag. The flag
 * starts false and has the only setter, so it is the one piece of state changed after parsing.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.io.Serializable;

public class DrinkCateBean implements Serializable {
    private String dictValue;
    private String dictLabel;
    private boolean checked;

    public String getDictValue() {
        return dictValue;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
