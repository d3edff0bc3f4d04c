/*
 * Holds banner text and email; the companion builds a placeholder with empty strings flagged by
 * isFake.
 */
package ru.vellavio.srochnodengi.data.model

data class BannerModel(
    val email: String,
    val text1: String,
    val text2: String,
    val text3: String,
    val text4: String,
    val isFake: Boolean = false
) {
    companion object {
        fun createFakeInstance(): BannerModel {
            return BannerModel("", "", "", "", "", isFake = true)
        }
    }
}
