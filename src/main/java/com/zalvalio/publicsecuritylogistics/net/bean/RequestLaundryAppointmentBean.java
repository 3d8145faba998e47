/*
 * Holds a name and mobile number for a laundry appointment request; it has setters only, so it is
 * read by reflective serialization.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class RequestLaundryAppointmentBean {
    private String userName2;
    private String userMobile;

    public void setUserName2(String userName2) {
        this.userName2 = userName2;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
