/*
 * Turns one cart response into display-ready order values: the constructor reads the cart once and
 * stores its formatted strings, per-shipment status rows and action-button flags, which the
 * getters then return unchanged. getOrderStatusText works differently: it reads the kept cart
 * again on every call and builds a comma-separated status line from shipments, cancelled
 * quantities and grouped return requests. setOnlyReturnData can later force both buttons hidden,
 * overriding what the constructor worked out. The constructor dereferences the cart at once, so it
 * needs a non-null cart.
 */
package com.selroren.app.data;

import ah.ValueUtils;

import android.content.Context;

import com.selroren.app.SelrorenApplication;
import com.selroren.app.R;
import com.selroren.app.di.template.model.CartResponse;

import gp.ColorNameCatalog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mb.QuantityFormatter;

public class OrderSummaryData {

	/**
	 * Kept after construction because getOrderStatusText reads consignments, return requests and
	 * status from it on each call.
	 */
	private CartResponse.Cart cart;

	private String orderNumber;

	private String orderDate = "";

	private String shippingMethod = "";

	private String paymentType;

	private String payment;

	private String totalAmount;

	private String refundedAmount;

	private String subTotal;

	private String discountAmount;

	private String cargo;

	private String coupon;

	private String returnText;

	/**
	 * Replaced in the constructor by the count text built from shipments and pieces.
	 */
	private String orderSummary = " ";

	private boolean isMobileCancelButtonHidden;

	private boolean isMobileRefundButtonHidden;

	public String orderStatusFormatted;

	/**
	 * One row per consignment or unconsigned entry, where name is the raw status string and size
	 * is the piece count behind it.
	 */
	public class OrderStatus {

		private String name;

		private int size;

		public OrderStatus(String name, int size) {
			this.name = name;
			this.size = size;
		}

		public String getName() {
			return name;
		}

		public int getSize() {
			return size;
		}
	}

	private ArrayList<OrderStatus> orderStatus = new ArrayList<>();

	private boolean isOnlyReturnData = false;

