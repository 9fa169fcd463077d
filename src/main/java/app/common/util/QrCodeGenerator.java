/*
 * Encodes a string as a 500×500 black-and-white QR bitmap with the highest error correction and
 * pastes a scaled logo over its center. Pixels inside a square around the middle come from the
 * logo, and all others come from the bit matrix.
 */
package app.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Hashtable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * @description: 生成二维码
 */
public class QrCodeGenerator {

    /**
     * logo默认大小，为二维码整体大小的5分之1
     */
    public static int logoSize = 50;

    public static Bitmap createQrCodeWithLogo(String url, Bitmap logo) {
        Bitmap qrBitmap = null;
        try {
            // Reset on every call, which undoes any change made to the public static field between
            // calls.
            logoSize = 50;

            /**
             * 放到map中的参数
             */
            Hashtable hashtable = new Hashtable<EncodeHintType, Object>();
            //定义字符转换格式
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别，这里选择最高H级别
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 module keeps the quiet zone narrow, so the code fills more of the
            // image.
            hashtable.put(EncodeHintType.MARGIN, 1);

            /**
             * 2.将配置参数传入到具体的编码类中
             */
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, 500, 500, hashtable);

            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int halfW = width / 2;
            int halfH = height / 2;

            /**
             * 3.按logo大小缩放logo图片
             */
            Matrix m = new Matrix();
            // The scale maps the logo to 2×logoSize pixels per side; a 200×200 logo gets a factor
            // of 0.5 and becomes 100×100.
            float sx = (float) 2 * logoSize / logo.getWidth();
            float sy = (float) 2 * logoSize / logo.getHeight();
            //设置缩放信息
            //将logo图片按martix设置的信息缩放
            m.setScale(sx, sy);
            Bitmap mBitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(),
                    logo.getHeight(), m, false);

            /**
             * 4.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值，
             * 这里为黑白色，最左上角为起点像素
             */
            int[] pixels = new int[500 * 500];

            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 500; x++) {
                    // The bounds are strict, so with width 500, x runs from 201 to 299 and the
                    // logo is read at columns 1 to 99.
                    if (x > halfW - logoSize && x < halfW + logoSize
                            && y > halfH - logoSize && y < halfH + logoSize) {
                        pixels[y * width + x] = mBitmap.getPixel(x - halfW
                                + logoSize, y - halfH + logoSize);
                    }
                    else {
                        //根据二维码矩阵获取相应位置的值，舒勇true则设置黑色像素，否则设置白色像素
                        if (bitMatrix.get(x, y)) {
                            pixels[y * 500 + x] = 0xff000000;
                        }
                        else {
                            pixels[y * 500 + x] = 0xffffffff;
                        }
                    }
                }
            }

            /**
             * 5.创建Bitmap对象,根据像素数组设置bitmap每个像素点的颜色值，并返回bitmap对象
             */
            qrBitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, 500, 0, 0, 500, 500);
        }
        catch (WriterException e) {
            // An encoding failure returns null; other exceptions, such as one from a null logo,
            // propagate.
            e.printStackTrace();
        }
        return qrBitmap;
    }
}
