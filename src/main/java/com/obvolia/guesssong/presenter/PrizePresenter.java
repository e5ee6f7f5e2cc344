/*
 * A presenter for a SplashView that implements RewardMarker and holds a ReservedRepositoryImpl as
 * its ResourceMarker model. This class declares no methods of its own.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.ReservedRepositoryImpl;
import com.obvolia.guesssong.view.ResourceMarker;
import com.obvolia.guesssong.view.RewardMarker;
import com.obvolia.guesssong.view.SplashView;

public class PrizePresenter extends BasePresenter<SplashView> implements RewardMarker {
    private ResourceMarker model = new ReservedRepositoryImpl();
}
