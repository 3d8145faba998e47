/*
 * Builds the profile tab from the stored user data and routes its rows to other screens. initView
 * fills the name, a masked ID number and a masked mobile number once, when the view is created,
 * while the avatar is reloaded in each onResume so a new photo shows after returning from another
 * screen. The settings row and the avatar start their screens for a result, and an OK result from
 * either sends the user to login and finishes the host. The check row fetches the server version
 * and, if it differs from the installed one, offers to open the download link.
 */
package com.zalvalio.publicsecuritylogistics.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.AboutUsActivity;
import com.zalvalio.publicsecuritylogistics.activity.AddressListActivity;
import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.activity.SettingActivity;
import com.zalvalio.publicsecuritylogistics.activity.UserInfoActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.VersionBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.ApkUtil;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {
    private TextView title_name;
    private LinearLayout llSetting, llCheck, llAbout, llAddress;
    private TextView my_name, phone_tv, cardNumber_tv;
    private CircleImageView imgUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        title_name = (TextView) view.findViewById(R.id.title_name);
        title_name.setText("我的");
        my_name = (TextView) view.findViewById(R.id.my_name_tv);
        cardNumber_tv = (TextView) view.findViewById(R.id.id_card_tv);
        phone_tv = (TextView) view.findViewById(R.id.mobile_tv);
        imgUser = (CircleImageView) view.findViewById(R.id.person_icon);
        llCheck = (LinearLayout) view.findViewById(R.id.ll_check);
        llAbout = (LinearLayout) view.findViewById(R.id.ll_about);
        llAddress = (LinearLayout) view.findViewById(R.id.ll_address);
        my_name.setText(MyApplication.getInstance().getUserInfomation().getUserName());
        String userIdcard = MyApplication.getInstance().getUserInfomation().getUserIdcard();
        if (!TextUtils.isEmpty(userIdcard)) {
            // Keeps the first 3 and last 4 characters with eight asterisks between, so the result
            // is always 15 characters, e.g. "123456789012345678" shows as "123********5678". An
            // empty value leaves the view's layout text.
            String replaceIdcard = userIdcard.substring(0, 3) + "********" + userIdcard.substring(userIdcard.length() - 4);
            cardNumber_tv.setText(replaceIdcard);
        }
        String userMobile = MyApplication.getInstance().getUserInfomation().getUserMobile();
        // Keeps the first 3 and last 4 digits with four asterisks between, e.g. "12345678901"
        // shows as "123****8901".
        String replaceMobile = userMobile.substring(0, 3) + "****" + userMobile.substring(userMobile.length() - 4, userMobile.length());
        phone_tv.setText(replaceMobile);


        llSetting = (LinearLayout) view.findViewById(R.id.ll_setting);
        llSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // The same request code is used for the avatar screen, so onActivityResult handles
                // both alike by resultCode alone.
                startActivityForResult(intent, 0x65);
            }
        });
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                startActivityForResult(intent, 0x65);

            }
        });
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVersion();
            }
        });
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(intent);
            }
        });
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddressListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("TAG", MyApplication.getInstance().getUserBean().getUserPhoto() + "----");
        // With no stored photo path the view keeps the image from its layout.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserBean().getUserPhoto())) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            options.error(R.mipmap.head_portrait);
            // The URL is the app's image base URL followed by the stored photo path, drawn with
            // corners rounded to a radius of 10.
            Glide.with(getActivity()).load(MyApplication.getInstance().getImgWebUrl()+ MyApplication.getInstance().getUserBean().getUserPhoto()).apply(options).into(imgUser);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns OK, from either screen, sends the user to login and finishes the
        // host activity.
        if (resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        }
    }

    private void getVersion() {

        LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(getActivity());
        logisticsSubscribe.getVersion(MyApplication.getInstance().getUrl() + "weixin/weixinApp/version", getActivity(), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<VersionBean>() {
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
            public void onDataSuccess(VersionBean data, String t) {
                // This is a plain string comparison with the installed version name, so any
                // difference, not only a higher server version, opens the update dialog.
                if (data.getAndroid_version().equals(ApkUtil.getVersionName(getActivity()))) {
                    Toast.makeText(getActivity(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "发现新版本，点击确认去更新！");
                    confirmDialog.setArguments(bundle);
                    confirmDialog.show(getActivity().getFragmentManager(), "dialog");
                    confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                        @Override
                        public void onConfirm() {
                            // ACTION_VIEW hands the download URL to whichever installed app
                            // handles it, such as a browser; the app does no download itself.
                            Uri uri = Uri.parse(data.getDownload_url());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }


}
