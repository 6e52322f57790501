/*
 * Holds a product's rating summary: average score, maximum score, review count and a table of
 * counts per GradeType. getGradeType maps integer grades onto that enum, and the two string
 * getters format the scores to one decimal for display.
 */
package com.selroren.app.data.product;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;

public class ProductFeedbackScoreData implements Serializable {
    private double averageScore;
    private double maxScore;
    private long feedbackCount;
    private Hashtable<GradeType, Integer> gradeDistribution = new Hashtable<>();

    public ProductFeedbackScoreData(double averageScore, double maxScore, long feedbackCount) {
        this.averageScore = averageScore;
        this.maxScore = maxScore;
        this.feedbackCount = feedbackCount;
    }

    public static GradeType getGradeType(int grade) {
        // Grades 5 to 2 map one to one; every other value, including 1, 0, 6 or a negative number,
        // falls to veryBad.
        switch (grade) {
            case 5:
                return GradeType.perfect;
            case 4:
                return GradeType.veryGood;
            case 3:
                return GradeType.good;
            case 2:
                return GradeType.notBad;
            default:
                return GradeType.veryBad;
        }
    }

    public double getAverageScore() {
        return averageScore;
    }

    public String getAverageScoreString() {
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance(Locale.US);
        // The US symbols fix the separator to '.', so 4.26 renders as "4.3" whatever the device
        // locale.
        DecimalFormat format = new DecimalFormat("0.0", dfs);
        format.setDecimalSeparatorAlwaysShown(true);
        return format.format(averageScore);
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

    public String getMaxScoreString() {
        // Unlike getAverageScoreString, this uses the default locale, so the decimal separator may
        // be a comma.
        return String.format("%.1f", maxScore);
    }

    public void setGradeDistribution(Hashtable<GradeType, Integer> gradeDistribution) {
        this.gradeDistribution = gradeDistribution;
    }

    public enum GradeType {
        perfect, veryGood, good, notBad, veryBad
    }
}
