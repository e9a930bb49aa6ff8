/*
 * Text helpers: one turns lines into columns, the other writes a digit string with the numerals
 * and units listed in toChineseNumber.
 */
package law.check.kten.util;

public class TextConverter {
    /**
     * Transposes lines into columns: char i of line j goes to output row i, column j, with spaces
     * between columns and char 12288 padding short lines; "ab\nc" gives row "a c", then "b", a
     * space and the padding char, each row ending in "\n".
     */
    public static String toVerticalText(String source) {
        String[] split = source.split("\n");
        int len_max = 0;
        char[][] data = new char[split.length][];
        for (int i = 0; i < split.length; i++) {
            int length = split[i].length();
            if (length > len_max) {
                len_max = length;
            }
            data[i] = split[i].toCharArray();
        }
        String answer = "";
        for (int i = 0; i < len_max; i++) {
            for (int j = 0; j < data.length; j++) {
                char tmp_char = 0;
                if (i < data[j].length) {
                    tmp_char = data[j][i];
                } else {
                    tmp_char = 12288;
                }
                answer += String.valueOf(tmp_char);
                if (j < data.length - 1)
                    answer += " ";
            }
            answer += "\n";
        }
        return answer;
    }


    /**
     * Each non-last nonzero digit gets units[length-2-i]: "305" gives 三百零五; zeros are never
     * dropped, so "100" gives 一百零零, and any non-digit char, or a nonzero first digit in more than
     * twelve digits, throws.
     */
    public static String toChineseNumber(String num) {
        //数字
        final String[] element = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        //单位,从低位到高位排列
        final String[] units = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int length = num.length();
        String answer = "";
        for (int i = 0; i < length; i++) {
            int ele = num.charAt(i) - '0';
            //非末位的非零数字加上数字和单位
            if (i != (length - 1) && ele != 0) {
                answer += element[ele] + units[length - 2 - i];
            } else {//其余加上数字
                answer += element[ele];
            }
            // Each step's partial result is printed to standard output.
            System.out.println("  " + answer);
        }
        System.out.println(answer);
        return answer;
    }
}
