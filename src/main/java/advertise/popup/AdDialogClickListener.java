/*
 * Handles taps inside an ad popup dialog for one banner message. A tap on the background image
 * records a click statistic and hands the banner to the resource callback according to its type.
 * Any other tap reports cancellation. The dialog is dismissed after every tap, whichever branch
 * ran.
 */
package advertise.popup;

import android.view.View;

import com.miremex.advertise.R;
import com.sd.modules.common.base.OnBtnClickListener;
import com.sd.modules.common.base.SelfBaseDialog;
import app.common.util.StatisticsManager;

import app.proto.BannerMessage;

public final class AdDialogClickListener implements OnBtnClickListener<Object> {
    public final BannerMessage bannerMessage;
    public final AdRequests.ResourceCallback callback;

    public AdDialogClickListener(BannerMessage bannerMessage, AdRequests.ResourceCallback callback) {
        this.bannerMessage = bannerMessage;
        this.callback = callback;
    }

    @Override 
    public void clickBtn(SelfBaseDialog dialog, View view, Object data) {
        // Only the background image view counts as an ad click; every other view id goes to
        // onCancel instead.
        if(view.getId() == R.id.ivBg){
            StatisticsManager statistics = StatisticsManager.Companion.getInstance();
            if (statistics != null) {
                statistics.recordStatistic(bannerMessage.id, "banner_click", 6);
            }

            BannerMessage bm = this.bannerMessage;
            int type = bm.type;
            // Type 1 passes resourceUrl and title to onSuccess, type 2 passes targetId to
            // onProgress, and any other type calls no callback but still dismisses.
            if(type != 1){
                if(type == 2){
                    this.callback.onProgress(bm.targetId);
                }
            }
            else{
                AdRequests.ResourceCallback cb = this.callback;
                String info = bm.resourceUrl;
                String str = bannerMessage.title;
                cb.onSuccess(info, str);
            }
        }
        else{
            this.callback.onCancel();
        }
        dialog.dismiss();
    }
}
