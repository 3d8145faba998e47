/*
 * Pairs a list of untyped entries with one nested HaircutCount that holds count and waitingTime
 * Strings. All methods are plain accessors, with no checks or copies.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

import java.util.List;

/**
 * 每日理发预约 实体类
 */
public class HaircutAppointmentBean {

    /**
     * Elements are typed Object, so a caller must check or cast each one before use. The list is
     * stored and returned as given.
     */
    private List<Object> myPosHair;
    private HaircutCount scPosHairCountVo;

    public HaircutCount getScPosHairCountVo() {
        return scPosHairCountVo;
    }

    public void setScPosHairCountVo(HaircutCount scPosHairCountVo) {
        this.scPosHairCountVo = scPosHairCountVo;
    }

    public List<Object> getMyPosHair() {
        return myPosHair;
    }

    public void setMyPosHair(List<Object> myPosHair) {
        this.myPosHair = myPosHair;
    }


    /**
     * Non-static and not Serializable. An instance is created as bean.new HaircutCount() and keeps
     * a hidden reference to its enclosing bean.
     */
    public class HaircutCount {
        private String count;
        private String waitingTime;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getWaitingTime() {
            return waitingTime;
        }

        public void setWaitingTime(String waitingTime) {
            this.waitingTime = waitingTime;
        }
    }
}
