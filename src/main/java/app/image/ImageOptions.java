/*
 * Mutable per-request settings read by ImageLoader.display; the defaults give a centre crop with
 * the common error drawable.
 */
package app.image;

import com.sd.modules.common.R;

public class ImageOptions {
    public boolean useDiskCache = true;
    public int placeholderResId = -1;
    public int errorResId = R.drawable.base_img_error; // 默认
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public int roundedRadius = 4;
}
