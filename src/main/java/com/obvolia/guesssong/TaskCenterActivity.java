/*
 * Task center screen showing two lists: a horizontal list of level (tollgate) tasks and a vertical
 * list of daily tasks, both filled from presenter callbacks. Level tasks load as a chain: the task
 * list is stored, then the completion status sets the received ids, then the user game info sets
 * the level count, and only then is the list shown. Daily tasks load their list and request the
 * doubled-reward value. Their completion status is merged into the stored beans. Collecting a
 * daily reward stores the single amount and requests the doubled one; together they feed the
 * result dialog. Collecting a level reward plays a rewarded video carrying the parsed gold amount.
 */
package com.obvolia.guesssong;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.obvolia.guesssong.adapter.DailyLevelAdapter;
import com.obvolia.guesssong.adapter.MissionAdapter;
import com.obvolia.guesssong.base.BaseMvpActivity;
import com.obvolia.guesssong.bean.BaseArrayBean;
import com.obvolia.guesssong.bean.BaseObjectBean;
import com.obvolia.guesssong.bean.DailyTaskBean;
import com.obvolia.guesssong.bean.GameUserInfoBean;
import com.obvolia.guesssong.bean.TaskDailyInfoBean;
import com.obvolia.guesssong.bean.TaskTollgateInfoBean;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.presenter.TaskPresenter;
import com.obvolia.guesssong.util.AnalyticsEvents;
import com.obvolia.guesssong.util.JsonUtil;
import com.obvolia.guesssong.util.RewardVideoAd;
import com.obvolia.guesssong.util.ToastUtil;
import com.obvolia.guesssong.view.TaskView;
import com.pavel.animationutils.AnimationUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

