package com.eltevel.kusum_benef.interfaces.dashboard

import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel

/**
 * Success and error callbacks for submitted work, each carrying the pid. MainDashboard passes the
 * replies of its survey upload on to the open SurveyReportFragment through it.
 */
interface ISurveyReportView {

    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)

    fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel)
}
