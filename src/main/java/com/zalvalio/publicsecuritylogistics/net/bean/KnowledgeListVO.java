/*
 * Wraps a list of Item entries, each with a tCode, tTitle and tMsg string. The list is null until
 * setList is called, and getList returns the stored list itself, so edits through it change this
 * object.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

/**
 * 科普 Bean
 */
public class KnowledgeListVO {

    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, created as vo.new Item(), which keeps a hidden reference to its
     * KnowledgeListVO. Neither class implements Serializable.
     */
    public class Item{
        private String tCode;
        private String tTitle;
        private String tMsg;

        public String gettCode() {
            return tCode;
        }

        public void settCode(String tCode) {
            this.tCode = tCode;
        }

        public String gettTitle() {
            return tTitle;
        }

        public void settTitle(String tTitle) {
            this.tTitle = tTitle;
        }

        public String gettMsg() {
            return tMsg;
        }

        public void settMsg(String tMsg) {
            this.tMsg = tMsg;
        }
    }
}
