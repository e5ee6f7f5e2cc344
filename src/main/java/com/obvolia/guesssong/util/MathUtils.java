package com.obvolia.guesssong.util;

import java.math.BigDecimal;

/**
 * 金额计算：分转元等除法，四舍五入到指定小数位
 * div, divide and divideRound are the same division under the names the callers use; formatMoney
 * and formatFraction give the same quotient as text with exactly scale decimals, e.g. 150 / 100
 * gives "1.50".
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static double div(double value, double divisor, int scale) {
        return quotient(value, divisor, scale).doubleValue();
    }

    public static double divide(double value, double divisor, int scale) {
        return div(value, divisor, scale);
    }

    public static double divideRound(double value, double divisor, int scale) {
        return div(value, divisor, scale);
    }

    public static String formatMoney(double value, double divisor, int scale) {
        return quotient(value, divisor, scale).toPlainString();
    }

    public static String formatFraction(double value, double divisor, int scale) {
        return formatMoney(value, divisor, scale);
    }

    /**
     * Rounds to two decimals, half up.
     */
    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static BigDecimal quotient(double value, double divisor, int scale) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, BigDecimal.ROUND_HALF_UP);
    }
}
