/*
 * Builds the display model for one order consignment, one cart entry with no consignment yet, or
 * one return request, depending on which constructor runs. Each constructor gets a status label
 * from ColorNameCatalog, formats the delivery window, seeds a four-step timeline, fills those
 * steps from status history, then turns the entries into ProductFullDetailsData items. For
 * consignment entries found in a return request, newOrderTimeline rebuilds the timelineDataReturn
 * field for that request and passes it to the return-side item. Getters expose the built state,
 * and openInvoice and callToCallCenter start other apps through Intents.
 */
package com.selroren.app.data;

import com.selroren.app.R;
import com.selroren.app.di.template.model.CartResponse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import catalog.ColorNameCatalog;
import util.ValueUtils;
import reporting.ErrorReporter;

import java.util.ArrayList;

public class OrderConsignmentsData {

    /**
     * Status strings compared with server statuses. Consignment timelines use READY, PREPARING,
     * SHIPPED and COMPLETED as steps 0 to 3, and return timelines use WAIT, SHIPPED, RECEIVED and
     * COMPLETED.
     */
    public static String STATIC_COMPLETE = "COMPLETE";
    public static String STATIC_COMPLETED = "COMPLETED";
    public static String STATIC_WAIT = "WAIT";
    public static String STATIC_READY = "READY";
    public static String STATIC_PREPARING = "PREPARING";
    public static String SHIPPED = "SHIPPED";
    public static String NOT_RECEIVED = "NOT_RECEIVED";
    public static String RECEIVED = "RECEIVED";
    public static String STATIC_CANCELLING = "CANCELLING";
    public static String STATIC_CANCELLED = "CANCELLED";

    /**
     * Non-static inner class, so each Cargo needs an enclosing OrderConsignmentsData. The
     * constructors here always pass an empty firm name, and the tracking number is worked out from
     * the link each time it is asked for.
     */
    public class Cargo {

        private String cargoFirmName, cargoTrackingNumber, cargoTrackingLink;

        public Cargo(String cargoFirmName, String cargoTrackingLink) {
            this.cargoFirmName = cargoFirmName;
            this.cargoTrackingNumber = cargoTrackingNumber;
            this.cargoTrackingLink = cargoTrackingLink;
        }

        public String getCargoFirmName() {
            return cargoFirmName;
        }

        public String getCargoTrackingLink() {
            return cargoTrackingLink;
        }

        // The tracking number is the last "=" separated part of the tracking link
        public String getCargoTrackingNumber() {
            if(cargoTrackingLink == null) return "";

            String[] trackingLink = cargoTrackingLink.split("=");

            // split drops trailing empty strings, so a link of just "=" gives an empty array and
            // returns "". A link with no "=" returns the whole link, and "x?id=AB12" returns
            // "AB12".
            if(trackingLink.length>0)
                return trackingLink[trackingLink.length-1];

            return "";
        }
    }

    /**
     * One step of a timeline. The position matches the step's list index, and the progress starts
     * as "current", "completed" or "" and is replaced by the history entry's progress when one
     * matches.
     */
    public static class TimeLineData {

        private int position;
        private String timeLineDate, timeLineProgress, timeLineName, timeLineStatus;
        private boolean isNotReceived;

        public String getTimeLineName() {

            // Looks the name up by the current timeLineStatus on every call, so the value stored
            // by setTimeLineName plays no part in the result.
            return ColorNameCatalog.getInstance().timelineNames.get(timeLineStatus);

        }

        public String getTimeLineReturnName() {

            // Same lookup as getTimeLineName, but in the catalog's map of names for return
            // timelines.
            return ColorNameCatalog.getInstance().timelineReturnNames.get(timeLineStatus);

        }

        public TimeLineData(int position, String timeLineDate, String timeLineProgress, String timeLineStatus) {
            this.position = position;
            this.timeLineDate = timeLineDate;
            this.timeLineProgress = timeLineProgress;
            this.timeLineStatus = timeLineStatus;
        }

        public int getPosition() {
            return position;
        }

        public String getTimeLineDate() {
            return timeLineDate;
        }

        public String getTimeLineProgress() {
            return timeLineProgress;
        }

        public String getTimeLineStatus() {
            return timeLineStatus;
        }

