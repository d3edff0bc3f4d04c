/*
 * Subclasses Glide's AppGlideModule without overrides, leaving Glide's default options in place.
 */
package ru.vellavio.srochnodengi.injection.module

class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
