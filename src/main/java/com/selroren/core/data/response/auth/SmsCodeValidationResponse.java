/*
 * Holds the reply to an SMS code check, which has two separate flags: isSuccess from the key
 * isSuccess and success from the key otpVerified. A nested Result carries a type and value pair,
 * and toString shows its value as the token.
 */
package com.selroren.core.data.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmsCodeValidationResponse {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("isSuccess")
    @Expose
    private Boolean isSuccess;

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private Result result;

    /**
     * Backed by otpVerified, not isSuccess; toString prints this one under the name success.
     */
    @SerializedName("otpVerified")
    @Expose
    private Boolean success;

    public String getDescription() {
        return description;
    }

    public Boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Calls extractToken on result when present; a response without "result" shows a null token.
     */
    @Override
    public String toString() {
        return "SmsCodeValidationResponse{" + "description='" + description + '\'' + ", success=" + success +
                ", token='" + (result == null ? null : Result.extractToken(result)) + '\'' + '}';
    }

    public class Result {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("value")
        @Expose
        private String value;

        /**
         * Reads the value field of the given result directly, so a null argument throws
         * NullPointerException. Otherwise it returns the same string as result.getValue().
         */
        public static String extractToken(Result result) {
            return result.value;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

    }

}
