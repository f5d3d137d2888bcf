/*
 * Holds one chat's id, title, model name, and creation and update times as Long values.
 */
package com.obvozo.amber.data

data class ChatEntity(
    val id: String,
    val title: String,
    val modelName: String,
    val createdAt: Long,
    val updatedAt: Long
)
