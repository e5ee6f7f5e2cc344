/*
 * Presenter for the online game screen: each load method sends one API request on the io
 * scheduler, receives the result on the main thread and hands it to a dedicated observer that
 * updates the GameView. The constructor starts a one-second countdown thread, and stopTimer ends
 * it. That thread works over a shared list of OnlineSlot timers. OnlineStatusObserver fills that
 * list from the online-reward JSON and stores the same JSON in onlineJson, which
 * findPendingDispose later reads. loadHomeData chains several prepared requests in a fixed order.
 */
package com.obvolia.guesssong.presenter;

import com.google.gson.Gson;
import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.bean.OnlineBean;
import com.obvolia.guesssong.view.GameApi;
import com.obvolia.guesssong.view.GameView;
import com.obvolia.guesssong.view.ListMarker;
import com.obvolia.guesssong.view.TaskApi;
import com.obvolia.guesssong.game.model.GameRepositoryImpl;
import com.obvolia.guesssong.game.model.TaskRepositoryImpl;
import com.obvolia.guesssong.api.RetrofitClient;
import com.obvolia.guesssong.util.UserPrefs;
import com.obvolia.guesssong.util.WechatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePresenter extends BasePresenter<GameView> implements ListMarker {

    /**
     * Both methods run on the timer thread while it holds the onlineSlots lock, not on the main
     * thread.
     */
    public interface OnlineTimerCallback {
        void onTimerFinished(OnlineSlot slot);
        void onTimerTick(OnlineSlot slot);
    }
    /**
     * One countdown slot: type groups slots for removeSlotsByType, remainingSeconds drops by one
     * each second, and reward is carried for whoever reads the slot.
     */
    public static class OnlineSlot {
        public int type;
        public int remainingSeconds;
        public Object reward;
        public OnlineTimerCallback callback;
    }
    /**
     * Read by the timer loop on each pass and set only by stopTimer, after which this presenter
     * runs no more countdowns.
     */
    private boolean stopped = false;
    /**
     * Shared by the timer thread and by callers such as addSlot and OnlineStatusObserver; every
     * loop over it synchronizes on the list itself, as the synchronized wrapper requires for
     * iteration.
     */
    List<OnlineSlot> onlineSlots = Collections.synchronizedList(new ArrayList<>());
    // Once a second, counts down every slot that has a callback until stopped
    private Thread timerThread = new Thread(() -> {
        // An interrupt from stopTimer cuts the sleep short, and the stopped check after the sleep
        // then ends the thread without one more tick.
        while (!stopped) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {

            }
            if (stopped) {
                return;
            }
            // Holding the lock keeps other threads from adding or removing slots mid-loop; a
            // callback that calls removeSlotsByType re-enters the same lock on this thread.
            synchronized (onlineSlots) {
            for (int i = 0 ; i < onlineSlots.size(); ++i) {
                OnlineSlot slot = onlineSlots.get(i);
                OnlineTimerCallback callback = slot.callback;
                if (callback != null) {
                    slot.remainingSeconds -= 1;
                    // A slot that starts at 180 reports ticks 179 down to 0, then on the 181st
                    // second reaches -1 and is reported finished; it stays in the list unless its
                    // callback removes it.
                    if (slot.remainingSeconds == -1) {
                        callback.onTimerFinished(slot);
                    } else {
                        callback.onTimerTick(slot);
                    }
                }
            }
            }
        }
    });

    public OnlinePresenter() {
        // Each presenter instance starts its own timer thread here, and only stopTimer ends it.
        timerThread.start();
    }

    boolean loading = false;
    /**
     * Last token passed to loadExam, kept so that repeat calls with the same token are skipped.
     */
    String lastKey = "";
    String onlineJson;
    /**
     * Returns the first of the entries "1" to "10" whose isReceive is false, converted by Gson
     * into a RewardStage1Bean. Returns null when all ten are received or the JSON cannot be read.
     * After parsing, it also clears any type-2 countdown.
     */
    public OnlineBean.RewardStage1Bean findPendingDispose() {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(onlineJson);
            // Runs before the entries are scanned, so the type-2 countdown is gone even when no
            // pending entry is found.
            removeSlotsByType(2);
            for (int i = 1; i < 11; i++) {
                JSONObject status = jsonObject.getJSONObject("" + i);
                if (!(status.getBoolean("isReceive"))) {
                    return gson.fromJson(status.toString(), OnlineBean.RewardStage1Bean.class);
                }
            }
        } catch (JSONException e) {
            // A missing entry or field also ends here, so the method returns null.
            e.printStackTrace();
        }
        return null;
    }
    private GameApi api = new GameRepositoryImpl();
    private TaskApi repo = new TaskRepositoryImpl();

    /**
     * Without a WeChat login no request is made, and the view gets setTaskStatus(false, true)
     * directly.
     */
    public void loadUserData() {
        if (!WechatUtils.isWechatLoggedIn()) {
            mView.get().setTaskStatus(false, true);
        } else {
            // zip waits for both task requests and emits one map to TaskStatusObserver2 on the
            // main thread: key 0 holds the daily task list and key 1 the double reward.
            Observable.zip(
                    repo.getDailyTaskList().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()),
                    repo.getDoubleDailyReward().observeOn(Schedulers.io()).subscribeOn(Schedulers.io()),
                    (dailyTasks, doubleReward) -> {
                        HashMap<Integer, Object> all = new HashMap<>();
                        all.put(0, dailyTasks);
                        all.put(1, doubleReward);
                        return all;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TaskStatusObserver2(this));
        }
    }


    /**
     * Runs the home start-up sequence as one chain that starts from whether the stored token is
     * empty. Each flatMap function gets this presenter and one prepared request, in the order
     * share info, system config list, user info, exam question. ExamQuestionObserver2 receives the
     * result.
     */
    public void loadHomeData() {
        mView.get().onShowLoading(false);
        Observable shareInfo = api.getShareInfo();
        Observable userInfo = api.getUserInfo();
        Observable examQuestion = api.getExamQuestion();
        Observable userTaskInfo = RetrofitClient.getInstance().getApi().getSystemConfigList();
        String open_id = (String) UserPrefs.getInstance().get("wxopenid","");
        String token = (String) UserPrefs.getInstance().get("token","");
        // An empty stored openid marks the user as a sightseer before the chain starts; the chain
        // runs either way.
        if (open_id.equals("")) mView.get().isSightseer(true);
        Observable.just(token.equals(""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new LoginCheckFunction2(this, shareInfo))
                .flatMap(new GuestLoginFunction2(this, userTaskInfo))
                .flatMap(new SystemConfigFunction2(this, userInfo))
                .flatMap(new UserInfoFunction(this, examQuestion))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExamQuestionObserver2(this));
    }

    public void loadExamQuestion() {
        // Returns without a request once the view is detached, since the subscription binds
        // through mView.
        if (!isViewAttached()) {
            return;
        }
        api.getLotteryPrizes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new LotteryPrizesViewObserver(this));
    }

    public void loadNewUserStatus() {
        RetrofitClient.getInstance().getApi().getCourseAnswer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new CustGuideObserver(this));
    }

    /**
     * Unlike most loaders here, this is not bound through bindAutoDispose.
     */
    public void loadWallet() {
        api.getAnswerRedPack()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AnswerRedPackObserver(this));
    }

    public void loadOnlineStatus() {
        api.getExamQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new ExamQuestionRetryObserver(this, mView.get(), true));
    }


    public void loadDailyConfig() {
        RetrofitClient.getInstance().getApi().getSignInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SignInStatusObserver(this));
    }

    /**
     * The result goes to OnlineStatusObserver, which rebuilds the type-2 countdown from it.
     */
    public void loadOnlineList() {
        api.getNoticeInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new OnlineStatusObserver(this));
    }

    public void loadTaskList() {
        api.getGameUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new HomeUserInfoObserver(this));
    }

    /**
     * The interrupt wakes the thread from its sleep, so it exits without waiting out the rest of
     * the second.
     */
    public void stopTimer() {
        stopped = true;
        timerThread.interrupt();
    }

    public void loadOnlineConfig() {
        RetrofitClient.getInstance().getApi().getDrawsHints()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DrawsHintObserver2(this));
    }
    /**
     * Removes every slot of the given type; callers use 1 and 2 to replace one kind of countdown
     * without touching the other.
     */
    public void removeSlotsByType(int type) {
        // The size check runs outside the lock, so an empty list returns without locking.
        if (onlineSlots.size() == 0) {
            return ;
        }
        // Iterator removal holds the list's lock because the timer thread iterates the same list.
        synchronized (onlineSlots) {
        Iterator<OnlineSlot> slots = onlineSlots.iterator();
        while (slots.hasNext()) {
            OnlineSlot slot = slots.next();
            if (slot.type == type) {
                slots.remove();
            }
        }
        }
    }

    /**
     * type is sent with the answer and also tells AnswerResultObserver whether to show the fail
     * dialog; index is the chosen option that it marks on a wrong answer.
     */
    public void answerQuestion(String id, String answerNum, boolean type, int index) {
        api.submitAnswer(id, answerNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new AnswerResultObserver(this, mView.get(), true, index, type));
    }

    public void loadRunnableData(Runnable runnable) {
        api.checkAvailable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new WithdrawCheckObserver(this, runnable));
    }

    public void loadPropList() {
        api.getSignInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new SignInStatusObserver(this));
    }

    /**
     * Clears all type-1 slots before appending, so repeated calls with type-1 slots leave only the
     * newest one counting down.
     */
    public void addSlot(OnlineSlot slot) {
        removeSlotsByType(1);
        onlineSlots.add(slot);
    }

    /**
     * Does nothing when the view is detached or the token equals the last one requested, so each
     * new token triggers one version check.
     */
    public void loadExam(String token) {
        if (!isViewAttached()) {
            return;
        }
        if (lastKey.equals(token)) {
            return;
        }
        // lastKey is updated before the request completes, so a second call with the same token is
        // skipped even if this one fails.
        loading = true;
        lastKey = token;
        api.checkVersion(17)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new VersionCheckObserver2(this));
    }
}
