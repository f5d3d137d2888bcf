/*
 * Holds two RAM thresholds in gigabytes: a minimum amount and a recommended amount.
 */
package com.obvozo.amber.data

data class ModelRequirements(
    val minRamGB: Int,
    val recommendedRamGB: Int
)
