/*
 * Handles a finished lucky draw on the wallet screen. It first asks the presenter to reload the
 * user's game info and cash-draw status. It then stores the drawn bean on the activity and
 * branches on its type. Type 0 shows the diamond dialog, and type 3 shows a prize dialog. Any
 * other type gets only the reloads.
 */
package com.obvolia.guesssong;

import com.obvolia.guesssong.dialog.LuckyDrawDialog;
import com.obvolia.guesssong.dialog.PrizeDialog;
import com.obvolia.guesssong.bean.LuckyDrawBean;
import com.obvolia.guesssong.presenter.GameInfoPresenter;
import com.obvolia.guesssong.event.UpdatePropEvent;

import org.greenrobot.eventbus.EventBus;

// Lucky draw result callback
class LuckyDrawResultListener implements LuckyDrawDialog.PrizeListener
{
    final MyWalletActivity activity;
    LuckyDrawResultListener(MyWalletActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPrizeDrawn(LuckyDrawBean luckyDrawBean)
    {
        ((GameInfoPresenter) activity.mPresenter).loadUserGameInfo();
        ((GameInfoPresenter) activity.mPresenter).loadCashDrawStatus();
        // The bean is kept on the activity, and each new draw replaces it; the type and count
        // below are read back from this stored copy.
        activity.luckyDrawBeanData = luckyDrawBean;
        int drawType = activity.luckyDrawBeanData.getType();
        int count = activity.luckyDrawBeanData.getNum();

        // The type 0 and type 3 checks are separate ifs, so a draw matches at most one of them and
        // any other type falls through both.
        if (drawType == 0)
        {
            activity.diamondDialogShow();
        }

        // Type 3 posts UpdatePropEvent, closes the lucky dialog, then shows a PrizeDialog for the
        // subtype with the drawn count.
        if (drawType == 3)
        {
            int prizeType = activity.luckyDrawBeanData.getSubType();
            EventBus.getDefault().post(new UpdatePropEvent());
            activity.finishLuckyDialogAndUpdata();
            PrizeDialog prizeDialog = new PrizeDialog(activity, PrizeDialog.PrizeType.fromValue(prizeType), count);
            prizeDialog.show();
        }
    }
}
