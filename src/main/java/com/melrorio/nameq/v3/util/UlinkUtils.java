/*
 * Masks a business number: it keeps the first five characters and appends -*****, and an empty or
 * shorter input gives an empty string.
 */
package com.melrorio.nameq.v3.util;

import com.melrorio.nameq.common.StringUtils;

public class UlinkUtils {

    public static String businessNumFormat(String numStr){
        if(StringUtils.isEmpty(numStr) || numStr.length() < 5){
            return "";
        }
        String oriNum = numStr.substring(0,5);
        // "1234567890" becomes "123-45-*****"; if the five characters are not all digits the regex
        // fails, so "12a45" becomes "12a45-*****".
        return oriNum.replaceFirst("^([0-9]{3})([0-9]{2})$","$1-$2")+"-*****";
    }
}
