package com.eltevel.kusum_benef.utils.camera

// PLACEHOLDER: replaced by the real class
class ChoosePhoto
