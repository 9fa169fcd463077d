package app.ui.gamedetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * List row entity; the adapter chooses a layout by itemType.
 */
public final class GameDetailItem implements MultiItemEntity {
    public static final Companion Companion = new Companion(null);
    public final int itemType;
    public boolean mChecked;
    public String mName;
    public String mValue;

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    /**
     * The no-argument constructor uses type 2; name and value start empty, never null.
     */
    public GameDetailItem() {
        this.itemType = 2;
        this.mName = "";
        this.mValue = "";
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public GameDetailItem(int itemType) {
        this.itemType = itemType;
        this.mName = "";
        this.mValue = "";
    }
}
