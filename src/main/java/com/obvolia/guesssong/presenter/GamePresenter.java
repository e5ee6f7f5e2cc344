/*
 * Drives the main game screen: each load or submit method starts one request through a repository
 * or the Retrofit API and passes the reply to a matching observer that updates the MainGameView.
 * Work runs on the IO scheduler and results arrive on the Android main thread. Most calls bind
 * with the view's bindAutoDispose, which reads mView.get() and so needs an attached view. Several
 * methods return early without WeChat login or while an online countdown is pending. Shared state
 * sits in BaseApplication: roomId holds the online-reward JSON that OnlineTimeObserver writes and
 * getOnlineDispose reads, and sharedTag holds the last selected song.
 */
package com.obvolia.guesssong.presenter;

import com.google.gson.Gson;
import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.ExamQuestionBean;
import com.obvolia.guesssong.bean.OnlineBean;
import com.obvolia.guesssong.game.model.GameRepositoryImpl;
import com.obvolia.guesssong.game.model.PropRepositoryImpl;
import com.obvolia.guesssong.game.model.TaskRepositoryImpl;
import com.obvolia.guesssong.view.GameApi;
import com.obvolia.guesssong.view.MainGameView;
import com.obvolia.guesssong.view.PkMarker;
import com.obvolia.guesssong.view.TaskApi;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePresenter extends BasePresenter<MainGameView> implements PkMarker {
    /**
     * Package-visible flag that setSelectedSong sets to true when it starts a request.
     */
    boolean isLoading = false;
    private GameApi examService;
    private TaskApi taskService;
    /**
     * Held as the concrete PropRepositoryImpl and used for the prop requests: random prop, owned
     * props, the proper-answer prop and wrong-answer elimination.
     */
    private PropRepositoryImpl gameService;

    public GamePresenter() {
        this.examService = new GameRepositoryImpl();
        this.taskService = new TaskRepositoryImpl();
        gameService = new PropRepositoryImpl();
    }


    /**
     * Not bound with bindAutoDispose, so the subscription is not tied to the view's lifecycle.
     */
    public void loadConfig() {
        RetrofitClient.getInstance().getApi().getDrawsHints()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DrawsHintObserver3(this));
    }

    /**
     * Returns the first online reward that has not been received yet, or null.
     */
    public OnlineBean.RewardStage1Bean getOnlineDispose() {
        Gson gson = new Gson();

        try {
            // roomId is expected to hold the JSON stored by OnlineTimeObserver: an object with
            // keys "1" to "10", each stage carrying an isReceive flag.
            JSONObject obj = new JSONObject(BaseApplication.roomId);
            JSONObject room;
            // Clears type-2 sub-time events, the type OnlineTimeObserver gives the online-reward
            // countdown, even when a stage is then returned.
            BaseApplication.getInstance().removeSubTimeEvents(2);
            // Stages are checked in key order; if stages 1 and 2 are received and 3 is not, stage
            // 3 is returned.
            for (int i = 1; i < 11; i++) {
                room = obj.getJSONObject(i + "");
                if (!room.getBoolean("isReceive")) {

                    return gson.fromJson(room.toString(), OnlineBean.RewardStage1Bean.class);
                }
            }


        } catch (JSONException e) {
            // A missing stage key or non-JSON roomId ends here, and null is returned just as when
            // all ten stages are received.
            e.printStackTrace();
        }

        return null;

    }

    public void loadHomeData() {
        if (!WechatUtils.isWechatLoggedIn()) {
            mView.get().setTaskStatus(false, true);
            return;
        }
        // zip waits for one reply from each request and pairs them; if either fails, the combined
        // stream fails and no map is emitted.
        Observable.zip(taskService.getDailyTaskList().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()),
                        taskService.getDoubleDailyReward().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()),
                        (bean, bean1) -> {
                            // Key 0 holds the daily task list reply and key 1 the double daily
                            // reward reply.
                            HashMap<Integer, Object> map = new HashMap<>();
                            map.put(0, bean);
                            map.put(1, bean1);
                            return map;
                        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TaskStatusObserver3(this));
    }


    public void loadUserInfo() {
        mView.get().onShowLoading(false);
        Observable<BaseObjectBean<ExamQuestionBean>> obsExamQuestion = examService.getExamQuestion();
        String token = (String) UserPrefs.getInstance().get("wxopenid", "");
        String comtoken = (String) UserPrefs.getInstance().get("token", "");

        // An empty stored wxopenid marks the player as a sightseer, but the question request below
        // is still made.
        if (token.equals("")) {
            mView.get().isSightseer(true);
        }
        // The cached info, filled by GameUserInfoObserver, is shown at once rather than waiting
        // for a network reply.
        mView.get().setUserGameInfo(BaseApplication.getGameUserInfo());

        obsExamQuestion.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExamQuestionObserver3(this));
    }


    /**
     * Loads the level again, as after a failed first load.
     */
    public void reload() {
        loadUserInfo();
    }

    public void loadTaskStatus() {
        // Only this method and setSelectedSong check for an attached view; the others call
        // mView.get() directly.
        if (!isViewAttached())
            return;
        examService.getLotteryPrizes().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new LotteryPrizesObserver2(this));
    }

    public void loadRewardStatus() {
        examService.getAnswerRedPack().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new RedPackProgressObserver(this));
    }


    public void loadExamQuestion() {
        examService.getExamQuestion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.get().bindAutoDispose()).subscribe(new ExamQuestionObserver(this, mView.get(), true));
    }

    public void loadGameInfo() {
        if (!WechatUtils.isWechatLoggedIn()) {
            return;
        }
        gameService.getRandomProp().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new PropIndexObserver(this));

    }


    public void loadShareInfo() {
        if (!WechatUtils.isWechatLoggedIn())
            return;
        gameService.getMyProps().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).
                subscribe(new PropsObserver(this));
    }

    public void loadOnlineStatus() {
        RetrofitClient.getInstance().getApi().getCourseAnswer()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CustGuideObserver2(this));
    }


    public void loadOnlineTime() {
        // Skips the request while a type-2 countdown is registered, so a running countdown is not
        // restarted.
        if (BaseApplication.getInstance().hasSubTimeEvent(2))
            return;
        examService.getNoticeInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.get().bindAutoDispose()).subscribe(new OnlineTimeObserver(this));
    }

    public void loadGameUserInfo() {
        examService.getGameUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.get().bindAutoDispose()).subscribe(new GameUserInfoObserver(this));
    }

    public void submitAnswer(String songid, String answer, boolean type, int answerIndex) {
        // type goes to the API and also becomes the observer's showFailDialog flag; answerIndex is
        // passed through for the wrong-answer UI.
        examService.submitAnswer(songid, answer, type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.get().bindAutoDispose()).subscribe(new AnswerResultObserver2(this, mView.get(), true, answerIndex, type));
    }

    public void loadCashDrawList(String songId) {
        gameService.useProperAnswerProp(songId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new PropCorrectObserver(this, mView.get(), false, false));
    }

    public void loadLottery(Runnable r) {
        examService.checkAvailable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.get().bindAutoDispose()).
                subscribe(new WithdrawCheckObserver2(this, r));
    }


    public void loadCashDraws() {
        examService.getSignInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(mView.get().bindAutoDispose()).subscribe(new SignInStatusObserver2(this));
    }

    public void setSelectedSong(String newSelectSong) {
        // Returns when no view is attached, because mView.get() binds the request.
        if (!isViewAttached())
            return;
        // Reselecting the current song makes no request.
        if (BaseApplication.sharedTag.equals(newSelectSong))
            return;
        isLoading = true;

        // Stored before the request starts, so a repeat call with the same song returns at the
        // check above even while this request runs or after it fails.
        BaseApplication.sharedTag = newSelectSong;

        examService.checkVersion(17).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose()).subscribe(new VersionCheckObserver3(this));


    }

    public void bindAccount(String questionId, String answer) {
        gameService.eliminateWrongAnswer(questionId, answer).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).as(mView.get().bindAutoDispose()).subscribe(new PropDeleteObserver(this, mView.get(), false, false));
    }

}
