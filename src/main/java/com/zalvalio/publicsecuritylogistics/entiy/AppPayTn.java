/*
 * Carries a single tn string; with no setter, only direct field population fills it.
 */
package com.zalvalio.publicsecuritylogistics.entiy;

public class AppPayTn {
    private String tn;

    public String getTn() {
        return tn;
    }
}
