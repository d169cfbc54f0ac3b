package com.eltevel.kusum_benef.model.scheme_list;

import androidx.annotation.Nullable;

import com.orm.SugarRecord;

/**
 * A self survey kept on the device (Sugar ORM table submitted_survey_data) until it is uploaded:
 * isUpload is "0" while it waits and "1" once the server has it. surveyData is a JSON object of
 * the answers, each a "value__extra" string; photo1-3 and benefSign are local file paths.
 * isNetworkAvail and isApprove are read both as fields and through their getters. Every column
 * may be empty (null).
 */
public class SubmittedSurveyData extends SugarRecord {
    @Nullable public String schemeId;
    @Nullable public String surveyData;
    @Nullable public String officerSign;
    @Nullable public String officerName;
    @Nullable public String benefSign;
    @Nullable public String benefName;
    @Nullable public String siteLatLong;
    @Nullable public String siteAddress;
    @Nullable public String photo1;
    @Nullable public String photo2;
    @Nullable public String photo3;
    @Nullable public String photo4;
    @Nullable public String photo5;
    @Nullable public String photo6;
    @Nullable public String verificationRemark;
    @Nullable public String seName;
    @Nullable public String seSign;
    @Nullable public String photo1Landmark;
    @Nullable public String photo2Landmark;
    @Nullable public String photo3Landmark;
    @Nullable public String verificationData;
    @Nullable public String networkSims;
    @Nullable public String surveyStatus;
    @Nullable public String benefRelation;
    @Nullable public String surveyTime;
    @Nullable public String discrepancy;
    @Nullable public String reportType;
    @Nullable public String approveComment;
    @Nullable public String uploadCopy;
    @Nullable public String isNetworkAvail;
    @Nullable public String isApprove;
    @Nullable private String isUpload;

    public SubmittedSurveyData() {
    }

    @Nullable
    public String isNetworkAvail() {
        return isNetworkAvail;
    }

    @Nullable
    public String isApprove() {
        return isApprove;
    }

    @Nullable
    public String getUpload() {
        return isUpload;
    }

    public void setUpload(String upload) {
        this.isUpload = upload;
    }
}
