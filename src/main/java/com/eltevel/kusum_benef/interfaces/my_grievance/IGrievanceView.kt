/*
 * Receives the parsed grievance list, or the parsed error, along with the request's pid.
 */
package com.eltevel.kusum_benef.interfaces.my_grievance

import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.my_grievance.MyGrievanceModel

interface IGrievanceView {
    fun onMyGrievanceSuccess(pid: Int, mMyGrievanceModel: MyGrievanceModel)
    fun onMyGrievanceError(pid: Int, mErrorModel: ErrorModel)

}
