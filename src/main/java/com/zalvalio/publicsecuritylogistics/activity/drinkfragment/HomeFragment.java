/*
 * Shows a two-pane drink menu: a category list on the left and the goods of the chosen category on
 * the right. Loading the categories checks the first one and fetches its goods; tapping a category
 * moves the check mark and fetches again. Each goods request records its category code in
 * currentCateCode, and a late reply for another code is dropped. A goods row opens a detail
 * screen, and its child buttons add to the cart either at once or through a dialog. Each cart add
 * posts JSON and then asks the host DrinkActivity to reload its cart.
 */
package com.zalvalio.publicsecuritylogistics.activity.drinkfragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.DrinkActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkGoodDetailActivity;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkGoodAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkLeftAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.FragmentDrinkHomeBinding;
import com.zalvalio.publicsecuritylogistics.dialog.SelectGuigeDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AddDrinkBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCateBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 饮品店首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Data-bound views of fragment_drink_home; set in onCreateView before any other method reads
     * them.
     */
    FragmentDrinkHomeBinding binding;
    private DrinkLeftAdapter leftAdapter;
    private List<DrinkCateBean> categoryList;
    private DrinkGoodAdapter rightAdapter;
    /**
     * Category code of the latest goods request, used to drop replies that arrive after the user
     * has picked another category.
     */
    private String currentCateCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, because both list setups attach adapters to its
        // RecyclerViews.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drink_home, container, false);
        // init comes first because initEvnet sets listeners on leftAdapter and rightAdapter, which
        // init creates.
        init();
        initEvnet();
        return binding.getRoot();
    }

    private void initEvnet() {
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag so that exactly one category stays checked after the tap.
                for (int i = 0; i < leftAdapter.getData().size(); i++) {
                    leftAdapter.getData().get(i).setChecked(false);
                }
                leftAdapter.getData().get(position).setChecked(true);
                leftAdapter.notifyDataSetChanged();
                // Fetches the goods of the tapped category; currentCateCode moves to this code at
                // once.
                getGoodList(leftAdapter.getData().get(position).getDictValue());
            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DrinkGoodDetailActivity.class);
                // The cast requires the item class to be Serializable, or starting the detail
                // screen throws a ClassCastException.
                intent.putExtra("bean", (Serializable) rightAdapter.getData().get(position));
                intent.putExtra("id", rightAdapter.getData().get(position).getGcode());
                startActivity(intent);
            }
        });
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // goods out of stock are ignored
                if (Float.parseFloat(rightAdapter.getData().get(position).getgCounts()) != 0) {
                    switch (view.getId()) {
                        // Quick add: always one unit, with no spec text.
                        case R.id.fl_add:
                            AddDrinkBean bean = new AddDrinkBean();
                            bean.setGoods_id(rightAdapter.getData().get(position).getGcode());
                            bean.setCount("1");
                            // Unit price is gOutPrice times gDiscount in decimals, sent as text;
                            // "10" and "0.5" give "5.0".
                            bean.setgPrice(new BigDecimal(rightAdapter.getData().get(position).getgOutPrice().trim()).multiply(new BigDecimal(rightAdapter.getData().get(position).getgDiscount().trim())).toPlainString());
                            addCart(bean);
                            break;
                        // This button sends the user to the dialog, where the spec and the price
                        // are picked.
                        case R.id.btn_select:
                            showGuiGeDialog(rightAdapter.getData().get(position));
                            break;
                    }
                }

            }
        });
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * The item goes to the dialog as a Serializable argument under "bean". A chosen spec becomes a
     * one-unit cart entry.
     */
    private void showGuiGeDialog(DrinkGoodBean.Item item) {
        SelectGuigeDialog dialog = new SelectGuigeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", item);
        dialog.setArguments(bundle);
        dialog.show(getActivity().getFragmentManager(), "guigeDialog");
        // The listener is attached after show(). This works because onSelect runs only when the
        // user makes a choice later.
        dialog.setListener(new SelectGuigeDialog.OnSuccessListener() {
            @Override
            public void onSelect(String detail, String price) {
                AddDrinkBean bean = new AddDrinkBean();
                bean.setGoods_id(item.getGcode());
                bean.setCount("1");
                // The price from the dialog is sent as it stands, without the discount step used
                // by the quick add.
                bean.setgPrice(price);
                bean.setDetailGuige(detail);
                addCart(bean);
            }
        });
    }

    /**
     * Both adapters start empty and are filled by the replies that getCates starts.
     */
    private void init() {
        initLeftRecyclerView();
        initRightRecyclerView();
        getCates();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * The vertical category list starts empty; getCates replaces its data with setNewData.
     */
    private void initLeftRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvLeft.setLayoutManager(layoutManager);
        List<DrinkCateBean> list = new ArrayList<>();
        leftAdapter = new DrinkLeftAdapter(list);
        leftAdapter.openLoadAnimation();
        binding.rvLeft.setAdapter(leftAdapter);
    }

    /**
     * The goods list starts empty and is filled by getGoodList. The divider uses the bg_main
     * colour.
     */
    private void initRightRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvRight.setLayoutManager(layoutManager);
        List<DrinkGoodBean.Item> list = new ArrayList<>();
        rightAdapter = new DrinkGoodAdapter(list);
        rightAdapter.openLoadAnimation();
        binding.rvRight.setAdapter(rightAdapter);
        binding.rvRight.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(getActivity(), R.color.bg_main), 2));

    }

    /**
     * Requests all categories with the user's token. On a network or data error it shows the
     * message as a toast and logs it.
     */
    private void getCates() {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(getActivity());
        Map<String, String> parmas = new HashMap<>();
        parmas.put("ccode", "1");
        // The base URL and token come from the application singleton, so a user must be logged in
        // before this screen opens.
        subscribe.getCates(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/cateList", getActivity(), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<DrinkCateBean>>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(List<DrinkCateBean> data, String msg) {
                leftAdapter.setNewData(data);
                // With an empty or missing list nothing is checked and no goods are requested, so
                // the right pane stays empty.
                if (leftAdapter.getData() != null && leftAdapter.getData().size() > 0) {
                    // Auto-selects the first category so the right pane has content without a tap.
                    leftAdapter.getData().get(0).setChecked(true);
                    getGoodList(leftAdapter.getData().get(0).getDictValue());
                }
                leftAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Asks for the goods of one category. Only the reply for the category chosen most recently is
     * shown.
     */
    private void getGoodList(String cateCode) {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(getActivity());
        Map<String, String> parmas = new HashMap<>();
        parmas.put("cateCode", cateCode);
        // Set before the request goes out. If the user taps A and then B, and A's reply arrives
        // last, the check below drops A's reply.
        currentCateCode = cateCode;
        Log.i("TAG", FJsonUtils.toJson(parmas) + "---");
        subscribe.getGoodList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/goodsList", getActivity(), parmas, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkGoodBean>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(DrinkGoodBean bean, String msg) {
                if (!TextUtils.equals(cateCode, currentCateCode)) {
                    return;
                }
                // Replaces the whole goods list with the scPosGoodsEverydayList of the reply.
                rightAdapter.setNewData(bean.getScPosGoodsEverydayList());
                rightAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Sends one cart entry as a JSON string built with Gson, together with the user's token.
     */
    private void addCart(AddDrinkBean bean) {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(getActivity());
        subscribe.addCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/addToCart", getActivity(), GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                // The reply can arrive after the fragment is detached. Without this check the
                // toast and the cast below would fail on a null activity.
                if (getActivity() == null) {
                    return;
                }
                // After the toast, the host is cast to DrinkActivity so it can reload the cart;
                // any other host would throw a ClassCastException.
                Toast.makeText(getActivity(), "添加成功", Toast.LENGTH_SHORT).show();
                ((DrinkActivity) getActivity()).getCartList();
            }
        });

    }
}
