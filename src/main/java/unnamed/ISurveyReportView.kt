package unnamed

import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel

/**
 * Success and error callbacks for submitted work, each carrying the pid.
 */
interface ISurveyReportView {

    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)

    fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel)
}
