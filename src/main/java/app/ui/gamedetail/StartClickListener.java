/*
 * Click handler that reports the start click event only when the held GameDetail has a non-null
 * gameInfo, and does nothing else.
 */
package app.ui.gamedetail;

import app.service.ServiceLocator;
import android.view.View;

import app.proto.GameDetail;
import app.report2.ReportService2;

public final class StartClickListener implements View.OnClickListener {
    public final GameDetail gameInfoHolder;

    public StartClickListener(GameDetail gameDetail) {
        this.gameInfoHolder = gameDetail;
    }

    @Override
    public final void onClick(View view) {
        // With a null gameInfo, the click has no effect at all.
        if (this.gameInfoHolder.gameInfo != null) {
            ServiceLocator.get(ReportService2.class).reportEvent("v030_GameParticulars_Start_click");
        }
    }
}
