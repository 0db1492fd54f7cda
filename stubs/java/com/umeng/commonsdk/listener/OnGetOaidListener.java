// Stand-in for the Umeng common SDK (see UMConfigure): the answer to UMConfigure.getOaid.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
