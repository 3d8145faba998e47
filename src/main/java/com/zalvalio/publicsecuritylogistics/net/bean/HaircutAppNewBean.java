/*
 * Holds six String values: two notes, a button value, a flag code, a number and a count. Plain
 * accessors store and return them as given. No field is checked, parsed or derived from another.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class HaircutAppNewBean {

    private String myNo;
    private String bottomNote;
    private String flagCode;
    /**
     * The count is text. A caller needing arithmetic must parse it, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric input.
     */
    private String count;
    private String topNote;
    private String button;

    public String getMyNo() {
        return myNo;
    }

    public void setMyNo(String myNo) {
        this.myNo = myNo;
    }

    public String getBottomNote() {
        return bottomNote;
    }

    public void setBottomNote(String bottomNote) {
        this.bottomNote = bottomNote;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public void setFlagCode(String flagCode) {
        this.flagCode = flagCode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTopNote() {
        return topNote;
    }

    public void setTopNote(String topNote) {
        this.topNote = topNote;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }
}
