/*
 * Holds the appPayRequest part of a pay-info reply, exposing its appScheme and tn. Only appScheme
 * can be overwritten after parsing, through its setter.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

public class PayInfoResult {
    private AppPayRequest appPayRequest;

    public AppPayRequest getAppPayRequest() {
        return appPayRequest;
    }

    public class AppPayRequest {
        private String appScheme;
        private String tn;

        public String getAppScheme() {
            return appScheme;
        }

        public void setAppScheme(String appScheme) {
            this.appScheme = appScheme;
        }

        public String getTn() {
            return tn;
        }
    }
}
