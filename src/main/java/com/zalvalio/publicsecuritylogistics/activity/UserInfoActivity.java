/*
 * Shows the signed-in user's profile, lets the user change the avatar, and logs out. init fills
 * the name, masked ID card, masked phone, department and avatar from the user objects held by
 * MyApplication. Tapping the avatar checks the camera and storage permissions, then opens the
 * image picker. The chosen file is handled in onActivityResult, uploaded by uploadFile, and saved
 * to the profile by updateUser, which then reloads the avatar. The logout button clears the stored
 * user JSON and finishes with RESULT_OK so the caller can react.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityUserinfoBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.UploadFileBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description: 个人中心用户信息
 */
public class UserInfoActivity extends RxActivity implements EasyPermissions.PermissionCallbacks {

    ActivityUserinfoBinding binding;

    /**
     * Passed to the picker as the preselection and replaced by the picker's result, so the last
     * chosen image shows as already selected the next time the picker opens.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * All three are checked together before the picker opens and requested together under request
     * code 1.
     */
    private static final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * Name and ID card come from getUserInfomation(), while department and photo come from
     * getUserBean(); both objects must be non-null when this runs.
     */
    private void init() {

        initEvent();
        binding.tvName.setText(MyApplication.getInstance().getUserInfomation().getUserName());
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserInfomation().getUserIdcard())) {
            String s = MyApplication.getInstance().getUserInfomation().getUserIdcard();
            // Keeps the first three characters and adds eight asterisks; substring(s.length()) is
            // always empty, so no tail is shown. For example "110101199001011234" becomes
            // "110********". The ID needs at least three characters.
            String s1 = s.substring(0, 3) + "********" + s.substring(s.length());
            binding.tvIdcard.setText(s1);
        }

        String phone = MyApplication.getInstance().getUserInfomation().getUserMobile();
        // Keeps characters 0–2 and everything from index 7, hiding four digits. For example
        // "13812345678" becomes "138****5678". The number needs at least seven characters or
        // substring throws.
        phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
        binding.tvPhone.setText(phone);
        // When the department name is empty, the layout's default text stays.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserBean().getDeptName())) {
            binding.tvDept.setText(MyApplication.getInstance().getUserBean().getDeptName());
        }

        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserBean().getUserPhoto())) {
            // Rounds corners by 10 px and falls back to the default head portrait if loading
            // fails.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            options.error(R.mipmap.head_portrait);
            // The stored photo is a relative name, so it is prefixed with the image base URL.
            Glide.with(this).load(MyApplication.getInstance().getImgWebUrl() + MyApplication.getInstance().getUserBean().getUserPhoto()).apply(options).into(binding.personIcon);
        }


    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Overwrites the persisted user JSON with an empty string, and RESULT_OK tells the
                // opening activity that the user logged out.
                SharedPreferencesUtil.putData("userBeanJsonString", "");
                setResult(RESULT_OK);
                finish();
            }
        });

        binding.llIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when all three permissions are held. The request code
                // PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
                if (EasyPermissions.hasPermissions(UserInfoActivity.this, permissions)) {
                    PictureSelector.create(UserInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)// 最大图片选择数量
                            .selectionMedia(selectList)
                            .compress(true)// 压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else {
                    // The rationale text is shown if needed, and the answer comes back through
                    // onRequestPermissionsResult.
                    EasyPermissions.requestPermissions(UserInfoActivity.this, "拍照需要相关权限", 1, permissions);
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Checks again because perms may hold only part of the set; the picker opens only once all
        // three are held.
        if (EasyPermissions.hasPermissions(UserInfoActivity.this, permissions)) {
            PictureSelector.create(UserInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)// 最大图片选择数量
                    .selectionMedia(selectList)
                    .compress(true)// 压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // A permanently denied permission can no longer be requested, so the app's system settings
        // page opens instead. For a plain denial nothing happens, and tapping the avatar asks
        // again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "请手动开启权限", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Added because the intent is started as a separate settings screen from outside the
            // app's own flow.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", this.getPackageName(), null);
            intent.setData(uri);
            this.startActivity(intent);
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // With maxSelectNum(1) the list holds at most one item, and only its first path is
            // uploaded.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0)
                uploadFile(selectList.get(0).getPath());
        }
    }


    /**
     * 上传文件后更新头像
     */
    private void uploadFile(String url) {
        // Sends the local image file with the session token; nothing on the profile changes until
        // updateUser succeeds.
        new LogisticsSubscribe(this).uploadFile(MyApplication.getInstance().getUrl()+"api/common/upload/file", this,
                url, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<UploadFileBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(UploadFileBean data, String message) {
                        // The server filename is what gets stored as the user's photo, while the
                        // returned full URL is used only to show the new avatar.
                        updateUser(data.getFilename(), data.getUrl());
                    }
                });
    }

    private void updateUser(final String path, final String netUrl) {
        // The shared bean is changed before it is serialized, so the request body carries the new
        // photo name.
        final UserBean bean = MyApplication.getInstance().getUserBean();
        final String oldPhoto = bean.getUserPhoto();
        bean.setUserPhoto(path);
        new LogisticsSubscribe(this).updateUser(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/usersave", this, GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // Puts back the old photo name so the shared bean matches the server again
                        // after a failed save.
                        bean.setUserPhoto(oldPhoto);
                        Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        bean.setUserPhoto(oldPhoto);
                        Toast.makeText(UserInfoActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String message) {
                        Toast.makeText(UserInfoActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
                        options.error(R.mipmap.head_portrait);
                        // Loads from the absolute URL returned by the upload, with the same
                        // rounding and fallback as init.
                        Glide.with(UserInfoActivity.this).load(netUrl).apply(options).into(binding.personIcon);
                        if (MyApplication.getInstance().getUserBean() != null) {
                            // Sets the photo again on whatever bean MyApplication holds now, in
                            // case it was replaced while the request ran.
                            MyApplication.getInstance().getUserBean().setUserPhoto(path);
                        }
                    }
                });
    }

}
