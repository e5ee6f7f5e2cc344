/*
 * Handles the server response to claiming a sign-in reward. On success, it asks the sign-in panel
 * to reload its list, shows a type 5 ResultDialog with the reward of the current day and posts
 * UpdateDiamondEvent. A response error shows the server's message as a toast, and a network error
 * is ignored.
 */
package com.obvolia.guesssong.dialog;

import android.widget.Toast;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.base.BaseDialog;
import com.obvolia.guesssong.base.BaseRespObserver;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.event.UpdateDiamondEvent;

import org.greenrobot.eventbus.EventBus;

class RewardObserver extends BaseRespObserver<BaseObjectBean<String>> {
    final SignInDialog signInPanel;
    RewardObserver(SignInDialog dialog, BaseDialog baseDialog, boolean show) {
        super(baseDialog, show);
        this.signInPanel = dialog;
    }

    @Override
    public void success(BaseObjectBean<String> baseObjectBean) {
        signInPanel.loadSignList(); //刷新列表
        // The null listener is fine for type 5, because ResultDialog's close handler calls the
        // listener only for types 1, 2, 4 and 6. The reward is read from currentDay as it stands
        // when success runs.
        ResultDialog resultDialog = new ResultDialog(BaseApplication.getInstance().getActivity(), 5,
                 signInPanel.signDays.get(signInPanel.currentDay).getReward(),null);
        resultDialog.show();
        EventBus.getDefault().post(new UpdateDiamondEvent());//更新钻石数量
    }

    @Override
    public void respError(int code, String err) {
        Toast.makeText(signInPanel.getContext(), err,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void netError(Throwable e) {

    }
}
