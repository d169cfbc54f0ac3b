/*
 * Callbacks the add-grievance presenter uses to deliver each parsed reply, one success and one
 * error per request kind.
 */
package com.eltevel.kusum_benef.interfaces.my_grievance

import com.eltevel.kusum_benef.model.add_grievance.AddGrievanceModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.grievance_title_list.GrievanceTitleListModel

interface IAddGrievanceView {
    fun onAddGrievanceSuccess(pid: Int, mAddGrievanceModel: AddGrievanceModel)
    fun onAddGrievanceError(pid: Int, mErrorModel: ErrorModel)
    fun onGrievanceTitleListSuccess(pid: Int, mGrievanceTitleListModel: GrievanceTitleListModel)
    fun onGrievanceTitleListError(pid: Int, mErrorModel: ErrorModel)

}
