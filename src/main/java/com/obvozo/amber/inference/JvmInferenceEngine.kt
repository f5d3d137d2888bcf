/*
 * Simulates an inference engine without running any model. Loading waits one second and then sets
 * a flag, and unloading clears that flag. Generation streams a fixed reply that quotes the prompt.
 * loadModel must complete before the stream is collected.
 */
package com.obvozo.amber.inference

import com.obvozo.amber.data.LLMModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class JvmInferenceEngine : InferenceEngine {
    private var isLoaded = false

    override suspend fun loadModel(model: LLMModel, useGpu: Boolean): Boolean {
        println("Desktop: Loading model ${model.name}...")
        delay(1000) // Mock load
        isLoaded = true
        return true
    }

    override suspend fun unloadModel() {
        println("Desktop: Unloading model...")
        isLoaded = false
    }

    override suspend fun generateResponseStream(
        prompt: String,
        model: LLMModel,
        images: List<String>
    ): Flow<String> = flow {
        // The check runs when the flow is collected, not when generateResponseStream returns, so
        // the error reaches the collector.
        if (!isLoaded) throw IllegalStateException("Model not loaded")
        
        val response = "This is a mock response from the Desktop JVM engine for prompt: \"$prompt\""
        
        // Simulate streaming character by character
        for (i in response.indices) {
            // Each character is emitted as its own string, with a 20 ms pause between characters.
            emit(response[i].toString())
            delay(20)
        }
    }

    override fun isModelLoaded(): Boolean = isLoaded
}
