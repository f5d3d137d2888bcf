package com.obvozo.amber.data

/**
 * A language model the inference engine can load, known by its name.
 */
data class LLMModel(
    val name: String
)
