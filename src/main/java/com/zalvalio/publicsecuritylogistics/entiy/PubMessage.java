/*
 * Plain holder for a message entry with a time, an image code and a title, all Strings. It can be
 * built empty and filled through setters, or filled at once through the three-argument
 * constructor, which takes time, image code and title in that order.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

public class PubMessage {

    private String time;
    private String img_code;
    private String message_title;

    public PubMessage() {
    }

    public PubMessage(String time, String img_code, String message_title) {
        this.time = time;
        this.img_code = img_code;
        this.message_title = message_title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg_code() {
        return img_code;
    }

    public void setImg_code(String img_code) {
        this.img_code = img_code;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }
}
