/*
 * Gson-mapped list of installment options, wrapped with a type, a success flag and a message; each
 * InstallmentsItem holds a total, a count, a mountlyAmount, an optional extra count and a label.
 */
package com.selroren.core.data.response.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstallmentsInfoResponse {

  @SerializedName("type")
  private String type;

  @SerializedName("isSuccess")
  private boolean isSuccess;

  @SerializedName("message")
  private String message;

  /**
   * Gson leaves this null, not empty, when the reply has no installments key.
   */
  @SerializedName("installments")
  private List<InstallmentsItem> installments;

  public List<InstallmentsItem> getInstallments() {
    return installments;
  }

  public String getMessage() {
    return message;
  }

  public String getType() {
    return type;
  }

  public boolean isIsSuccess() {
    return isSuccess;
  }

  /**
   * One installment option; the constructor lets code build items without JSON, and it takes the
   * extra count as an int, so items built this way never hold null there.
   */
  public static class InstallmentsItem {

    public InstallmentsItem(double totalAmount, int count, double mountlyAmount,
        int extraInstallmentCount, String label) {
      this.totalAmount = totalAmount;
      this.count = count;
      this.mountlyAmount = mountlyAmount;
      this.extraInstallmentCount = extraInstallmentCount;
      this.label = label;
    }

    @SerializedName("totalAmount")
    private double totalAmount;

    @SerializedName("count")
    private int count;

    @SerializedName("mountlyAmount")
    private double mountlyAmount;

    /**
     * Boxed Integer, unlike count, so a deserialized item that lacks extraInstallmentCount returns
     * null, and callers must check before unboxing.
     */
    @SerializedName("extraInstallmentCount")
    private Integer extraInstallmentCount;

    @SerializedName("label")
    private String label;

    public int getCount() {
      return count;
    }

    public Integer getExtraInstallmentCount() {
      return extraInstallmentCount;
    }

    public String getLabel() {
      return label;
    }

    public double getMountlyAmount() {
      return mountlyAmount;
    }

    public double getTotalAmount() {
      return totalAmount;
    }

  }
}
