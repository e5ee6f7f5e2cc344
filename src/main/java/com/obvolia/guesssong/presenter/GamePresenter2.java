/*
 * Drives the speed game screen by turning each request into an RxJava chain against one of three
 * repositories and passing the reply to a dedicated observer. Each chain does its network work on
 * an IO thread and delivers on the Android main thread. Each chain is also bound to the view's
 * auto-dispose scope, so it is disposed when that scope ends. The presenter hands itself to every
 * observer, which reaches the view through it. Every method calls mView.get() while building its
 * chain, so the view must be present at call time.
 */
package com.obvolia.guesssong.presenter;

import com.obvolia.guesssong.base.BasePresenter;
import com.obvolia.guesssong.game.model.PkResultRepositoryImpl;
import com.obvolia.guesssong.game.model.PropRepositoryImpl;
import com.obvolia.guesssong.game.model.RacingRepositoryImpl;
import com.obvolia.guesssong.view.SpeedApi;
import com.obvolia.guesssong.view.SpeedGameView;
import com.obvolia.guesssong.view.TopicMarker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GamePresenter2 extends BasePresenter<SpeedGameView> implements TopicMarker {
    /**
     * Speed topics and speed results go through this RacingRepositoryImpl, typed as SpeedApi.
     */
    SpeedApi songModel           = new RacingRepositoryImpl();
    /**
     * Used here only to deduct physical power.
     */
    private PkResultRepositoryImpl physicalModel = new PkResultRepositoryImpl();
    /**
     * Serves every prop request: listing props, reporting overtime, using a proper answer and
     * eliminating wrong answers.
     */
    private PropRepositoryImpl userModel     = new PropRepositoryImpl();

    /**
     * The reply is mapped by ConnectivityCheckFunction on the IO thread and then switched to the
     * main thread. The observer therefore receives the mapped result on the main thread and keeps
     * the submitted values.
     */
    public void submitAnswer(int topicId, float rightNum, float wrongNum, int lastTime) {
        mView.get().onShowLoading(false);
        songModel.submitSpeedResult(topicId, rightNum, wrongNum, lastTime).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new ConnectivityCheckFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new AnswerResultObserver3(this, topicId, rightNum,wrongNum,lastTime));
    }


    /**
     * Sends the deduction and leaves all handling of the reply to EmptyStringObserver; nothing is
     * returned to the caller.
     */
    public void deductPhysicalPower() {
        physicalModel.deductPhysicalPower()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new EmptyStringObserver(this));
    }



    /**
     * Here observeOn is written before subscribeOn. The position of subscribeOn does not matter,
     * so the request still runs on IO and delivery still happens on the main thread.
     */
    public void loadUserInfo() {
        userModel.getMyProps()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropListObserver(this));
    }

    /**
     * Reports prop overtime through the prop repository. PropAppendTimeObserver receives the
     * presenter, the view and false for both boolean arguments.
     */
    public void loadRenewTime() {
        userModel.reportPropsOvertime()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropAppendTimeObserver(this, mView.get(), false, false));
    }

    /**
     * Fetches the speed topics from the racing repository for SpeedTopicObserver.
     */
    public void loadSongList() {
        songModel.getSpeedTopics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.get().bindAutoDispose())
                .subscribe(new SpeedTopicObserver(this));
    }

    /**
     * Sends the song name with a proper-answer prop request; the reply goes to
     * PropCorrectAnswerObserver with both boolean arguments false.
     */
    public void loadSong(String songName) {
        userModel.useProperAnswerProp(songName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropCorrectAnswerObserver(this, mView.get(), false, false));
    }

    /**
     * Sends both song names in one request, and its reply goes to PropDelAnswerObserver.
     */
    public void loadSongPair(String songName1, String songName2) {
        userModel.eliminateWrongAnswer(songName1, songName2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(mView.get().bindAutoDispose())
                .subscribe(new PropDelAnswerObserver(this, mView.get(), false, false));
    }
    
}
