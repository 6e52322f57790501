/*
 * Represents an estimated delivery window, given as day offsets from now, and turns it into a
 * display label once, in the constructor. The label is never recomputed, so it reflects the date
 * on which the object was built.
 */
package com.selroren.app.data.product;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProductDeliveryRangeData implements Serializable {
    private int deliveryStart;
    private int deliveryEnd;
    private int deliveryRangeDayCount;
    private String deliveryRangeString;

    public ProductDeliveryRangeData(int deliveryStart, int deliveryEnd) {
        this.deliveryStart = deliveryStart;
        this.deliveryEnd = deliveryEnd;
        // Width of the window in days: offsets 2 and 5 give 3, and the value is negative if end
        // precedes start.
        this.deliveryRangeDayCount = deliveryEnd - deliveryStart;

        calculateDeliveryString();
    }

    private void calculateDeliveryString() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DAY_OF_MONTH, deliveryStart);
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startMonth = startCalendar.get(Calendar.MONTH);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DAY_OF_MONTH, deliveryEnd);
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        int endMonth = endCalendar.get(Calendar.MONTH);

        // Month names come from SimpleDateFormat in the default locale.
        DateFormat df = new SimpleDateFormat("MMMM");
        String endMonthLongName = df.format(endCalendar.getTime());

        String startDayString = String.valueOf(startDay);
        String endDayString = String.valueOf(endDay) + " " + endMonthLongName;

        // The start month is named only when it differs from the end month. A window inside one
        // month reads like "12 - 15 <month>", and one spanning two months reads like "30 <month> -
        // 2 <next month>".
        if (startMonth != endMonth) {
            startDayString = new StringBuilder().append(String.valueOf(startDay)).append(" ").append(df.format(startCalendar.getTime())).toString();
        }

        this.deliveryRangeString = startDayString + " - " + endDayString;
    }

    public int getDeliveryEnd() {
        return deliveryEnd;
    }

    public int getDeliveryRangeDayCount() {
        return deliveryRangeDayCount;
    }

    public String getDeliveryRangeString() {
        return deliveryRangeString;
    }

    public int getDeliveryStart() {
        return deliveryStart;
    }
}
