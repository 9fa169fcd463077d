/*
 * A single callback that receives the StoneRecord array to display.
 */
package app.telnovio.receive;

import com.sd.modules.common.base.BaseView;

import app.proto.StoneRecord;

public interface ReceiveStoneView extends BaseView {
    void showStones(StoneRecord[] proto);
}
