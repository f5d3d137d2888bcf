/*
 * Tests the engine returned by createInferenceEngine directly under runTest. A loaded engine
 * streams the full mock reply. Collecting fails with IllegalStateException both before loading and
 * after unloading.
 */
package com.obvozo.amber.inference

import com.obvozo.amber.data.LLMModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InferenceEngineTest {
    private val model = LLMModel(name = "test-model")

    /**
     * Collects the whole stream and returns what it threw, or null if collection finished
     * normally.
     */
    private suspend fun failureOfCollecting(engine: InferenceEngine) =
        runCatching { engine.generateResponseStream("hi", model).toList() }.exceptionOrNull()

    @Test
    fun loadedEngineStreamsTheWholeReplyAroundThePrompt() = runTest {
        val engine = createInferenceEngine()
        assertTrue(engine.loadModel(model))
        assertTrue(engine.isModelLoaded())

        // Chunks are joined with no separator, so the comparison is against the reply text exactly
        // as streamed.
        val reply = engine.generateResponseStream("hello amber", model).toList().joinToString("")

        assertEquals("This is a mock response from the Desktop JVM engine for prompt: \"hello amber\"", reply)
    }

    @Test
    fun collectingFailsBeforeLoadAndAfterUnload() = runTest {
        val engine = createInferenceEngine()
        val beforeLoad = failureOfCollecting(engine)
        assertTrue(beforeLoad is IllegalStateException)
        assertEquals("Model not loaded", beforeLoad?.message)

        engine.loadModel(model)
        // Created while loaded, collected after unload: the check runs at collection.
        val stream = engine.generateResponseStream("hi", model)
        engine.unloadModel()
        // The failure appears only when the stream is collected, after unloadModel, even though
        // the stream was created while loaded.
        val afterUnload = runCatching { stream.toList() }.exceptionOrNull()
        assertTrue(afterUnload is IllegalStateException)
        assertEquals("Model not loaded", afterUnload?.message)
    }
}
