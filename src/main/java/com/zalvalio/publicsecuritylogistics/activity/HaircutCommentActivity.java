/*
 * Lets the user rate and comment on a haircut identified by the "hairCode" intent extra. A radio
 * group sets the score, and the submit button packs the hair code, remark text and score into a
 * comment bean. The bean is serialized to JSON and posted with the user token. On success the
 * screen returns RESULT_OK and finishes; on failure it shows the message and stays open.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutCommentBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutCommentBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 理发评论
 */
public class HaircutCommentActivity extends RxActivity {
    ActivityHairCutCommentBinding binding;
    /** 评分 */
    private int score = 5;

    /**
     * Read from the launching intent in init and sent unchanged in the comment, so it is null if
     * the extra is absent.
     */
    private String hairCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_comment);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initEvent();
        hairCode = getIntent().getStringExtra("hairCode");
    }


    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a score: one gives 5, two gives 4, three gives 3 and
                // four gives 1. Any other id keeps the previous score, so with no selection the
                // default 5 is sent.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.rb_one:
                        score = 5;
                        break;
                    case R.id.rb_two:
                        score = 4;
                        break;
                    case R.id.rb_three:
                        score = 3;
                        break;
                    case R.id.rb_four:
                        score = 1;
                        break;
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCommend();
            }
        });
    }

    /**
     * Builds the comment from hairCode, the remark text and the score as a string (4 becomes "4"),
     * then posts its JSON to the addHairLog path with the token.
     */
    private void sendCommend(){
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        HaircutCommentBean bean = new HaircutCommentBean();
        bean.setHairCode(hairCode);
        bean.setLogMsg(binding.etRemark.getText().toString());
        bean.setLogStar(score+"");
        subscribe.sendCommend(MyApplication.getInstance().getUrl()+"weixin/weixinApp/hair/addHairLog", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                // Failures show and log the message and keep the screen open, so the user can
                // submit again.
                Toast.makeText(HaircutCommentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(HaircutCommentActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                Toast.makeText(HaircutCommentActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling screen the comment was saved before this screen
                // closes.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

}