        public boolean isNotReceived() {
            return isNotReceived;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTimeLineDate(String timeLineDate) {
            this.timeLineDate = timeLineDate;
        }

        public void setTimeLineName(String timeLineName) {
            this.timeLineName = timeLineName;
        }

        public void setTimeLineProgress(String timeLineProgress) {
            this.timeLineProgress = timeLineProgress;
        }

        /**
         * isNotReceived only ever becomes true and is never reset by a later status. A null status
         * throws NullPointerException at equalsIgnoreCase.
         */
        public void setTimeLineStatus(String timeLineStatus) {
            this.timeLineStatus = timeLineStatus;
            if (timeLineStatus.equalsIgnoreCase(NOT_RECEIVED))
                isNotReceived = true;
        }
    }

    private String deliveryNumber, estimatedDelivery;
    public String invoiceUrl;
    private Cargo cargoInformation;
    /**
     * timelineDataReturn stays null until newOrderTimeline runs, which happens only for
     * consignment entries that match a return entry.
     */
    private ArrayList<TimeLineData> timelineData, timelineDataReturn;
    private ArrayList<ProductFullDetailsData> productList;
    /**
     * Holds the catalog label, not the raw status code.
     */
    public String consigmentStatus;
    /**
     * Starts as an empty list. The first constructor's parameter of the same name shadows it, so
     * only setReturnRequestData changes this field.
     */
    private ArrayList<CartResponse.Cart.ReturnRequestData> returnRequestData = new ArrayList<CartResponse.Cart.ReturnRequestData>();
    private boolean isRateUs;

