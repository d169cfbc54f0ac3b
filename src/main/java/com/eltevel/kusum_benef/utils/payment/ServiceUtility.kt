package com.eltevel.kusum_benef.utils.payment

import java.util.Random

object ServiceUtility {

    /**
     * A random 7-digit number, the unique part of a payment's request id.
     */
    fun randInt(): Int {
        return Random().nextInt(9000000) + 1000000
    }
}
