/*
 * Shows a rating form for one housekeeping service record: seven two-choice radio groups, one
 * four-choice group and a remark box. In entry mode each group's listener writes "1" or "0" into a
 * shared Comment object, or "1" to "4" for the eighth group. The submit button serializes that
 * object to a JSON string, places it with the service code inside a HousekeepingCommentBean, and
 * posts the whole bean as JSON. When a non-empty "comment" extra arrives, the form is filled from
 * it and the submit button is hidden, so the page only displays an earlier rating.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingCommentBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CommentBean1;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingCommentBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 家政服务评价页面
 */
public class HousekeepingCommentActivity extends RxActivity {

    ActivityHousekeepingCommentBinding binding;
    /**
     * Value of the "code" intent extra; it is sent unchanged as the bean's fwCode.
     */
    private String code;
    /**
     * JSON of an earlier rating from the "comment" extra. When non-empty, it switches the page to
     * display mode.
     */
    private String comment;
    /**
     * Collects the answers. Each radio listener overwrites one field, so only groups the user has
     * checked are set on it.
     */
    private HousekeepingCommentBean.Comment commentBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_comment);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // Listeners are registered first, so the check() calls made later in initData also run
        // them and copy the loaded answers into commentBean.
        initEvent();
        code = getIntent().getStringExtra("code");
        comment = getIntent().getStringExtra("comment");
        // Must be created after initEvent but before initData. The listeners fired by initData's
        // check() calls write into this object and would fail on a null reference.
        commentBean = new HousekeepingCommentBean().new Comment();
        // TextUtils.isEmpty treats both a missing (null) extra and an empty string as entry mode,
        // which leaves the submit button visible.
        if (!TextUtils.isEmpty(comment)){
            binding.btnSubmit.setVisibility(View.GONE);
            CommentBean1 commentBean1 = FJsonUtils.fromJson(comment, CommentBean1.class);
            initData(commentBean1);
        }
    }

    private void initData(CommentBean1 commentBean1) {
        // Each two-choice field maps "1" to the first button and any other non-empty value, such
        // as "0", to the second. An empty or null field leaves the group unchecked.
        if (!TextUtils.isEmpty(commentBean1.getRgOne())){
            if ("1".equals(commentBean1.getRgOne())){
                binding.rgOne.check(R.id.rb_oneone);
            }else{
                binding.rgOne.check(R.id.rb_onetwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgTwo())){
            if ("1".equals(commentBean1.getRgTwo())){
                binding.rgTwo.check(R.id.rb_twoone);
            }else{
                binding.rgTwo.check(R.id.rb_twotwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgThree())){
            if ("1".equals(commentBean1.getRgThree())){
                binding.rgThree.check(R.id.rb_threeone);
            }else{
                binding.rgThree.check(R.id.rb_threetwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgFour())){
            if ("1".equals(commentBean1.getRgFour())){
                binding.rgFour.check(R.id.rb_fourone);
            }else{
                binding.rgFour.check(R.id.rb_fourtwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgFive())){
            if ("1".equals(commentBean1.getRgFive())){
                binding.rgFive.check(R.id.rb_fiveone);
            }else{
                binding.rgFive.check(R.id.rb_fivetwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgSix())){
            if ("1".equals(commentBean1.getRgSix())){
                binding.rgSix.check(R.id.rb_sixone);
            }else{
                binding.rgSix.check(R.id.rb_sixtwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgSevent())){
            if ("1".equals(commentBean1.getRgSevent())){
                binding.rgSeven.check(R.id.rb_sevenone);
            }else{
                binding.rgSeven.check(R.id.rb_sevenTwo);
            }
        }
        if (!TextUtils.isEmpty(commentBean1.getRgEight())){
            // Only "1" to "4" select a button; any other value leaves the eighth group unchecked.
            switch (commentBean1.getRgEight()){
                case "1":
                    binding.rgEight.check(R.id.rb_eight_one);
                    break;
                case "2":
                    binding.rgEight.check(R.id.rb_eight_two);
                    break;
                case "3":
                    binding.rgEight.check(R.id.rb_eight_three);
                    break;
                case "4":
                    binding.rgEight.check(R.id.rb_eight_four);
                    break;
            }
        }
        // The remark box is filled directly, without an emptiness check like the radio fields
        // have.
        binding.etRemark.setText(commentBean1.getContent());
    }

    public void enableRadioGroup(RadioGroup viewById){
        for (int i=0;i<viewById.getChildCount();i++){
            viewById.getChildAt(i).setEnabled(true);
        }
    }



    /**
     * 事件处理
     */
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HousekeepingCommentActivity.this.finish();
            }
        });

        binding.rgOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's current checked ID is switched on. A cleared group reports -1 and
                // falls to default, which leaves the previously stored answer in commentBean.
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_oneone:
                        commentBean.setRgOne("1");
                        break;
                    case R.id.rb_onetwo:
                        commentBean.setRgOne("0");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgTwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_twoone:
                        commentBean.setRgTwo("1");
                        break;
                    case R.id.rb_twotwo:
                        commentBean.setRgTwo("0");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgThree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_threeone:
                        commentBean.setRgThree("1");
                        break;
                    case R.id.rb_threetwo:
                        commentBean.setRgThree("0");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgFour.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_fourone:
                        commentBean.setRgFour("1");
                        break;
                    case R.id.rb_fourtwo:
                        commentBean.setRgFour("0");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgFive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_fiveone:
                        commentBean.setRgFive("1");
                        break;
                    case R.id.rb_fivetwo:
                        commentBean.setRgFive("0");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgSix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_sixone:
                        commentBean.setRgSix("1");
                        break;
                    case R.id.rb_sixtwo:
                        commentBean.setRgSix("0");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgSeven.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_sevenTwo:
                        commentBean.setRgSevent("0");
                        break;
                    case R.id.rb_sevenone:
                        commentBean.setRgSevent("1");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.rgEight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unlike the other groups, this one stores an ordinal from "1" to "4" matching the
                // button's position.
                switch(group.getCheckedRadioButtonId()){
                    case R.id.rb_eight_one:
                        commentBean.setRgEight("1");
                        break;
                    case R.id.rb_eight_two:
                        commentBean.setRgEight("2");
                        break;
                    case R.id.rb_eight_three:
                        commentBean.setRgEight("3");
                        break;
                    case R.id.rb_eight_four:
                        commentBean.setRgEight("4");
                        break;
                    default:
                        break;
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is copied in only at submit time, so text typed after the last radio
                // change is still included.
                HousekeepingCommentBean housekeepingCommentBean = new HousekeepingCommentBean();
                commentBean.setContent(binding.etRemark.getText().toString());
                housekeepingCommentBean.setFwCode(code);
                // The answers travel as a JSON string nested inside the outer JSON. For example,
                // logMsg might hold {"rgOne":"1","content":"ok"} as one escaped string field next
                // to fwCode.
                housekeepingCommentBean.setLogMsg(GsonUtils.getInstance().gsonToString(commentBean));
                String json = GsonUtils.getInstance().gsonToString(housekeepingCommentBean);
                onComment(json);
            }
        });
    }

    /**
     * 评价
     */
    private void onComment(String json) {
        // Posts the prepared JSON with the user token. On either fault the page stays open with
        // the form intact, so submit can be pressed again.
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        String url = MyApplication.getInstance().getUrl()+"weixin/weixinApp/jiazh/addJiazhLog";
        subscribe.onComment(url, this, json, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<Object>() {
            @Override
            public void onNetFault(String text, int errorCode) {
                Toast.makeText(HousekeepingCommentActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataFault(String text, int errorCode) {
                Toast.makeText(HousekeepingCommentActivity.this,text,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+text);
            }

            @Override
            public void onDataSuccess(Object data,String text) {
                // Only a successful post closes the page, after confirming with a toast.
                Toast.makeText(HousekeepingCommentActivity.this,"评论成功",Toast.LENGTH_SHORT).show();
                HousekeepingCommentActivity.this.finish();
            }
        });
    }
}
