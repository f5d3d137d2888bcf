/*
 * Supplies the desktop InferenceEngine by returning a new JvmInferenceEngine on each call.
 */
package com.obvozo.amber.inference

fun createInferenceEngine(): InferenceEngine = JvmInferenceEngine()
