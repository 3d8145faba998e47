package com.zalvalio.publicsecuritylogistics.dialog;

import android.os.Bundle;

/**
 * Asks before logging out: the ConfirmDialog with its own question.
 */
public class UnRegisterDialog extends ConfirmDialog {

    public UnRegisterDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "确定注销登录吗？");
        setArguments(bundle);
    }
}
