/*
 * Holds app-wide tunables as mutable statics, with no synchronization, plus three helpers.
 * formatAmount converts coins to money using coinRatio, read on every call. copyToClipboard puts
 * plain text on the system clipboard. getErrorMessage maps server error codes to localized
 * strings, keeping the caller's message for unknown codes.
 */
package com.obvolia.guesssong.util;

import android.content.ClipboardManager;
import android.content.Context;

import com.obvolia.guesssong.BaseApplication;
import com.obvolia.guesssong.R;
import com.obvolia.guesssong.bean.AdGradientBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {
	public static int timeoutSeconds = 30;
	public static int retryTimeoutSeconds = 60;
	public static int retryCount = 5;

	public static float coinRatio = 10000.0f; /* 金币与金额的换算比例 */
	public static int maxRetry = 6;
	public static int rewardCount = 3; /* 强制广告间隔关卡数 */
	public static int gradientShowCount;
	public static int gradientLimit = 5;
	/**
	 * final fixes only the reference. The list itself is an unsynchronized ArrayList that stays
	 * mutable and is shared by every caller.
	 */
	public static final List<AdGradientBean> adGradients = new ArrayList<>();
	public static boolean gradientLoaded = false;

	/**
	 * Converts coins to money at two decimals, rounding toward negative infinity. For example,
	 * 12345 gives "1.23", 10000 gives "1.00" and -1 gives "-0.01". The divisor is read on each
	 * call, so changing coinRatio changes every result.
	 */
	public static String formatAmount(int reward) {
		// Both operands pass through strings, so the float ratio enters BigDecimal as its printed
		// decimal (10000.0f becomes "10000.0") rather than as binary float digits. A ratio of zero
		// makes divide throw ArithmeticException.
		return new BigDecimal("" + reward).divide(
			new BigDecimal("" + AppUtils.coinRatio), 2, BigDecimal.ROUND_FLOOR
		).toString();
	}

	/**
	 * Uses the text form of the clipboard service, replacing whatever clip is current with plain
	 * text. The cast relies on CLIPBOARD_SERVICE returning android.content.ClipboardManager.
	 */
	public static void copyToClipboard(Context context, String text) {
		ClipboardManager clipboardManager =
			(ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setText(text);
	}

	/**
	 * Returns localized text for a recognized code, otherwise errorMsg exactly as passed, null
	 * included. For example, 405 yields the error_code_200006 string, while 123 returns the
	 * argument. The resource names do not follow the codes, so each mapping must be edited by
	 * hand.
	 */
	public static String getErrorMessage(int errorCode, String errorMsg) {
		switch (errorCode) {
			// Each matched case resolves its string through the activity BaseApplication currently
			// holds, so a lookup needs that activity to be set. The default branch touches no
			// activity.
			case 999999: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_999999); break;
			case 0: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_100002); break;
			case 888888: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_888888); break;
			case 555555: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200001); break;
			case 777776: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200002); break;
			case 777777: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200003); break;
			case 777775: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200004); break;
			case 333333: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200005); break;
			case 700001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_300001); break;
			case 666666: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_400001); break;
			case 800001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_500001); break;
			case 410006: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_500002); break;
			case 410003: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_600003); break;
			case 500003: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_600005); break;
			case 400006: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_600006); break;
			case 405: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200006); break;
			case 444444: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_100003); break;
			case 400007: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200007); break;
			case 410001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_300003); break;
			case 420001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_400003); break;
			case 400001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_400001_msg); break;
			case 400002: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_500003); break;
			case 500004: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_100004); break;
			case 400011: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_100008); break;
			case 600002: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_600007); break;
			case 600001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200009); break;
			case 900002: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_900002); break;
			case 900001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_900001); break;
			case 500002: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_600008); break;
			case 500001: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_500004); break;
			case 800002: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_500005); break;
			case 41005: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200016); break;
			case 41004: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200015); break;
			case 410002: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_200011); break;
			case 400005: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_300005); break;
			case 400004: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_300004); break;
			case 400003: errorMsg = BaseApplication.getInstance().getActivity().getString(R.string.error_code_300002); break;
			default:
				break;
		}
		return errorMsg;
	}
}
