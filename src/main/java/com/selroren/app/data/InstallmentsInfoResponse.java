/*
 * Holds an installment-options reply: a success flag, a message, a type and a list of installment
 * plans. Each plan carries a total amount, an installment count, a monthly amount, an extra
 * installment count and a label. Every field carries a b_2 annotation with its key string, and
 * values are read only through getters.
 */
package com.selroren.app.data;

import java.util.List;

import kk.b_2;

public class InstallmentsInfoResponse {

    @b_2("installments")
    private List<InstallmentsItem> installments;
    @b_2("isSuccess")
    private boolean isSuccess;
    @b_2("message")
    private String message;
    @b_2("type")
    private String type;

    public List<InstallmentsItem> getInstallments() {
        return installments;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    /**
     * Because isSuccess is a primitive, it is false unless it is assigned.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public static class InstallmentsItem {
        @b_2("totalAmount")
        private double totalAmount;
        @b_2("count")
        private int count;
        @b_2("mountlyAmount")
        private double mountlyAmount;
        /**
         * Boxed as Integer so it can be null, unlike count. Objects built through the constructor
         * below always have a value here.
         */
        @b_2("extraInstallmentCount")
        private Integer extraInstallmentCount;
        @b_2("label")
        private String label;

        /**
         * The int argument is autoboxed into extraInstallmentCount, so instances created here
         * never hold null there.
         */
        public InstallmentsItem(double totalAmount, int count, double mountlyAmount, int extraInstallmentCount, String label) {
            this.totalAmount = totalAmount;
            this.count = count;
            this.mountlyAmount = mountlyAmount;
            this.extraInstallmentCount = extraInstallmentCount;
            this.label = label;
        }

        /**
         * @return the count
         */
        public int getCount() {
            return count;
        }

        /**
         * @return the extraInstallmentCount
         */
        public Integer getExtraInstallmentCount() {
            return extraInstallmentCount;
        }

        /**
         * @return the label
         */
        public String getLabel() {
            return label;
        }

        /**
         * @return the mountlyAmount
         */
        public double getMountlyAmount() {
            return mountlyAmount;
        }

        /**
         * @return the totalAmount
         */
        public double getTotalAmount() {
            return totalAmount;
        }

    }
}
