/*
 * Request side of the grievance list screen, answered through IGrievanceView.
 */
package com.eltevel.kusum_benef.interfaces.my_grievance

interface IGrievancePresenter {
    fun getMyGrievance(benf_id: String)
}
