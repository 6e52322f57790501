/*
 * Models one row of an order list: either a month-and-year header cell or an order built from a
 * LastOrderResponse. The order constructor copies the code, total, quantity, status and placed
 * date. It then replaces the status text with a catalog lookup and picks a status drawable from
 * the display text.
 */
package com.selroren.app.data;

import android.content.Context;

import com.selroren.app.R;
import com.selroren.app.di.template.model.LastOrderResponse;

import gp.ColorNameCatalog;

import ma.MonthNames;

public class AllProductOrderListData
{
    /**
     * Only the month/year constructor sets this true; order rows keep it false, with year and
     * month at 0.
     */
    private boolean     isDateCell;
    private int         year;
    private int         month;

    private String      orderNumber;
    private String      price;
    private Double      priceValue;
    private String      piece;
    private String      orderStatus;
    private String      orderStatusText;
    private String      orderDate;
    private int         statusColor;

    public AllProductOrderListData (int month, int year)
    {
        this.year = year;
        this.month = month;
        isDateCell = true;
    }

    public AllProductOrderListData(LastOrderResponse lastOrderResponse)
    {
        orderNumber = lastOrderResponse.getCode();

        // With no total, price and priceValue stay null.
        if (lastOrderResponse.getTotal() != null) {
            price = lastOrderResponse.getTotal().getFormattedValue();
            priceValue = lastOrderResponse.getTotal().getValue();
        }

        piece = lastOrderResponse.getTotalQuantity() + "";

        orderStatusText = lastOrderResponse.getStatusDisplay();
        orderStatus = lastOrderResponse.getStatus();
        orderDate = lastOrderResponse.getPlaced();



        // Overwrites the text set just above, looking it up by the raw status code rather than the
        // display text.
        orderStatusText =  ColorNameCatalog.getInstance().statusTexts.get(lastOrderResponse.getStatus());

        // Chooses the drawable by display text: "cancelled" or "cancelling" give red, "completed"
        // gives green, and any other value gives yellow; a null display text throws a
        // NullPointerException in this String switch.
        switch (lastOrderResponse.getStatusDisplay()) {
            case "cancelled":
            case "cancelling":
                statusColor = R.drawable.staus_red;
                break;
            case "completed":
                statusColor = R.drawable.staus_green;
                break;

            default:
                statusColor = R.drawable.staus_yellow;
                break;
        }


    }

    public int getYear()
    {
        return year;
    }

    public int getMonth()
    {
        return month;
    }

    public String getOrderNumber()
    {
        return orderNumber;
    }

    public String getPrice()
    {
        return price;
    }

    public String getPiece()
    {
        return piece;
    }

    public String getOrderStatus()
    {
        return orderStatus;
    }

    public String getOrderStatusText()
    {
        return orderStatusText;
    }

    public String getOrderDate()
    {
        return orderDate;
    }

    public int getStatusColor()
    {
        return statusColor;
    }

    public boolean isDateCell()
    {
        return isDateCell;
    }

    public String getMonthString(Context context)
    {
        // Month is 1-based, so month 3 reads names[2]; -1 yields an empty string.
        if(month == -1)
            return "";
        else
            return context.getResources().getString(MonthNames.names[(month - 1)]);
    }

    public String getYearString()
    {
        if(year == -1)
            return "";

        return "" + year;
    }

    public Double getPriceValue()
    {
        return priceValue;
    }

    public void setOrderStatusText(String orderStatusText)
    {
        this.orderStatusText = orderStatusText;
    }
}
