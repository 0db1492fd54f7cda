// Stand-in for the short-drama SDK (not served by any registry): a small catalogue from stubs/resources/djx/dramas.json, no network.
package com.bytedance.sdk.djx.model;

/** The user logged in with IDJXService.login: ouid is the one given to getSignString ("" when none was). */
public class DJXUser {
    public String ouid;
    public long loginTime;

    public DJXUser(String ouid, long loginTime) {
        this.ouid = ouid;
        this.loginTime = loginTime;
    }
}
