/*
 * Every field has a default, so Kotlin also gives the class a no-argument constructor; only title
 * and footer may be null.
 */
package com.jalmenex.puzzlegame.brainmaster.home

data class PromoBannerItem(
    var title: String? = null,
    var detail: String = "",
    var ctaText: String = "",
    var ctaLink: String = "",
    var imageLink: String = "",
    var footer: String? = null,
)
