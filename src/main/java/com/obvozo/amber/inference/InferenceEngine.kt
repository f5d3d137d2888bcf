package com.obvozo.amber.inference

import com.obvozo.amber.data.LLMModel
import kotlinx.coroutines.flow.Flow

/**
 * Per-platform inference backend. Call generateResponseStream only after loadModel succeeds,
 * because the desktop engine throws otherwise.
 */
interface InferenceEngine {
    /**
     * Load a model into memory using the specified acceleration configuration.
     */
    suspend fun loadModel(model: LLMModel, useGpu: Boolean = true): Boolean

    /**
     * Unload the currently active model.
     */
    suspend fun unloadModel()

    /**
     * Generates a stream of string tokens as the LLM processes the prompt.
     */
    suspend fun generateResponseStream(
        prompt: String,
        model: LLMModel,
        images: List<String> = emptyList()
    ): Flow<String>

    /**
     * Checks if a model is currently loaded into memory.
     */
    fun isModelLoaded(): Boolean
}
