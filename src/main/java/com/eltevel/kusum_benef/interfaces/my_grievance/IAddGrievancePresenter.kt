/*
 * Request side of the add-grievance screen, answered through IAddGrievanceView.
 */
package com.eltevel.kusum_benef.interfaces.my_grievance

interface IAddGrievancePresenter {
    fun addGrievance(scheme_id: String, type: String, description: String, photo: String, grive_title: String)
    fun getGrievanceTitleList(scheme_id: String)
}
