/*
 * Distinct Int codes 0 through 3, one for each distribution mode.
 */
package com.dormelin.weeye.common

object Distribution {
    const val DISTRIBUTION_SMART = 0
    const val DISTRIBUTION_QR = 1
    const val DISTRIBUTION_AP = 2
    const val DISTRIBUTION_4G = 3
}
