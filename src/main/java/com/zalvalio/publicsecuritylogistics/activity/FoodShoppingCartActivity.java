/*
 * Shows the food shopping cart: a vertical list of cart items with divider lines, a back button
 * and a button that opens the order payment detail screen. The list's adapter is built over an
 * empty mData, and nothing in this class adds items to it afterwards.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.ShoppingCartAdapter;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityShoppingCartBinding;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

/*
 *   购物车
 * */
public class FoodShoppingCartActivity extends RxActivity {
    ActivityShoppingCartBinding binding;
    private ShoppingCartAdapter mAdapter;
    private List<CartBean.Item> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before init runs, because the list and both click listeners are all
        // reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        initRecyclerView();
        initEvent();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the payment detail screen with no extras and leaves the cart on the back
                // stack.
                Intent intent = new Intent(FoodShoppingCartActivity.this, FoodOrderPayDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // mData is the list the adapter holds from construction, so it is this screen's record of
        // the cart items.
        mData = new ArrayList<>();
        mAdapter = new ShoppingCartAdapter(mData);
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }
}
