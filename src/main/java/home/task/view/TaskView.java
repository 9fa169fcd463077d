/*
 * View callback that receives a GameInfoList through showTask.
 */
package home.task.view;

import com.sd.modules.common.base.BaseView;

import app.proto.GameInfoList;

public interface TaskView extends BaseView {

    void showTask(GameInfoList list);

}
