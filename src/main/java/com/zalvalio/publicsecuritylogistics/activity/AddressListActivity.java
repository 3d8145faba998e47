/*
 * Shows the user's saved delivery addresses and lets them add, edit, delete or pick one. The list
 * is fetched from the server in onResume, so it reloads on first display and every time the user
 * comes back from AddAddressActivity. Edit and delete are child-view clicks on a row: edit
 * launches AddAddressActivity with the row's bean, while delete asks for confirmation and reloads
 * the list after the server removes the address. Tapping the row itself returns the chosen address
 * to the caller as RESULT_OK and closes the screen.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.AddressAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAddressListBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址列表
 */

public class AddressListActivity extends RxActivity {

    /**
     * Created in initRecyclerView with an empty list, then replaced wholesale by each successful
     * fetch. The click handlers index into its current data by position.
     */
    private AddressAdapter mAdapter;

    ActivityAddressListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);
        ImmersionBar.with(this).init();
        initView();
        // initRecyclerView must run before initEvent, because initEvent attaches listeners to
        // mAdapter and would otherwise dereference a null adapter.
        initRecyclerView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means that returning from add or edit, which both
        // just finish, shows the server's latest list without needing a result callback.
        getAddressList();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //新增地址
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                // Started without an extra, so AddAddressActivity opens in add mode.
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_edit:
                        Intent intent = new Intent(AddressListActivity.this, AddAddressActivity.class);
                        // The cast requires AddressBean to be Serializable. AddAddressActivity
                        // reads this extra back as its edit-mode bean.
                        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.ll_delete:
                        final String addrCode = mAdapter.getData().get(position).getAddrCode();
                        final ConfirmDialog dialog = new ConfirmDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "确定删除吗？");
                        dialog.setArguments(bundle);
                        // The listener is attached right after show(). Button presses are
                        // delivered later on the main thread, so the listener is in place before
                        // any press arrives.
                        dialog.show(getFragmentManager(), "confirmDialog");
                        dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                            @Override
                            public void onConfirm() {
                                // The row's addrCode is taken at the click, so a reload while the
                                // dialog is open does not change which address is deleted.
                                onDeleteAddress(addrCode);
                            }
                        });
                        break;
                }

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The launching intent is reused as the result, so any extras the caller put on it
                // come back alongside the chosen "bean".
                Intent intent = getIntent();
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                // This result only reaches a caller that started the screen for a result.
                // Otherwise it is dropped, and the tap just closes the list.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Starts with an empty list so the adapter is never null before the first response
        // arrives.
        mAdapter = new AddressAdapter(new ArrayList<AddressBean>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                1, ContextCompat.getColor(this, R.color.bg_main), 2));//添加分割线
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void initView() {

    }

    /**
     * 获取收货地址列表
     */
    public void getAddressList() {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/addr/addrList";
        // The token requires a logged-in user bean in MyApplication. On failure the callbacks
        // toast and log but leave the current rows on screen.
        subscribe.getAddressList(url, this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<AddressBean>>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(AddressListActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(AddressListActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(List<AddressBean> addressBeanList, String msg) {
                // setNewData makes the server list the adapter's data, replacing the previous rows
                // rather than appending to them.
                mAdapter.setNewData(addressBeanList );
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除地址
     */
    public void onDeleteAddress(String addrId) {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // The server identifies the address by its addrCode, which is sent in a key-value map
        // instead of the JSON string used when saving.
        map.put("addrCode", addrId);
        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/addr/removeAddr";
        subscribe.onDeleteAddress(url, this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(AddressListActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(AddressListActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object o, String msg) {
                // A delete does not edit the adapter locally; the list is fetched again so the
                // rows match the server. For example, deleting the second of three addresses
                // leaves whatever two the server now returns.
                getAddressList();
            }
        });
    }
}
