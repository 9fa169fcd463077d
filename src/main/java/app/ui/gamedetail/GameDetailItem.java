/*
 * Entry for a multi-type list adapter. getItemType returns the itemType fixed at construction,
 * while checked, name and desc stay mutable.
 */
package app.ui.gamedetail;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameDetailItem implements MultiItemEntity {
    /**
     * Single Companion instance with no state or members.
     */
    public static final Companion Companion = new Companion(null);
    public final int itemType;
    public boolean checked;
    public String name;
    public String desc;

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    /**
     * The no-argument constructor uses type 2; name and desc start empty, never null.
     */
    public GameDetailItem() {
        this.itemType = 2;
        this.name = "";
        this.desc = "";
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Accepts any int as the type. name and desc start as empty strings, as in the no-argument
     * form.
     */
    public GameDetailItem(int itemType) {
        this.itemType = itemType;
        this.name = "";
        this.desc = "";
    }
}
