/*
 * Integer gcd and lcm helpers, plus color parsing that adds a missing leading '#'.
 */
package com.torbelor.buguabase.util;

import android.graphics.Color;

public class MathUtil {
  /**
   * 欧几里德算法（辗转相除法）来求两个数a和b的最大公约数
   */
  public static int gcd(int a, int b) {
    if (a < b) {
      int temp = a;
      a = b;
      b = temp;
    }

    int remainder = a % b;

    if (remainder == 0) return b;

    return gcd(b, remainder);
  }

  public static int lcm(int a, int b) {
    // Dividing first keeps the product small: lcm(4, 6) = 4 / 2 * 6 = 12.
    return a / gcd(a, b) * b;
  }

  public static int parseColor(String color) {
    if (color.startsWith("#")) {
      return Color.parseColor(color);
    }
    return Color.parseColor("#" + color);
  }
}
