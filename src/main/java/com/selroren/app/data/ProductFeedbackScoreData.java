/*
 * Review score summary for a product: average and maximum score, number of feedbacks, and a count
 * per grade bucket. The bucket map starts empty and is replaced wholesale through its setter;
 * getGradeType maps a numeric rating to its bucket.
 */
package com.selroren.app.data;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;

public class ProductFeedbackScoreData implements Serializable {

    private double averageScore;
    private long feedbackCount;
    private double maxScore;
    /**
     * Hashtable rejects null keys and null values, so every grade entry needs a real count.
     */
    private Hashtable<GradeType, Integer> gradeDistribution = new Hashtable<>();

    public ProductFeedbackScoreData(double averageScore, double maxScore, long feedbackCount) {
        this.averageScore = averageScore;
        this.maxScore = maxScore;
        this.feedbackCount = feedbackCount;
    }

    public double getAverageScore() {
        return averageScore;
    }

    /**
     * Formats with a US decimal point and exactly one fraction digit, for example 4.36 gives "4.4"
     * and 0 gives "0.0", whatever the device locale.
     */
    public String getAverageScoreString()
    {
        DecimalFormatSymbols otherSymbols = DecimalFormatSymbols.getInstance(Locale.US);
        DecimalFormat df2 = new DecimalFormat(("0.0"), otherSymbols);
        df2.setDecimalSeparatorAlwaysShown(true);
        return df2.format(this.averageScore);
    }

    public long getFeedbackCount() {
        return feedbackCount;
    }

    public Hashtable<GradeType, Integer> getGradeDistribution() {
        return gradeDistribution;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public String getMaxScoreString()
    {
        // String.format uses the default locale, so the separator here can be a comma where
        // getAverageScoreString always shows a point.
        return String.format("%.1f", this.maxScore);
    }

    public void setGradeDistribution(Hashtable<GradeType, Integer> gradeDistribution) {
        this.gradeDistribution = gradeDistribution;
    }

    public enum GradeType {
        perfect,
        veryGood,
        good,
        notBad,
        veryBad
    }

    /**
     * Only 5, 4, 3 and 2 have their own grade; 1, 0, negatives and anything above 5 all fall to
     * veryBad.
     */
    public static GradeType getGradeType(int value) {
        switch (value) {
            // mukemmel
            case 5:
                return GradeType.perfect;
            // cok iyi
            case 4:
                return GradeType.veryGood;
            // iyi
            case 3:
                return GradeType.good;
            // kötü değil
            case 2:
                return GradeType.notBad;
            // kötü
            default:
                return GradeType.veryBad;
        }
    }
}
