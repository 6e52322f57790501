/*
 * Turns a cart's return request into display data: a fixed four-step timeline, a product list and
 * two tracking strings. The constructor first builds the WAIT, SHIPPED, RECEIVED and COMPLETED
 * steps at indexes 0 to 3. It then copies date and progress from each matching status-history
 * entry onto its step. Last, it wraps each return entry as product data tagged with the request's
 * overall status. A null request leaves four unfilled steps, an empty product list and empty
 * tracking strings.
 */
package com.selroren.app.data;

import com.selroren.app.di.template.model.CartResponse;

import java.util.ArrayList;

public class ReturnRequestData {

    /**
     * Stays "" when the request is null, so callers get an empty string rather than null in that
     * case.
     */
    private String trackingCode = "";
    private String trackingId = "";

    private ArrayList<ProductFullDetailsData> productList;
    private ArrayList<OrderConsignmentsData.TimeLineData> timelineData = new ArrayList<>();

    public ReturnRequestData(CartResponse.Cart.ReturnRequestData requestData) {
        // The four steps are created whether or not a request is given, so lookups at indexes 0 to
        // 3 below and in callers always find an entry.
        timelineData.add(new OrderConsignmentsData.TimeLineData(0, "", "", "WAIT"));
        timelineData.add(new OrderConsignmentsData.TimeLineData(1, "", "", "SHIPPED"));
        timelineData.add(new OrderConsignmentsData.TimeLineData(2, "", "", "RECEIVED"));
        timelineData.add(new OrderConsignmentsData.TimeLineData(3, "", "", "COMPLETED"));

        if (requestData != null) {
            // History entries are matched by exact status text and unknown statuses are skipped.
            // If one status appears twice, the later entry's date and progress win. For a history
            // of [WAIT, SHIPPED], steps 0 and 1 are filled and steps 2 and 3 keep their
            // construction values.
            for (int i = 0; i <= requestData.getStatusHistory().size() - 1; i++) {
                CartResponse.Cart.StatusHistories statusHistories =
                        requestData.getStatusHistory().get(i);
                if (statusHistories.getStatus().equals("WAIT")) {
                    timelineData.get(0).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(0).setTimeLineProgress(statusHistories.getProgress());
                } else if (statusHistories.getStatus().equals("SHIPPED")) {
                    timelineData.get(1).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(1).setTimeLineProgress(statusHistories.getProgress());
                } else if (statusHistories.getStatus().equals("RECEIVED")) {
                    timelineData.get(2).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(2).setTimeLineProgress(statusHistories.getProgress());
                } else if (statusHistories.getStatus().equals("COMPLETED")) {
                    timelineData.get(3).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(3).setTimeLineProgress(statusHistories.getProgress());
                }
            }
        }

        productList = new ArrayList<>();
        if (requestData != null) {
            for (CartResponse.Cart.ReturnEntries product : requestData.getReturnEntries()) {
                // Each product gets the whole request's status, not a status of its own entry.
                productList.add(new ProductFullDetailsData(product, requestData.getStatus()));
            }

            trackingCode = requestData.getTrackingCode();
            trackingId = requestData.getTrackingID();
        }
    }

    public ArrayList<ProductFullDetailsData> getProductList() {
        return productList;
    }

    /**
     * Returns the list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<OrderConsignmentsData.TimeLineData> getTimelineData() {
        return timelineData;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
