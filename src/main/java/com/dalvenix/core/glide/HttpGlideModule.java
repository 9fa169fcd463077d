package com.dalvenix.core.glide;

import android.content.Context;

import com.dalvenix.core.util.DontProguardClass;

import d.g.a.g_2;
import d.g.a.h_2;
import d.g.a.o.a.b;
import d.g.a.p.j.c;
import d.g.a.p.k.d.f_2;
import d.g.a.r.a_2;
import lib.base.app.glide.DownsamplerOptions;
import net.jalvovia.HttpManager;
import app.logging.Logger;
import lib.common.app.util.AppUtils;
import lib.data.net.config.TimeSyncConfig;

import java.io.InputStream;

import t.t_2;

@DontProguardClass
public class HttpGlideModule implements a_2 {
    
    @Override
    public void applyOptions(Context context, h_2 builder) {
        fixDownsampler();
    }
    
    // 通过反射替换Downsampler中的静态字段
    private void fixDownsampler() {
        try {
            // The three Downsampler statics are overwritten by field name, so shrinking or
            // renaming those fields makes getField throw and the whole replacement is skipped.
            AppUtils.ServiceLocator.setStaticField(f_2.class.getField("c"), DownsamplerOptions.STRATEGY_1);
            AppUtils.ServiceLocator.setStaticField(f_2.class.getField("d"), DownsamplerOptions.STRATEGY_2);
            AppUtils.ServiceLocator.setStaticField(f_2.class.getField("e"), DownsamplerOptions.STRATEGY_3);
            Logger.info("GlideIssueFixForV3", "fixDownsampler success");
        } catch (Exception e) {
            Logger.error("GlideIssueFixForV3", "fixDownsampler fail: 请在proguard中keep glide Downsampler ");
            Logger.reportUncaught(e);
        }
    }
    
    @Override
    public void registerComponents(Context context, g_2 registry) {
        // Register different components here.
        TimeSyncConfig timeSyncConfig = HttpManager.timeSync;
        // With no time sync config the loader is built with a null subDir rather than failing.
        t_2 subDir = timeSyncConfig != null ? timeSyncConfig.subDir : null;
        // Replaces the loader used for c models producing InputStream with one built from b.a_2.
        registry.f(c.class, InputStream.class, new b.a_2(subDir));
    }
}
