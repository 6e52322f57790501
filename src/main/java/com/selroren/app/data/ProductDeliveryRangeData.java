/*
 * Turns a delivery window given as day offsets from today into a display string and a day count.
 * Both values are computed once in the constructor from the device clock and default locale, so a
 * stored instance keeps the text from when it was built.
 */
package com.selroren.app.data;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import textutil.StringFormatter;

import textbuilder.TextJoiner;

public class ProductDeliveryRangeData implements Serializable {

    private int deliveryStart;
    private int deliveryEnd;
    /**
     * End offset minus start offset; for example, start 2 and end 5 give 3.
     */
    private int deliveryRangeDayCount;
    private String deliveryRangeString;

    public ProductDeliveryRangeData(int deliveryStart, int deliveryEnd) {
        this.deliveryStart = deliveryStart;
        this.deliveryEnd = deliveryEnd;
        this.deliveryRangeDayCount = deliveryEnd - deliveryStart;
        // Must run after both offsets are assigned, since it reads them to build the text.
        calculateDeliveryString();
    }

    /**
     * Adds each offset to today's date on its own Calendar and reads day of month and month from
     * each.
     */
    private void calculateDeliveryString() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, this.deliveryStart);
        int deliveryStartDay = c.get(Calendar.DAY_OF_MONTH);
        int deliveryStartMonth = c.get(Calendar.MONTH);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.DATE, deliveryEnd);
        int deliveryEndDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        int deliveryEndMonth = endCalendar.get(Calendar.MONTH);
        // "MMMM" gives the full month name in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
        String deliveryEndMonthString = simpleDateFormat.format(endCalendar.getTime());

        String deliveryStartString = String.valueOf(deliveryStartDay);
        String deliveryEndString = String.valueOf(deliveryEndDay) + " " + deliveryEndMonthString;
        // the start month is only shown when it differs from the end month
        if (deliveryStartMonth != deliveryEndMonth) {
            deliveryStartString = TextJoiner
                    .of(String.valueOf(deliveryStartDay), " ")
                    .append(simpleDateFormat.format(c.getTime()))
                    .toString();
        }

        // Produces "D1 - D2 Month" when both days fall in the same month, and "D1 Month1 - D2
        // Month2" when they don't.
        this.deliveryRangeString = StringFormatter.join(deliveryStartString, " - ", deliveryEndString);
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
