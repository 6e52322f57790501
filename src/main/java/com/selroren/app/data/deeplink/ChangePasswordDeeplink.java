/*
 * Holds six string values for a password-change link (a mail code, a token, a recommended-by value
 * and three utm values), each with a plain getter and setter.
 */
package com.selroren.app.data.deeplink;

import kk.b_2;

public class ChangePasswordDeeplink {

    /**
     * Each field carries an annotation whose string is a snake_case form of its name, such as
     * personaclick_mail_code here. Renaming the Java field leaves that string, and anything
     * matching on it, unchanged.
     */
    @b_2("personaclick_mail_code")
    private String personaclickMailCode;

    /**
     * Every field starts null and stays null until its setter is called or it is filled from
     * outside.
     */
    @b_2("token")
    private String token;

    @b_2("recommended_by")
    private String recommendedBy;

    @b_2("utm_campaign")
    private String utmCampaign;

    @b_2("utm_medium")
    private String utmMedium;

    @b_2("utm_source")
    private String utmSource;

    public void setPersonaclickMailCode(String personaclickMailCode){
        this.personaclickMailCode = personaclickMailCode;
    }

    public String getPersonaclickMailCode(){
        return this.personaclickMailCode;
    }

    public void setToken(String token){
        this.token = token;
    }

    public String getToken(){
        return this.token;
    }

    public void setRecommendedBy(String recommendedBy){
        this.recommendedBy = recommendedBy;
    }

    public String getRecommendedBy(){
        return this.recommendedBy;
    }

    public void setUtmCampaign(String utmCampaign){
        this.utmCampaign = utmCampaign;
    }

    public String getUtmCampaign(){
        return this.utmCampaign;
    }

    public void setUtmMedium(String utmMedium){
        this.utmMedium = utmMedium;
    }

    public String getUtmMedium(){
        return this.utmMedium;
    }

    public void setUtmSource(String utmSource){
        this.utmSource = utmSource;
    }

    public String getUtmSource(){
        return this.utmSource;
    }
}
