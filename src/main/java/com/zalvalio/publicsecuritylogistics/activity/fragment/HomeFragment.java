/*
 * Builds the home screen: a full-width image banner, a server-supplied grid of menu entries, a
 * notice line, promotional tiles and two image panels that flip from one picture to the next on a
 * timer. onCreateView binds the views, wires the click handlers and then calls init, which starts
 * every network request; the swipe-to-refresh gesture calls init again. Each request takes the
 * base URL and token from MyApplication and fills its views in its success callback. The notice
 * bean, the two timers and their current-image indexes are fields shared between those callbacks,
 * the click handler and onDestroy.
 */
package com.zalvalio.publicsecuritylogistics.activity.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetail2Activity;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.CuiShanServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkCenterServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkGoodDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.FoodServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.HaircutServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingMallDetailActivity;
import com.zalvalio.publicsecuritylogistics.activity.HousekeepingServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.LaundryServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.NotifyActivity;
import com.zalvalio.publicsecuritylogistics.activity.SellerCenterServiceActivity;
import com.zalvalio.publicsecuritylogistics.activity.TakeOutDetailActivity;
import com.zalvalio.publicsecuritylogistics.adapter.BannerHomeImgAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.MenuAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.BuildingDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A single onClick serves every fixed tile, panel and image that initEvnet registers. Menu entries
 * and promotional images get their own listeners once their data arrives.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    private GridLayout homeGird;
    private Banner mBanner;
    private RecyclerView rvMenu;
    private MenuAdapter menuAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView titleName;
    private View vService;
    private LinearLayout llService;
    private RelativeLayout gridItemFoodAndBeverages, gridItemHaircutAppointment, gridItemHousekeepingAppointment, gridItemLaundryAppointment,
            gridItemConferenceServices, gridItemFloorInformation, gridItemExchange, gridItemMerchantCenter;
    private ImageView imgOne, imgTwo, imgThree, imgFour, imgSthree, imgSfour, imgSfive, imgSsix;
    private TextView tvOne, tvTwo, tvThree, tvFour, tvMerchantCenter;
    private FrameLayout flSone, flStwo;
    private LinearLayout llNotify;
    private TextView tvNotify;
    /**
     * Filled only by getNotice's success callback and read by the ll_notify click; while it is
     * null, tapping the notice row does nothing.
     */
    private NotifyBean notifyBean;				//通知

    /**
     * timer1 and task1 drive the flSone panel and timer2 and task2 drive flStwo. getImg1 and
     * getImg2 replace them on each load, and onDestroy cancels both timers.
     */
    private Timer timer1,timer2;
    private TimerTask task1,task2;
    //当前显示第几个图片
    private int currentImg1Index;
    /**
     * Index of the child of flStwo now on screen, kept in step by task2 in the same way
     * currentImg1Index tracks flSone.
     */
    private int currentImg2Index;
    private boolean isTimerRun = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView has to run before initEvnet and init, because both of them dereference the
        // fields it assigns. A missing id would surface there as a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initView(view);
        initEvnet();
        init();
        return view;
    }

    /**
     * Looks up every view the fragment uses, sizes the banner from the screen width and decides
     * whether the service section is shown, using the city saved in SharedPreferences.
     */
    private void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        titleName = view.findViewById(R.id.title_name);
        homeGird = view.findViewById(R.id.home_gird);
        mBanner = view.findViewById(R.id.banner);
        rvMenu = view.findViewById(R.id.rv_menu);
        vService = view.findViewById(R.id.v_service);
        llService = view.findViewById(R.id.ll_service);
        gridItemFoodAndBeverages = view.findViewById(R.id.grid_item_food_and_beverages);
        gridItemHaircutAppointment = view.findViewById(R.id.grid_item_haircut_appointment);
        gridItemHousekeepingAppointment = view.findViewById(R.id.grid_item_housekeeping_appointment);
        gridItemLaundryAppointment = view.findViewById(R.id.grid_item_laundry_appointment);
        gridItemConferenceServices = view.findViewById(R.id.grid_item_conference_services);
        gridItemFloorInformation = view.findViewById(R.id.grid_item_floor_information);
        tvMerchantCenter = view.findViewById(R.id.tv_merchant_center);
        imgOne = view.findViewById(R.id.img_one);
        imgTwo = view.findViewById(R.id.img_two);
        imgThree = view.findViewById(R.id.img_three);
        imgFour = view.findViewById(R.id.img_four);
        flSone = view.findViewById(R.id.fl_sone);
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        tvThree = view.findViewById(R.id.tv_three);
        tvFour = view.findViewById(R.id.tv_four);
        flStwo = view.findViewById(R.id.fl_stwo);
        imgSthree = view.findViewById(R.id.img_sthree);
        imgSfour = view.findViewById(R.id.img_sfour);
        imgSfive = view.findViewById(R.id.img_sfive);
        imgSsix = view.findViewById(R.id.img_ssix);
        llNotify = view.findViewById(R.id.ll_notify);
        tvNotify = view.findViewById(R.id.tv_notify);
        gridItemExchange = view.findViewById(R.id.grid_item_exchange);
        gridItemMerchantCenter = view.findViewById(R.id.grid_item_merchant_center);

        // The cast assumes the banner's parent is a LinearLayout. Under any other parent it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        params.width = RxScreenTool.getDisplayMetrics(getActivity()).widthPixels;
        // The height is a fixed fraction of the screen width and is truncated to int; for example,
        // a width of 1080 px gives 1080 × 0.5306666… = 573.12, so 573 px.
        params.height = (int) (RxScreenTool.getDisplayMetrics(getActivity()).widthPixels * 0.5306666666666666);
        mBanner.setLayoutParams(params);

        //城市
        String city1=SharedPreferencesUtil.getData("city","").toString();
        // Three outcomes: no saved city shows vService and llService; a saved city equal to the
        // literal below also shows them; any other saved city hides both with GONE, so they take
        // no space.
        if(!TextUtils.isEmpty(city1)){
        if("无锡".equals(city1)){
            vService.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        }else {
            vService.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        }else {
            vService.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers this fragment as the click listener for the fixed grid items, the two flip panels,
     * the four promotional images and the notice row. Every id set here needs a case in onClick to
     * have any effect.
     */
    private void initEvnet() {
        gridItemFoodAndBeverages.setOnClickListener(this);
        gridItemHaircutAppointment.setOnClickListener(this);
        gridItemHousekeepingAppointment.setOnClickListener(this);
        gridItemLaundryAppointment.setOnClickListener(this);
        gridItemConferenceServices.setOnClickListener(this);
        gridItemFloorInformation.setOnClickListener(this);
        gridItemExchange.setOnClickListener(this);
        gridItemMerchantCenter.setOnClickListener(this);
        flSone.setOnClickListener(this);
        flStwo.setOnClickListener(this);
        imgSthree.setOnClickListener(this);
        imgSfour.setOnClickListener(this);
        imgSfive.setOnClickListener(this);
        imgSsix.setOnClickListener(this);
        llNotify.setOnClickListener(this);

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the whole of init. Only getMenu's callbacks turn the refresh
                // indicator off, so the spinner tracks the menu request and not the other
                // requests.
                init();
            }
        });
    }

    /**
     * Reads the stored auth and user values, then starts every request the screen needs. It runs
     * on first creation and on each pull-to-refresh, so each step has to tolerate being repeated.
     */
    private void init() {
        //商家
        String auth = SharedPreferencesUtil.getData("auth",
                "").toString();
        // Auth "1" shows the merchant tile and changes its label; "7" shows it with the layout's
        // own label. Any other value leaves the tile's visibility as it already is, so a tile
        // shown earlier stays shown after a refresh.
        if("1".equals(auth)){
            gridItemMerchantCenter.setVisibility(View.VISIBLE);
            tvMerchantCenter.setText("烘焙商家");
        }else if("7".equals(auth)){
            gridItemMerchantCenter.setVisibility(View.VISIBLE);
        }
        // Requests the menu grid and the main banner first. They are independent of the user-type
        // branch below and of each other, and their callbacks may complete in any order.
        getMenu();
        getBannerList();
        String userBeanJsonString= SharedPreferencesUtil.getData("userBeanJsonString",
                "").toString();
        // With no stored user JSON, none of the four small promo banners is fetched and those
        // views keep their layout defaults.
        if (!TextUtils.isEmpty(userBeanJsonString)){
            UserBean userBean= FJsonUtils.fromJson(userBeanJsonString,UserBean.class);
            // Chooses which promo slots are filled by user type: "6" loads ccode 8 and 9, "9"
            // loads 10, "8" loads 11, and any other type loads all four. Each ccode always goes
            // into the same ImageView and TextView pair.
            if(userBean.getUserType().equals("6")){
                getBanner("8",imgOne,tvOne);
                getBanner("9",imgTwo,tvTwo);
            }else if(userBean.getUserType().equals("9")){
                getBanner("10",imgThree,tvThree);
            }else if(userBean.getUserType().equals("8")){
                getBanner("11",imgFour,tvFour);
            }else {
                getBanner("8",imgOne,tvOne);
                getBanner("9",imgTwo,tvTwo);
                getBanner("10",imgThree,tvThree);
                getBanner("11",imgFour,tvFour);
            }
        }

        // The notice, both flip panels and the four service images are fetched on every call.
        // getImg1 and getImg2 rebuild their panels and restart their timers on success.
        getNotice();
        getImg1();
        getImg2();
        // Each tCode passed here is the same id that onClick sends to AboutUsDetailActivity for
        // the image it fills, so a fetched image and its tap target stay paired. Change both
        // places together.
        getImg3("72093068a05211eb9820fa163eccf33e",imgSthree);
        getImg3("77f4676da05211eb9820fa163eccf33e",imgSfour);
        getImg3("94e76df7a05211eb9820fa163eccf33e",imgSfive);
        getImg3("9b9bfbfea05211eb9820fa163eccf33e",imgSsix);
    }

    /**
     * Installs a fresh CircleIndicator and adapter on each call, so a refresh replaces the
     * previous banner data instead of adding to it.
     */
    private void initBanner(List<BannerBean> data) {
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        mBanner.setAdapter(new BannerHomeImgAdapter(getActivity(), data));
    }

    /**
     * Creates a new four-column vertical grid and a new, empty MenuAdapter. getMenu calls this on
     * every successful load, so the menuAdapter field always points at the adapter currently on
     * screen.
     */
    private void initMenuRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMenu.setLayoutManager(manager);
        menuAdapter = new MenuAdapter(new ArrayList<>());
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    /**
     * Dispatches on the view id. Each AboutUsDetailActivity launch passes type "3" plus a content
     * id, and ids with no case here are ignored.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The exchange and floor-information tiles do not open a screen; both only show the
            // BuildingDialog.
            case R.id.grid_item_exchange://易物币兑换中心
                showDialog();
                break;
            case R.id.grid_item_floor_information://楼层信息
                showDialog();
                break;
            case R.id.img_sthree:
                // This id is the same tCode that init passes to getImg3 to load the imgSthree
                // picture; the next three cases follow the same pairing for imgSfour, imgSfive and
                // imgSsix.
                intent=new Intent(getActivity(), AboutUsDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("id","72093068a05211eb9820fa163eccf33e");
                startActivity(intent);
                break;
            case R.id.img_sfour:
                intent=new Intent(getActivity(), AboutUsDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("id","77f4676da05211eb9820fa163eccf33e");
                startActivity(intent);
                break;
            case R.id.img_sfive:
                intent=new Intent(getActivity(), AboutUsDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("id","94e76df7a05211eb9820fa163eccf33e");
                startActivity(intent);
                break;
            case R.id.img_ssix:
                intent=new Intent(getActivity(), AboutUsDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("id","9b9bfbfea05211eb9820fa163eccf33e");
                startActivity(intent);
                break;
            case R.id.fl_sone://服务广场上
                // This id equals the tCode getImg1 uses to fill flSone, so tapping the panel opens
                // the same content its images came from.
                intent=new Intent(getActivity(), AboutUsDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("id","618f17c6a05211eb9820fa163eccf33e");
                startActivity(intent);
                break;
            case R.id.fl_stwo:
                intent=new Intent(getActivity(), AboutUsDetailActivity.class);
                intent.putExtra("type","3");
                intent.putExtra("id","68be0819a05211eb9820fa163eccf33e");
                startActivity(intent);
                break;
            case R.id.ll_notify://通知公告
                // notifyBean stays null until getNotice succeeds. Before that, or after a failed
                // fetch, a tap is silently dropped.
                if(notifyBean!=null){
                    intent=new Intent(getActivity(), NotifyActivity.class);
                    intent.putExtra("bean",notifyBean);
                    startActivity(intent);
                }
                break;

        }
    }

    /**
     * Uses the activity's framework FragmentManager instead of the fragment's own. getActivity()
     * must be non-null, so this only works while the fragment is attached.
     */
    private void showDialog() {
        BuildingDialog dialog4 = new BuildingDialog();
        dialog4.show(getActivity().getFragmentManager(), "dialog");
    }

    /****
     * 旧视图绕X轴翻转消失，新视图翻转显示。
     *
     * @param newView 新聚焦的view。
     * @param oldView 旧聚焦的view。
     * @param duration 动画的时间。
     */
    private void FlipAnimatorXViewShow(final View oldView, final View newView, final long duration) {
        // Plays two chained property animations: the old view turns edge-on, is hidden, and only
        // then does the new view turn in from the opposite edge. Any exception while setting this
        // up is caught and ignored, so a failed flip leaves both views as they were.
        try{
            oldView.clearAnimation();
            newView.clearAnimation();
            // Ends at 90 degrees, where the view is edge-on and invisible. It keeps that rotation
            // while hidden.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(oldView, "rotationX", 0.0F, 90.0F);
            // Starts at -90 degrees, so a view reused from an earlier flip, left at 90, is reset
            // before it appears again.
            final ObjectAnimator animator2 = ObjectAnimator.ofFloat(newView, "rotationX", -90.0F, 0.0F);
            // A tension of 1.0 lets the incoming view swing slightly past flat before it settles
            // at 0.
            animator2.setInterpolator(new OvershootInterpolator(1.0f));//插值器

            animator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Hiding the old view before showing the new one matters when both arguments
                    // are the same view, as in a one-image panel. The single view hides, then
                    // reappears by rotating in from -90.
                    oldView.setVisibility(View.GONE);
                    animator2.setDuration(duration).start();
                    newView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationStart(Animator arg0) {
                }

                @Override
                public void onAnimationCancel(Animator arg0) {
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }
            });
            // Both halves use the same duration, so a flip called with 1000 takes about two
            // seconds end to end.
            animator.setDuration(duration).start();

        }catch (Exception e){}
    }

    /**
     * Fetches the menu entries the user may see, keeps only the top-level ones and binds them to a
     * freshly built grid. It then installs the click routing that sends each entry to a web page
     * or a native screen.
     */
    private void getMenu() {
        LogisticsSubscribe dataSubscribe = new LogisticsSubscribe(getActivity());
        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu";
        // MyApplication.getInstance().getUserBean() must be non-null here, or the token lookup
        // throws before the request is sent; the other requests in this class depend on it the
        // same way.
        dataSubscribe.getMenu(url, getActivity(), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<MenuBean>>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                // Both failure paths stop the refresh spinner, as the success path does, so a pull
                // always ends, whatever the outcome.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataSuccess(List<MenuBean> data, String msg) {
                Log.i("TAG", "menu===" + FJsonUtils.toJson(data));
                swipeRefreshLayout.setRefreshing(false);
                // A null list stops here after the spinner is cleared, so the grid and its
                // listener stay as they were from the previous load.
                if (data == null) {
                    return;
                }
                // Rebuilding the grid before binding replaces the adapter, so entries from an
                // earlier load never mix with the new ones.
                initMenuRecyclerView();
                List<MenuBean> menuBeans = new ArrayList<>();
                // Only entries with an empty parent name are kept, so child entries never appear
                // in the grid; for example, of three entries whose parent names are "", "A" and
                // null, the first and third remain.
                for (MenuBean bean : data) {
                    if (TextUtils.isEmpty(bean.getParentName())) {
                        menuBeans.add(bean);
                    }
                }
                menuAdapter.setNewData(menuBeans);
                menuAdapter.notifyDataSetChanged();
                // The listener reads the menuAdapter field, not its adapter parameter. Because
                // each load replaces that field, a tap always resolves against the list that is
                // currently shown.
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.i("TAG", menuAdapter.getData().get(position).getStatusH5() + "-----------");
                        // statusH5 "1" opens the entry's own URL in a web screen, with "?mobile="
                        // and the saved phone number appended. The URL is used as returned, so one
                        // that already has a query string gets a second "?".
                        if ("1".equals(menuAdapter.getData().get(position).getStatusH5())) {//跳转h5页面
                            // Only an entry whose name equals this exact literal is routed to
                            // AboutUsDetail2Activity; every other H5 entry uses
                            // AboutUsDetailActivity with the same extras.
                            if("订餐服务".equals(menuAdapter.getData().get(position).getMenuName())){
                                Intent intent = new Intent(getActivity(), AboutUsDetail2Activity.class);
                                intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                intent.putExtra("url", menuAdapter.getData().get(position).getUrl() + "?mobile=" +
                                        SharedPreferencesUtil.getData("userPhone",""));
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                intent.putExtra("url", menuAdapter.getData().get(position).getUrl() + "?mobile=" +
                                        SharedPreferencesUtil.getData("userPhone",""));
                                startActivity(intent);
                            }

                        } else {
                            Intent intent;
                            // Native entries are routed by menuPerms. Native screens get the
                            // entry's appMenuCode as "menuCode", and web-backed cases build their
                            // URL from getImgUrl() instead of the entry's URL.
                            String menuPerms = String.valueOf(menuAdapter.getData().get(position).getMenuPerms());
                            // A null menuPerms is switched on as "null". Any value not listed here
                            // leaves the tap with no effect.
                            switch (menuPerms) {
                                case "hairdressing"://美容美发
                                    intent = new Intent(getActivity(), SellerCenterServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                case "laundry":
                                    intent = new Intent(getActivity(), LaundryServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                case "cafeteria"://订餐服务
                                    intent = new Intent(getActivity(), FoodServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                case "beRepair"://报修报废商家
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "报修报废商家");
                                    // URL shape shared by each web-backed case below: image base
                                    // URL + "/wx/#/" + a fixed route + "?mobile=" + the stored
                                    // phone, where an empty saved phone yields "?mobile=".
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/beRepairGuide" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "repair"://报废报修订单
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "报修/报废订单");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/repairGuide" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "onlineRepair"://在线报修
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "在线保修");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/onlineRepairIndex" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "carParking":    //泊位查询
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "泊位查询");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/parkIndex" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "scrip"://报废鉴定
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "报废鉴定");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/scripIndex" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "housekeeping":
                                    intent = new Intent(getActivity(), HousekeepingServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                case "haircut"://理发服务
                                    intent = new Intent(getActivity(), HaircutServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                case "OAdevice": //申领维修
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "申领维修");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/index" + "?mobile=" + SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "roast":
                                    intent = new Intent(getActivity(), DrinkCenterServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                // This case starts DrinkActivity with no menuCode extra, unlike
                                // the other native cases.
                                case "bake":
                                    intent = new Intent(getActivity(), DrinkActivity.class);
                                    startActivity(intent);
                                    break;
                                // These four values (fresh, integral, message, merchants) all lead
                                // to the same BuildingDialog as the fixed exchange and floor
                                // tiles.
                                case "fresh":
                                    showDialog();
                                    break;
                                case "integral":
                                    showDialog();
                                    break;
                                case "officeExamine": //我的审批
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "我的审批");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/examineList" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "hjf":
                                    intent = new Intent(getActivity(), CuiShanServiceActivity.class);
                                    intent.putExtra("menuCode", (menuAdapter.getData().get(position).getAppMenuCode()));
                                    startActivity(intent);
                                    break;
                                case "integralIndex"://垃圾分类
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "垃圾分类");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/integralIndex" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "message":
                                    showDialog();
                                    break;
                                case "merchants":
                                    showDialog();
                                    break;
                                case "tourRecord"://外勤签到列表
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "外勤签到列表");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/guardTourRecord" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                                case "tourSignIn":    //外勤签到
                                    intent = new Intent(getActivity(), AboutUsDetailActivity.class);
                                    intent.putExtra("title", "外勤签到");
                                    intent.putExtra("url", MyApplication.getInstance().getImgUrl() + "/wx/#/guardTourSignIn" + "?mobile=" +
                                            SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                    break;
                            }
                        }

                    }
                });
            }
        });
    }
    /**
     * Loads the entries for the main banner with ccode "1". It does not touch the refresh spinner,
     * so its result does not affect when the pull ends.
     */
    private void getBannerList() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
            Map<String, String> map = new HashMap<>();
            map.put("ccode", "1");
        String url = MyApplication.getInstance().getUrl() + "api/cms/banner/list";
        subscribe.getBanner(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(List<BannerBean> data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                // Every success rebuilds the banner's indicator and adapter from the returned
                // list.
                initBanner(data);
            }
        });
    }
    /**
     * Fills one promo slot from the first banner returned for ccode. The image and text views
     * passed in are captured by the callback, so each call only ever writes to its own slot.
     */
    private void getBanner(String ccode,ImageView img,TextView textView) {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("ccode", ccode);
        Log.i("TAG",FJsonUtils.toJson(map));
        String url = MyApplication.getInstance().getUrl() + "api/cms/banner/list";
        subscribe.getBanner(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(List<BannerBean> data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                // Empty or null results leave the slot as it was: no image, no title and no click
                // listener are set.
                if(data!=null&&data.size()>0){
                    RequestOptions options3 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                    // Image URL = image base URL + the first entry's bimg, drawn with 10 px
                    // rounded corners; any entries after the first are ignored.
                    Glide.with(getActivity()).load(MyApplication.getInstance().getImgUrl()+data.get(0).getBimg()).apply(options3).into(img);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // ccode "10" always opens the drink detail screen. Any other
                                    // ccode is routed by the entry's bType, and a bType other than
                                    // "1" or "2" leaves the tap with no effect.
                                    if(ccode.equals("10")){
                                        Intent intent = new Intent(getActivity(), DrinkGoodDetailActivity.class);
                                        intent.putExtra("id", data.get(0).getbValue());
                                        startActivity(intent);
                                    }else {
                                        // "2" opens the takeout detail and "1" opens the
                                        // housekeeping mall detail. Both pass the entry's bValue
                                        // as "id".
                                        if("2".equals(data.get(0).getbType())){//美食佳肴
                                            Intent intent=new Intent(getActivity(), TakeOutDetailActivity.class);
                                            intent.putExtra("id",data.get(0).getbValue());
                                            startActivity(intent);
                                        }else if("1".equals(data.get(0).getbType())){
                                            Intent intent=new Intent(getActivity(), HousekeepingMallDetailActivity.class);
                                            intent.putExtra("id",data.get(0).getbValue());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });

                    // The title comes from the same first entry as the image, so both always
                    // describe one banner item.
                    textView.setText(data.get(0).getBname());
                }

            }
        });
    }
    //通知公告
    private void getNotice() {
        // Fetches one CMS text by a fixed tCode and shows its title in the notice row, keeping the
        // whole bean for the notice click.
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("tCode", "78a5c3f6a1b111eb9820fa163eccf33e");
        String url = MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText";
        subscribe.getNotice(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(NotifyBean data, String msg) {
                Log.i("TAG", "-=-=-=" + GsonUtils.getInstance().gsonToString(data));
                if(data!=null){
                    // The bean is replaced on each successful refresh. After a failed fetch the
                    // previous bean and title stay in place.
                    notifyBean=data;
                    tvNotify.setText(data.gettTitle());
                }
            }
        });
    }
    //服务广场轮播
    private void getServiceAd(String tCode,ImageView imageView) {
        // Sends the request to the detail endpoint and only logs the response. It changes no view
        // and no field.
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("tCode", "618f17c6a05211eb9820fa163eccf33e");
        String url = MyApplication.getInstance().getUrl() + "api/cms/cmsText/detail";
        subscribe.getServiceAd(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
            }
        });
    }
    //服务广场轮播
    private void getImg1() {
        // Rebuilds flSone from a semicolon-separated list of image paths and starts timer1 to flip
        // through them. The tCode here is the same id onClick sends when flSone is tapped.
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("tCode", "618f17c6a05211eb9820fa163eccf33e");
        String url = MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText";
        subscribe.getNotice(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(NotifyBean data, String msg) {
                Log.i("TAG", "超时-=-=-=" + GsonUtils.getInstance().gsonToString(data));
                if(data!=null){
                    String timg=data.gettImg();
                    if(!TextUtils.isEmpty(timg)){
                        // Removing the old children first keeps a refresh from stacking a second
                        // set of images and throwing off the index arithmetic in task1.
                        flSone.removeAllViews();
                        // The value is split on ";"; for example, "a.png;b.png;c.png" gives three
                        // full-size images, each loaded from the image base URL plus one segment.
                        String[] str=timg.split(";");
                        for (int i = 0; i < str.length; i++) {
                            ImageView imageView=new ImageView(getActivity());
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getActivity()).load(MyApplication.getInstance().getImgUrl()+str[i]).into(imageView);
                            flSone.addView(imageView);
                        }
                        // Only the first child starts visible; the others are GONE until a flip
                        // brings them in.
                        if(flSone.getChildCount()>=0){
                            for (int i = 0; i < flSone.getChildCount(); i++) {
                                if(i==0){
                                    flSone.getChildAt(i).setVisibility(View.VISIBLE);
                                }else {
                                    flSone.getChildAt(i).setVisibility(View.GONE);
                                }

                            }
                            // Resets the index to match the one visible child, so the next tick
                            // flips from child 0 to child 1.
                            currentImg1Index=0;
                            try{
                            // Cancelling the previous timer before creating a new one keeps a
                            // refresh from leaving two tasks flipping the same panel.
                            if(timer1!=null){
                                timer1.cancel();
                            }
                            // A daemon timer runs its tasks on a background thread, so each tick
                            // has to hand its view work to the UI thread.
                            timer1 = new Timer(true);
                            task1=new TimerTask() {
                                @Override
                                public void run() {
                                    // getActivity() is null once the fragment is detached, and the
                                    // tick then does nothing rather than touching views.
                                    final FragmentActivity activity=getActivity();
                                    if(activity!=null){
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With one image, the same child is passed as both
                                                // old and new, so it flips out and back in every
                                                // period.
                                                if(flSone.getChildCount()==1){//只有一张图时新旧视图相同
                                                    FlipAnimatorXViewShow(flSone.getChildAt(0),flSone.getChildAt(0),1000);
                                                }else {
                                                    // Cycles through the children and wraps around; for
                                                    // example, with three children the ticks flip 0→1,
                                                    // then 1→2, then 2→0 and reset the index to 0.
                                                    if(currentImg1Index==flSone.getChildCount()-1) {
                                                        currentImg1Index = 0;
                                                        FlipAnimatorXViewShow(flSone.getChildAt(flSone.getChildCount()-1),flSone.getChildAt(0),1000);
                                                    }else {
                                                        FlipAnimatorXViewShow(flSone.getChildAt(currentImg1Index),flSone.getChildAt(currentImg1Index+1),1000);
                                                        currentImg1Index++;
                                                    }
                                                }

                                            }
                                        });
                                    }

                                }
                            };
                            // The first flip comes 5000 ms after loading, then every 5000 ms until
                            // the timer is cancelled by a reload or by onDestroy.
                            timer1.schedule(task1, 5000,5000);
                            }catch (Exception e){}
                        }
                    }
                }
            }
        });
    }
    //烘焙轮播
    private void getImg2() {
        // Same rebuild-and-rotate steps as getImg1, applied to flStwo with its own tCode, timer2
        // and index. Nothing opened on tapping flStwo depends on this tCode.
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("tCode", "30fdf1b5a0dc11eb9820fa163eccf33e");
        String url = MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText";
        subscribe.getNotice(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(NotifyBean data, String msg) {
                Log.i("TAG", "烘焙-=-=-=" + GsonUtils.getInstance().gsonToString(data));
                if(data!=null){
                    String timg=data.gettImg();
                    if(!TextUtils.isEmpty(timg)){
                        flStwo.removeAllViews();
                        String[] str=timg.split(";");
                        for (int i = 0; i < str.length; i++) {
                            ImageView imageView=new ImageView(getActivity());
                            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT));
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getActivity()).load(MyApplication.getInstance().getImgUrl()+str[i]).into(imageView);
                            flStwo.addView(imageView);
                        }
                        // As with flSone, only child 0 starts visible and the rest wait as GONE.
                        if(flStwo.getChildCount()>=0){
                            for (int i = 0; i < flStwo.getChildCount(); i++) {
                                if(i==0){
                                    flStwo.getChildAt(i).setVisibility(View.VISIBLE);
                                }else {
                                    flStwo.getChildAt(i).setVisibility(View.GONE);
                                }

                            }
                            try{
                                currentImg2Index=0;
                            if(timer2!=null){
                                timer2.cancel();
                            }
                            // Any running timer2 has already been cancelled just above, so only
                            // one task ever rotates flStwo.
                            timer2 = new Timer(true);
                            task2=new TimerTask() {
                                @Override
                                public void run() {
                                    final FragmentActivity activity=getActivity();
                                    if(activity!=null){
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(flStwo.getChildCount()==1){//只有一张图时新旧视图相同
                                                    FlipAnimatorXViewShow(flStwo.getChildAt(0),flStwo.getChildAt(0),1000);
                                                }else {
                                                    if(currentImg2Index==flStwo.getChildCount()-1) {
                                                        currentImg2Index = 0;
                                                        FlipAnimatorXViewShow(flStwo.getChildAt(flStwo.getChildCount()-1),flStwo.getChildAt(0),1000);
                                                    }else {
                                                        FlipAnimatorXViewShow(flStwo.getChildAt(currentImg2Index),flStwo.getChildAt(currentImg2Index+1),1000);
                                                        currentImg2Index++;
                                                    }
                                                }

                                            }
                                        });
                                    }

                                }
                            };
                            // Uses 5500 ms against 5000 ms for flSone, so the two panels do not
                            // stay in step and their flips drift apart over time.
                            timer2.schedule(task2, 5500,5500);
                            }catch (Exception e){}
                        }
                    }
                }
            }
        });
    }
    /**
     * Loads only the first image path of the CMS text with the given tCode into the given
     * ImageView. Any further paths in the list are ignored.
     */
    private void getImg3(String code,ImageView imageView) {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("tCode", code);
        String url = MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText";
        subscribe.getNotice(url, getActivity(), map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(NotifyBean data, String msg) {
                Log.i("TAG", "code-=-=-=" + GsonUtils.getInstance().gsonToString(data));
                if(data!=null){
                    String timg=data.gettImg();
                    if(!TextUtils.isEmpty(timg)){
                        String[] str=timg.split(";");
                        // split on a non-empty string always returns at least one element, so this
                        // check passes whenever the empty-string check above has passed.
                        if(str.length>0){
                            Glide.with(getActivity()).load(MyApplication.getInstance().getImgUrl()+str[0]).into(imageView);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer1!=null){
        timer1.cancel();
        }
        if(timer2!=null){
        timer2.cancel();
        }
    }
}
