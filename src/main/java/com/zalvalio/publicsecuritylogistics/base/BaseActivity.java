package com.zalvalio.publicsecuritylogistics.base;

import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 请求绑定生命周期用的 Activity 基类
 */
public class BaseActivity extends RxActivity {
}
