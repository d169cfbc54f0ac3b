package com.eltevel.kusum_benef.model.scheme_list;

import com.orm.SugarRecord;

/**
 * A self survey kept on the device (Sugar ORM table submitted_survey_data) until it is uploaded:
 * isUpload is "0" while it waits and "1" once the server has it. surveyData is a JSON object of
 * the answers, each a "value__extra" string; photo1-3 and benefSign are local file paths.
 * isNetworkAvail and isApprove are read both as fields and through their getters.
 */
public class SubmittedSurveyData extends SugarRecord {
    public String schemeId;
    public String surveyData;
    public String officerSign;
    public String officerName;
    public String benefSign;
    public String benefName;
    public String siteLatLong;
    public String siteAddress;
    public String photo1;
    public String photo2;
    public String photo3;
    public String photo4;
    public String photo5;
    public String photo6;
    public String verificationRemark;
    public String seName;
    public String seSign;
    public String photo1Landmark;
    public String photo2Landmark;
    public String photo3Landmark;
    public String verificationData;
    public String networkSims;
    public String surveyStatus;
    public String benefRelation;
    public String surveyTime;
    public String discrepancy;
    public String reportType;
    public String approveComment;
    public String uploadCopy;
    public String isNetworkAvail;
    public String isApprove;
    private String isUpload;

    public SubmittedSurveyData() {
    }

    public String isNetworkAvail() {
        return isNetworkAvail;
    }

    public String isApprove() {
        return isApprove;
    }

    public String getUpload() {
        return isUpload;
    }

    public void setUpload(String upload) {
        this.isUpload = upload;
    }
}
