/*
 * Pairs an ActivityInfo2 with the view type that ActivityPageAdapter switches on. GamePageAdapter
 * builds these through Companion.build, taking the type from the info's own type field. The info
 * is never null, because the constructor seeds an empty ActivityInfo2 and setInfo throws on null.
 */
package com.torsavio.miremex.mame.dialog.adpater;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.proto.ActivityInfo2;

public final class ActivityTypeItem implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    private ActivityInfo2 info;
    private final int itemType;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The type is stored as given and not checked against TYPE_NORMAL or TYPE_MINE. A null
         * info throws before any item is created.
         */
        public final ActivityTypeItem build(int i, ActivityInfo2 activityInfo2) {
            if (activityInfo2 != null) {
                ActivityTypeItem activityTypeItem = new ActivityTypeItem(i);
                activityTypeItem.setInfo(activityInfo2);
                return activityTypeItem;
            }
            Intrinsics.checkNotNullParameter(null, "info");
            throw null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ActivityTypeItem(int i) {
        this.itemType = i;
        // Seeding an empty info lets getInfo be read before setInfo without a null check.
        this.info = new ActivityInfo2();
    }

    public final ActivityInfo2 getInfo() {
        return this.info;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public final void setInfo(ActivityInfo2 activityInfo2) {
        if (activityInfo2 != null) {
            this.info = activityInfo2;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public static final int TYPE_NORMAL = 1;

    /**
     * Kotlin default-argument bridge: when bit 0 of the mask is set, the caller omitted the type,
     * so 0 is used, which is neither TYPE_NORMAL nor TYPE_MINE.
     */
    public ActivityTypeItem(int i, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? 0 : i);
    }

    /**
     * Gives type 0 with an empty info.
     */
    public ActivityTypeItem() {
        this(0, 1, null);
    }

    public static final int TYPE_MINE = 2;
}
