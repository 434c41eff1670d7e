/*
 * Reads the birth year, birth month and sex digit out of a 15- or 18-character ID number by fixed
 * character positions, and computes age against today's date using the shared DATE_FORMAT. Null
 * input, empty input or any other length yields 0 for age and an empty string for gender. A
 * non-digit at a parsed position makes Integer.parseInt throw NumberFormatException.
 */
package app.idcard;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证解析
 */
public final class IdCardUtils {
    public static final Integer ID_CARD_SHORT_LENGTH = 15;  // 身份证位数：十五位
    public static final Integer ID_CARD_LONG_LENGTH = 18;  // 身份证位数：十八位
    /**
     * Shared formatter whose yyyy-MM-dd output lets the current year be cut from characters 0–4
     * and the month from 5–7.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd");


    /**
     * 判断是否为18位身份证
     */
    public static boolean isEighteenDigitId(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }

        return idCard.length() == ID_CARD_LONG_LENGTH;
    }

    /**
     * 只支持15位或18位身份证号获取年龄
     */
    public static Integer getAge(String idCard) {
        Integer age = 0;

        //获取出生日期
        Date date = new Date();
        if (TextUtils.isEmpty(idCard)) { // 无解析结果
            return age;
        }

        // A 15-digit number holds a two-digit year at positions 6–7, so 19 is prefixed; for
        // example, 900512 after the region code gives year 1990 and month 05.
        if (idCard.length() == ID_CARD_SHORT_LENGTH) {  // 15位
            String birthday1 = "19" + idCard.substring(6, 8);
            String birthday2 = idCard.substring(8, 10);
            String year = DATE_FORMAT.format(date).substring(0, 4);
            String month = DATE_FORMAT.format(date).substring(5, 7);

            // Example: birth year 1990 and month 05, with current year 2020 and month 06, gives
            // 30. A current month of 04 gives 29.
            if (Integer.parseInt(birthday2) <= Integer.parseInt(month)) {
                age = Integer.parseInt(year) - Integer.parseInt(birthday1);
            } else {
                age = Integer.parseInt(year) - Integer.parseInt(birthday1) - 1;
            }
        } else if (idCard.length() == ID_CARD_LONG_LENGTH) {  // 18位  18位身份证   xxxxxx  出生年月日   xxxx 其它信息
            // An 18-digit number holds a four-digit year from position 6 followed by the month, so
            // birthday2 starts with the two month digits.
            String temp = idCard.substring(6);
            String birthday1 = temp.substring(0, 4);
            String birthday2 = temp.substring(4);
            String year = DATE_FORMAT.format(date).substring(0, 4);
            String month = DATE_FORMAT.format(date).substring(5, 7);

            // Only months are compared, not days, so a birthday later in the current month already
            // counts as passed.
            if (Integer.parseInt(birthday2.substring(0, 2)) <= Integer.parseInt(month)) {
                age = Integer.parseInt(year) - Integer.parseInt(birthday1);
            } else {
                age = Integer.parseInt(year) - Integer.parseInt(birthday1) - 1;
            }
        }

        return age;
    }


    /**
     * 获取性别
     */
    public static String getGender(String idCard) {
        if (TextUtils.isEmpty(idCard)) { // 无解析结果
            return "";
        }

        if (idCard.length() == ID_CARD_SHORT_LENGTH) { // 15位

            // In the 15-digit form the last character, index 14, decides gender: even gives
            // female, odd gives male.
            if (Integer.parseInt(idCard.substring(14, 15)) % 2 == 0) { // 女
                return "女";
            } else { // 男
                return "男";
            }
        } else if (idCard.length() == ID_CARD_LONG_LENGTH) { // 18位

            // In the 18-digit form the 17th character, index 16, follows the same even/odd rule.
            String temp = idCard.substring(16).substring(0, 1);
            if (Integer.parseInt(temp) % 2 == 0) { // 女
                return "女";
            } else { // 男
                return "男";
            }
        }

        return "";
    }
}
