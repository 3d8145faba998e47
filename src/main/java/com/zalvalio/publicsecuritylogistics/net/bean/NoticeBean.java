/*
 * Holds scPosNoticeList from a reply. Each Item is one notice with its creation time, title,
 * content, an excode and a type, all read-only strings.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

public class NoticeBean {
    private List<Item> scPosNoticeList;

    public List<Item> getScPosNoticeList() {
        return scPosNoticeList;
    }

    /**
     * Non-static inner class: every instance is tied to an enclosing NoticeBean, so building one
     * by hand needs outer.new Item().
     */
    public class Item {
        private String createTime;
        private String noticeTitle;
        private String noticeContent;
        private String noticeExcode;
        private String noticeType;

        public String getCreateTime() {
            return createTime;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getNoticeExcode() {
            return noticeExcode;
        }

        public String getNoticeType() {
            return noticeType;
        }
    }
}