	public OrderSummaryData(CartResponse.Cart cart) {
		this.cart = cart;
		this.orderNumber = cart.getCode();
		this.orderDate = cart.getCreated();
		this.isMobileCancelButtonHidden = cart.isMobileCancelButtonHidden();
		this.isMobileRefundButtonHidden = cart.isMobileRefundButtonHidden();
		this.orderStatusFormatted = cart.getOrderStatusFormatted();

		if (cart.getDeliveryMode() != null) {
			// The click-and-collect code takes a fixed string resource; any other mode shows its
			// own name. Without a delivery mode the field stays empty.
			shippingMethod = (ValueUtils.hasText(cart.getDeliveryMode().getCode()) && cart.getDeliveryMode().getCode().equals("ClickAndCollect")) ?
					SelrorenApplication.instance.getString(R.string.order_detail_store_delivery_type_label) :
					cart.getDeliveryMode()
							.getName();
		}

		if (ValueUtils.hasItems(cart.getConsignments())) {
			for (CartResponse.Cart.Consignment consignment : cart.getConsignments()) {
				// Adds quantities, not entry lines; entries with quantities 2 and 3 give a row of
				// size 5.
				int psize = 0;
				for (CartResponse.Cart.OrderEntry product : consignment.getEntries()) {
					psize += product.getQuantity();
				}
				// A delivered consignment or entry sets the refund button visible, overriding the
				// cart flag read above, which is why this loop runs after that assignment.
				if (ValueUtils.hasText(consignment.getStatus()) && consignment.getStatus().equalsIgnoreCase("DELIVERED"))
					isMobileRefundButtonHidden = false;
				orderStatus.add(new OrderStatus(consignment.getStatus(), psize));
			}
		}
		if (ValueUtils.hasItems(cart.getUnconsignedEntries())) {
			for (CartResponse.Cart.Entry entry : cart.getUnconsignedEntries()) {
				if (ValueUtils.hasText(entry.getStatus()) && entry.getStatus().equalsIgnoreCase("DELIVERED"))
					isMobileRefundButtonHidden = false;
				orderStatus.add(new OrderStatus(entry.getStatus(), entry.getQuantity()));
			}
		}

		int totalPieceCount = 0;
		for (CartResponse.Cart.Entry product : cart.getEntries()) {
			totalPieceCount += product.getQuantity();
		}

		// Counts consignments, unconsigned entries and return requests together; for example 2
		// consignments, 0 unconsigned entries and 1 return request give 3.
		int orderCount = (ValueUtils.hasItems(cart.getConsignments()) ? cart.getConsignments().size() : 0) +
				(ValueUtils.hasItems(cart.getUnconsignedEntries()) ? cart.getUnconsignedEntries().size() : 0) +
				(ValueUtils.hasItems(cart.getReturnRequestData()) ? cart.getReturnRequestData().size() : 0);

		// With 3 as the count and 5 as the piece total, this joins QuantityFormatter.format(3, "
		// %s,") and QuantityFormatter.format(5, " %s"); a zero count gives a single space, and a
		// zero piece total adds nothing.
		this.orderSummary = (orderCount > 0 ? QuantityFormatter.format(orderCount, " %s,") : " ") + (totalPieceCount > 0 ? QuantityFormatter.format(totalPieceCount, " %s") : "");

		if (cart.getPaymentMode() != null) {
			paymentType = cart.getPaymentMode().getName();
			payment = cart.getPaymentMode().getCode();

			// A non-null payment code is required here; for credit cards with a stored card
			// number, the number goes on a second line under the payment name.
			if (payment.equalsIgnoreCase("creditCard") && cart.paymentInfo != null && ValueUtils.hasText(cart.paymentInfo.getCardNumber())) {
				paymentType = paymentType + "\n" + cart.paymentInfo.getCardNumber();
			}
		}
		if (cart.getTotalPrice() != null) {
			totalAmount = cart.getTotalPrice().getFormattedValue();
		}
		if (cart.getRefundAmount() != null) {
			refundedAmount = cart.getRefundAmount().getFormattedValue();
		}
		if (cart.getSubTotal() != null) {
			subTotal = cart.getSubTotal().getFormattedValue();
		}
		// Zero discounts are left null instead of formatted, so callers can tell there is nothing
		// to show.
		if (cart.getTotalDiscounts() != null && cart.getTotalDiscounts().getValue() > 0.0)
			discountAmount = cart.getTotalDiscounts().getFormattedValue();

		// Zero delivery cost leaves cargo null, in the same way as the discount.
		if (cart.getDeliveryCost() != null && cart.getDeliveryCost().getValue() > 0.0)
			cargo = cart.getDeliveryCost().getFormattedValue();
		// Coupon and return text are fixed values, not read from the cart.
		coupon = "";
		returnText = "-";
	}

	public String getCargo() {
		return cargo;
	}

	public String getCoupon() {
		return coupon;
	}

