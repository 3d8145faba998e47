/*
 * Carries a service code (fwCode) and a comment text (logMsg) for a housekeeping order. Unlike
 * most beans here, it does not implement Serializable. No field of the outer class refers to the
 * nested Comment type, so a Comment has to be created and tracked on its own, through an existing
 * bean instance.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

/**
 * 家政评论Bean
 */
public class HousekeepingCommentBean {
    private String fwCode; // 家政订单服务Code

    public String getFwCode() {
        return fwCode;
    }

    public void setFwCode(String fwCode) {
        this.fwCode = fwCode;
    }

    public String getLogMsg() {
        return logMsg;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    /**
     * Declared after its accessors, which Java allows; it is null until setLogMsg is called.
     */
    private String logMsg; // 评论内容

    /**
     * A non-static inner class that is not Serializable. It can only be constructed through an
     * outer instance, as bean.new Comment(). Nothing in the outer class stores the result.
     */
    public class Comment{
        private String content; // 评论内容
        /**
         * The rg fields are independent Strings that all default to null, and their getters appear
         * in a different order from the declarations. rgSevent is spelled as it stands in both the
         * field and its accessors.
         */
        private String rgEight;
        private String rgOne;
        private String rgTwo;
        private String rgThree;
        private String rgFour;
        private String rgFive;
        private String rgSix;
        private String rgSevent;

        public String getRgEight() {
            return rgEight;
        }

        public void setRgEight(String rgEight) {
            this.rgEight = rgEight;
        }

        public String getRgOne() {
            return rgOne;
        }

        public void setRgOne(String rgOne) {
            this.rgOne = rgOne;
        }

        public String getRgTwo() {
            return rgTwo;
        }

        public void setRgTwo(String rgTwo) {
            this.rgTwo = rgTwo;
        }

        public String getRgThree() {
            return rgThree;
        }

        public void setRgThree(String rgThree) {
            this.rgThree = rgThree;
        }

        public String getRgFour() {
            return rgFour;
        }

        public void setRgFour(String rgFour) {
            this.rgFour = rgFour;
        }

        public String getRgFive() {
            return rgFive;
        }

        public void setRgFive(String rgFive) {
            this.rgFive = rgFive;
        }

        public String getRgSix() {
            return rgSix;
        }

        public void setRgSix(String rgSix) {
            this.rgSix = rgSix;
        }

        public String getRgSevent() {
            return rgSevent;
        }

        public void setRgSevent(String rgSevent) {
            this.rgSevent = rgSevent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
