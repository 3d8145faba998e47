/*
 * Shows the drink cart as an order summary and collects pickup or delivery details. It then saves
 * the order and starts payment. onCreate reads the mode from the intent, loads the cart list from
 * MyApplication and sets which rows are visible. onResume fetches the address list to fill in a
 * default address. Submitting checks the inputs, posts the checked items to saveCart, then a
 * pay-type dialog leads to getPayOrder, which hands the returned request to UnifyPayPlugin or
 * UPPayAssistEx. onActivityResult handles request code 101 as an address pick and any other result
 * carrying pay_result as a payment outcome.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkOrderGoodAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkOrderConfirmBinding;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.dialog.SelectSendTimeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;
import com.zalvalio.publicsecuritylogistics.entiy.CreateDrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.entiy.DrinkSaveOrderBean;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 烘焙服务订单确认
 */

public class DrinkOrderConfirmActivity extends RxActivity {
    ActivityDrinkOrderConfirmBinding binding;
    /**
     * List taken from MyApplication. The adapter shows every item, but only items whose isChecked
     * is true are priced and sent with the order.
     */
    private List<DrinkCartBean.Item> mData;
    private DrinkOrderGoodAdapter adapter;
    private int type;// 0 到店自取 1 商品配送
    /**
     * Filled by SelectSendTimeDialog and sent as huoType. It stays null until a time is picked,
     * and it is required only when goodType is 1.
     */
    private String selectTime;
    /**
     * Set either by the address list result or by the default found in getAddressList. Null blocks
     * submission in delivery mode.
     */
    private AddressBean selectAddressBean;
    private int goodType=1;//1 默认 2 购物车含分类9的商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_drink_order_confirm);
        ImmersionBar.with(this).init();
        // init must run first, because it sets type, which initView reads. It also creates the
        // adapter. The click handlers set up in initEvent read both type and goodType.
        init();
        initView();
        initEvent();
    }

    /**
     * A single item with category code "9" is enough to switch goodType to 2 for the whole order.
     */
    private void init(){
        type=getIntent().getIntExtra("type",0);
        mData= MyApplication.getInstance().getDrinkCartList();
        for (DrinkCartBean.Item item:mData){
            if (item.getScPosGoods().getCateCode().equals("9")){
                goodType=2;
            }
        }
        // The adapter is created inside initRecyclerView, so that call must come before
        // setNewData, or adapter would be null.
        initRecyclerView();
        adapter.setNewData(mData);
        adapter.notifyDataSetChanged();
        refreshPrice();
        // With goodType 2 the time row is hidden in both modes, so no time can be picked. This
        // matches the submit handler, which asks for a time only when goodType is 1. In pickup
        // mode the pickup block is shown and the time row is titled for pickup.
        if (goodType==2){
            binding.llPeisong.setVisibility(View.GONE);
            if (type==0){
                binding.llQucan.setVisibility(View.VISIBLE);
                binding.tvPeisongTitle.setText("自提时间");
            }
        }else if (goodType==1){
            if (type==0){
                binding.llQucan.setVisibility(View.VISIBLE);
                binding.tvPeisongTitle.setText("自提时间");
            }
        }
    }

    private void initView(){
        // Pickup (type 0) hides the address row and delivery shows it. refrshAddressUI applies the
        // same rule again after each address change.
        if (type==0){
            binding.llAddress.setVisibility(View.GONE);
        }else {
            binding.llAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the return from the address list. The default address is
        // taken only while none is picked.
        super.onResume();
        getAddressList();
    }
    private void initEvent(){
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DrinkOrderConfirmActivity.this, AddressListActivity.class);
                // onActivityResult matches request code 101 to read the picked address.
                startActivityForResult(intent, 101);
            }
        });
        binding.llPeisong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is made on each click. The chosen string both fills the row and
                // becomes selectTime.
                SelectSendTimeDialog dialog=new SelectSendTimeDialog();
                dialog.show(getFragmentManager(), "timeDialog");
                dialog.setListener(new SelectSendTimeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(String time) {
                        selectTime=time;
                        binding.tvPeisong.setText(time);
                    }
                });
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pickup needs no address, while delivery requires one. In both modes a time is
                // required only when goodType is 1, so a cart holding a category "9" item can be
                // submitted without a time.
                if (type==0){
                    if (goodType==1){
                        if (TextUtils.isEmpty(selectTime)){
                            Toast.makeText(DrinkOrderConfirmActivity.this,"请选择配送时间",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    saveOrder();
                }else{
                    if (selectAddressBean==null){
                        Toast.makeText(DrinkOrderConfirmActivity.this,"请选择地址",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (goodType==1){
                        if (TextUtils.isEmpty(selectTime)){
                            Toast.makeText(DrinkOrderConfirmActivity.this,"请选择配送时间",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    saveOrder();
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty, and init fills it with the cart list right after this call.
        adapter = new DrinkOrderGoodAdapter(new ArrayList<DrinkCartBean.Item>());
        adapter.openLoadAnimation();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Only checked items count, as quantity times unit price in decimals. For example, "2" × "3.5"
     * gives "￥7.00". Both price views show the same total.
     */
    private void refreshPrice(){
        BigDecimal p=BigDecimal.ZERO;
        for (DrinkCartBean.Item item:mData){
            if (item.isChecked()){
                p=p.add(new BigDecimal(item.getgOrderCount()).multiply(new BigDecimal(item.getgOrderPrice())));
            }
        }
        // Formatting a BigDecimal with "%.2f" rounds half up, so a total of 7.005 shows as
        // "￥7.01".
        binding.tvPrice.setText("￥"+String.format("%.2f", p));
        binding.tvPayprice.setText("￥"+String.format("%.2f", p));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 with RESULT_OK is read as an address pick, from the "bean" extra.
        // A 101 result without RESULT_OK falls through to the payment branch when data is present.
        if (requestCode==101&&resultCode==RESULT_OK){
            if (data != null) {
                selectAddressBean = (AddressBean) data.getSerializableExtra("bean");
                refrshAddressUI();
            }
        }else{
            if (data==null){
                return;
            }
            String str = data.getExtras().getString("pay_result");
            // On success the button is re-enabled and the screen closes. On "fail" and "cancel"
            // the button is re-enabled and the screen stays open, so the user can pay again.
            if(str.equalsIgnoreCase("success")){
                Toast.makeText(this,"支付成功",Toast.LENGTH_SHORT).show();
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
                finish();
            }else if(str.equalsIgnoreCase("fail")){
                Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }else if(str.equalsIgnoreCase("cancel")){
                Toast.makeText(this,"支付失败",Toast.LENGTH_SHORT).show();
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }
        }
    }

    /**
     * Fetches the user's addresses with the stored token on each resume. Faults only show a toast
     * and log the message, leaving the current selection and UI unchanged.
     */
    public void getAddressList(){
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        subscribe.getAddressList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/addr/addrList", this,MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<AddressBean>>() {
            @Override
            public void onNetFault(String msg,int code) {
                Toast.makeText(DrinkOrderConfirmActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }
            @Override
            public void onDataFault(String msg,int code) {
                Toast.makeText(DrinkOrderConfirmActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }
            @Override
            public void onDataSuccess(List<AddressBean> s, String msg) {
                if (s!=null){
                    for (AddressBean bean:s){
                        // isDefault is parsed as a number and 0 marks the default. If several
                        // match, the first one wins. A picked address is kept.
                        if (selectAddressBean==null&&Float.parseFloat(bean.getIsDefault())==0){
                           selectAddressBean=bean;
                        }
                    }
                }
                // An empty or missing list clears the selection, even an address picked from the
                // list, so the UI falls back to the add-address prompt.
                if (s==null||s.size()==0){
                    selectAddressBean=null;
                    refrshAddressUI();
                }else {
                    refrshAddressUI();
                }
            }
        });
    }

    /**
     * Builds the order from the checked items, the address code if one is set, type as a decimal
     * string in orderType2, selectTime as huoType and the remark text. It then posts the order as
     * JSON with the user token.
     */
    private void saveOrder(){
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        CreateDrinkOrderBean bean=new CreateDrinkOrderBean();
        StringBuilder ids=new StringBuilder();
        // Joins the detail codes of checked items with commas, for example "a,b,c". No checked
        // items gives "".
        for (int i=0;i<mData.size();i++){
            if (!mData.get(i).isChecked()){
                continue;
            }
            if (ids.length()==0){
                ids.append(mData.get(i).getDetailCode());
            }else{
                ids.append(","+mData.get(i).getDetailCode());
            }
        }
        bean.setCartIds(ids.toString());
        // Even in pickup mode getAddressList may have set a default address, so addrCode can be
        // sent for pickup orders too.
        if (selectAddressBean!=null){
            bean.setAddrCode(selectAddressBean.getAddrCode());
        }
        bean.setOrderType2("" + type);
        bean.setHuoType(selectTime);
        bean.setRemarks(binding.etRemark.getText().toString());
        Log.i("TAG", FJsonUtils.toJson(bean));
        subscribe.saveOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/saveCart", this,GsonUtils.getInstance().gsonToString(bean),MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkSaveOrderBean>() {
            @Override
            public void onNetFault(String msg,int code) {
                Toast.makeText(DrinkOrderConfirmActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }
            @Override
            public void onDataFault(String msg,int code) {
                Toast.makeText(DrinkOrderConfirmActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }
            @Override
            public void onDataSuccess(DrinkSaveOrderBean s, String msg) {
                // Each successful save opens a new pay-type dialog. The order code from the
                // response's newOrder is passed on to getPayOrder.
                SelectPayTypeDialog dialog=new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int payType) {
                        // The enabled button guards against sending a second pay request while one
                        // is in flight. It is re-enabled in onActivityResult or when the pay request fails.
                        if (binding.button.isEnabled()) {
                            binding.button.setEnabled(false);
                            binding.button.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(payType,s.getNewOrder().getOrderCode());
                        }
                    }
                });
            }
        });
    }

    /**
     * The parameter type is the chosen pay type, and inside this method and its callbacks it hides
     * the field type that holds the delivery mode. On a net or data fault the button is re-enabled
     * so the user can pay again.
     */
    private void getPayOrder(int type,String orderCode){
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        PayOrder order = new PayOrder();
        order.setPayType(""+type);
        order.setOrderCode(orderCode);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(order));
        subscribe.getPayOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/bakePayOrder", this, GsonUtils.getInstance().gsonToString(order), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String msg,int code) {
                Toast.makeText(DrinkOrderConfirmActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }
            @Override
            public void onDataFault(String msg,int code) {
                Toast.makeText(DrinkOrderConfirmActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }
            @Override
            public void onDataSuccess(PayInfoResult s, String msg) {
               // Pay types 1 and 2 send the request JSON to UnifyPayPlugin and close the screen at
               // once. Type 3 launches UPPayAssistEx and keeps the screen open, so the pay_result
               // handling in onActivityResult can re-enable the button or finish.
               if (type==1){
                    // appScheme is split on ";" and the second part, with "Android:" removed,
                    // replaces it. For example, "x;Android:y" becomes "y". A value without ";"
                    // throws ArrayIndexOutOfBoundsException.
                    String aliSchemePay=s.getAppPayRequest().getAppScheme().split(";")[1].replace("Android:","");
                    s.getAppPayRequest().setAppScheme(aliSchemePay);
                    Log.i("TAG",new Gson().toJson(s.getAppPayRequest()));
                   payAliPay(new Gson().toJson(s.getAppPayRequest()));
                   finish();
               }else if (type==2){
                   payWX(new Gson().toJson(s.getAppPayRequest()));
                   finish();
               }else if (type==3){
                   payQuickPay(s.getAppPayRequest().getTn());
               }
            }
        });
    }


    /**
     * Redraws the address row from selectAddressBean. In delivery mode a null address hides the
     * name row and shows the add prompt. Otherwise the area code and street are joined with a
     * space.
     */
    private void refrshAddressUI(){
        if (type==0){
            binding.llAddress.setVisibility(View.GONE);
        }else {
            binding.llAddress.setVisibility(View.VISIBLE);
            if (selectAddressBean != null) {
                binding.llName.setVisibility(View.VISIBLE);
                binding.tvName.setText(selectAddressBean.getUserName());
                binding.tvPhone.setText(selectAddressBean.getUserMobile());
                binding.tvAddress.setText(selectAddressBean.getAreaCode()+" "+selectAddressBean.getAddrAddr());
            } else {
                binding.llName.setVisibility(View.GONE);
                binding.tvAddress.setText("请添加地址");
            }
        }
    }

    /**
     * Although the parameter is named tradeNo, it carries the whole pay request as JSON, sent on
     * channel "04".
     */
    private void payAliPay(String tradeNo) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = tradeNo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * Same as payAliPay, but sent on channel "01". The JSON pay request goes in payData.
     */
    private void payWX(String tn){
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = tn;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payQuickPay(String tn){
        // Starts UPPayAssistEx with the tn from the pay response and the mode string "00", passing
        // null for the other two arguments.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }
}
