/*
 * Presenter for the home screen. initSession chains guest login, system config and user info
 * through LoginCheckFunction, GuestLoginFunction and SystemConfigFunction into UserInfoObserver2.
 * That observer then starts the follow-up loads: app config and user game info, plus online
 * rewards and sign-in info for a WeChat-logged-in user. Each load subscribes on the IO scheduler
 * and observes on the main thread, and most bind to the view's auto-dispose lifecycle. Results
 * reach the HomeView through package observers that read the view from mView, and online-reward
 * JSON is shared through BaseApplication.roomId between TimeRewardObserver and getPendingReward.
 */
package com.obvolia.guesssong.presenter;

import com.google.gson.Gson;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.OnlineBean;
import com.obvolia.guesssong.bean.SystemConfigBean;
import com.obvolia.guesssong.bean.UserInfoBean;
import com.obvolia.guesssong.view.AnswerMarker;
import com.obvolia.guesssong.view.GameApi;
import com.obvolia.guesssong.view.HomeView;
import com.obvolia.guesssong.view.TaskApi;
import com.obvolia.guesssong.game.model.GameRepositoryImpl;
import com.obvolia.guesssong.game.model.TaskRepositoryImpl;
import com.obvolia.guesssong.util.UserPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

//首页
public class MainPresenter2 extends BasePresenter<HomeView> implements AnswerMarker {

    private boolean initialized = false;
    /**
     * Set to true when setAppChannel starts a version check for a new tag.
     */
    boolean requestPending = false;
    /**
     * Game repository behind every home request except rank hints and system config, which go
     * straight to the Retrofit API.
     */
    private GameApi repository;
    private TaskApi userRepository;

    public void loadRankData() {
        // Unlike the other loads, this request is not bound to the view's auto-dispose lifecycle.
        RetrofitClient.getInstance().getApi().getDrawsHints().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DrawsHintObserver(this));
    }

    public MainPresenter2() {
        repository = new GameRepositoryImpl();
        userRepository = new TaskRepositoryImpl();
    }

    /**
     * Called by UserGameInfoObserver3 after game user info arrives, so home info always follows
     * it.
     */
    public void loadHomeInfo() {
        repository.getHomeInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new HomeInfoObserver(this));
    }

    /**
     * Returns the first online-reward stage not yet received, or null when all ten are received or
     * the stored data cannot be parsed.
     */
    public OnlineBean.RewardStage1Bean getPendingReward() {
        Gson gson = new Gson();
        try {
            // Reads the JSON that TimeRewardObserver saved in roomId; if that handler has not run
            // yet, parsing fails and null is returned.
            JSONObject data = new JSONObject(BaseApplication.roomId);
            // Clears the type-2 timer events, the same type TimeRewardObserver schedules.
            BaseApplication.getInstance().removeSubTimeEvents(2);
            // Stages are keyed "1" to "10". Example: if stages 1 and 2 have isReceive true, stage
            // "3" is converted and returned.
            for (int k = 1; k < 11; k++) {
                JSONObject jsonObject = data.getJSONObject("" + k);
                if (!jsonObject.getBoolean("isReceive")) { //如果没有领取，
                    return gson.fromJson(jsonObject.toString(), OnlineBean.RewardStage1Bean.class);
                }
            }
        } catch (JSONException e) {
            // A missing stage key also lands here, since getJSONObject throws for absent keys.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the three requests up front, but none of them runs until its step in the chain below
     * is reached.
     */
    public void initSession() {
        // The loading display shown here is hidden in UserInfoObserver2.onComplete.
        mView.get().onShowLoading(false);
        Observable<BaseObjectBean<String>> tourLogin = repository.getShareInfo();
        Observable<BaseObjectBean<UserInfoBean>> getUserInfo = repository.getUserInfo();
        Observable<BaseArrayBean<SystemConfigBean>> getSystemConfig = RetrofitClient.getInstance().getApi().getSystemConfigList();
        String openId = (String) UserPrefs.getInstance().get("wxopenid", "");
        String token = (String) UserPrefs.getInstance().get("token", "");
        // With no stored WeChat open id the view starts in sightseer mode; UserInfoObserver2
        // clears it when the fetched user has an open id.
        if (openId.equals("")) mView.get().isSightseer(true);
        // The chain runs login check, then guest login, then system config, then user info; each
        // step starts only after the previous reply, so a failed step stops the later ones.
        Observable.just(token.equals("")) //当前是否有token，无需登录了，直接获取其他信息
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new LoginCheckFunction(this, tourLogin))
                .flatMap(new GuestLoginFunction(this, getSystemConfig))
                .flatMap(new SystemConfigFunction(this, getUserInfo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver2(this));
    }

    /**
     * Reload reruns the whole session chain, including the token check.
     */
    public void reload() {
        initSession();
    }

    /**
     * Reply is ignored by EmptyResultObserver.
     */
    public void loadAppConfig() {
        repository.getRelaxInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new EmptyResultObserver(this));
    }

    public void loadOnlineRewards() {
        repository.getNoticeInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new TimeRewardObserver(this));
    }

    public void loadUserGameInfo() {
        repository.getGameUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new UserGameInfoObserver3(this));
    }

    /**
     * The callback is handed to NewUserCashCheckObserver along with the presenter.
     */
    public void checkNewUserWithdraw(final Runnable inviteCallback) {
        repository.checkAvailable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new NewUserCashCheckObserver(this, inviteCallback));
    }

    public void setAppChannel(final String deepId) {
        // Returns early when the view is detached.
        if (!isViewAttached()) return;
        // A repeated tag does nothing, so each distinct tag triggers at most one version check in
        // a row.
        if (BaseApplication.sharedTag.equals(deepId)) {
            return;
        }
        requestPending = true;
        // The tag is recorded before the request runs, so a second call with the same tag is
        // skipped even while the first is in flight.
        BaseApplication.sharedTag = deepId;
        repository.checkVersion(17)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new VersionUpdateObserver(this));
    }

    public void loadSettings() {
        repository.getSignInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new SignInObserver(this));
    }

}