    /**
     * Does nothing for a null or empty URL. Otherwise it asks the system to open the URL with
     * ACTION_VIEW.
     */
    public void openInvoice(Context context) {
        if (invoiceUrl == null || invoiceUrl.isEmpty())
            return;

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(invoiceUrl)));
        } catch (Exception e) {
            Toast.makeText(context, context.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG).show();
            ErrorReporter.getInstance().reportPending();
            ErrorReporter.logger.record(e);
        }
    }

    /**
     * Consignment path: the timeline comes from allStatus entries for this consignment's code, and
     * the products come from its entries, each split against any return request that lists it.
     */
    public OrderConsignmentsData(CartResponse.Cart.Consignment consignment, ArrayList<CartResponse.Cart.StatusHistories> allStatus,  ArrayList<CartResponse.Cart.ReturnRequestData> returnRequestData, CartResponse.Cart.EstimatedDeliveryTime estimatedDeliveryTime) {

        boolean isStockThere = false;

        ColorNameCatalog colorNameCatalog = ColorNameCatalog.getInstance();
        consigmentStatus = colorNameCatalog.getConsignmentStatusLabel(consignment.getStatus());
        invoiceUrl = consignment.getInvoiceUrl();
        estimatedDelivery = estimatedDeliveryToString(estimatedDeliveryTime);
        deliveryNumber = consignment.getCode();
        cargoInformation = new Cargo("", consignment.getTrackingID());

        timelineData = new ArrayList<>();
        timelineData.add(new TimeLineData(0, "", "current", STATIC_READY));
        timelineData.add(new TimeLineData(1, "", "", STATIC_PREPARING));
        timelineData.add(new TimeLineData(2, "", "", SHIPPED));
        timelineData.add(new TimeLineData(3, "", "", STATIC_COMPLETED));

        // History entries are skipped when their consignment code is null or belongs to another
        // consignment, or when the status fails ValueUtils.isValidString. A later entry for the
        // same step overwrites an earlier one.
        if (allStatus != null)
            for (int i = 0; i <= allStatus.size() - 1; i++) {
                CartResponse.Cart.StatusHistories statusHistories = allStatus.get(i);

                if(statusHistories.getConsignmentCode() == null || !statusHistories.getConsignmentCode().equals(consignment.getCode()) || !ValueUtils.isValidString(statusHistories.getStatus()))
                        continue;

                // Matching ignores case. Each match also replaces the step's status with the
                // history's status, so getTimeLineName reflects that status.
                if (statusHistories.getStatus().equalsIgnoreCase(STATIC_READY)) {
                    timelineData.get(0).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(0).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(0).setTimeLineName(colorNameCatalog.getConsignmentStatusLabel(statusHistories.getStatus()));
                    timelineData.get(0).setTimeLineStatus(statusHistories.getStatus());
                } else if (statusHistories.getStatus().equalsIgnoreCase(STATIC_PREPARING)) {
                    timelineData.get(1).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(1).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(1).setTimeLineName(colorNameCatalog.getConsignmentStatusLabel(statusHistories.getStatus()));
                    timelineData.get(1).setTimeLineStatus(statusHistories.getStatus());
                } else if (statusHistories.getStatus().equalsIgnoreCase(SHIPPED)) {
                    timelineData.get(2).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(2).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(2).setTimeLineName(colorNameCatalog.getConsignmentStatusLabel(statusHistories.getStatus()));
                    timelineData.get(2).setTimeLineStatus(statusHistories.getStatus());
                } else if (statusHistories.getStatus().equalsIgnoreCase(STATIC_COMPLETED) || statusHistories.getStatus().equalsIgnoreCase(NOT_RECEIVED)) {
                    timelineData.get(3).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(3).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(3).setTimeLineName(colorNameCatalog.getConsignmentStatusLabel(statusHistories.getStatus()));
                    timelineData.get(3).setTimeLineStatus(statusHistories.getStatus());
                }
        }

        // A cancelled or cancelling consignment shows no timeline at all. This check is
        // case-sensitive, unlike the history matching above.
        if (consignment.getStatus().equals(STATIC_CANCELLED) || consignment.getStatus().equals(STATIC_CANCELLING)) {
            timelineData = new ArrayList<>();
            consigmentStatus = colorNameCatalog.getConsignmentStatusLabel(consignment.getStatus());
        }

        productList = new ArrayList<>();
        // Each order entry gives one or more product items. A regular item with full quantity is
        // added when no return entry has the same entry number; otherwise return-side items are
        // added as below.
        for (CartResponse.Cart.OrderEntry order : consignment.getEntries()) {
            isStockThere = false;
            // Iterates the constructor parameter, not the field.
            for (CartResponse.Cart.ReturnRequestData returns : returnRequestData) {
                     for (CartResponse.Cart.ReturnEntries returnEntries : returns.getReturnEntries()) {
                        if ( order.getOrderEntry().getEntryNumber() ==  returnEntries.getOrderEntry().getEntryNumber() ) {

                            int stock;
                            ProductFullDetailsData productFullDetailsData;

                            // With a returnable part, the entry is split. For quantity 5 and
                            // returnable 2, a regular item with stock 2 is added, then a return
                            // item with stock 5 - 2 = 3.
                            if ( order.getOrderEntry().getReturnableQuantity() > 0) {
                                isStockThere = true;
                                productFullDetailsData = new ProductFullDetailsData(order, consignment.getStatus());
                                productFullDetailsData.setStockCount(order.getOrderEntry().getReturnableQuantity());
                                productList.add(productFullDetailsData);

                                // The return timeline is rebuilt for this particular return
                                // request before the return item is created, so each item gets the
                                // history of its own request.
                                newOrderTimeline(colorNameCatalog, returns);
                                productFullDetailsData = new ProductFullDetailsData(order.getOrderEntry(), returnEntries.getOrderEntry().getStatus(), timelineDataReturn != null ? timelineDataReturn : timelineData,  returns.getCode());
                                stock = order.getOrderEntry().getQuantity() - order.getOrderEntry().getReturnableQuantity() ;
                            } else {

                                // Nothing of this entry is returnable any more, so the whole
                                // quantity goes to the return item.
                                newOrderTimeline(colorNameCatalog, returns);

                                isStockThere = true;
                                productFullDetailsData = new ProductFullDetailsData(order.getOrderEntry(), returnEntries.getOrderEntry().getStatus(), timelineDataReturn != null ? timelineDataReturn : timelineData,  returns.getCode());
                                stock = order.getOrderEntry().getQuantity();
                            }
                            productFullDetailsData.setStockCount(stock);
                            productList.add(productFullDetailsData);

                            // This break leaves only the loop over return entries. The remaining
                            // return requests are still scanned, so an entry listed in two
                            // requests adds items for each.
                            break;

                        }
                    }
                }
            // No return entry matched, so the entry is shown once as a regular item with its full
            // quantity.
            if (!isStockThere) {
                ProductFullDetailsData productFullDetailsData = new ProductFullDetailsData(order, consignment.getStatus());
                productFullDetailsData.setStockCount(order.getOrderEntry().getQuantity());
                productList.add(productFullDetailsData);
            }
        }

    }

    /**
     * Cart-entry path: the label is fixed to READY and step 0 starts as "completed". No history is
     * applied, and allStatus is only checked for the cancelled states.
     */
    public OrderConsignmentsData(CartResponse.Cart.Entry order, String allStatus, CartResponse.Cart.EstimatedDeliveryTime estimatedDeliveryTime) {
        ColorNameCatalog colorNameCatalog = ColorNameCatalog.getInstance();
        consigmentStatus =  colorNameCatalog.getConsignmentStatusLabel(STATIC_READY);
        estimatedDelivery = estimatedDeliveryToString(estimatedDeliveryTime);
        deliveryNumber = "";
        // An empty link makes getCargoTrackingNumber return "", because splitting "" gives one
        // empty part.
        cargoInformation = new Cargo("", "");

        timelineData = new ArrayList<>();
        timelineData.add(new TimeLineData(0, "", "completed", STATIC_READY));
        timelineData.add(new TimeLineData(1, "", "", STATIC_PREPARING));
        timelineData.add(new TimeLineData(2, "", "", SHIPPED));
        timelineData.add(new TimeLineData(3, "", "", STATIC_COMPLETED));

        if (allStatus != null) {
            if (allStatus.equals(STATIC_CANCELLED) || allStatus.equals(STATIC_CANCELLING)) {
                timelineData = new ArrayList<>();
                consigmentStatus =  colorNameCatalog.getConsignmentStatusLabel(allStatus);
            }
        }

        productList = new ArrayList<>();
        // This path always yields exactly one product item.
        ProductFullDetailsData productFullDetailsData = new ProductFullDetailsData(order);
        productList.add(productFullDetailsData);

    }

    /**
     * Return-request path: labels come from getReturnStatusLabel, the delivery number is the
     * return code, and the timeline steps come from the request's own status history.
     */
    public OrderConsignmentsData(CartResponse.Cart.ReturnRequestData returnInformation, CartResponse.Cart.EstimatedDeliveryTime estimatedDeliveryTime) {

        ColorNameCatalog colorNameCatalog = ColorNameCatalog.getInstance();
        consigmentStatus = colorNameCatalog.getReturnStatusLabel(returnInformation.getStatus());
        estimatedDelivery = estimatedDeliveryToString(estimatedDeliveryTime);
        deliveryNumber = returnInformation.getCode();
        cargoInformation = new Cargo("", returnInformation.getTrackingID());

        timelineData = new ArrayList<>();
        timelineData.add(new TimeLineData(0, "", "current", STATIC_WAIT));
        timelineData.add(new TimeLineData(1, "" , "", SHIPPED));
        timelineData.add(new TimeLineData(2, "", "", RECEIVED));
        timelineData.add(new TimeLineData(3, "", "", STATIC_COMPLETED));

        if (returnInformation.getStatusHistory() != null)
            for (int i = 0; i <= returnInformation.getStatusHistory().size() - 1; i++) {
                CartResponse.Cart.StatusHistories statusHistories = returnInformation.getStatusHistory().get(i);

                // Unlike the consignment path, matching here is case-sensitive and the step
                // statuses are not updated, so names come from the seeded statuses. READY and WAIT
                // both fill step 0.
                if(statusHistories.getStatus().equals(STATIC_READY) || statusHistories.getStatus().equals(STATIC_WAIT)){
                    timelineData.get(0).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(0).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(0).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }else if(statusHistories.getStatus().equals(SHIPPED)){
                    timelineData.get(1).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(1).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(1).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }else if(statusHistories.getStatus().equals(RECEIVED)){
                    timelineData.get(2).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(2).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(2).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }else if(statusHistories.getStatus().equals(STATIC_COMPLETED)){
                    timelineData.get(3).setTimeLineDate(statusHistories.getDate());
                    timelineData.get(3).setTimeLineProgress(statusHistories.getProgress());
                    timelineData.get(3).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }

            }

        productList = new ArrayList<>();
        // One item per return entry, each carrying the request's overall status rather than a
        // per-entry status.
        for (CartResponse.Cart.ReturnEntries returnEntries : returnInformation.getReturnEntries()) {
            ProductFullDetailsData productFullDetailsData = new ProductFullDetailsData(returnEntries, returnInformation.getStatus());
            productList.add(productFullDetailsData);
        }

    }

    /**
     * Produces "start startMonth - end endMonth year", for example "3 May - 7 May" followed by the
     * year. Every constructor calls this, so a null estimatedDeliveryTime throws
     * NullPointerException.
     */
    private String estimatedDeliveryToString(CartResponse.Cart.EstimatedDeliveryTime estimatedDeliveryTime){
        return estimatedDeliveryTime.getStartDateToDelivery() +
                " " + estimatedDeliveryTime.getStartDateMonthName() + " - " + estimatedDeliveryTime.getEndDateToDelivery() +
                " " + estimatedDeliveryTime.getEndDateMonthName() + " " + estimatedDeliveryTime.getYear();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     * Unlike openInvoice, nothing is caught here, so a device with no dialer throws to the caller.
     */
    public void callToCallCenter(Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts(
                "tel", "08500000000", null));
        context.startActivity(intent);

    }

    public Cargo getCargoInformation() {
        return cargoInformation;
    }

    public String getDeliveryNumber() {
        return deliveryNumber;
    }

    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    public ArrayList<ProductFullDetailsData> getProductList() {
        return productList;
    }

    public ArrayList<CartResponse.Cart.ReturnRequestData> getReturnRequestData() {
        return returnRequestData;
    }

    public ArrayList<TimeLineData> getTimelineData() {
        return timelineData;
    }

    /**
     * True only when the timeline has more than three steps and step 3 holds NOT_RECEIVED,
     * ignoring case. An empty cancelled timeline returns false.
     */
    public Boolean isNotReceived() {
       return ValueUtils.isValidList(timelineData) && timelineData.size() > 3 && timelineData.get(3).getTimeLineStatus().equalsIgnoreCase(NOT_RECEIVED);
    }

    public boolean isRateUs() {
        return isRateUs;
    }

    /**
     * Mirrors the return-request constructor's timeline logic, but writes into timelineDataReturn
     * so the consignment's own timelineData is left unchanged.
     */
    public void newOrderTimeline(ColorNameCatalog colorNameCatalog, CartResponse.Cart.ReturnRequestData returnInformation) {

        // A new list is made on every call, so lists already handed to earlier product items are
        // not changed by later calls.
        timelineDataReturn = new ArrayList<>();
        timelineDataReturn.add(new TimeLineData(0, "", "current", STATIC_WAIT));
        timelineDataReturn.add(new TimeLineData(1, "" , "", SHIPPED));
        timelineDataReturn.add(new TimeLineData(2, "", "", RECEIVED));
        timelineDataReturn.add(new TimeLineData(3, "", "", STATIC_COMPLETED));

        if (returnInformation.getStatusHistory() != null)
            for (int i = 0; i <= returnInformation.getStatusHistory().size() - 1; i++) {
                CartResponse.Cart.StatusHistories statusHistories = returnInformation.getStatusHistory().get(i);

                if(statusHistories.getStatus().equals(STATIC_READY) || statusHistories.getStatus().equals(STATIC_WAIT)){
                    timelineDataReturn.get(0).setTimeLineDate(statusHistories.getDate());
                    timelineDataReturn.get(0).setTimeLineProgress(statusHistories.getProgress());
                    timelineDataReturn.get(0).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }else if(statusHistories.getStatus().equals(SHIPPED)){
                    timelineDataReturn.get(1).setTimeLineDate(statusHistories.getDate());
                    timelineDataReturn.get(1).setTimeLineProgress(statusHistories.getProgress());
                    timelineDataReturn.get(1).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }else if(statusHistories.getStatus().equals(RECEIVED)){
                    timelineDataReturn.get(2).setTimeLineDate(statusHistories.getDate());
                    timelineDataReturn.get(2).setTimeLineProgress(statusHistories.getProgress());
                    timelineDataReturn.get(2).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }else if(statusHistories.getStatus().equals(STATIC_COMPLETED)){
                    timelineDataReturn.get(3).setTimeLineDate(statusHistories.getDate());
                    timelineDataReturn.get(3).setTimeLineProgress(statusHistories.getProgress());
                    timelineDataReturn.get(3).setTimeLineName(colorNameCatalog.getReturnStatusLabel(statusHistories.getStatus()));
                }

            }

    }

    public void setRateUs(boolean rateUs) {
        isRateUs = rateUs;
    }

    public void setReturnRequestData(ArrayList<CartResponse.Cart.ReturnRequestData> returnRequestData) {
        this.returnRequestData = returnRequestData;
    }
}
