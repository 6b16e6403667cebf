/*
 * Static helpers: a dp-to-pixel conversion and a cleanup that removes Korean corporate-form
 * markers from a company name.
 */
package com.melrorio.nameq.common;

import android.content.Context;
import android.util.TypedValue;

public class AppUtils {
    public static int dpToPx(Context context, float dp){
        // Multiplies dp by the display density and truncates toward zero, e.g. 10 dp at density
        // 2.75 gives 27.5, returned as 27.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Removes every occurrence of each marker anywhere in the name, not just at the ends, then
     * trims; e.g. "㈜ Hanbit " becomes "Hanbit".
     */
    public static String stripCompanySuffix(String companyName) {
        if (companyName.contains("㈜")) {
            companyName = companyName.replace("㈜", "");
        }
        if (companyName.contains("(주)")) {
            companyName = companyName.replace("(주)", "");
        }
        if (companyName.contains("(사)")) {
            companyName = companyName.replace("(사)", "");
        }
        if (companyName.contains("(재)")) {
            companyName = companyName.replace("(재)", "");
        }
        if (companyName.contains("주식회사")) {
            companyName = companyName.replace("주식회사", "");
        }
        return companyName.trim();
    }
}
