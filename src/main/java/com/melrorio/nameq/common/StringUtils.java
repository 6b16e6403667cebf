/*
 * String helpers for presence checks, Korean phone-number formatting and masking, and cleanup of
 * text that mixes Hangul with leading labels and numbers. The phone formatter normalizes its input
 * before picking a dash pattern by area code and length. The extractor repeatedly strips leading
 * digits and separators until neither starts the text.
 */
package com.melrorio.nameq.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * contains
     *
     * @param text
     * @param contains
     * @return
     */
    public static boolean contains(String text, String contains) {
        // Throws NullPointerException when text or contains is null; unlike hasValue, it does not
        // treat null as absent.
        boolean result = false;
        if (text.contains(contains)) {
            result = true;
        }
        return result;
    }

    /**
     * isEmpty
     * @param string
     * @return
     */
    public static boolean isEmpty(String string) {
        return !StringUtils.hasValue(string);
    }

    public static boolean isNotEmpty(String string) {
        return hasValue(string);
    }

    /**
     * hasValue
     * @param string
     * @return
     */
    public static boolean hasValue(String string) {

        // Null, blank text and the word null in any case with surrounding spaces all count as no
        // value, so hasValue(" NULL ") is false and isEmpty(" NULL ") is true.
        boolean result = true;
        if (string == null ||
                string.trim().equals("") ||
                string.trim().equalsIgnoreCase("null")) {
            result = false;
        }

        return result;
    }


    public static String formatPhoneNumber(String phoneNumber, boolean isMasking) {

        // Removes every dash and any outer whitespace, then turns a leading +82 into 0, so
        // "+82-10-1234-5678" becomes "01012345678".
        phoneNumber = phoneNumber.replace("-", "").trim();

        if (phoneNumber.startsWith("+82")) {
            phoneNumber = phoneNumber.replace("+82", "0");
        }

        String result;
        if (isMasking) { // 별표(*) 처리 여부.
            try {
                // Masking keeps the area code and the first exchange digit: "01012345678" gives
                // "010-1***-****" and "0212345678" gives "02-1***-****"; an input too short for
                // the substrings throws and yields "***".
                if (phoneNumber.startsWith("02")) {
                    result = "02-" + phoneNumber.substring(2,3) + "***-****";
                } else {
                    result = phoneNumber.substring(0,3) + "-" + phoneNumber.substring(3,4) + "***-****";
                }
            } catch (Exception e) {
                result = "***";
            }
        } else {
            try {
                if (phoneNumber.startsWith("02")) { // 서울일 경우의 처리.
                    if (phoneNumber.length() == 9) { // 02로 시작하면서 9자리일 때.(문자열 길이 == 9)
                        result = phoneNumber.replaceFirst("(\\d{2})(\\d{3})(\\d+)", "$1-$2-$3");//02-123-1234
                    } else if (phoneNumber.length() == 10) { // 02로 시작하면서 10자리일 때(문자열 길이 == 10)
                        result = phoneNumber.replaceFirst("(\\d{2})(\\d{4})(\\d+)", "$1-$2-$3");//02-1234-5678
                    } else { // 기타 문자열 길이.
                        result = phoneNumber;
                    }
                } else { // 서울을 제외한 경기도권 등의 처리.
                    // Non-02 numbers of length 10 split 3-3-4 and of length 11 split 3-4-4, e.g.
                    // "01012345678" becomes "010-1234-5678"; any other length is returned without
                    // dashes.
                    if (phoneNumber.length() == 10) { // 010 등으로 시작하면서 10자리일 때(문자열 길이 == 10)
                        result = phoneNumber.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "$1-$2-$3");//031-123-1234
                    } else if (phoneNumber.length() == 11) { // 010 등으로 시작하면서 11자리일 때(문자열 길이 == 11)
                        result = phoneNumber.replaceFirst("(\\d{3})(\\d{4})(\\d+)", "$1-$2-$3");//031-1234-5678
                    } else { // 기타 문자열 길이.
                        result = phoneNumber;
                    }
                }
            } catch (Exception e) {
                result = phoneNumber;
            }
        }
        return result;
    }

    /**
     * 문자열의 마지막 문자를 삭제한다.
     * @param str
     * @return
     */
    public static String removeLastChar(String str) {
        // Throws StringIndexOutOfBoundsException on an empty string and NullPointerException on
        // null.
        return str.substring(0, str.length() - 1);
    }

    // Strips a leading parenthesized part, leading digits and separator characters from text containing Korean.
    public static String extractLeadingNumber(String text) {

        String result;

        if (text == null) {
            return "";
        }

        // Matches one to seven digits at the start only; longer digit runs are removed seven at a
        // time by the loop below.
        Pattern p = Pattern.compile("^[0-9]{1,7}");

        if (text.equals(""))
            return "";

        // Text with no Hangul character is returned as given, untrimmed.
        if (!text.matches(".*[ㄱ-ㅎㅏ-ㅣ가-힣]+.*")) //한글이 포함되어 있지 않으면...
            return text;

        String rText = text;


        // Only the first parenthesized group is dropped, and only when the text begins with "(".
        if (text.substring(0,1).equals("(")) {
            rText = text.replaceFirst("^\\([^)]*\\)", "");
        }


        if (rText.equals(""))
            return "";

        // Strips leading separators one at a time, trimming after each, and returns an empty
        // string once nothing is left.
        while((rText.substring(0,1).equals("-"))
                || (rText.substring(0,1).equals("_"))
                || (rText.substring(0,1).equals(","))
                || (rText.substring(0,1).equals("("))
                || (rText.substring(0,1).equals(")"))
                || (rText.substring(0,1).equals("["))
                || (rText.substring(0,1).equals("]"))
                || (rText.substring(0,1).equals("{"))
                || (rText.substring(0,1).equals("}"))
                || (rText.substring(0,1).equals("#"))

        ) {
           rText = rText.substring(1).trim();
           if (rText.equals(""))
               return "";
        }

        if (rText.equals(""))
            return "";


        // Each pass removes the leading digits, trims, strips separators again and re-matches on
        // the new text; for example "(A)12-34 가나다" loses "(A)", then "12", then "-", then "34",
        // and returns "가나다".
        Matcher m = p.matcher(rText);
        while (m.find()){
            result = m.replaceFirst("");
            rText = result.trim();
            if (rText.equals("")) {
                return "";
            }
            while((rText.substring(0,1).equals("-"))
                    || (rText.substring(0,1).equals("_"))
                    || (rText.substring(0,1).equals(","))
                    || (rText.substring(0,1).equals("("))
                    || (rText.substring(0,1).equals(")"))
                    || (rText.substring(0,1).equals("["))
                    || (rText.substring(0,1).equals("]"))
                    || (rText.substring(0,1).equals("{"))
                    || (rText.substring(0,1).equals("}"))
                    || (rText.substring(0,1).equals("#"))
            ) {
                result = rText.substring(1);
                rText = result.trim();
                if (rText.equals("")) {
                    return "";
                }
            }

            m = p.matcher(rText);
            if (rText.equals("")) {
                return "";
            }
        }

        return rText.trim();
    }

}