	public String getDiscountAmount() {
		return discountAmount;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public ArrayList<OrderStatus> getOrderStatus() {
		return orderStatus;
	}

	/**
	 * Returns "-" when no cart is held; otherwise builds "count label + status" pieces joined by
	 * ", " and strips the trailing separator at the end.
	 */
	public String getOrderStatusText(Context context) {
		StringBuilder formattedOrderStatus = new StringBuilder();
		ColorNameCatalog catalog = ColorNameCatalog.getInstance();
		if (cart == null)
			return "-";
		// With no consignments at all, reports the unconsigned entry count with the waiting status
		// and returns at once, skipping returns.
		if (cart.getConsignments().size() < 1) {
			formattedOrderStatus.append(String.format(context.getString(R.string.product_count_label) + " ", cart.getUnconsignedEntries().size() + " "));
			formattedOrderStatus.append(catalog.getStatusText(ProductStatusEnum.WAITING.name()));
			return formattedOrderStatus.toString();
		}
		if (cart.getConsignments().size() > 0) {
			for (CartResponse.Cart.Consignment consignment : cart.getConsignments()) {
				if (consignment.getStatus() != null && !consignment.getStatus().isEmpty()) {
					String format;
					// A cancelled consignment counts cancelled pieces instead of entry lines.
					if (consignment.getStatus().equals(ProductStatusEnum.CANCELLED.name())) {
						int cancelCount = 0;
						if (consignment.getEntries() != null && consignment.getEntries().size() > 0) {
							for (CartResponse.Cart.OrderEntry orderEntry : consignment.getEntries()) {
								// An entry with quantity 3 and 1 shipped adds 2; quantity 2 with 2
								// shipped adds the whole 2, since equal values take the else
								// branch.
								if (orderEntry.getQuantity() != orderEntry.getShippedQuantity()) {
									if (orderEntry.getQuantity() > orderEntry.getShippedQuantity())
										cancelCount += orderEntry.getQuantity() - orderEntry.getShippedQuantity();
									else
										cancelCount += orderEntry.getShippedQuantity() - orderEntry.getQuantity();
								} else {
									cancelCount += orderEntry.getQuantity();
								}
							}
						}

						// A cancelled consignment with no counted pieces adds nothing to the line.
						if (cancelCount <= 0)
							continue;
						format = String.format(context.getString(R.string.product_count_label) + " ",
								QuantityFormatter.format(cancelCount, " "));
					} else {
						// Other statuses count entry lines, not piece quantities.
						format = String.format(context.getString(R.string.product_count_label) + " ",
								consignment.getEntries().size() + " ");
					}
					formattedOrderStatus.append(format);
					formattedOrderStatus.append(catalog.getStatusText(consignment.getStatus()));
					formattedOrderStatus.append(", ");
				}
			}
		}

		// Return requests are grouped by status, and the numbers of return entries are added per
		// status.
		if (cart.getReturnRequestData() != null && cart.getReturnRequestData().size() > 0) {
			Map<String, Integer> sumReturnProductsMap = new HashMap<>();
			for (CartResponse.Cart.ReturnRequestData requestData : cart.getReturnRequestData()) {
				boolean isExists = false;
				for (Map.Entry<String, Integer> entry : sumReturnProductsMap.entrySet()) {
					if (entry.getKey().equals(requestData.getStatus())) {
						entry.getValue().intValue();
						isExists = true;
					}
				}
				// Two requests with the same status holding 2 and 1 return entries give 3 for that
				// status; HashMap iteration means the statuses can appear in any order.
				sumReturnProductsMap.put(requestData.getStatus(), isExists ?
						sumReturnProductsMap.get(requestData.getStatus()) + requestData.getReturnEntries().size() :
						requestData.getReturnEntries().size());
			}

			for (Map.Entry<String, Integer> entry : sumReturnProductsMap.entrySet()) {
				formattedOrderStatus.append(String.format(context.getString(R.string.product_return_count_label) + " ", entry.getValue() + " "));
				formattedOrderStatus.append(catalog.getReturnStatusText(entry.getKey()));
				formattedOrderStatus.append(", ");
			}
		}


		// A fallback for when nothing was added above: it counts entry lines across all
		// consignments and labels them with the cart's own status.
		if (formattedOrderStatus.toString().trim().length() < 1) {
			int totalQuantity = 0;
			for (CartResponse.Cart.Consignment consignment : cart.getConsignments()) {
				totalQuantity += consignment.getEntries().size();
			}
			if (totalQuantity > 0) {
				formattedOrderStatus.append(String.format(context.getString(R.string.product_count_label) + " ", QuantityFormatter.format(totalQuantity, " ")));
				formattedOrderStatus.append(catalog.getStatusText(cart.getStatus()));
				formattedOrderStatus.append(", ");
			}
		}

		// Each piece ends with ", ", so the last two characters are cut; an empty builder is
		// returned as is.
		if (formattedOrderStatus.length() < 2)
			return formattedOrderStatus.toString();
		return formattedOrderStatus.substring(0, formattedOrderStatus.length() - 2);
	}

	public String getOrderSummary() {
		return orderSummary;
	}

	public String getPayment() {
		return payment;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public String getRefundedAmount() {
		return refundedAmount;
	}

	public String getReturnText() {
		return returnText;
	}

	public String getShippingMethod() {
		return shippingMethod;
	}

	public String getSubTotal() {
		return subTotal;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public boolean isMobileCancelButtonHidden() {
		return isMobileCancelButtonHidden;
	}

	public boolean isMobileRefundButtonHidden() {
		return isMobileRefundButtonHidden;
	}

	public boolean isOnlyReturnData() {
		return isOnlyReturnData;
	}

	/**
	 * Setting true hides both buttons; setting false leaves them as they are and does not restore
	 * the earlier values.
	 */
	public void setOnlyReturnData(boolean onlyReturnData) {
		isOnlyReturnData = onlyReturnData;
		if(isOnlyReturnData) {
			isMobileCancelButtonHidden = true;
			isMobileRefundButtonHidden = true;
		}
	}
}
