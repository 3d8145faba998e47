/*
 * Shows a weekly canteen menu: a left list of weeks and a right list of dishes for the chosen meal
 * type. On start the week list is fetched, and when it arrives getMenus loads dishes for the
 * current meal type. Before any week is tapped, getMenus sends no weekDay, and it marks the week
 * whose id matches the response's weekofId. currentWeek and currentType hold the selection: a week
 * tap sets the week, a radio change sets the type, and each calls getMenus again. Rating a dish
 * posts the score and reloads the menu, and returning with RESULT_OK from the comment list also
 * reloads.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.WeekAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.WeekMenuAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityWeekMenuBinding;
import com.zalvalio.publicsecuritylogistics.dialog.CommentDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuCommentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.WeekMenuListBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 周菜单列表
 */
public class WeekMenuActivity extends RxActivity {

    ActivityWeekMenuBinding binding;
    private WeekAdapter weekAdapter;
    private WeekMenuAdapter weekMenuAdapter;
    /**
     * Holds "1" to "4", matching rb_one to rb_four, and is sent as dayType; "1" matches the
     * initially checked rb_one.
     */
    private String currentType = "1";
    /**
     * 0 means no week has been tapped yet, so weekDay is left out of the request. Otherwise it
     * holds the 1-based row index, so the first row sends "1".
     */
    private int currentWeek = 0;
    /**
     * Filled only by showMenuByWeek and read by showMenuByType; it is null until showMenuByWeek
     * runs.
     */
    private List<WeekMenuListBean.Food> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_week_menu);
        ImmersionBar.with(this).init();

        init();
    }


    /**
     * Both adapters must exist before initEvent attaches listeners to them, and the week list is
     * fetched last so its callback finds them ready.
     */
    private void init() {
        initLeftRecyclerView();
        initRightRecyclerView();
        initEvent();
        getWeekList();

        initWeek();
    }

    private void initWeek() {
    }

    private void initEvent() {
        weekAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < weekAdapter.getData().size(); i++) {
                    weekAdapter.getData().get(i).setChecked(false);
                }
                // Converts the 0-based adapter position to the 1-based weekDay value, so tapping
                // the third row sends "3".
                currentWeek = (position + 1);

                weekAdapter.getData().get(position).setChecked(true);
                weekAdapter.notifyDataSetChanged();
                getMenus();
            }
        });

        // Checked before the listener is attached, so this initial check does not send a duplicate
        // menu request.
        binding.rgTab.check(R.id.rb_one);

        binding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id leaves currentType unchanged, but the menu is still reloaded.
                switch (checkedId) {
                    case R.id.rb_one:
                        currentType = "1";
                        break;
                    case R.id.rb_two:
                        currentType = "2";
                        break;
                    case R.id.rb_three:
                        currentType = "3";
                        break;
                    case R.id.rb_four:
                        currentType = "4";
                        break;
                }
                getMenus();
            }
        });


        weekMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.btn_comment) {
                    // 已评论的菜品不再弹出评论框
                    if ("1".equals(weekMenuAdapter.getData().get(position).getLogStatus())) {

                    } else {
                        // The dialog is shown first and the listener attached after it; the
                        // listener is only used later, when the user confirms a score.
                        CommentDialog dialog = new CommentDialog();
                        dialog.show(getFragmentManager(), "commentDialog");
                        dialog.setListener(new CommentDialog.OnSuccessListener() {
                            @Override
                            public void onConfirm(String score) {
                                MenuCommentBean bean = new MenuCommentBean();
                                // The dish is looked up by position at confirm time, so it reads
                                // the adapter's current data at that moment.
                                bean.setEcode(weekMenuAdapter.getData().get(position).getEcode());
                                bean.setLogStar(score);
                                sendComment(bean);
                            }
                        });
                    }
                }
            }
        });

        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        binding.flComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(WeekMenuActivity.this, MineCommentActivity.class);
                // Whatever comes back as RESULT_OK is handled in onActivityResult, which reloads
                // the menu without checking this code.
                startActivityForResult(mIntent, 101);
            }
        });

    }

    private void initLeftRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLeft.setLayoutManager(manager);
        weekAdapter = new WeekAdapter(new ArrayList<>());
        weekAdapter.openLoadAnimation();
        weekAdapter.setNewData(new ArrayList<>());
        weekAdapter.notifyDataSetChanged();
        binding.rvLeft.setAdapter(weekAdapter);
    }

    private void initRightRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvRight.setLayoutManager(manager);
        weekMenuAdapter = new WeekMenuAdapter(new ArrayList<>());
        weekMenuAdapter.openLoadAnimation();
        binding.rvRight.setAdapter(weekMenuAdapter);
    }

    private void getWeekList() {
        // The week rows fill the left list, and getMenus is called only after they arrive, so
        // weekofId can be matched against them.
        new FoodServiceSubscribe(this).getWeekList(MyApplication.getInstance().getUrl()+"weixin/weixinApp/food/weekList", this,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<WeekMenuListBean.Week>>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(WeekMenuActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(WeekMenuActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(List<WeekMenuListBean.Week> data, String message) {
                        Log.i("TAG", GsonUtils.getInstance().gsonToString(data));
                        weekAdapter.setNewData(data);
                        getMenus();
                    }
                });
    }

    private void getMenus() {
        // Untyped map of request parameters; weekDay is added only after a week has been tapped.
        Map map = new HashMap();
        if (currentWeek != 0)
            map.put("weekDay", currentWeek + "");

        map.put("dayType", currentType);
        new FoodServiceSubscribe(this).getMenuList(MyApplication.getInstance().getUrl()+"weixin/weixinApp/food/yzcd", this,
                map,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<WeekMenuListBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(WeekMenuActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(WeekMenuActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(WeekMenuListBean data, String message) {
                        Log.i("TAG", GsonUtils.getInstance().gsonToString(data));
                        if (data.getWdateList() != null) {
                            for (WeekMenuListBean.Week week : data.getWdateList()) {
                                Log.i("TAG", GsonUtils.getInstance().gsonToString(week.getDataMap()));
                            }
                        }
                        // Only on the first load, when the server chose the week, the row whose id
                        // equals weekofId is checked. Later loads keep the check set by the tap.
                        if (currentWeek == 0) {
                            for (int i = 0; i < weekAdapter.getData().size(); i++) {

                                if (data.getWeekofId().equals(weekAdapter.getData().get(i).getId())) {

                                    weekAdapter.getData().get(i).setChecked(true);
                                }
                            }
                            weekAdapter.notifyDataSetChanged();
                        }
                        // Only the first day entry's dishes are used, and they are grouped by meal
                        // line.
                        if (data.getWdateList() != null && data.getWdateList().size() > 0) {
                            List<WeekMenuListBean.Food> datalist = new ArrayList<>();
                            // For each meal line in server order, the matching dishes are
                            // collected. For example, with lines A and B and dishes [B1, A1, A2],
                            // the list becomes A1, A2, B1.
                            for (WeekMenuListBean.Line datas : data.getMealLineList()) {
                                List<WeekMenuListBean.Food> dataMap = new ArrayList<>();
                                for (WeekMenuListBean.Food datas1 : data.getWdateList().get(0).getDataMap()) {
                                    if (datas.getDictValue().equals(datas1.getMealLine())) {
                                        dataMap.add(datas1);
                                    }
                                }
                                if (dataMap.size() > 0) {
                                    // For types "1" and "2", only the first dish of each group
                                    // gets the line label, so the adapter can show a header once
                                    // per group. Other types get no label.
                                    if (currentType.equals("1") || currentType.equals("2")) {
                                        dataMap.get(0).setLineName(datas.getDictLabel());
                                    }

                                    datalist.addAll(dataMap);
                                }
                            }
                            weekMenuAdapter.setNewData(datalist);
                        } else {
                            // No day entries means an empty right list rather than the previous
                            // week's dishes.
                            weekMenuAdapter.setNewData(new ArrayList<>());
                        }
                        weekMenuAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void sendComment(MenuCommentBean bean) {

        // The endpoint takes a JSON array, so the single rating is wrapped in a one-item list.
        List<MenuCommentBean> list = new ArrayList<>();
        list.add(bean);
        new FoodServiceSubscribe(this).sendComment(MyApplication.getInstance().getUrl()+"weixin/weixinApp/food/addMenuLog", this,
                GsonUtils.getInstance().gsonToString(list),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(WeekMenuActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(WeekMenuActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String message) {
                        Toast.makeText(WeekMenuActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        // Reloading brings the new rating status from the server, so the dish
                        // stops opening the dialog.
                        getMenus();
                    }
                });
    }

    /**
     * Builds the dish list locally from a week row's own dataMap instead of asking the server; a
     * null dataMap gives an empty list.
     */
    private void showMenuByWeek(int position) {

        List<WeekMenuListBean.Food> dataMap = weekAdapter.getData().get(position).getDataMap();
        mData = new ArrayList<>();
        if (dataMap != null) {
            mData.addAll(dataMap);
        }

        showMenuByType();
    }

    /**
     * Keeps only dishes whose gdaytype equals currentType. mData must already be set by
     * showMenuByWeek.
     */
    private void showMenuByType() {
        List<WeekMenuListBean.Food> datalist = new ArrayList<>();
        for (WeekMenuListBean.Food datas : mData) {
            if (datas.getGdaytype().equals(currentType)) {
                datalist.add(datas);
            }
        }
        weekMenuAdapter.setNewData(datalist);
        weekMenuAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any successful return, whichever activity it came from.
        if (resultCode == RESULT_OK) {
            getMenus();
        }
    }
}
