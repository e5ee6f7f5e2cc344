/*
 * Drives the task center and the ranking board against the test server after storing a guest token
 * as the start chain would. Server settings are made before each screen launches, so its first
 * loads already see them. The helpers find a list row by adapter position, scrolling first so the
 * row is bound, and then read or tap views inside it; each tap is followed by idling the looper so
 * answers and dialogs arrive before the next check. Each test checks what the rows show against
 * the request lines the server recorded.
 */
package com.obvolia.guesssong;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvolia.guesssong.dialog.LoadingDialog;
import com.obvolia.guesssong.dialog.ResultDialog;
import com.obvolia.guesssong.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Task center (daily tasks, level tasks) and the ranking board. */
public class TaskCenterTest extends AppTestBase {

    /** The guest login the start chain makes: the token stored as it stores it. */
    private void loggedIn() throws Exception {
        // The anno-login answer is cast to String and kept both in the inherited token field and
        // in UserPrefs under "token", before any screen launches.
        token = (String) call("GET", "anno-login");
        UserPrefs.getInstance().put("token", token);
    }


    /**
     * Waits for a third row in both lists, since row returns null until a holder exists at
     * position 2.
     */
    private void openTaskCenter() {
        launch(TaskCenterActivity.class);
        waitUntil("task lists", () -> row(R.id.rv_dailylevel, 2) != null && row(R.id.rv_mission, 2) != null);
    }

    /** The shown row at an adapter position of a list, or null. */
    private View row(int list, int position) {
        // Scrolling and then idle(0) lets layout run, so findViewHolderForAdapterPosition can see
        // the row; it stays null while the list is still loading or holds fewer items.
        RecyclerView view = activity.findViewById(list);
        view.scrollToPosition(position);
        idle(0);
        RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Assumes the row exists, because a null row throws here; idle(600) lets the click's request
     * and answer finish.
     */
    private void tapIn(int list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        idle(600);
    }

    @Test
    public void listsDailyTasksWithProgressAndLevelTrack() throws Exception {
        // Level 35 and 3 levels today: daily row 0 shows 3 of 5, and the level track puts the
        // 50-level task at row 2.
        server.setLevel(35);
        server.setLevelsToday(3);
        loggedIn();
        openTaskCenter();
        // The progress comes from the status answer alone.
        waitUntil("daily status", () -> text(row(R.id.rv_dailylevel, 0), R.id.today_complete_num).equals("3"));
        assertEquals("Pass 5 levels today", text(row(R.id.rv_dailylevel, 0), R.id.tv_name));
        assertEquals("5", text(row(R.id.rv_dailylevel, 0), R.id.today_unfinished_num));
        assertEquals("300", text(row(R.id.rv_dailylevel, 1), R.id.person_money_num));
        waitUntil("level track", () -> text(row(R.id.rv_mission, 1), R.id.tv_name).equals(activity.getString(R.string.test_name_qinse)));
        // 35 passed: 10 and 30 are reached, 50 is not.
        assertEquals("Pass 50 levels", text(row(R.id.rv_mission, 2), R.id.tv_name));
        assertTrue(server.requests().contains("GET /gsg-user/api/task/daily-complete-status"));
        assertTrue(server.requests().contains("GET /gsg-user/api/user-game-info"));
    }

    @Test
    public void dailyTaskIsTakenClaimedDoubledAndThenSaysClaimed() throws Exception {
        server.setLevel(10);
        loggedIn();
        // One lucky draw finishes task 3 ("Spin the lucky draw", 1 of 1).
        call("GET", "lottery");
        openTaskCenter();
        // The first tap on tv_go takes the task: its progress bar appears and a toast confirms.
        tapIn(R.id.rv_dailylevel, 2, R.id.tv_go);
        waitUntil("taken", () -> row(R.id.rv_dailylevel, 2).findViewById(R.id.level_progress_item).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.jinbishuajinzhanghuchenggong), ShadowToast.getTextOfLatestToast());

        // A second tap on the same button claims it, asking the server to double daily task 3.
        tapIn(R.id.rv_dailylevel, 2, R.id.tv_go);
        waitUntil("reward dialog", () -> latestDialog() instanceof ResultDialog);
        assertTrue(server.requests().contains("POST /gsg-user/api/task/reward/double/daily/3"));
        // Its video pays the doubled amount.
        tap(R.id.main_image);
        waitUntil("doubled reward", () -> latestDialog() instanceof LoadingDialog);

        // Once the doubled reward is paid, the progress bar hides; a third tap then only gives the
        // daily_task_receiver toast.
        waitUntil("claimed", () -> row(R.id.rv_dailylevel, 2).findViewById(R.id.level_progress_item).getVisibility() != View.VISIBLE);
        tapIn(R.id.rv_dailylevel, 2, R.id.tv_go);
        assertEquals(activity.getString(R.string.daily_task_receiver), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reachedLevelTaskIsCollectedAfterVideoAndOtherIsNot() throws Exception {
        server.setLevel(35);
        loggedIn();
        openTaskCenter();
        waitUntil("level track", () -> text(row(R.id.rv_mission, 0), R.id.tv_name).equals(activity.getString(R.string.test_name_qinse)));
        tapIn(R.id.rv_mission, 0, R.id.tv_receive);
        waitUntil("reward shown", () -> latestDialog() instanceof LoadingDialog);
        waitUntil("collected", () -> text(row(R.id.rv_mission, 0), R.id.tv_name).equals(activity.getString(R.string.test_name_guoguan)));

        // Row 2 is the 50-level task, not yet reached at level 35, so tapping its receive button
        // must send no collect request.
        tapIn(R.id.rv_mission, 2, R.id.tv_receive);
        // Added on top of tapIn's wait, so a late request would still be recorded before the check
        // that none was made.
        idle(600);
        assertFalse(server.requests().contains("POST /gsg-user/api/task/tollgate-collect/103"));
    }

    @Test
    public void rankingListsPlayersWithTrophiesAndRetriesAFailedLoadAndHintsAnEmptyOne() throws Exception {
        loggedIn();
        server.setRankBoardDown(true);
        launch(RankingListActivity.class);
        waitUntil("retry offered", () -> find(R.id.rightButton) != null);
        // The board is brought back before the retry tap, so the retry's load succeeds.
        server.setRankBoardDown(false);
        tap(R.id.rightButton);
        waitUntil("board", () -> row(R.id.rv_result, 3) != null);
        assertEquals("Lina", text(row(R.id.rv_result, 0), R.id.tv_name));
        assertEquals(View.VISIBLE, row(R.id.rv_result, 0).findViewById(R.id.iv_ranking_trophy).getVisibility());
        assertEquals("4", text(row(R.id.rv_result, 3), R.id.ranking_number));
        waitUntil("my levels today", () -> "0".equals(((TextView) activity.findViewById(R.id.tv_today_tollgateNum)).getText().toString()));

        // With no rivals the relaunched board has no rows and shows its empty hint instead.
        server.setRivals(0);
        launch(RankingListActivity.class);
        waitUntil("empty hint", () -> find(R.id.hint_text) != null);
    }
}
