package com.eltevel.kusum_benef.utils.camera

/**
 * The photo chooser AddGrievanceFragment declares (its unused lateinit choosePhoto). The fragment
 * offers the camera and the gallery itself and nothing builds or calls this class, so it has no
 * members yet.
 */
class ChoosePhoto
