/*
 * Carries the old password and the new password twice; it has setters only, so its values leave
 * through reflective serialization such as Gson.
 */
package com.zalvalio.publicsecuritylogistics.net.bean;

public class UpdatePwdBean {
    private String oldPsw;
    private String newPsw;
    private String newPsw1;

    public void setOldPsw(String oldPsw) {
        this.oldPsw = oldPsw;
    }

    public void setNewPsw(String newPsw) {
        this.newPsw = newPsw;
    }

    public void setNewPsw1(String newPsw1) {
        this.newPsw1 = newPsw1;
    }
}
