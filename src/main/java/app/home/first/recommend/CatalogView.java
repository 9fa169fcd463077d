/*
 * Callbacks the presenter drives: showTags once for the strip, then showList for each page, or
 * showEmpty when the first page has no games.
 */
package app.home.first.recommend;

import java.util.List;

import app.proto.GameInfo2;
import app.proto.SimulatorInfo;
import com.sd.modules.common.base.BaseView;

/**
 * The home classify page: an emulator strip, the game-type tags of the chosen emulator and a grid
 * of games.
 */
public interface CatalogView extends BaseView {
    void selectEmulator(int position);

    void showTags(List<SimulatorInfo> tagList);

    void showList(List<GameInfo2> dataList);

    void showEmpty();
}
