// Stand-in for uCrop (JitPack only): shows the image under a toolbar with a done button; the
// image can be turned in 90-degree steps; done cuts the largest centred area of the asked aspect
// ratio, saves it to the file the output Uri names in the asked format and quality, and returns
// RESULT_OK with that Uri.
// Views carry the ids "toolbar" and "ucrop_photobox" of the app's resources.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private Bitmap bitmap;
    private ImageView imageView;
    private Bundle options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the toolbar colours and title, the ratio, format and quality are read; uCrop also
        // applies the status bar colour, crop frame, bottom controls, gestures and circle layer.
        options = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        int toolbarColor = options.getInt(UCrop.Options.TOOLBAR_COLOR, 0xFF000000);
        int widgetColor = options.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR, 0xFFFFFFFF);

        RelativeLayout photoBox = (RelativeLayout) getLayoutInflater().inflate(
                getResources().getIdentifier("ucrop_activity_photobox", "layout", getPackageName()), null);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setId(resId("toolbar"));
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(options.getString(UCrop.Options.TOOLBAR_TITLE, ""));
        title.setTextColor(widgetColor);
        toolbar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setText("OK");
        done.setOnClickListener(v -> cropAndSave());
        toolbar.addView(done);
        photoBox.addView(toolbar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (toolbar.getId() != 0) {
            imageParams.addRule(RelativeLayout.BELOW, toolbar.getId());
        }
        photoBox.addView(imageView, imageParams);
        setContentView(photoBox);

        Uri input = options.getParcelable(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = input == null ? null : getContentResolver().openInputStream(input)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            // uCrop returns UCrop.RESULT_ERROR with the error instead; this stub gives
            // RESULT_CANCELED, also when saving fails.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    private int resId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void rotateByAngle(int angle) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
    }

    private void cropAndSave() {
        float ax = options.getFloat(UCrop.Options.ASPECT_X, 0f);
        float ay = options.getFloat(UCrop.Options.ASPECT_Y, 0f);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // uCrop lets the user move and scale the frame; here the cut is always centred: 4000x3000
        // at 1:1 gives width 3000, cut from x 500.
        if (ax > 0 && ay > 0) {
            if (width * ay > height * ax) {
                width = Math.round(height * ax / ay);
            } else {
                height = Math.round(width * ay / ax);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        Uri output = options.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(options.getString(UCrop.Options.COMPRESSION_FORMAT, "JPEG"));
        int quality = options.getInt(UCrop.Options.COMPRESSION_QUALITY, 90);
        // The output Uri names a file (as uCrop asks): the crop is written to that file.
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(format, quality, out);
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }
}
