/*
 * Draws the code into an ImageView as a square black-and-white QR bitmap, about half the screen
 * width across, and prints the text beside it. An empty or missing code leaves the image blank,
 * and an encoding failure is only logged. onStart widens the window to four fifths of the screen
 * but, unlike the other dialogs here, keeps the default background.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Shows the "code" argument as a QR code, with its text under the optional "title".
 */
public class LaundryQrcodeDialog extends DialogFragment {

    ImageView imgQrcode;
    TextView tvCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_laundry_qrcode, container);
        imgQrcode = (ImageView) view.findViewById(R.id.img_qrcode);
        tvCode = (TextView) view.findViewById(R.id.tv_code);

        String code = getArguments().getString("code");
        String title = getArguments().getString("title");
        // With a title, a full-width colon joins the two, e.g. title "A" and code "123" show
        // "A：123"; without one, only "123" is shown.
        tvCode.setText(TextUtils.isEmpty(title) ? code : title + "：" + code);
        if (!TextUtils.isEmpty(code)) {
            try {
                // The requested size is half the screen width, e.g. 540 on a 1080-pixel screen.
                imgQrcode.setImageBitmap(createQrcode(code, getResources().getDisplayMetrics().widthPixels / 2));
            } catch (WriterException e) {
                Log.e("TAG", "qrcode: " + e.getMessage());
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private Bitmap createQrcode(String code, int size) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size);
        // Sizes come from the matrix rather than from size, because the writer can return a larger
        // matrix than requested when the code needs more room.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order, index y * width + x, matches setPixels with stride width below.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // RGB_565 has no alpha and uses half the memory of ARGB_8888, which is enough for two
        // colours.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