//我的任务界面
public class TaskCenterActivity extends BaseMvpActivity<TaskPresenter> implements TaskView, View.OnClickListener {
    private ImageView iv_back;
    private RecyclerView rv_mission;
    private RecyclerView rv_dailylevel;
    private MissionAdapter missionAdapter;
    private DailyLevelAdapter dailyLevelAdapter;
    /**
     * Current level count from the user game info; it is pushed into missionAdapter before the
     * level list is set, so rows can compare against it.
     */
    int tollgateNum;
    /**
     * Level task whose reward is being collected. taskTollgateCollect reads its id, so it must be
     * set before that callback or getId throws NullPointerException.
     */
    TaskTollgateInfoBean taskTollgateInfoBean;
    /**
     * Ids of level tasks already received, taken from the completion status response.
     */
    List<String> taskTollgateStatusList;
    /**
     * Daily task id used by taskDailyCollect to request the doubled reward; while it is null or
     * empty, no doubling request is made.
     */
    String dailyTaskId;
    private List<TaskDailyInfoBean> taskDailyInfoList;
    private List<TaskTollgateInfoBean> taskTollgateInfoList;
    private ResultDialog gainMoneyDialog;
    /**
     * Single reward from the last daily collect, shown next to the doubled amount in the result
     * dialog; it stays 0 until a collect response arrives.
     */
    private int rewardCount = 0;


    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getUserGameInfo(BaseObjectBean<GameUserInfoBean> gameUserInfoBeanBaseObjectBean) {
        //获取用户当前的关卡数

        tollgateNum = gameUserInfoBeanBaseObjectBean.getData().getTollgateNum();
        // The level count is set before setList, so the adapter already has it when the rows are
        // rebuilt.
        missionAdapter.setTollgateNum(tollgateNum);

        // A null or empty level list leaves the adapter unchanged.
        if (taskTollgateInfoList != null && taskTollgateInfoList.size() > 0) {
            missionAdapter.setList(taskTollgateInfoList);

        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public void init() {
        // The presenter must be created and attached before any load call below uses it.
        mPresenter = new TaskPresenter();
        mPresenter.attachView(this);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        //关卡任务列表
        rv_mission = findViewById(R.id.rv_mission);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_mission.setLayoutManager(layoutManager);
        missionAdapter = new MissionAdapter(this);
        rv_mission.setAdapter(missionAdapter);
        // Both adapters start with a null list; their data is set only by the server callbacks
        // below.
        missionAdapter.setList(null);

        //日常任务列表
        rv_dailylevel = findViewById(R.id.rv_dailylevel);
        rv_dailylevel.setLayoutManager(new LinearLayoutManager(this));
        dailyLevelAdapter = new DailyLevelAdapter(this);
        rv_dailylevel.setAdapter(dailyLevelAdapter);
        dailyLevelAdapter.setList(null);

        // Listeners are attached before the loads start, so rows are clickable as soon as they
        // appear.
        setListener();
        getTaskDailyList();
        getTaskTollgateList();
        AnalyticsEvents.trackTaskCenterShow();
    }

    /**
     * Calls presenter.loadTaskTollgateList; this is the refresh the daily collect and receive
     * handlers use.
     */
    private void getTaskDailyList() {
        mPresenter.loadTaskTollgateList();
    }

    void getTaskTollgateList() {
        mPresenter.loadTaskTollgates();
    }

    private void setListener() {
        AnimationUtils2.setScaleClick(iv_back, new TaskCenterCloseClick(this));

        missionAdapter.addChildClickViewIds(R.id.tv_receive);
        missionAdapter.setOnItemChildClickListener(new TaskTollgateItemClick(this));

        dailyLevelAdapter.addChildClickViewIds(R.id.tv_go);
        dailyLevelAdapter.setOnItemChildClickListener(new TaskDailyItemClick(this));

    }

    @Override
    public void onClick(View view) {


    }

    //查询任务关卡列表
    @Override
    public void taskTollgateList(BaseArrayBean<TaskTollgateInfoBean> taskTollgateInfoBeanBaseObjectBean) {
        // The list is only stored here; it is shown in getUserGameInfo once the received ids and
        // level count have arrived.
        taskTollgateInfoList = taskTollgateInfoBeanBaseObjectBean.getData();
        //获取关卡任务完成状态
        mPresenter.loadTaskCompleteStatus();
    }

    //获取关卡任务完成状态
    @Override
    public void taskTollgateCompleteStatus(BaseArrayBean<String> taskTollgatesStatusBeanBaseObjectBean) {
        taskTollgateStatusList = taskTollgatesStatusBeanBaseObjectBean.getData();
        // The adapter needs the received ids before the list is set, so it can mark rows already
        // claimed.
        missionAdapter.setReceivedTaskIdList(taskTollgateStatusList);

        //获取自己的关卡信息
        mPresenter.loadUserGameInfo();
    }

    @Override
    public void taskTollgateCollect(BaseObjectBean<String> doubleRewardVideoStringBaseObjectBean) {
        // The response data is the reward gold as a decimal string, so "50" becomes 50;
        // non-numeric text throws NumberFormatException.
        int rewardGold = Integer.parseInt(doubleRewardVideoStringBaseObjectBean.getData());
        showAdve(taskTollgateInfoBean.getId(), rewardGold);
    }

    public void showAdve(String taskId, int rewardGold) {
        // The gold amount is handed to TaskCenterRewardListener, which receives the video's
        // result; the task id goes with the ad request.
        RewardVideoAd.getInstance().showRewardVideo(this, "TopAnswerTask", rewardGold, "YOUR_AD_SLOT_ID", taskId, new TaskCenterRewardListener(this, rewardGold));
    }

    @Override
    public void taskDailyList(BaseArrayBean<TaskDailyInfoBean> taskDailyInfoBeanBaseArrayBean) {
        taskDailyInfoList = taskDailyInfoBeanBaseArrayBean.getData();
        // The doubled-reward lookup is requested on every daily list response, even when the list
        // is empty.
        mPresenter.loadTaskRewardDouble();
        if (taskDailyInfoList != null && taskDailyInfoList.size() > 0) {
            dailyLevelAdapter.setList(taskDailyInfoList);
        }
    }

    @Override
    public void taskDailyCollect(BaseObjectBean<String> doubleRewardVideoStringBaseObjectBean) {
        // The local variable shadows the field; the field is assigned only after the list refresh
        // is requested.
        int rewardCount = Integer.parseInt(doubleRewardVideoStringBaseObjectBean.getData());
        getTaskDailyList();
        this.rewardCount = rewardCount;
        // The doubling request is skipped when no daily task id has been recorded.
        if (!TextUtils.isEmpty(dailyTaskId)) {
            mPresenter.doubleTaskReward(dailyTaskId);
        }

    }

    @Override
    public void taskRewardDoubleDaily(BaseObjectBean<String> doubleRewardVideoStringBaseObjectBean) {
        // The doubled amount is parsed the same way; for example, a single reward of 20 and a
        // doubled reward of 40 open a type 7 dialog showing 20 and 40.
        int rewardCount2 = Integer.parseInt(doubleRewardVideoStringBaseObjectBean.getData());
        showGainMoneyDialog(7, rewardCount == 0 ? 0 : rewardCount, rewardCount2);
    }

    //日常任务完成状态
    @Override
    public void taskDailyCompleteStatus(BaseObjectBean<String> dailyTaskInfoBeanBaseObjectBean) {
        // Empty data, or the literal text "null", means there is no status to apply, and the list
        // is left as it is.
        if (TextUtils.isEmpty(dailyTaskInfoBeanBaseObjectBean.getData()) || "null".equals(dailyTaskInfoBeanBaseObjectBean.getData())) {
            return;
        }
        Map<String, DailyTaskBean> map = new HashMap<>();
        List<DailyTaskBean> dailyTaskInfoBeanList = new ArrayList<>();
        String dailyTaskInfoStr = dailyTaskInfoBeanBaseObjectBean.getData();
        // The data is a JSON object keyed by daily task id; each value is re-serialised and parsed
        // into a DailyTaskBean stored under its key.
        Map<String, Object> map1 = JsonUtil.parseMap(dailyTaskInfoStr);
        Set<String> ks = map1.keySet();
        List<String> list = new ArrayList<>(ks);
        for (String s : list) {
            DailyTaskBean dailyTaskBean = JSON.parseObject(map1.get(s).toString(), DailyTaskBean.class);
            dailyTaskInfoBeanList.add(dailyTaskBean);
            map.put(s, dailyTaskBean);
        }

        Set<String> ks2 = map.keySet();
        List<TaskDailyInfoBean> list1 = new ArrayList<>();
        if (taskDailyInfoList != null && taskDailyInfoList.size() > 0) {
            // Every daily task is kept in its original order. Tasks whose id matches a status key
            // take that key's count, collect and receive flags, and the others keep their values.
            // The beans are changed in place, so taskDailyInfoList itself is updated as well.
            for (int i = 0; i < taskDailyInfoList.size(); i++) {
                TaskDailyInfoBean taskDaily = taskDailyInfoList.get(i);
                if (map.size() > 0) {
                    for (String s : ks2) {
                        if (s.equals(taskDaily.getId())) {
                            DailyTaskBean dailyTaskBean1 = map.get(s);

                            taskDaily.setCount(dailyTaskBean1.getCount());
                            taskDaily.setIsCollect(dailyTaskBean1.getIsCollect());
                            taskDaily.setIsReceive(dailyTaskBean1.getIsReceive());
                        }

                    }
                }
                list1.add(taskDaily);
            }
            if (list1.size() > 0) {
                dailyLevelAdapter.setList(list1);
            }
        }
    }

    @Override
    public void taskDailyReceive(BaseObjectBean<String> stringBaseObjectBean) {
        //刷新一下数据,完成的状态和完成的数量
        new Handler().postDelayed(() -> {
            //领取完之后，刷新一下页面
            ToastUtil.showToast(TaskCenterActivity.this, getString(R.string.jinbishuajinzhanghuchenggong));
            getTaskDailyList();
        }, 200);
    }

    /**
     * 显示领取金币弹窗
     *
     * @param goldCount 金币数量
     */
    private void showGainMoneyDialog(int type, int goldCount, int goldCount2) {
        // The old dialog reference is dropped and replaced by a new ResultDialog for each call.
        if (gainMoneyDialog != null) {
            gainMoneyDialog = null;
        }
        gainMoneyDialog = new ResultDialog(this, type, goldCount, goldCount2, new GainMoneyDialogListener(this));
        gainMoneyDialog.show();
    }

}
